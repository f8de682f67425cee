package edu.kit.ifv.mobitopp.actitoppNG.weekroutine.parameters

/**
 * The fifteen terms of WorkDayParameters for the shopping days. Callers pass them by position,
 * so the field order here fixes which value lands in which field.
 */
data class ShoppingDayParameters(
    val base: Double,
    val employmentFullTime: Double,
    val employmentPartTime: Double,
    val employmentStudent: Double,
    val employmentVocational: Double,
    val ageIn10to17: Double,
    val ageIn18To25: Double,
    val ageIn26To35: Double,
    val ageIn36To50: Double,
    val ageIn51to60: Double,
    val ageIn61to70: Double,
    val areaTypeConurburation: Double,
    val areaTypeRural: Double,
    val householdHasChildenBelowAge10: Double,
    val genderIsMale: Double,
)
