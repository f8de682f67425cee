/*
 * An Int-keyed parameter lookup that is itself a read-only Map and also exposes its backing map.
 */
package edu.kit.ifv.mobitopp.actitoppNG.weekroutine.parameters

interface WeekRoutineParameterSet<T> : Map<Int, T> {
    val parameters: Map<Int, T>
}
