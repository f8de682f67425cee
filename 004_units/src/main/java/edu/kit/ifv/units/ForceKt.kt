package edu.kit.ifv.units

//<editor-fold desc="Comparison operations">
fun abs(element: Force): Force = Force(kotlin.math.abs(element.rawValue))

fun min(a: Force, b: Force): Force = if (a < b) a else b

fun max(a: Force, b: Force): Force = if (a > b) a else b

/**
 * Unlike the standard coerceIn, min above max throws nothing; the min check wins.
 */
fun Force.coerceIn(min: Force, max: Force): Force = when {
    this < min -> min
    this > max -> max
    else -> this
}

fun Force.coerceAtLeast(min: Force): Force = max(this, min)

fun Force.coerceAtMost(max: Force): Force = min(this, max)
//</editor-fold>

//<editor-fold desc="Arithmetic operations">
val Pair<Energy, Distance>.newton
    inline get() = first / second

val Number.newton: Force get() = Force(toDouble())
//</editor-fold>
