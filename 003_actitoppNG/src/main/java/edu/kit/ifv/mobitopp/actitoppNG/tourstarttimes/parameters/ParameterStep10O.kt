/*
 * Holds a fixed set of named Double values as one immutable record with no logic of its own.
 */
package edu.kit.ifv.mobitopp.actitoppNG.tourstarttimes.parameters

/**
 * As a data class, its equality, hashCode, toString and copy are built from all 27 constructor
 * values. None of those values has a default, so every one must be supplied.
 */
data class ParameterStep10O
(
	val base: Double,
	val beruf_vollzeit: Double,
	val beruf_teilzeit: Double,
	val beruf_schueler: Double,
	val beruf_azubi: Double,
	val tourtyp_work: Double,
	val tourtyp_education: Double,
	val tourtyp_shopping: Double,
	val tourtyp_transport: Double,
	val tag_fr: Double,
	val tag_sa: Double,
	val tag_so: Double,
	val taghat2akt: Double,
	val taghat3akt: Double,
	val taghat2touren: Double,
	val taghat3touren: Double,
	val dauer_akt_in_tour_0bis2std: Double,
	val dauer_akt_in_tour_2bis4std: Double,
	val dauer_akt_in_tour_4bis6std: Double,
	val touristhaupttour: Double,
	val endetourvorher_Std_12: Double,
	val endetourvorher_Std_13: Double,
	val endetourvorher_Std_14: Double,
	val endetourvorher_Std_15: Double,
	val endetourvorher_Std_16: Double,
	val endetourvorher_Std_17: Double,
	val endetourvorher_Std_18: Double
)
