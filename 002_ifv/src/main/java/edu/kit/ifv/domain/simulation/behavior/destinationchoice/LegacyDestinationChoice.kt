package edu.kit.ifv.domain.simulation.behavior.destinationchoice

import edu.kit.ifv.application.steps.HasAttractivenessModel
import edu.kit.ifv.application.steps.HasImpedance
import edu.kit.ifv.application.steps.HasMutableModeAvailabilityModel
import edu.kit.ifv.domain.shared.enums.ActivityType
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.mobitopp.discretechoice.models.DiscreteChoiceModel
import kotlin.math.ln

/**
 * Who chooses a destination: from where, for which activity.
 */
data class DestinationChoiceCharacteristics(val origin: StandardLocation, val activityType: ActivityType)

/**
 * The weights of a destination's attractiveness (taken as its logarithm) and of the impedance to
 * reach it.
 */
data class DestinationChoiceParameters(val attractiveness: Double = 1.0, val impedance: Double = -0.1)

/**
 * The default destination choice: a destination's utility weighs its attractiveness against the
 * smallest impedance from the origin over the modes available there.
 */
fun <C> getLegacyDestinationChoice(
    context: C,
    parameters: DestinationChoiceParameters = DestinationChoiceParameters(),
): DiscreteChoiceModel<StandardLocation, DestinationChoiceCharacteristics, DestinationChoiceParameters>
        where C : HasImpedance, C : HasAttractivenessModel, C : HasMutableModeAvailabilityModel =
    DiscreteChoiceModel(parameters) { destination, characteristics, weights ->
        val impedance = context.modeAvailabilityModel(characteristics.origin)
            .minOf { context.impedance(characteristics.origin, destination, it) }
        weights.attractiveness * ln(context.attractivenessModel(destination, characteristics.activityType)) +
            weights.impedance * impedance
    }
