/*
 * Int link id, where times scales the id itself, e.g. VisumLinkId(7) * 2 gives VisumLinkId(14).
 */
package edu.kit.ifv

@JvmInline
value class VisumLinkId(val id: Int) {
	operator fun times(i: Int) = VisumLinkId(id * i)

	fun toLong(): Long = id.toLong()
}
