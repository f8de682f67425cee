/*
 * Narrows the lookup of a matrix by mode and time so that it returns zone-keyed matrices, with the
 * mode type M left generic.
 */
package edu.kit.ifv.domain.shared.datastructure.matrix

import edu.kit.ifv.core.datastructure.matrix.MatrixLookup
import edu.kit.ifv.domain.shared.location.zone.ZoneId
import kotlin.time.Duration

interface ZoneMatrixLookup<M> : MatrixLookup<M, ZoneId> {
    override fun get(mode: M, time: Duration): ZoneIdMatrix
}
