/*
 * Holds a fixed set of named Double values as one immutable record, with no behaviour of its own
 * beyond what a Kotlin data class generates.
 */
package edu.kit.ifv.mobitopp.actitoppNG.plandurations.parameters

/**
 * All 32 fields are required constructor arguments with no defaults, so every value must be
 * supplied, in declaration order when passed positionally; the generated equals, hashCode and copy
 * cover every field.
 */
data class ParameterStep8D(
  val base: Double,
  val mittl_zeit_akt_1bis14min: Double,
  val mittl_zeit_akt_15bis29min: Double,
  val mittl_zeit_akt_30bis59min: Double,
  val mittl_zeit_akt_60bis119min: Double,
  val mittl_zeit_akt_120bis179min: Double,
  val mittl_zeit_akt_180bis239min: Double,
  val tag_fr: Double,
  val tag_sa: Double,
  val tag_so: Double,
  val anzaktwieanztagemitzweck: Double,
  val aktzweck_work: Double,
  val aktzweck_education: Double,
  val aktzweck_shopping: Double,
  val aktzweck_transport: Double,
  val wochenzbudget_zweck_kat1: Double,
  val wochenzbudget_zweck_kat2: Double,
  val wochenzbudget_zweck_kat3: Double,
  val wochenzbudget_zweck_kat4: Double,
  val wochenzbudget_zweck_kat5: Double,
  val tourhat1akt: Double,
  val tourhat2akt: Double,
  val tourhat3akt: Double,
  val taghat2akt: Double,
  val taghat3akt: Double,
  val letztetourdestages: Double,
  val taghat2touren: Double,
  val beruf_vollzeit: Double,
  val beruf_teilzeit: Double,
  val beruf_schueler_azubi: Double,
  val tourliegtvorhaupttour: Double,
  val tourliegtnachhaupttour: Double)
