package edu.kit.ifv.domain.synthesis.attributes.household

/**
 * The attributes of a synthetic household; each property becomes a column of the households file.
 */
interface MinimumHouseholdAttributes
