/*
 * Builds one person behavior from the given choice models and the zone, sharing and DRT provider
 * repositories, then stores it in the context. The work is handed as a block to a
 * repository-dependent step, together with the three repositories it reads. Inside the block,
 * provider ids are grouped by mode to feed an availability model. The destination model is fixed
 * to the centroids of destination zones.
 */
package edu.kit.ifv.application.steps.model

import edu.kit.ifv.application.steps.HasAttractivenessModel
import edu.kit.ifv.application.steps.HasDrtProviderRepo
import edu.kit.ifv.application.steps.HasImpedance
import edu.kit.ifv.application.steps.HasMutablePersonBehavior
import edu.kit.ifv.application.steps.HasSharingProviderRepo
import edu.kit.ifv.application.steps.HasZoneRepo
import edu.kit.ifv.core.modelsteps.steps.repositoryDependentStep
import edu.kit.ifv.domain.shared.behavior.ChoiceModelModes
import edu.kit.ifv.domain.shared.datastructure.schedule.replanning.ReplanningStrategy
import edu.kit.ifv.domain.shared.enums.Mode
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.domain.shared.location.zone.MaximalZone
import edu.kit.ifv.domain.simulation.behavior.AvailabilityModelWithSharing
import edu.kit.ifv.domain.simulation.behavior.DestinationChoiceCharacteristics
import edu.kit.ifv.domain.simulation.behavior.ModeChoiceCharacteristics
import edu.kit.ifv.domain.simulation.data.drt.DrtProvider
import edu.kit.ifv.domain.simulation.data.sharing.SharingProvider
import edu.kit.ifv.domain.simulation.events.GenerateDestinationCharacteristics
import edu.kit.ifv.domain.simulation.events.GenerateModeCharacteristics
import edu.kit.ifv.domain.simulation.events.PersonBehavior
import edu.kit.ifv.domain.simulation.events.standardDestinationImplementation
import edu.kit.ifv.domain.simulation.events.standardModeImplementation
import edu.kit.ifv.mobitopp.discretechoice.models.FixedChoiceModel
import edu.kit.ifv.mobitopp.discretechoice.models.UtilityBasedChoiceModel

/**
 * Only the two choice models and the mode set are required. The characteristic generators default
 * to the standard implementations, and replanning defaults to shift.
 */
fun <C> C.loadBehaviorModels(
    destinationChoiceModel:
        UtilityBasedChoiceModel<StandardLocation, DestinationChoiceCharacteristics>,
    modeChoiceModel: FixedChoiceModel<Mode, ModeChoiceCharacteristics>,
    modes: ChoiceModelModes,
    spawnDestinationChoiceCharacteristics:
        GenerateDestinationCharacteristics<out DestinationChoiceCharacteristics> =
        standardDestinationImplementation,
    spawnModeChoiceCharacteristics:
        GenerateModeCharacteristics<out ModeChoiceCharacteristics> =
        standardModeImplementation,
    replanningStrategy: ReplanningStrategy = ReplanningStrategy.SHIFT
) where
/**
 * The receiver must expose all of these, so one context supplies every input and also receives the
 * result.
 */
C : HasMutablePersonBehavior,
C : HasZoneRepo<*, out MaximalZone>,
C : HasSharingProviderRepo<*, out SharingProvider>,
C : HasDrtProviderRepo<*, out DrtProvider>,
C : HasImpedance,
C : HasAttractivenessModel {
  repositoryDependentStep(
      "load behavior models", setOf(zoneRepository, sharingProviderRepository, drtProviderRepository)
  ) {
    // Providers are first keyed by id, so for a repeated id only the last one is kept; they are
    // then grouped into id sets per mode. Example: A(id 1, car), B(id 1, bike) and C(id 2, car)
    // give bike to {1} and car to {2}.
    val sharingProvidersByMode =
        sharingProviderRepository.elements
            .associateBy(SharingProvider::id)
            .values
            .groupBy(SharingProvider::mode)
            .mapValues { it.value.map(SharingProvider::id).toSet() }
    // This applies the same deduplication and grouping as for sharing, here to DRT providers.
    val drtProvidersByMode =
        drtProviderRepository.elements
            .associateBy(DrtProvider::id)
            .values
            .groupBy(DrtProvider::mode)
            .mapValues { it.value.map(DrtProvider::id).toSet() }
    val availability =
        AvailabilityModelWithSharing(
            modes, sharingProvidersByMode, drtProvidersByMode, impedance
        )
    val modeChoice = modeChoiceModel
    // Only zones flagged as destinations contribute, and the set drops repeated centroid
    // locations.
    val destinationChoice =
        destinationChoiceModel.fixed(
            zoneRepository.elements
                .filter(MaximalZone::isDestination)
                .map { it.centroidLocation }
                .toSet()
        )

    // The one availability model fills three parameter slots. Assigning here replaces any behavior
    // already held in the context.
    personBehavior =
        PersonBehavior(
            destinationChoice,
            modeChoice,
            modes,
            impedance,
            attractiveness,
            availability,
            availability,
            availability,
            spawnDestinationChoiceCharacteristics,
            spawnModeChoiceCharacteristics,
            replanningStrategy
        )
  }
}
