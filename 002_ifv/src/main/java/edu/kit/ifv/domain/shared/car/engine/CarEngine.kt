package edu.kit.ifv.domain.shared.car.engine

/**
 * A car's engine, of a [type] known by its code.
 */
data class CarEngine(val type: Type) {
    data class Type(val code: Int)
}
