/*
 * Lists three temperature units, each carrying an integer scale and offset pair.
 */
package edu.kit.ifv.units

enum class TemperatureUnit(val scale: Long, val offset: Long) {
    KELVIN(1000000, 0L),
    FAHRENHEIT(555556, 255372222L),
    CELSIUS(1000000, 273150000L)
}
