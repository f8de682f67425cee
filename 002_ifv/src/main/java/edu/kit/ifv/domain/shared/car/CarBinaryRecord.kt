package edu.kit.ifv.domain.shared.car

/**
 * A car as plain numbers for binary output.
 */
data class CarBinaryRecord(
    val id: Long,
    val owner: Long,
    val seats: Int,
    val mainUser: Long,
    val carSegment: Int,
    val engineType: Int,
)
