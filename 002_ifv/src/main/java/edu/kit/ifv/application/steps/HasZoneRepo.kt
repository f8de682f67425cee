/*
 * Gives a context the repository of its zones.
 */
package edu.kit.ifv.application.steps

import edu.kit.ifv.core.modelsteps.Context
import edu.kit.ifv.core.modelsteps.Repository

interface HasZoneRepo<I, Z> : Context {
    val zoneRepository: Repository<I, Z>
}
