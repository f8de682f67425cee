/*
 * Holds precursor parameters in a map keyed by integer, and forwards every Map call to the wrapped
 * map.
 */
package edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters

data class SideTourPrecursorSet(private val parameters: Map<Int, SideTourPrecursorParameters>)
                          : Map<Int, SideTourPrecursorParameters> by parameters {

  companion object {
    fun create(one:SideTourPrecursorParameters,
              two:SideTourPrecursorParameters,
              three:SideTourPrecursorParameters,
              four:SideTourPrecursorParameters,
              five:SideTourPrecursorParameters): SideTourPrecursorSet {
      // Argument order sets the keys, so get(3) returns three, and any key outside 1 to 5 gives
      // null.
      return SideTourPrecursorSet(
          mapOf(1 to one, 2 to two, 3 to three, 4 to four, 5 to five))
    }
  }
}
