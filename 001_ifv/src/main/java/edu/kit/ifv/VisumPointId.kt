/*
 * Wraps an integer as a distinct point identifier type, compared by value.
 */
package edu.kit.ifv

@JvmInline
value class VisumPointId(val id: Int)
