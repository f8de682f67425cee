package edu.kit.ifv.units

/**
 * Scale is one unit expressed in joules, the internal representation of [Energy].
 */
enum class EnergyUnit(val scale: Double) {
    JOULE(Energy.JOULE),
    KILOJOULE(Energy.KILOJOULE),
    KILOWATTHOUR(Energy.KILOWATTHOUR),
    BENZENE_EQUIVALENT(Energy.BENZENE_EQUIVALENT),
}
