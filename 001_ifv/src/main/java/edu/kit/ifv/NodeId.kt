package edu.kit.ifv

@JvmInline
value class NodeId(val id: Int) {
    /**
     * The signed difference of the two ids; its sign tells a link's direction.
     */
    operator fun minus(other: NodeId): Int = id - other.id
}
