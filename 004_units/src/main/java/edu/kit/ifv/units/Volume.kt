/*
 * Represents a volume as a Double in cubic meters, because CUBIC_METER is 1.0 and LITER is 0.001.
 * Arithmetic, comparison and range operators work directly on rawValue. Dividing by a Distance or
 * an Area gives an Area or a Distance. Unit conversions divide rawValue by the unit's scale. The
 * constructor is internal but published, so public inline code can still create values.
 */
package edu.kit.ifv.units

@JvmInline
value class Volume @PublishedApi internal constructor(val rawValue: Double) : Comparable<Volume>, FlexibleUnit {

    operator fun unaryMinus(): Volume = Volume(-rawValue)

    operator fun plus(other: Volume): Volume = Volume(rawValue + other.rawValue)
    operator fun minus(other: Volume): Volume = Volume(rawValue - other.rawValue)

    operator fun times(scalar: Double): Volume = Volume(rawValue * scalar)
    operator fun times(scalar: Float): Volume = Volume(rawValue * scalar)
    operator fun times(scalar: Int): Volume = Volume(rawValue * scalar)
    operator fun times(scalar: Long): Volume = Volume(rawValue * scalar)

    operator fun div(scalar: Double): Volume = Volume(rawValue / scalar)
    operator fun div(scalar: Float): Volume = Volume(rawValue / scalar)
    operator fun div(scalar: Int): Volume = Volume(rawValue / scalar)
    operator fun div(scalar: Long): Volume = Volume(rawValue / scalar)

    operator fun rangeTo(other: Volume): ClosedVolumeRange =
        ClosedVolumeRange(this, other)

    operator fun rangeUntil(other: Volume): OpenVolumeRange =
        OpenVolumeRange(this, other)

    /**
     * Uses Double remainder, so the result takes the sign of this volume.
     */
    operator fun rem(other: Volume): Volume = Volume(rawValue % other.rawValue)
    override operator fun compareTo(other: Volume): Int = rawValue.compareTo(other.rawValue)

    /**
     * Gives a plain ratio: 2 m³ divided by 0.5 m³ is 4.0.
     */
    infix operator fun div(other: Volume): Double = rawValue / other.rawValue

    /**
     * Since rawValue is in cubic meters, 6 m³ divided by 2 m wraps 3.0 in Area.
     */
    infix fun div(distance: Distance): Area = Area(rawValue / distance.inMeters)

    infix fun div(area: Area): Distance = (inCubicMeters / area.inSquareMeters).meters

    /**
     * The conversion truncates toward zero, so 0.0025 m³ in LITER gives 2, not 2.5.
     */
    fun toInt(unit: VolumeUnit) = (rawValue / unit.scale).toInt()

    fun toLong(unit: VolumeUnit) = (rawValue / unit.scale).toLong()

    fun toDouble(unit: VolumeUnit) = rawValue / unit.scale

    val inLiter: Double
        get() = rawValue / LITER

    val inCubicMeters: Double
        get() = rawValue / CUBIC_METER

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit = OutOfBoundsUnit(inCubicMeters, PhysicsUnit(3, 0, 0))

    /**
     * Converts the volume to liters before applying BENZENE_EQUIVALENT, so 0.05 m³ counts as 50.
     */
    val benzene: Energy
        get() = (rawValue / LITER).toEnergy(EnergyUnit.BENZENE_EQUIVALENT)

    companion object {
        const val CUBIC_METER = 1.0
        const val LITER = 0.001

        val ZERO: Volume = Volume(0.0)
        // The largest finite Double, usable as an upper bound.
        val MAX: Volume = Volume(Double.MAX_VALUE)

        // Multiplies the three lengths in meters, so 2 m × 3 m × 0.5 m gives 3.0.
        fun ofCube(length: Distance, width: Distance, height: Distance): Volume =
            Volume(length.inMeters * width.inMeters * height.inMeters)
    }
}
