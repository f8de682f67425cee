/*
 * Lists the factors, in m/s² per unit, that Acceleration conversions divide by.
 */
package edu.kit.ifv.units

enum class AccelerationUnit(val scale: Double) {
    METER_PER_SECOND_SQUARED(Acceleration.METER_PER_SECOND_SQUARED),
    GRAVITY_EARTH(Acceleration.GRAVITY_EARTH),
}
