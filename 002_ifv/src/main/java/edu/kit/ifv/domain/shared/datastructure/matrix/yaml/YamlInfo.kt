package edu.kit.ifv.domain.shared.datastructure.matrix.yaml

import java.nio.file.Path

/**
 * A matrix file and the name of the parser it is written for.
 */
data class YamlInfo(val parser: String, val path: Path)
