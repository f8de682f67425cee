package edu.kit.ifv.domain.shared.enums

/**
 * A mode of transport, by its name.
 */
data class Mode(val name: String)

val MODEUNKOWN = Mode("UNKNOWN")
