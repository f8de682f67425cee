package edu.kit.ifv.mobitopp.actitoppNG.timebudgets.parameters

/**
 * Eight coefficients of one transport budget category; positional construction depends on this
 * declaration order.
 */
data
class TransportBudgetParameters(
	val base: Double,

	val beruf_vollzeit: Double,
	val beruf_teilzeit: Double,
	val beruf_schueler: Double,
	val beruf_azubi: Double,

	val male: Double,

	val alter_18bis25: Double,
	val alter_26bis35: Double
)
