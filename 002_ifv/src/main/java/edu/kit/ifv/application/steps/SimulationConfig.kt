/*
 * Holds a simulation's time step and the start and end times it runs between.
 */
package edu.kit.ifv.application.steps

import edu.kit.ifv.utils.units.AbsoluteTime
import kotlin.time.Duration

interface SimulationConfig {
    val timeStep: Duration
    val simulationStart: AbsoluteTime
    val simulationEnd: AbsoluteTime
}
