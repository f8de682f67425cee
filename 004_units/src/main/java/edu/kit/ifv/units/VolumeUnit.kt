/*
 * Gives each volume unit's size in cubic meters, reusing Volume's constants.
 */
package edu.kit.ifv.units

enum class VolumeUnit(val scale: Double) {
    CUBIC_METER(Volume.CUBIC_METER),
    LITER(Volume.LITER)
}
