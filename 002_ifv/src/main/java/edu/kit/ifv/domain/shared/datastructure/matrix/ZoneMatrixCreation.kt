/*
 * Narrows matrix creation to zone-keyed matrices built from YamlInfo configs, so both creation
 * routes return a ZoneIdMatrix.
 */
package edu.kit.ifv.domain.shared.datastructure.matrix

import edu.kit.ifv.core.datastructure.matrix.MatrixCreationInstruction
import edu.kit.ifv.domain.shared.datastructure.matrix.yaml.YamlInfo
import edu.kit.ifv.domain.shared.location.zone.ZoneId
import java.nio.file.Path

interface ZoneMatrixCreation : MatrixCreationInstruction<ZoneId, YamlInfo> {
    override fun createMatrix(config: YamlInfo): ZoneIdMatrix
    /**
     * A bare path is wrapped in a YamlInfo named "Unknown Parser" and passed on to the
     * config-based overload.
     */
    override fun createMatrix(path: Path): ZoneIdMatrix =
        createMatrix(YamlInfo("Unknown Parser", path))
}
