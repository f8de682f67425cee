/*
 * Scale factors that convert Power's watt-based raw value into each unit.
 */
package edu.kit.ifv.units

enum class PowerUnit(val scale: Double) {
    WATTS(1.0),
    KILOWATTS(1_000.0)
}
