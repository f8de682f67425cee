package edu.kit.ifv

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File

fun interface FeatureConsumer {
    fun consume(feature: GeoJsonFeature)
}

/**
 * Receives the name of the reference system a GeoJSON file declares.
 */
fun interface CRSConsumer {
    fun consume(crs: String)
}

interface GEOJSONParser {
    /**
     * Hands each feature of the file's FeatureCollection to [featureConsumer], and its crs, when
     * it names one, to [crsConsumer].
     */
    fun parseGeoJSON(file: File, featureConsumer: FeatureConsumer, crsConsumer: CRSConsumer)
}

class JacksonParser(private val mapper: ObjectMapper = ObjectMapper()) : GEOJSONParser {

    @Suppress("UNCHECKED_CAST")
    override fun parseGeoJSON(file: File, featureConsumer: FeatureConsumer, crsConsumer: CRSConsumer) {
        val collection = mapper.readTree(file)
        require(collection["type"]?.asText() == "FeatureCollection") { "$file holds no GeoJSON FeatureCollection" }
        collection["crs"]?.get("properties")?.get("name")?.asText()?.let { crsConsumer.consume(it) }
        for (feature in collection["features"] ?: emptyList<JsonNode>()) {
            featureConsumer.consume(
                GeoJsonFeature(
                    feature["type"].asText(),
                    toPlain(feature["geometry"]) as Map<String, Any>,
                    feature["properties"]?.takeUnless { it.isNull }?.let { mapper.convertValue(it, Map::class.java) as Map<String, Any> },
                )
            )
        }
    }

    /**
     * Objects become maps and arrays lists, with every number a Double, as coordinates are read.
     */
    private fun toPlain(node: JsonNode): Any? = when {
        node.isObject -> node.properties().associate { it.key to toPlain(it.value) }
        node.isArray -> node.mapTo(ArrayList()) { toPlain(it) }
        node.isNumber -> node.asDouble()
        node.isNull -> null
        else -> node.asText()
    }
}
