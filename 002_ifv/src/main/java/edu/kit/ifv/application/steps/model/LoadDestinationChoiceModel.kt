/*
 * Defines a step that sets the context's destination choice model to the given discrete choice
 * model fixed to the centroids of all destination zones. The zone repository is the one repository
 * passed to repositoryDependentStep, and its zones are read inside the step body.
 */
package edu.kit.ifv.application.steps.model

import edu.kit.ifv.application.steps.HasAttractivenessModel
import edu.kit.ifv.application.steps.HasImpedance
import edu.kit.ifv.application.steps.HasMutableDestinationChoiceModel
import edu.kit.ifv.application.steps.HasMutableModeAvailabilityModel
import edu.kit.ifv.application.steps.HasZoneRepo
import edu.kit.ifv.core.modelsteps.steps.repositoryDependentStep
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.domain.shared.location.zone.MaximalZone
import edu.kit.ifv.domain.simulation.behavior.destinationchoice.DestinationChoiceCharacteristics
import edu.kit.ifv.domain.simulation.behavior.destinationchoice.DestinationChoiceParameters
import edu.kit.ifv.domain.simulation.behavior.destinationchoice.getLegacyDestinationChoice
import edu.kit.ifv.mobitopp.discretechoice.models.DiscreteChoiceModel

/**
 * The default model is built by getLegacyDestinationChoice from the receiver itself; a caller may
 * pass another model instead.
 */
fun <C> C.loadDestinationChoiceModel(
        discreteChoiceModel:
                DiscreteChoiceModel<
                        StandardLocation, in DestinationChoiceCharacteristics, DestinationChoiceParameters
                        > =
                getLegacyDestinationChoice(this)
): Unit where C : HasZoneRepo<*, out MaximalZone>, C : HasMutableDestinationChoiceModel,
        C : HasImpedance,
        C : HasAttractivenessModel, C : HasMutableModeAvailabilityModel =
        repositoryDependentStep(
                "load destination choice model", setOf(zoneRepository)) {
            // Zones whose isDestination is false are dropped, and toSet merges equal centroids, so
            // two destination zones sharing one centroid give one alternative; with no destination
            // zones the set is empty.
            destinationChoiceModel =
                    discreteChoiceModel.fixed(
                            zoneRepository.elements
                                    .filter { it.isDestination }
                                    .map { it.centroidLocation }
                                    .toSet()
                    )
        }
