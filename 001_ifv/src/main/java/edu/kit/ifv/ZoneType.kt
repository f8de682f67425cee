/*
 * Wraps an integer zone type; the string constructor throws NumberFormatException on non-numeric
 * text.
 */
package edu.kit.ifv

@JvmInline
value class ZoneType(val type: Int) {
    constructor(type: String) : this(type.toInt())
}
