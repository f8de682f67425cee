/*
 * Lets any two physical quantities be multiplied or divided by first turning both into
 * OutOfBoundsUnit values and combining those.
 */
package edu.kit.ifv.units

interface FlexibleUnit {

    fun toOutOfBoundsUnit(): OutOfBoundsUnit

    operator fun times(other: FlexibleUnit): OutOfBoundsUnit = this.toOutOfBoundsUnit() * other.toOutOfBoundsUnit()

    operator fun div(other: FlexibleUnit): OutOfBoundsUnit = this.toOutOfBoundsUnit() / other.toOutOfBoundsUnit()
}
