/*
 * Wraps an integer as a distinct surface identifier type, compared by value.
 */
package edu.kit.ifv

@JvmInline
value class VisumSurfaceId(val id: Int)
