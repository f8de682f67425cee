package edu.kit.ifv.domain.shared.car

/**
 * A car's size class by its code.
 */
data class CarSegment(val code: Int)
