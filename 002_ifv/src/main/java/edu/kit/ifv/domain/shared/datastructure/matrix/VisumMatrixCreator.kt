/*
 * Builds a standard matrix by parsing the file at the config's path in Visum matrix format.
 */
package edu.kit.ifv.domain.shared.datastructure.matrix

import edu.kit.ifv.domain.shared.datastructure.matrix.yaml.YamlInfo

object VisumMatrixCreator : StandardMatrixCreation {
    override fun createMatrix(config: YamlInfo): StandardMatrix {
        return StandardMatrix.parseAsVisumMatrix(config.path)
    }
}
