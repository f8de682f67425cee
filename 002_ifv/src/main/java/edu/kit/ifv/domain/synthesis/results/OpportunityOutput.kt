package edu.kit.ifv.domain.synthesis.results

import edu.kit.ifv.domain.shared.enums.ActivityType
import edu.kit.ifv.domain.shared.location.StandardLocation

/**
 * How attractive a location is for activities of one type.
 */
data class OpportunityOutput(val location: StandardLocation, val attractiveness: Double, val activityType: ActivityType)
