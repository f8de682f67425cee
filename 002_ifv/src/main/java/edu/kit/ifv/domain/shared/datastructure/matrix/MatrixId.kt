package edu.kit.ifv.domain.shared.datastructure.matrix

/**
 * The index of a row or column inside a matrix.
 */
@JvmInline
value class MatrixId(val index: Int)
