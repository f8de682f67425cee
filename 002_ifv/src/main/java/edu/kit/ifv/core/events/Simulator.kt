package edu.kit.ifv.core.events

import edu.kit.ifv.domain.simulation.agent.PersonAgent
import edu.kit.ifv.utils.units.AbsoluteTime
import kotlin.time.Duration

interface Simulator {
    fun addAgents(agents: Collection<PersonAgent>)

    fun run(start: AbsoluteTime, end: AbsoluteTime)
}

/**
 * Advances time from start to end by [timeStep], the last step landing on end, and updates every
 * agent at each step, one after the other.
 */
open class SequentialSimulator(private val timeStep: Duration) : Simulator {
    private val agents = mutableListOf<PersonAgent>()

    override fun addAgents(agents: Collection<PersonAgent>) {
        this.agents += agents
    }

    override fun run(start: AbsoluteTime, end: AbsoluteTime) {
        var time = start
        while (true) {
            update(agents, time)
            if (time >= end) return
            time = minOf(time + timeStep, end)
        }
    }

    protected open fun update(agents: List<PersonAgent>, time: AbsoluteTime) = agents.forEach { it.update(time) }
}

/**
 * Steps as the sequential simulator does, but updates one step's agents in parallel.
 */
class ParallelSimulator(timeStep: Duration) : SequentialSimulator(timeStep) {
    override fun update(agents: List<PersonAgent>, time: AbsoluteTime) = agents.parallelStream().forEach { it.update(time) }
}
