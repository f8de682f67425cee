package edu.kit.ifv.domain.synthesis.results

import edu.kit.ifv.domain.shared.enums.ActivityType
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.domain.synthesis.SynthesisPerson

/**
 * The location where a person always carries out activities of one type.
 */
data class FixedDestinationElements(val person: SynthesisPerson<*, *>, val activityType: ActivityType, val location: StandardLocation)
