/*
 * Tests reading land use zones from GeoJSON and GeoPackage files, conversion between reference
 * systems, weighted drawing, random points inside areas, link selection and location generation.
 * Files go into a temporary directory, and the utm factory supplies the SRID that stored and drawn
 * geometries must keep.
 */
package edu.kit.ifv

import edu.kit.ifv.geopackage.GeoPackageLandUseParser
import edu.kit.ifv.units.Hemisphere
import java.nio.file.Files
import kotlin.io.path.writeText
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import org.locationtech.jts.geom.Coordinate
import org.locationtech.jts.geom.GeometryFactory
import org.locationtech.jts.geom.MultiPolygon
import org.locationtech.jts.geom.Polygon
import org.locationtech.jts.geom.PrecisionModel
import org.locationtech.jts.geom.impl.PackedCoordinateSequenceFactory

class LandUseTest {
    private val directory = Files.createTempDirectory("landuse")
    private val utm = GeometryFactory(PrecisionModel(), 25832)

    /**
     * Closed square with corner (x, y) and side size, so its area is size squared.
     */
    private fun square(x: Double, y: Double, size: Double) = makePolygon(
        listOf(Coordinate(x, y), Coordinate(x + size, y), Coordinate(x + size, y + size), Coordinate(x, y + size), Coordinate(x, y)),
        utm
    )

    @Test
    fun readsGeoJsonZones() {
        val file = directory.resolve("zones.geojson")
        file.writeText(
            """{"type": "FeatureCollection", "features": [
              {"type": "Feature", "properties": {"code": 12}, "geometry": {"type": "Polygon", "coordinates": [[[0, 0], [4, 0], [4, 4], [0, 0]], [[1, 0.5], [3, 0.5], [3, 2.5], [1, 0.5]]]}},
              {"type": "Feature", "properties": {"code": "3"}, "geometry": {"type": "MultiPolygon", "coordinates": [
                [[[0, 0], [4, 0], [4, 4], [0, 0]], [[1, 0.5], [3, 0.5], [3, 2.5], [1, 0.5]]], [[[5, 5], [6, 5], [6, 6], [5, 5]]]]}}
            ]}"""
        )
        // The first shell is a triangle of area 8 and its hole one of area 2, giving 6; the second
        // feature adds a triangle of area 0.5. Code 12 is a number and "3" a string, yet both must
        // yield a ZoneType.
        val model = GeoJsonLandUseParser(srid = 4326, zoneTypePropertyName = "code", typeEncoder = ::ZoneType).parse(file)
        assertEquals(listOf(ZoneType(12), ZoneType(3)), model.map { it.type })
        assertTrue(model[0].area is Polygon)
        assertEquals(8.0 - 2.0, model[0].area.area)
        assertTrue(model[1].area is MultiPolygon)
        assertEquals(8.0 - 2.0 + 0.5, model[1].area.area)
        // The srid given to the parser must be carried by the parsed geometries.
        assertEquals(4326, model[1].area.srid)

        // Properties without the code value must be rejected with IllegalArgumentException.
        file.writeText("""{"type": "FeatureCollection", "features": [{"type": "Feature", "properties": {},
            "geometry": {"type": "Polygon", "coordinates": [[[0, 0], [1, 0], [1, 1], [0, 0]]]}}]}""")
        assertFailsWith<IllegalArgumentException> { GeoJsonLandUseParser(zoneTypePropertyName = "code", typeEncoder = ::ZoneType).parse(file) }
    }

    @Test
    fun keepsLandUseInAGeoPackage() {
        val file = directory.resolve("landuse.gpkg")
        // The map gives each column its value class; the second lambda reads a ZoneType from a
        // row, the third gives the column value from the type, ignoring its first argument.
        val parser = GeoPackageLandUseParser<ZoneType>(
            mapOf("code" to Int::class.java), { ZoneType(it["code"] as Int) }, { _, type -> type.type }
        )
        val model = LandUseModel(listOf(LandUseZone(ZoneType(1), square(0.0, 0.0, 10.0)), LandUseZone(ZoneType(2), square(20.0, 0.0, 5.0))))

        // Nothing has been written yet; the two appends then add to the same model, keeping order
        // 1, 2, 3.
        assertFalse(parser.modelExists(file))
        parser.append(file, model)
        parser.append(file, LandUseModel(listOf(LandUseZone(ZoneType(3), square(40.0, 0.0, 1.0)))))
        val read = parser.parse(file)
        assertEquals(listOf(1, 2, 3), read.map { it.type.type })
        assertTrue(read[0].area is Polygon)
        // equalsExact compares coordinates one by one, so the stored square must come back
        // unchanged.
        assertTrue(read[1].area.equalsExact(model[1].area))
        assertEquals(25832, read[1].area.srid)
        assertTrue(parser.modelExists(file))
        // An Int column is reported by its boxed class, java.lang.Integer.
        assertTrue("'landusemodel'" in parser.overview(file))
        assertTrue("code -> java.lang.Integer" in parser.overview(file))

        // Clearing leaves zero zones; removing makes modelExists false.
        parser.clearModel(file)
        assertEquals(0, parser.parse(file).size)
        parser.removeModel(file)
        assertFalse(parser.modelExists(file))
        // A .sqlite path that was never written must be rejected with IllegalArgumentException.
        assertFailsWith<IllegalArgumentException> { parser.parse(directory.resolve("landuse.sqlite")) }
    }

    @Test
    fun convertsBetweenReferenceSystems() {
        val wgs84 = GeometryFactory(PrecisionModel(), 4326).createPoint(Coordinate(8.40895443, 49.02247957))
        // Coordinates must match within 0.01, and a conversion back and forth must land within
        // 0.001.
        val utmPoint = JTSConverter.convertPoint(wgs84, 25832)
        assertEquals(456789.0, utmPoint.x, 0.01)
        assertEquals(5430123.0, utmPoint.y, 0.01)
        assertEquals(25832, utmPoint.srid)
        val back = JTSConverter.convertPoint(utmPoint, 4326)
        assertEquals(0.0, JTSConverter.convertPoint(back, 25832).distance(utmPoint), 0.001)
        // An empty polygon from a default factory, whose SRID is 0, must be rejected.
        assertFailsWith<IllegalArgumentException> { JTSConverter.convertPolygon(GeometryFactory().createPolygon(), 4326) }
        // A packed coordinate sequence must convert like the default one.
        val packed = GeometryFactory(PrecisionModel(), 4326, PackedCoordinateSequenceFactory.DOUBLE_FACTORY)
        assertEquals(5430123.0, JTSConverter.convertGeometry(packed.createPoint(Coordinate(8.40895443, 49.02247957)), 25832).y, 0.01)
    }

    @Test
    fun drawsByWeightAndInsideAreas() {
        // Weights 1, 0 and 3 share 1000 draws: every draw is counted, the zero weight is never
        // drawn, and c gets more than a.
        val drawn = listOf(1.0 to "a", 0.0 to "b", 3.0 to "c").selectElementsByWeight(1000)
        assertEquals(1000, drawn.values.sum())
        assertFalse("b" in drawn)
        assertTrue(drawn.getValue("c") > drawn.getValue("a"))
        // All-zero or negative weights must fail instead of drawing.
        assertFailsWith<IllegalArgumentException> { listOf(0.0 to "b").selectElementsByWeight(1) }
        assertFailsWith<IllegalArgumentException> { listOf(-1.0 to "b").selectWeightedDistribution() }
        // With one positive weight, that element is the only possible result.
        assertEquals("c", listOf(0.0 to "b", 2.0 to "c").selectWeightedDistribution())

        val area = square(0.0, 0.0, 10.0)
        // All 20 points must lie in or on the square and keep its SRID.
        val points = area.selectRandomPoints(20)
        assertEquals(20, points.size)
        assertTrue(points.all { area.covers(it) && it.srid == 25832 })

        val network = NetfileParser(
            java.nio.file.Path.of(javaClass.getResource("/network.net")!!.toURI()), VisumLocale(),
            utmZone = 32, utmHemisphere = Hemisphere.NORTHERN
        ).parse()
        // The rule picks the link of largest capacity, which must be the third link of the test
        // network.
        assertEquals(network.links[2], selectLink(network.links) { links -> links.maxBy { it.linkInfo.capacity } })
    }

    @Test
    fun generatesLocationsInWeightedZones() {
        val model = LandUseModel(listOf(LandUseZone(ZoneType(1), square(0.0, 0.0, 10.0)), LandUseZone(ZoneType(2), square(20.0, 0.0, 5.0))))
        // Only type 2, the 5 by 5 square at x 20 to 25, has weight, so all 50 positions must fall
        // there.
        val generator = UrbanAtlasGenerator(model) { type -> if (type.type == 2) 1.0 else 0.0 }
        val positions = generator.generate(50)
        assertEquals(50, positions.size)
        assertTrue(positions.all { it.e in 20.0..25.0 && it.n in 0.0..5.0 && it.zone == 32 && it.hemisphere == Hemisphere.NORTHERN })
        // Weighting by area, 100 against 25, expects about 800 of 1000 points in the larger
        // square; the bound of 700 leaves room for chance.
        assertTrue(UrbanAtlasGenerator(model) { 1.0 }.generate(1000).count { it.e < 10.0 } > 700)
    }
}
