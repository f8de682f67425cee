/*
 * Parses the bundled example net file with UTM zone 32 on the northern hemisphere, then prints its
 * counts of nodes, links and zones and what findClosestLinkId gives for one WGS84 point.
 */
package edu.kit.ifv.example

import edu.kit.ifv.NetfileParser
import edu.kit.ifv.VisumLocale
import edu.kit.ifv.findClosestLinkId
import edu.kit.ifv.units.Hemisphere
import edu.kit.ifv.units.WGS84Coordinate
import java.nio.file.Path

/**
 * Reads the small net file shipped beside this example and prints what it holds.
 */
fun main() {
    // The !! throws when example.net is not on the classpath.
    val file = Path.of(object {}.javaClass.getResource("/example.net")!!.toURI())
    val network = NetfileParser(file, VisumLocale(), utmZone = 32, utmHemisphere = Hemisphere.NORTHERN).parse()
    println("nodes: ${network.nodes.size}, links: ${network.links.size}, zones: ${network.zones.size}")

    val coordinate = WGS84Coordinate.decimalDegree(49.0005, 8.4050)
    println("closest link to $coordinate: ${network.connectedRoadNetwork.findClosestLinkId(coordinate)?.id}")
}
