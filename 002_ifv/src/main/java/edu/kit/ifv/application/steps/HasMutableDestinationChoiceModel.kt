/*
 * Gives a context a destination choice model that picks a location from destination choice
 * characteristics.
 */
package edu.kit.ifv.application.steps

import edu.kit.ifv.core.modelsteps.Context
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.domain.simulation.behavior.destinationchoice.DestinationChoiceCharacteristics
import edu.kit.ifv.mobitopp.discretechoice.models.FixedChoiceModel

interface HasMutableDestinationChoiceModel : Context {
    /**
     * Being var, a step can swap in another model.
     */
    var destinationChoiceModel: FixedChoiceModel<StandardLocation, DestinationChoiceCharacteristics>
}
