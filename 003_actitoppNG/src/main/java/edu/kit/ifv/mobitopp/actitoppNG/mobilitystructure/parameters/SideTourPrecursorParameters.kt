/*
 * Declares a record of seventeen named coefficients and builds a default collection of five such
 * records, which are passed in order to SideTourPrecursorSet.create.
 */
package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

/**
 * Field order is part of the contract: the default records below pass all seventeen values
 * positionally, so inserting or reordering a field would silently move every coefficient to
 * another term.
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

/**
 * The five records carry no label of their own, so the case each one serves is fixed only by its
 * argument position in this call.
 */
val DefaultSideTourPrecursorParameters = SideTourPrecursorSet.create(
SideTourPrecursorParameters(
-1.5334,
-0.5963,
-0.7165,
-0.3789,
-1.4326,
0.1317,
-0.4666,
-0.1720,
-0.5308,
0.3741,
0.2290,
0.0832,
1.0682,
0.5393,
-3.1187,
-1.4959,
-0.5852
),
SideTourPrecursorParameters(
-2.6983,
-0.9454,
-1.0733,
-0.1161,
-1.1785,
0.0488,
-0.2580,
-0.2537,
-1.0807,
0.3858,
0.1643,
0.1188,
1.7630,
0.8818,
-4.9836,
-2.3602,
-0.9110
),
SideTourPrecursorParameters(
-3.3992,
-0.9943,
-1.5503,
-0.7125,
-1.9518,
-0.1926,
-0.5158,
-0.3903,
-1.3523,
0.3273,
0.0822,
0.0762,
2.2201,
1.0280,
-16.8269,
-3.5207,
-1.3387
),
SideTourPrecursorParameters(
-4.5555,
-1.6154,
-1.8120,
-0.2830,
-1.5008,
0.0747,
-0.1849,
-0.2954,
-1.0478,
0.1626,
0.0455,
0.0991,
2.4098,
1.2911,
-17.0225,
-4.0460,
-1.6038
),
SideTourPrecursorParameters(
-4.4273,
-1.8531,
-1.8879,
-0.9325,
-2.6543,
-0.7311,
-0.4100,
-0.5969,
-2.2775,
0.4454,
0.0800,
0.4022,
3.1419,
1.5784,
-17.3409,
-5.4947,
-2.6838
)
)
