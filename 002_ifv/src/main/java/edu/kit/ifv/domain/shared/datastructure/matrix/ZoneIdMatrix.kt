package edu.kit.ifv.domain.shared.datastructure.matrix

import edu.kit.ifv.core.datastructure.matrix.TranslatedDoubleMatrix
import edu.kit.ifv.domain.shared.location.zone.ZoneId

/**
 * Implements a square matrix that maps [edu.kit.ifv.domain.shared.location.zone.ZoneId]s to [Double]s.
 * The set of [edu.kit.ifv.domain.shared.location.zone.ZoneId]s in this matrix (accessible by [mapping]) should be the same for the rows and the columns.
 *
 * [get] is a special custom function for this implementation.
 * It should allow both [MatrixId]-based and [edu.kit.ifv.domain.shared.location.zone.ZoneId]-based access.
 */
interface ZoneIdMatrix : TranslatedDoubleMatrix<ZoneId> {
    /**
     * Get the field at the specified [MatrixId]-based [row] and [column].
     */
    fun get(row: MatrixId, column: MatrixId): Double
}
