/*
 * Extends the read-only behavior context so that a step can replace the stored person behavior.
 */
package edu.kit.ifv.application.steps

import edu.kit.ifv.core.modelsteps.Context
import edu.kit.ifv.domain.simulation.events.PersonBehavior

interface HasMutablePersonBehavior : Context, HasPersonBehavior {

  override var personBehavior: PersonBehavior
}
