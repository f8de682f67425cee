/*
 * Gives a context the repository of its person agents.
 */
package edu.kit.ifv.application.steps

import edu.kit.ifv.core.modelsteps.Context
import edu.kit.ifv.core.modelsteps.Repository

interface HasPersonAgentRepo<I, A> : Context {
    val personAgentRepository: Repository<I, A>
}
