/*
 * Groups eighteen named Double values, a base plus seventeen further terms, in one immutable
 * holder. Being a data class, it compares by all fields and offers copy to change single values.
 */
package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

data class SideTourSuccessorParameters(
    val base: Double,
    val tourliegtvorhaupttour: Double,
    val tourliegtnachhaupttour: Double,
    val anzaktvorhauptaktist1: Double,
    val anzaktvorhauptaktist2: Double,
    val anzaktvorhauptaktist3: Double,
    val tourtyp_work: Double,
    val tourtyp_education: Double,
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
