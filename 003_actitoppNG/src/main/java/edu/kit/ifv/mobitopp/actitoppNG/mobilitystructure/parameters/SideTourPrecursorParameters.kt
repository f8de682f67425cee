package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

/**
 * Each field holds one coefficient; positional Double arguments must follow this declared field
 * order.
 */
data class SideTourPrecursorParameters(
  val base: Double,
  val tourliegtvorhaupttour: Double,
  val tourliegtnachhaupttour: Double,
  val tourtyp_work: Double,
  val tourtyp_education: Double,
  val tourtyp_shopping: Double,
  val tourtyp_transport: Double,
  val tag_sa: Double,
  val tag_so: Double,
  val alter_18bis35: Double,
  val alter_36bis50: Double,
  val alter_51bis60: Double,
  val taghat1tour: Double,
  val taghat2touren: Double,
  val mean_1akt: Double,
  val mean_2akt: Double,
  val mean_3akt: Double
)
