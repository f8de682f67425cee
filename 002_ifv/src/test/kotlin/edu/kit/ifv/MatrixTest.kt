/*
 * Reads a Visum matrix from a test resource, then checks lookups by zone and by index, the default
 * and chosen unit conversions of one value, and that malformed files are refused.
 */
package edu.kit.ifv

import edu.kit.ifv.domain.shared.datastructure.matrix.MatrixId
import edu.kit.ifv.domain.shared.datastructure.matrix.UnitConverter
import edu.kit.ifv.domain.shared.datastructure.matrix.VisumMatrixCreator
import edu.kit.ifv.domain.shared.datastructure.matrix.yaml.YamlInfo
import edu.kit.ifv.domain.shared.location.zone.ZoneId
import edu.kit.ifv.units.CurrencyUnit
import edu.kit.ifv.units.DistanceUnit
import edu.kit.ifv.units.euros
import edu.kit.ifv.units.meters
import java.nio.file.Files
import java.nio.file.Path
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit

class MatrixTest {
    private val file = Path.of(javaClass.getResource("/matrix.mtx")!!.toURI())

    @Test
    fun readsVisumMatricesAndConvertsTheirValues() {
        val matrix = VisumMatrixCreator.createMatrix(file)
        assertEquals(9.0, matrix[ZoneId(2), ZoneId(5)])
        assertEquals(6.0, matrix[ZoneId(5), ZoneId(1)])
        assertEquals(3.0, matrix.get(MatrixId(0), MatrixId(1)))
        assertEquals(matrix.mapping, VisumMatrixCreator.createMatrix(YamlInfo("visum", file)).mapping)
        // Zone 3 is not in the file, so a lookup that uses it is expected to throw.
        assertFailsWith<NoSuchElementException> { matrix[ZoneId(3), ZoneId(1)] }

        // The value from zone 1 to zone 2 is 3.0, read by default as minutes, kilometres and
        // euros, and as seconds and metres once those units are chosen.
        val value = matrix[ZoneId(1), ZoneId(2)]
        val defaults = UnitConverter()
        assertEquals(3.minutes, defaults.timeConverter.convert(value))
        assertEquals(3000.meters, defaults.distanceConverter.convert(value))
        assertEquals(3.euros, defaults.currencyConverter.convert(value))
        val units = UnitConverter.fromUnits(DistanceUnit.METERS, CurrencyUnit.EUROS, DurationUnit.SECONDS)
        assertEquals(3.seconds, units.timeConverter.convert(value))
        assertEquals(3.meters, units.distanceConverter.convert(value))

        val broken = Files.createTempFile("broken", ".mtx")
        // The header gives factor 1 and 2 zones, numbers 1 and 2, but three values follow instead
        // of 2 × 2 = 4, so reading must fail.
        Files.writeString(broken, "\$V;D2\n0 24\n1\n2\n1 2\n0 1 2\n")
        assertFailsWith<IllegalArgumentException> { VisumMatrixCreator.createMatrix(broken) }
        // A first line that does not start with $V is expected to be refused as well.
        Files.writeString(broken, "\$O;D2\n")
        assertFailsWith<IllegalArgumentException> { VisumMatrixCreator.createMatrix(broken) }
    }
}
