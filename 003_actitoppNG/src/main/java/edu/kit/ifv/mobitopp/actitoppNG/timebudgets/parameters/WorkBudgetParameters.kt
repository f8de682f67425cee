/*
 * Holds the work budget coefficients as one immutable value: a base term followed by groups of
 * coefficients. As a data class it gets value equality and copy.
 */
package edu.kit.ifv.mobitopp.actitoppNG.timebudgets.parameters

data
/**
 * All arguments are unnamed Doubles of the same type, so two swapped positions in a call still
 * compile; named arguments keep them apart.
 */
class WorkBudgetParameters(
	val base: Double,

	val anzakt_woche_w: Double,
	val anzakt_woche_e: Double,

	val beruf_vollzeit: Double,
	val beruf_teilzeit: Double,
	val beruf_schueler: Double,
	val beruf_azubi: Double,

	val male: Double,

	val alter_18bis25: Double,
	val alter_26bis35: Double,
	val alter_36bis50: Double,
	val alter_51bis60: Double,

	val tagemit_wakt_1: Double,
	val tagemit_wakt_2: Double,
	val tagemit_wakt_3: Double,
	val tagemit_wakt_4: Double,
	val tagemit_wakt_5: Double,
	val tagemit_wakt_6: Double
)
