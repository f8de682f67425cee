package edu.kit.ifv.core.modelsteps.steps

import edu.kit.ifv.core.modelsteps.Context
import edu.kit.ifv.core.modelsteps.ModelStep
import edu.kit.ifv.core.modelsteps.Repository

/**
 * Registers a step that runs in its turn.
 */
fun <C : Context> C.modelStep(name: String, step: C.() -> Unit) = repositoryDependentStep(name, emptySet(), step)

/**
 * Registers a step that runs once each of [repositories] holds its elements.
 */
fun <C : Context> C.repositoryDependentStep(name: String, repositories: Set<Repository<*, *>>, step: C.() -> Unit) {
    modelSteps += ModelStep(name, repositories) { step() }
}
