/*
 * Holds an area as a Double of square meters in an inline value class, with the same arithmetic,
 * scalar scaling, ranges and AreaUnit conversions as Acceleration. Operators that take a Distance
 * first read it in meters. Multiplying by a Distance gives a Volume, and dividing by a Distance
 * gives a Distance.
 */
package edu.kit.ifv.units

/**
 * An Area storing its data using [Area.rawValue] in square meters
 */
@JvmInline
value class Area(val rawValue: Double) : Comparable<Area>, FlexibleUnit {
    companion object {
        val MAX = Area(Double.MAX_VALUE)
        val ZERO = Area(0.0)

        const val SQUARE_METERS = 1.0
        /**
         * This is the square of 0.0254 m, so 1 m² reads as about 1550 square inches.
         */
        const val SQUARE_INCH = 0.00064516
        const val SQUARE_KILOMETERS = 1.0e6
    }

    operator fun unaryMinus(): Area = Area(-rawValue)
    operator fun plus(other: Area): Area = Area(rawValue + other.rawValue)
    operator fun minus(other: Area): Area = Area(rawValue - other.rawValue)
    operator fun times(scalar: Double): Area = Area(rawValue * scalar)
    operator fun times(scalar: Float): Area = Area(rawValue * scalar)
    operator fun times(scalar: Int): Area = Area(rawValue * scalar)
    operator fun times(scalar: Long): Area = Area(rawValue * scalar)
    operator fun div(scalar: Double): Area = Area(rawValue / scalar)
    operator fun div(scalar: Float): Area = Area(rawValue / scalar)
    operator fun div(scalar: Int): Area = Area(rawValue / scalar)
    operator fun div(scalar: Long): Area = Area(rawValue / scalar)
    operator fun rangeTo(other: Area): ClosedAreaRange = ClosedAreaRange(this, other)
    operator fun rangeUntil(other: Area): OpenAreaRange = OpenAreaRange(this, other)
    /**
     * The sign follows Double %, so it comes from this area: -5.0 % 2.0 gives -1.0.
     */
    operator fun rem(other: Area): Area = Area(rawValue % other.rawValue)
    override operator fun compareTo(other: Area): Int = rawValue.compareTo(other.rawValue)
    /**
     * The scaled value is cut toward zero: 2.5e6 m² in SQUARE_KILOMETERS is 2.5, which gives 2.
     */
    fun toInt(unit: AreaUnit) = (rawValue / unit.scale).toInt()
    fun toLong(unit: AreaUnit) = (rawValue / unit.scale).toLong()
    fun toDouble(unit: AreaUnit) = (rawValue / unit.scale)

    val inSquareMeters inline get() = rawValue / SQUARE_METERS
    val inSquareInch inline get() = rawValue / SQUARE_INCH
    val inSquareKilometers inline get() = rawValue / SQUARE_KILOMETERS

    /**
     * Square meters times meters give the value passed to Volume, so 2 m² times 3 m gives
     * Volume(6.0).
     */
    inline operator fun times(distance: Distance): Volume = Volume(rawValue * distance.inMeters)
    /**
     * The ratio of two areas is a plain Double, and dividing by a zero area gives Infinity or NaN,
     * not an exception.
     */
    inline operator fun div(area: Area) = rawValue / area.rawValue

    // Distance stores micrometers
    inline operator fun div(distance: Distance): Distance = Distance((rawValue / distance.inMeters * Distance.METERS).toLong())

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit = OutOfBoundsUnit(inSquareMeters, PhysicsUnit(2, 0, 0))
}
