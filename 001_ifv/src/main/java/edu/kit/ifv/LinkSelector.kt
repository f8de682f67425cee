package edu.kit.ifv

/**
 * Chooses one of the given links; the caller hands in the rule.
 */
fun interface LinkSelector {
    fun select(links: Collection<VisumLink>): VisumLink
}
