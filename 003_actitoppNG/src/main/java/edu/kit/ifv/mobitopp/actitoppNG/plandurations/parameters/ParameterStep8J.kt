/*
 * Holds one fixed set of Double coefficients: a base value plus one value for each named case,
 * with no logic of its own, so whatever reads these values decides how they combine.
 */
package edu.kit.ifv.mobitopp.actitoppNG.plandurations.parameters

/**
 * As a data class it gets equality, hashing, copy and component functions from its constructor
 * properties; every property is a val with no default, so all thirty-one values must be given and
 * cannot change afterwards.
 */
data class ParameterStep8J(
    val base: Double,
    val dauer_hauptakt_tag_4bis6std: Double,
    val dauer_hauptakt_tag_6bis8std: Double,
    val dauer_hauptakt_tag_8bis10std: Double,
    val dauer_hauptakt_tag_10bis12std: Double,
    val dauer_hauptakt_tag_12bis14std: Double,
    val dauer_hauptakt_tag_ueber14std: Double,
    val mittl_zeit_akt_1bis14min: Double,
    val mittl_zeit_akt_15bis29min: Double,
    val mittl_zeit_akt_30bis59min: Double,
    val mittl_zeit_akt_60bis119min: Double,
    val tag_so: Double,
    val aktzweck_work: Double,
    val aktzweck_education: Double,
    val aktzweck_shopping: Double,
    val aktzweck_transport: Double,
    val taghat2akt: Double,
    val taghat3akt: Double,
    val taghat4akt: Double,
    val taghat5akt: Double,
    val taghat6akt: Double,
    val tourtyp_work: Double,
    val tourtyp_education: Double,
    val tourtyp_shopping: Double,
    val tourtyp_transport: Double,
    val tourhat2akt: Double,
    val taghat1tour: Double,
    val taghat2touren: Double,
    val aktliegtvorhauptakt: Double,
    val tourliegtvorhaupttour: Double,
    val tourliegtnachhaupttour: Double)
