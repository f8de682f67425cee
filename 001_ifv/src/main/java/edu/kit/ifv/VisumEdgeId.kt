/*
 * Wraps an Int edge id without boxing, and VisumEdge equality compares it.
 */
package edu.kit.ifv

@JvmInline
value class VisumEdgeId(val id: Int)
