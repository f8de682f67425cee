/*
 * Typed Long provider id, unboxed to a Long where the JVM allows.
 */
package edu.kit.ifv.domain.simulation.data.drt

import kotlin.jvm.JvmInline

@JvmInline
value class DrtProviderId(val value: Long)
