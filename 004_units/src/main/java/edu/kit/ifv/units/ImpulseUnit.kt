/*
 * Impulse units with their scale in raw impulse steps; only newton-seconds.
 */
package edu.kit.ifv.units

enum class ImpulseUnit(val scale: Double) {
    NEWTON_SECONDS(Impulse.NEWTON_SECONDS)
}
