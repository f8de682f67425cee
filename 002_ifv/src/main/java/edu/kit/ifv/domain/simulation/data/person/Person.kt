/*
 * A plain person built from a raw Long id that is wrapped in a PersonId; the class is open for
 * subclasses.
 */
package edu.kit.ifv.domain.simulation.data.person

open class Person(id: Long) : IPerson {
    override val id = PersonId(id)
}
