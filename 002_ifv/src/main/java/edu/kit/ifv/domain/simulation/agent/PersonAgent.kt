package edu.kit.ifv.domain.simulation.agent

import edu.kit.ifv.domain.shared.datastructure.schedule.action.CurrentAction
import edu.kit.ifv.domain.shared.datastructure.schedule.action.LinkedAction
import edu.kit.ifv.domain.simulation.data.person.IPerson
import edu.kit.ifv.utils.units.AbsoluteTime

/**
 * A person who follows its planned schedule, given by the schedule's first linked action.
 */
open class PersonAgent(val person: IPerson, schedule: LinkedAction) {
    private var current = schedule

    var currentAction = CurrentAction(schedule)
        private set

    /**
     * Moves on to the action planned for [time]: the first that does not end before it.
     */
    fun update(time: AbsoluteTime) {
        while (current < time && current.next != null) {
            current = current.next!!
        }
        currentAction = CurrentAction(current)
    }
}
