/*
 * Keeps WorkDayParameters by integer key, both as the parameters property of
 * WeekRoutineParameterSet and, through delegation, as a read-only map over that same map.
 */
package edu.kit.ifv.mobitopp.actitoppNG.weekroutine.parameters

data class WorkDaySet(override val parameters: Map<Int, WorkDayParameters>) : WeekRoutineParameterSet<WorkDayParameters>,
    Map<Int, WorkDayParameters> by parameters {

    companion object {
        /**
         * Keys the seven options as 1 to 7 in argument order, so get(7) returns option7 and get(8)
         * returns null.
         */
        fun create(
            option1: WorkDayParameters,
            option2: WorkDayParameters,
            option3: WorkDayParameters,
            option4: WorkDayParameters,
            option5: WorkDayParameters,
            option6: WorkDayParameters,
            option7: WorkDayParameters
        ) = WorkDaySet(
            mapOf(
                1 to option1,
                2 to option2,
                3 to option3,
                4 to option4,
                5 to option5,
                6 to option6,
                7 to option7
            )
        )
    }
}
