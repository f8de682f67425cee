package edu.kit.ifv.domain.synthesis

/**
 * A synthetic person, with the ids of itself and its household, and its attributes.
 */
data class SynthesisPerson<I, A>(val personId: I, val householdId: I, val attributes: A)
