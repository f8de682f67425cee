package edu.kit.ifv.application.steps

import edu.kit.ifv.core.modelsteps.Context
import edu.kit.ifv.domain.shared.enums.Mode
import edu.kit.ifv.domain.shared.location.StandardLocation

interface HasImpedance : Context {
    /**
     * The impedance of a trip from an origin to a destination by a mode, such as its travel time
     * in minutes.
     */
    val impedance: (origin: StandardLocation, destination: StandardLocation, mode: Mode) -> Double
}
