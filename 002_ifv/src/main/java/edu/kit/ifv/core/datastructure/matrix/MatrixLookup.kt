package edu.kit.ifv.core.datastructure.matrix

import kotlin.time.Duration

/**
 * The matrix of a mode that holds at a time of day.
 */
interface MatrixLookup<M, I> {
    fun get(mode: M, time: Duration): TranslatedDoubleMatrix<I>
}
