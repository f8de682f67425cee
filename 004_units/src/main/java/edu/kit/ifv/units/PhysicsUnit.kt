package edu.kit.ifv.units

/**
 * The dimension of a quantity as exponents of length (m), time (s) and mass (kg); newton is
 * PhysicsUnit(1, -2, 1).
 */
data class PhysicsUnit(val length: Int, val time: Int, val mass: Int) {

    /**
     * Only quantities of one dimension can be added, and the sum keeps it.
     */
    operator fun plus(other: PhysicsUnit): PhysicsUnit {
        require(this == other) { "Cannot add $other to $this" }
        return this
    }

    operator fun minus(other: PhysicsUnit): PhysicsUnit {
        require(this == other) { "Cannot subtract $other from $this" }
        return this
    }

    /**
     * A product adds the exponents, e.g. m times m/s² gives m²/s².
     */
    operator fun times(other: PhysicsUnit) = PhysicsUnit(length + other.length, time + other.time, mass + other.mass)

    operator fun div(other: PhysicsUnit) = PhysicsUnit(length - other.length, time - other.time, mass - other.mass)
}
