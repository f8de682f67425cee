/*
 * Runs every agent in the person agent repository through a simulator built from the configured
 * time step, between the configured start and end.
 */
package edu.kit.ifv.application.steps.model

import edu.kit.ifv.application.steps.HasPersonAgentRepo
import edu.kit.ifv.application.steps.SimulationConfig
import edu.kit.ifv.core.events.ParallelSimulator
import edu.kit.ifv.core.events.SequentialSimulator
import edu.kit.ifv.core.events.Simulator
import edu.kit.ifv.core.modelsteps.steps.modelStep
import edu.kit.ifv.domain.simulation.agent.PersonAgent
import kotlin.time.Duration

/**
 * Factories mapping a time step to a simulator; simulate uses parallel unless given another.
 */
val sequential: (Duration) -> SequentialSimulator = { timeStep -> SequentialSimulator(timeStep = timeStep) }

val parallel: (Duration) -> ParallelSimulator = { timeStep -> ParallelSimulator(timeStep = timeStep) }

context(config: SimulationConfig)
fun <C : HasPersonAgentRepo<*, out PersonAgent>> C.simulate(simulator: (Duration) -> Simulator = parallel) {
    modelStep("simulate agents") {
        val sim = simulator(config.timeStep)
        // Agents are copied to a list and all added before run is called.
        sim.addAgents(personAgentRepository.elements.toList())
        sim.run(config.simulationStart, config.simulationEnd)
    }
}
