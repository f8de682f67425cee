package edu.kit.ifv.units

enum class FrequencyUnit(val scale: Double) {
    HERTZ(scale = 1.0)
}
