/*
 * Narrows matrix creation from a YamlInfo so that it returns a StandardMatrix.
 */
package edu.kit.ifv.domain.shared.datastructure.matrix

import edu.kit.ifv.domain.shared.datastructure.matrix.yaml.YamlInfo

interface StandardMatrixCreation : ZoneMatrixCreation {
    override fun createMatrix(config: YamlInfo): StandardMatrix
}
