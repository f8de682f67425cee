package edu.kit.ifv.mobitopp.discretechoice.models

import kotlin.math.exp

/**
 * A multinomial logit model: each alternative's probability grows with the exponential of its
 * [utility] for the chooser's characteristics [C] under the [parameters].
 */
class DiscreteChoiceModel<A, in C, P>(
    private val parameters: P,
    private val utility: (alternative: A, characteristics: C, parameters: P) -> Double,
) {
    fun probabilities(alternatives: Collection<A>, characteristics: C): Map<A, Double> {
        val utilities = alternatives.associateWith { utility(it, characteristics, parameters) }
        val best = utilities.values.max()
        val weights = utilities.mapValues { exp(it.value - best) }
        val sum = weights.values.sum()
        return weights.mapValues { it.value / sum }
    }

    /**
     * This model over a fixed set of alternatives.
     */
    fun fixed(alternatives: Set<A>): FixedChoiceModel<A, C> = FixedChoiceModel(alternatives) { probabilities(alternatives, it) }
}

/**
 * A choice model whose alternatives are set once.
 */
class FixedChoiceModel<A, in C>(val alternatives: Set<A>, private val model: (C) -> Map<A, Double>) {
    fun probabilities(characteristics: C): Map<A, Double> = model(characteristics)
}
