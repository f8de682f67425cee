/*
 * Gives a context read access to the person behavior that steps share.
 */
package edu.kit.ifv.application.steps

import edu.kit.ifv.core.modelsteps.Context
import edu.kit.ifv.domain.simulation.events.PersonBehavior

interface HasPersonBehavior : Context {

  val personBehavior: PersonBehavior
}
