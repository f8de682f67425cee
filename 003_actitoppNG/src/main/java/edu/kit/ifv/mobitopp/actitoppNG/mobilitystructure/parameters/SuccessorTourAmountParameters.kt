package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

/**
 * The terms of PrecursorTourAmountParameters for the tours after the main activity; callers pass
 * them by position.
 */
data class SuccessorTourAmountParameters(
	val base : Double,
	val employmentFullTime: Double,
	val mainActivityIsWork: Double,
	val mainActivityIsEducation: Double,
	val mainActivityIsShopping: Double,
	val saturday : Double,
	val sunday: Double,
	val male: Double,
	val age10To17: Double,
	val aged26To35: Double,
	val aged36To50: Double,
	val aged51To60: Double,
	val commuteIn0To5km: Double,
	val averageAmountOfToursIs1: Double,
	val averageAmountOfToursIs2: Double,
	val previousDayHas0TourAfterMainAct: Double,
	val previousDayHas1TourAfterMainAct: Double
)
