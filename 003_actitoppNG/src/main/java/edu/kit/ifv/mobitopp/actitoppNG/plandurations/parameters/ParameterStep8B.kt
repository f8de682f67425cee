/*
 * Groups a fixed set of named Double coefficients into one immutable value, with no logic of its
 * own, so any code that reads them decides how they combine.
 */
package edu.kit.ifv.mobitopp.actitoppNG.plandurations.parameters

/**
 * Being a data class, equality, hashCode, toString and copy all cover every constructor property,
 * so copy can change one coefficient and keep the rest. The deprecated last property must still be
 * passed at construction, and reading it draws a deprecation warning.
 */
data class ParameterStep8B(
    val base: Double,
    val mittl_zeit_akt_60bis119min: Double,
    val mittl_zeit_akt_120bis179min: Double,
    val mittl_zeit_akt_180bis239min: Double,
    val mittl_zeit_akt_240bis299min: Double,
    val mittl_zeit_akt_300bis359min: Double,
    val mittl_zeit_akt_360bis419min: Double,
    val mittl_zeit_akt_420bis479min: Double,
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
    val taghat1akt: Double,
    val taghat2akt: Double,
    val taghat3akt: Double,
    val taghat1tour: Double,
    val taghat2touren: Double,
    val beruf_vollzeit: Double,
    val beruf_teilzeit: Double,
    val beruf_schueler_azubi: Double,
    val tourliegtvorhaupttour: Double,
    @Deprecated("This parameter is always 0, which makes sense, since the first tour of the day can never be after the main tour") val tourliegtnachhaupttour: Double
)
