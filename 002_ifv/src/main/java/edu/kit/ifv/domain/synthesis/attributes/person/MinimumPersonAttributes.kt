package edu.kit.ifv.domain.synthesis.attributes.person

/**
 * The attributes of a synthetic person; each property becomes a column of the persons file.
 */
interface MinimumPersonAttributes
