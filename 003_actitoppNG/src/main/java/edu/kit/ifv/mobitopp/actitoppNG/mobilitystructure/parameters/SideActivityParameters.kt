/*
 * Holds one immutable group of 26 Double weights and has no logic of its own; data class generates
 * equals, hashCode, copy and componentN from all of them.
 */
package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

/**
 * Every field has the same type, so a positional call with two values swapped still compiles;
 * reordering these properties silently changes every positional caller.
 */
data class SideActivityParameters(
	val base: Double,
	val tourliegtvorhaupttour: Double, //TourLiegtVorHauptTour
	val tourliegtnachhaupttour: Double, //TourLiegtNachHauptTour
	val aktliegtvorhauptakt: Double, //AktLiegtVorHauptAkt
	val tourtyp_work: Double,
	val tourtyp_education: Double,
	val tourtyp_shopping: Double,
	val tourtyp_transport: Double,
	val tag_fr: Double,
	val tag_sa: Double,
	val tag_so: Double,
	val haupttour_work: Double, //Haupttour Typ / Arbeit
	val haupttour_education: Double, //Haupttour Typ / Bildung
	val haupttour_shopping: Double, // Haupttour Typ / Einkauf
	val haupttour_transport: Double, //Haupttour Typ / Transport
	val tourhat2akt: Double,
	val tourhat3akt: Double,
	val tourhat4akt: Double,
	val anzahl_arbeitstage0: Double,
	val anzahl_bildungstage0: Double,
	val anzahl_shoppingtage0: Double,
	val anzahl_transporttage0: Double,
	val anzahl_arbeitstage1: Double,
	val anzahl_bildungstage1: Double,
	val anzahl_shoppingtage1: Double,
	val anzahl_transporttage1: Double
)
