package edu.kit.ifv.application.steps

import edu.kit.ifv.core.modelsteps.Context
import edu.kit.ifv.domain.shared.enums.Mode
import edu.kit.ifv.domain.shared.location.StandardLocation

interface HasMutableModeAvailabilityModel : Context {
    /**
     * The modes available for trips from an origin.
     */
    var modeAvailabilityModel: (origin: StandardLocation) -> Set<Mode>
}
