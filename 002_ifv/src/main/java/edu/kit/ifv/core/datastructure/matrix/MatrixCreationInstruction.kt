package edu.kit.ifv.core.datastructure.matrix

import java.nio.file.Path

/**
 * Creates a matrix from its description [C], or from a file alone.
 */
interface MatrixCreationInstruction<I, C> {
    fun createMatrix(config: C): TranslatedDoubleMatrix<I>

    fun createMatrix(path: Path): TranslatedDoubleMatrix<I>
}
