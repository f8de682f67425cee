/*
 * A person that needs nothing beyond its PersonId to be identified.
 */
package edu.kit.ifv.domain.simulation.data.person

import edu.kit.ifv.utils.Identifiable

interface IPerson : Identifiable<PersonId>
