package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

// Default coefficients for work, education, shopping and transport, in this order
val DefaultSideTourMainActivityParameters = SideTourMainActivitySet.create(
    SideTourMainActivityParameters(
        -1.7501, -0.9697, -1.3653, -0.1735, -0.3361, -0.7533, 1.1157, 0.7885, 0.1578, -0.1555, -0.5263, -1.3667,
        -1.9997, 0.8812, 0.4393, 0.1969, 0.9663, -18.317, -0.4234, 0.2598, -0.0111, -0.9385, -0.305, 0.1728, 0.0593),
    SideTourMainActivityParameters(
        -2.5271, 0.5, 0.4529, -0.1959, -0.6008, -0.7283, 0.7486, 0.4766, 0.3754, 0.1499, -0.7106, -3.0991,
        -3.6256, 1.9136, 0.6323, 0.1368, 0.2895, -0.0728, -18.0594, -0.34, 0.1226, -0.2758, -0.7765, -0.1335, 0.1842),
    SideTourMainActivityParameters(
        -0.5772, 0.0428, -0.0041, 0.0147, -0.2357, -0.2806, -0.4049, -0.3622, 0.1575, 0.2327, 0.0797, -0.0465,
        -2.0657, 1.1478, 0.8921, 0.2871, 0.6183, -0.2003, -0.0225, -18.7611, -0.0929, -0.115, -0.1458, -1.1941,
        -0.0387),
    SideTourMainActivityParameters(
        -0.3648, 0.4146, 0.5462, 0.5708, 0.0648, 0.0453, -0.2881, -0.7766, 0.6828, 0.768, -0.0518, -0.996,
        -1.2149, 0.1461, 0.1155, 0.0808, 0.6063, 0.0342, -0.0521, 0.3509, -16.9907, 0.0996, -0.2836, 0.1898,
        -1.3796))

/**
 * Coefficients of a side tour's main activity choice: the terms of SideActivityParameters but the
 * position relative to the main activity, in the same positional order.
 */
data class SideTourMainActivityParameters(
    val base: Double,
    val tourliegtvorhaupttour: Double,
    val tourliegtnachhaupttour: Double,
    val tourtyp_work: Double,
    val tourtyp_education: Double,
    val tourtyp_shopping: Double,
    val tourtyp_transport: Double,
    val tag_fr: Double,
    val tag_sa: Double,
    val tag_so: Double,
    val haupttour_work: Double,
    val haupttour_education: Double,
    val haupttour_shopping: Double,
    val haupttour_transport: Double,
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
