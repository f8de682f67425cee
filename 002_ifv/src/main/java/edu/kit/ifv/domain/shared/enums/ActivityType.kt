package edu.kit.ifv.domain.shared.enums

/**
 * An activity's type by its code, which the output files carry.
 */
@JvmInline
value class ActivityType(val code: Int) {
    companion object {
        val UNKNOWN = ActivityType(-1)
    }
}
