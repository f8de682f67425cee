/*
 * Lists frequency units with their scale to hertz for Frequency conversions.
 */
package edu.kit.ifv.units

enum class FrequencyUnit(val scale: Double) {
    HERTZ(Frequency.HERTZ)
}
