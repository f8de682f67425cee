/*
 * Exercises the units library through parsing, conversion, arithmetic between quantity types,
 * closed and half-open ranges, typed arrays, dimension tracking with OutOfBoundsUnit,
 * temperatures, UTM conversion and shares.
 */
package edu.kit.ifv.units

import edu.kit.ifv.units.arrays.toDistanceArray
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.seconds

class UnitsTest {

    @Test
    fun parsesAndConvertsDistanceAndSpeed() {
        // 12.5 km is 12500 m, and in decimeters it is 125000, which divided by 100 gives 1250.
        val distance = Distance.parse("12.5km")
        assertEquals(12_500L, distance.toLong(DistanceUnit.METERS))
        assertEquals(1609.344, Distance.parse("1mi").toDouble(DistanceUnit.METERS))
        assertEquals(1250.0, distance.toDouble(DistanceUnit.DECIMETERS) / 100)
        // Compared with a 1e-9 tolerance, since the km/h scale is a Double.
        assertEquals(50.0, Speed.parse("50km/h").inKilometersPerHour, 1e-9)
        assertEquals(10.0, Speed.parse("10m/s").toDouble(SpeedUnit.METER_PER_SECOND))
        // An unknown unit suffix makes parsing throw IllegalArgumentException.
        assertFailsWith<IllegalArgumentException> { Distance.parse("3parsec") }
        assertFailsWith<IllegalArgumentException> { Speed.parse("3c") }
    }

    @Test
    fun combinesQuantities() {
        // Division and multiplication change type: 100 m / 20 s = 5 m/s, 3 m/s * 20 s = 60 m, 4 kg
        // * 5 m/s² = 20 N and 3 N * 2 m = 6 J.
        assertEquals(5.0, (100.meters / 20.seconds).inMetersPerSecond)
        assertEquals(60.meters, 3.metersPerSecond * 20.seconds)
        assertEquals(Force(20.0), 4.kilograms * 5.metersPerSecondSquared)
        assertEquals(4.0, (2.meters * 2.meters).inSquareMeters)
        assertEquals(6.joule, 3.newton * 2.meters)
    }

    @Test
    fun rangesIncludeTheirEnds() {
        // .. includes its end, while ..< includes its start but excludes its end.
        assertTrue(2.meters in 1.meters..2.meters)
        assertFalse(2.meters in 1.meters..<2.meters)
        assertTrue(1.meters in 1.meters..<2.meters)
        assertFalse(Speed(3.0) in Speed(1.0)..Speed(2.0))
    }

    @Test
    fun typedArraysAggregate() {
        // For 1, 2 and 6 m, the sum is 9 m and the mean is 9 / 3 = 3 m.
        val array = listOf(1.meters, 2.meters, 6.meters).toDistanceArray()
        assertEquals(3.meters, array.mean())
        assertEquals(9.meters, array.sum())
        assertEquals(1.meters, array.min())
        assertEquals(6.meters, array.max())
        assertEquals(listOf(6.meters), array.filter { it > 2.meters })
        assertEquals(listOf(1L, 2L, 6L), array.map { it.inWholeMeters })
    }

    @Test
    fun flexibleProductsKeepTheirDimension() {
        val flexible: FlexibleUnit = 3.meters
        // m times N adds exponents, (1,0,0) + (1,-2,1) = (2,-2,1), so the product equals 6 J as an
        // OutOfBoundsUnit.
        val product = flexible * Force(2.0)
        assertEquals(OutOfBoundsUnit(6.0, PhysicsUnit(2, -2, 1)), product)
        assertEquals(6.joule.toOutOfBoundsUnit(), product)
        assertEquals(PhysicsUnit(1, -2, 0), (flexible / 2.squareSeconds).unit)
        // Adding m to a (2,-2,1) quantity fails the dimension check in PhysicsUnit.plus.
        assertFailsWith<IllegalArgumentException> { product + 3.meters.toOutOfBoundsUnit() }
        assertEquals(OutOfBoundsUnit(6.0, PhysicsUnit(0, 4, 0)), 2.cubicSeconds * 3.seconds)
        // % keeps the dimension; 6 mod 4 is 2.
        assertEquals(OutOfBoundsUnit(2.0, PhysicsUnit(2, -2, 1)), product % 4.0)
    }

    @Test
    fun temperaturesConvertBack() {
        assertEquals(20.0, 20.0.toTemperature(TemperatureUnit.CELSIUS).toDouble(TemperatureUnit.CELSIUS))
        // 20 °C + 273.15 = 293.15 K; 32 °F maps to 0 °C within 1e-4.
        assertEquals(293.15, 20.toTemperature(TemperatureUnit.CELSIUS).toDouble(TemperatureUnit.KELVIN))
        assertEquals(0.0, 32.toTemperature(TemperatureUnit.FAHRENHEIT).toDouble(TemperatureUnit.CELSIUS), 1e-4)
    }

    @Test
    fun convertsUtmToWgs84() {
        // Zone 32 is centered on 9°, and an easting below 500000 puts the longitude under it. On
        // the coordinate, x is the longitude and y the latitude.
        val north = UTMPosition(456789.0, 5430123.0, 32, Hemisphere.NORTHERN).toWGS84()
        assertEquals(49.02247957, north.latitude, 1e-5)
        assertEquals(8.40895443, north.x, 1e-5)
        val south = UTMPosition(600000.0, 6000000.0, 33, Hemisphere.SOUTHERN).toWGS84()
        assertEquals(-36.13956045, south.y, 1e-5)
        assertEquals(16.11147803, south.longitude, 1e-5)
    }

    @Test
    fun sharesStayInTheUnitInterval() {
        // 0.25 reads as 25 percent; values outside 0..1 throw.
        assertEquals(25.0, 0.25.share().toPercentile())
        assertEquals(1.0, "1".share().toDouble())
        assertFailsWith<IllegalArgumentException> { 1.5.share() }
        assertFailsWith<IllegalArgumentException> { (-0.1).share() }
    }
}
