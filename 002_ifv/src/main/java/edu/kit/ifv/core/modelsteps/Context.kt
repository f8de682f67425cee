package edu.kit.ifv.core.modelsteps

/**
 * A model's context: it holds the model's data and the steps registered on it, which [run]
 * carries out.
 */
interface Context {
    val modelSteps: MutableList<ModelStep>

    /**
     * Runs the steps in the order they were registered. A step that waits for empty repositories
     * is put off until a later step has filled them; a step still waiting at the end is reported.
     */
    fun run() {
        val waiting = modelSteps.toMutableList()
        modelSteps.clear()
        var ranOne = true
        while (waiting.isNotEmpty() && ranOne) {
            val ready = waiting.firstOrNull { step -> step.repositories.all { it.elements.isNotEmpty() } }
            ranOne = ready != null
            if (ready != null) {
                waiting.remove(ready)
                ready.action()
            }
        }
        check(waiting.isEmpty()) {
            waiting.joinToString("; ") { step ->
                "Step '${step.name}' waits for ${step.repositories.filter { it.elements.isEmpty() }}"
            }
        }
    }
}

/**
 * A named step of a model that runs once its [repositories] hold their elements.
 */
class ModelStep(val name: String, val repositories: Set<Repository<*, *>>, val action: () -> Unit)

/**
 * The elements of one kind that a model holds, by ids of type [I].
 */
interface Repository<I, out E> {
    val elements: Collection<E>
}
