package edu.kit.ifv.utils.binary

/**
 * Gives a plain record of this object, ready to be written in binary form.
 */
interface Simplifiable<R> {
    fun simplify(): R
}
