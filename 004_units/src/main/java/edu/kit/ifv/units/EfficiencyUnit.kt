/*
 * Defines a single efficiency unit whose scale factor is 1.0.
 */
package edu.kit.ifv.units

enum class EfficiencyUnit(
    val scale: Double
) {
    DEFAULT(1.0),
}
