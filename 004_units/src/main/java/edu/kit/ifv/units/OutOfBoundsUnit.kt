/*
 * Pairs a raw Double with a PhysicsUnit; each arithmetic operator applies the same operation to
 * both numbers and units and returns a new instance.
 */
package edu.kit.ifv.units

class OutOfBoundsUnit(val rawValue: Double, val unit: PhysicsUnit): FlexibleUnit {
    operator fun plus(other: OutOfBoundsUnit): OutOfBoundsUnit {
        return OutOfBoundsUnit(this.rawValue + other.rawValue, this.unit + other.unit)
    }

    operator fun minus(other: OutOfBoundsUnit): OutOfBoundsUnit {
        return OutOfBoundsUnit(this.rawValue - other.rawValue, this.unit - other.unit)
    }

    operator fun times(other: OutOfBoundsUnit): OutOfBoundsUnit {
        return OutOfBoundsUnit(this.rawValue * other.rawValue, this.unit * other.unit)
    }

    operator fun div(other: OutOfBoundsUnit): OutOfBoundsUnit {
        return OutOfBoundsUnit(this.rawValue / other.rawValue, this.unit / other.unit)
    }

    /**
     * Only the number is reduced; the divisor is a plain Double, so the unit is kept.
     */
    operator fun rem(other: Double): OutOfBoundsUnit {
        return OutOfBoundsUnit(this.rawValue % other, this.unit)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is OutOfBoundsUnit)
            return false
        // Absolute tolerance of 1e-9: 1.0 matches 1.0000000005 if the units are equal, and NaN
        // matches nothing.
        return (kotlin.math.abs(this.rawValue - other.rawValue) < 1e-9) && this.unit == other.unit
    }

    override fun toOutOfBoundsUnit(): OutOfBoundsUnit {
        return this
    }

    /**
     * The other operand is converted first, then the OutOfBoundsUnit overload combines numbers and
     * units.
     */
    override operator fun times(other: FlexibleUnit): OutOfBoundsUnit {
        return this * other.toOutOfBoundsUnit()
    }

    override operator fun div(other: FlexibleUnit): OutOfBoundsUnit {
        return this / other.toOutOfBoundsUnit()
    }
}
