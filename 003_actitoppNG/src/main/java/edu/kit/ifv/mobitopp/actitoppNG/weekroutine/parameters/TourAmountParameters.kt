/*
 * Declares the coefficient record for one tour amount option and a top-level default built from
 * three such records. TourAmountParameters is an immutable data class of fourteen Double fields,
 * so records with equal numbers compare equal and copy() can derive variants from the defaults.
 */
package edu.kit.ifv.mobitopp.actitoppNG.weekroutine.parameters

/**
 * A top-level value, created once when this file's class is first loaded. The three records are
 * passed by position to TourAmountSet.create, so their order is the only thing that tells them
 * apart, and swapping two blocks changes results without a compile error.
 */
val DefaultTourAmountParameters = TourAmountSet.create(
    TourAmountParameters(
        intercept = -0.2683,
        age = -0.4042,
        ageSquared = 0.4274,
        gender = 0.1331,
        income = 0.1219,
        companions = 0.3386,
        fulltime = 0.1542,
        partTime = 0.2268,
        weeklyNonMandatory = -0.1595,
        weeklyLessLess2 = -0.4380,
        weeklyLess2 = -0.4031,
        weeklyLess3 = 0.5536,
        weeklyLess4 = 0.3813,
        weeklyLess5 = 0.1910
    ),
    TourAmountParameters(
        intercept = -2.9111,
        age = -1.3990,
        ageSquared = 0.3747,
        gender = -0.9105,
        income = 1.0101,
        companions = 1.4530,
        fulltime = 0.9634,
        partTime = 0.7962,
        weeklyNonMandatory = -0.5179,
        weeklyLessLess2 = -0.5972,
        weeklyLess2 = -0.9523,
        weeklyLess3 = 0.5824,
        weeklyLess4 = 0.9318,
        weeklyLess5 = 0.4350
    ),
    TourAmountParameters(
        intercept = -5.1338,
        age = -1.7418,
        ageSquared = -0.3285,
        gender = -2.2448,
        income = 1.5401,
        companions = 2.1000,
        fulltime = 1.4808,
        partTime = 0.8747,
        weeklyNonMandatory = -0.4314,
        weeklyLessLess2 = -0.4502,
        weeklyLess2 = -10.7277,
        weeklyLess3 = 0.6899,
        weeklyLess4 = 0.7007,
        weeklyLess5 = -0.0365
    )
)

/**
 * Coefficients of one tour amount option; DefaultTourAmountParameters names every field.
 */
data class TourAmountParameters(
    val intercept: Double,
    val age: Double,
    val ageSquared: Double,
    val gender: Double,
    val income: Double,
    val companions: Double,
    val fulltime: Double,
    val partTime: Double,
    val weeklyNonMandatory: Double,
    val weeklyLessLess2: Double,
    val weeklyLess2: Double,
    val weeklyLess3: Double,
    val weeklyLess4: Double,
    val weeklyLess5: Double,
)
