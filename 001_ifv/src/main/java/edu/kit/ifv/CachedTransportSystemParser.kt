package edu.kit.ifv

/**
 * Splits transport system sets such as "CAR,BIKE"; each distinct text is split once.
 */
object CachedTransportSystemParser {
    private val cache = mutableMapOf<Pair<String, String>, Set<String>>()

    fun find(text: String, separator: String): Set<String> = cache.getOrPut(text to separator) {
        text.split(separator).map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    }
}
