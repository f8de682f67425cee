package edu.kit.ifv.application.steps

import edu.kit.ifv.core.modelsteps.Context
import edu.kit.ifv.domain.shared.enums.ActivityType
import edu.kit.ifv.domain.shared.location.StandardLocation

interface HasAttractivenessModel : Context {
    /**
     * How attractive a location is for an activity type, e.g. the number of its opportunities.
     */
    val attractivenessModel: (location: StandardLocation, activityType: ActivityType) -> Double
}
