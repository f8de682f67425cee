package edu.kit.ifv.domain.shared.datastructure.matrix

import edu.kit.ifv.core.datastructure.matrix.MatrixCreationInstruction
import edu.kit.ifv.domain.shared.datastructure.matrix.yaml.YamlInfo

interface YamlMatrixCreationInstruction<I> : MatrixCreationInstruction<I, YamlInfo>
