/*
 * Adds two helpers: a reader that unpacks gzip when the file name ends in .gz, and a point
 * conversion that returns the point itself when its SRID already matches.
 */
package edu.kit.ifv

import java.io.BufferedReader
import java.nio.charset.Charset
import java.nio.file.Path
import java.util.zip.GZIPInputStream
import kotlin.io.path.inputStream
import kotlin.io.path.name
import org.locationtech.jts.geom.Point

/**
 * Reads plain files and, by their .gz ending, gzip files.
 */
fun Path.decompressedBufferedReader(encoding: Charset): BufferedReader {
    val stream = inputStream()
    // Only the name decides; a gzip file without the .gz ending is read as plain text.
    return (if (name.endsWith(".gz")) GZIPInputStream(stream) else stream).bufferedReader(encoding)
}

fun Point.transformTo(srid: Int): Point = if (srid == this.srid) this else JTSConverter.convertPoint(this, srid)
