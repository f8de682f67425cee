/*
 * Holds shopping-day parameters keyed by integer option number and acts as a read-only Map by
 * forwarding every Map call to the wrapped map, which also serves as the parameter set's
 * parameters.
 */
package edu.kit.ifv.mobitopp.actitoppNG.weekroutine.parameters

data class ShoppingDaySet(override val parameters: Map<Int, ShoppingDayParameters>) : WeekRoutineParameterSet<ShoppingDayParameters>,
    Map<Int, ShoppingDayParameters> by parameters {

    companion object {
        /**
         * Puts the seven arguments under keys 1 to 7 in argument order, so option3 is found under
         * key 3 and key 0 is absent.
         */
        fun create(
            option1: ShoppingDayParameters,
            option2: ShoppingDayParameters,
            option3: ShoppingDayParameters,
            option4: ShoppingDayParameters,
            option5: ShoppingDayParameters,
            option6: ShoppingDayParameters,
            option7: ShoppingDayParameters
        ) = ShoppingDaySet(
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
