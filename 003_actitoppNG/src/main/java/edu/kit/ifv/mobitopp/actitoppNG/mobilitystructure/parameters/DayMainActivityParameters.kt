/*
 * Holds the default coefficients for choosing a day's main activity. There are five rows of 21
 * Doubles each, and DayMainActivitySet.create keys them in order as work, education, leisure,
 * shopping and transport. Each row fills a DayMainActivityParameters by position, from base
 * through tagistwerktag.
 */
package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

/**
 * All arguments are unnamed Doubles. Reordering rows here, or fields in the class, silently moves
 * coefficients to other activities or terms. For example, base is -.5374 for WORK and 2.0037 for
 * TRANSPORT.
 */
val DefaultDayMainActivityParameters =  DayMainActivitySet.create(
        DayMainActivityParameters( -.5374, .6741, .752, .1923, .3334, .6364, .0157, -.3172, .5653, .2455, .2724, .3519, -.0849, -4.2897, -6.0544, 1.1204, .116, .0258, -.00111, .0311, -1.0048),
        DayMainActivityParameters( -2.0857, -.1152, -.2732, .2275, .573, 1.0611, -.00777, -.3606, -.2815, .2964, .1432, .1816, -.1789, -6.5275, -8.4008, .3398, 1.555, .0524, -.00581, -.00406, -.8921 ),
        DayMainActivityParameters( 1.9943, -.0312, -.015, -.0105, .0280, .1044, .0319, .00941, -.0548, .1002, .2222, .3170, .3957, .1398, -.3538, -.1783, -.2711, .3393, -.0681, -.0126, -1.1550),
        DayMainActivityParameters( 3.3805, .000393, .0385, -.00451, -.1266, -.0696, .0364, .0477, .0109, -.0684, -.0216, .1976, .2751, -.4959, -3.4272, -.2604, -.3485, -.2464, .2289, -.0602, -1.2861),
        DayMainActivityParameters( 2.0037, .0729, -.0390, .0550, .1582, .2911, -.1479, -.1548, -.3484, .0244, .1071, .2112, .2118, -1.0866, -1.8189, -.2783, -.2864, -.2315, -.2012, .5990, -1.4004)
 )

/**
 * Coefficients of the day's main activity choice for one activity type, in the order of
 * DefaultDayMainActivityParameters' rows.
 */
data class DayMainActivityParameters(
	val base: Double,
	val beruf_vollzeit: Double,
	val beruf_teilzeit: Double,
	val beruf_schueler: Double,
	val beruf_azubi: Double,
	val male: Double,
	val alter_18bis25: Double,
	val alter_26bis35: Double,
	val alter_36bis50: Double,
	val alter_51bis60: Double,
	val tag_fr: Double,
	val tag_sa: Double,
	val tag_so: Double,
	val anzahl_tage0: Double,
	val anzahl_tage1: Double,
	val taghat1tour: Double,
	val taghat2touren: Double,
	val mean_1akt: Double,
	val mean_2akt: Double,
	val mean_3akt: Double,
	val tagistwerktag: Double,
)
