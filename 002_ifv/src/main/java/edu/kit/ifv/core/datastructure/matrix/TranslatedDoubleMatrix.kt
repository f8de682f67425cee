package edu.kit.ifv.core.datastructure.matrix

import edu.kit.ifv.domain.shared.datastructure.matrix.MatrixId

/**
 * A square matrix of doubles whose rows and columns are addressed by ids of type [I]; [mapping]
 * gives the matrix index of each id.
 */
interface TranslatedDoubleMatrix<I> {
    val mapping: Map<I, MatrixId>

    operator fun get(row: I, column: I): Double
}
