/*
 * Anything that carries an id of type I, such as a CarId or a PersonId.
 */
package edu.kit.ifv.utils

interface Identifiable<I> {
    val id: I
}
