/*
 * Holds the default coefficients for the number of tours before the day's main activity. It passes
 * five rows of 17 Doubles each to PrecursorTourAmountSet.create.
 */
package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

/**
 * Each row fills PrecursorTourAmountParameters by position. In the first row, .7630 becomes base
 * and .1726 becomes previousDayHas1TourBeforeMainAct.
 */
val DefaultPrecursorTourParameters = PrecursorTourAmountSet.create(
		PrecursorTourAmountParameters(.7630 ,-.1760, -1.6877, -2.5719, -.9099, .1418, -.9393, .1119, -.9380, .0047, -.0107, .0557, .0946, -2.1886, -.8743, -.3108, .1726),
		PrecursorTourAmountParameters(.4677, -.1081, -2.4572, -3.3469, -1.4774, -.0442, -1.8903, .2344, -1.2095, .2807, .1175, .1013, .0773, -4.7503, -1.7349, -.3532, -.0819),
		PrecursorTourAmountParameters(-.4980, -.0125, -2.9908, -4.6668, -1.9111, -.2036, -2.5550, .3343, -.8478, .6538, .5881, .3034, .1524, -7.5700, -2.7737, -.4455, -.2092),
		PrecursorTourAmountParameters(-2.3133, -.1058, -3.2268, -2.8818, -1.8705, -.1871, -3.3593, .4994, -1.6217, .8452, .9128, .4848, .5226, -16.4474, -3.4787, -.1075, -.2115),
		PrecursorTourAmountParameters(-3.3742, .1436, -3.4376, -11.8487, -2.5762, -.1417, -2.8644, .3232, -8.9737, 1.7751, 1.4184, 1.3157, .0508, -16.1372, -4.3569, -.8014, -.8141)
)
