package edu.kit.ifv

/**
 * The raw longitude value as number
 */
@JvmInline
value class Longitude(val rawvalue: Double)
