/*
 * Wraps an Int face id as its own type without boxing.
 */
package edu.kit.ifv

@JvmInline
value class VisumFaceId(val id: Int)
