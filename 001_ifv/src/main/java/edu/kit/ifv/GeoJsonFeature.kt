/*
 * Holds one parsed GeoJSON feature: its type, raw geometry map and optional properties.
 */
package edu.kit.ifv

data class GeoJsonFeature(
  val type: String,
  var geometry: Map<String, Any>,
  var properties: Map<String, Any>?
)
