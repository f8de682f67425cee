/*
 * Wraps a car's numeric id, and toString prints only the bare number.
 */
package edu.kit.ifv.domain.shared.car

@JvmInline
value class CarId(val value: Long) {
    override fun toString() = value.toString()
}
