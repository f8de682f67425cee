/*
 * Wraps three conversion functions that turn raw doubles, such as matrix cells, into typed
 * durations, distances and currency amounts. Callers either take the constructor defaults or build
 * a converter from chosen units through the companion factory.
 */
package edu.kit.ifv.domain.shared.datastructure.matrix

import edu.kit.ifv.domain.shared.datastructure.matrix.optimized.DoubleToCurrency
import edu.kit.ifv.domain.shared.datastructure.matrix.optimized.DoubleToDistance
import edu.kit.ifv.domain.shared.datastructure.matrix.optimized.DoubleToDuration
import edu.kit.ifv.units.CurrencyUnit
import edu.kit.ifv.units.DistanceUnit
import edu.kit.ifv.units.euros
import edu.kit.ifv.units.kilometers
import edu.kit.ifv.units.toCurrency
import edu.kit.ifv.units.toDistance
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The defaults read each double as minutes, kilometers and euros, so a value of 2.5 becomes 2.5
 * minutes, 2.5 km and 2.5 euros.
 */
data class UnitConverter(
    val timeConverter: DoubleToDuration = DoubleToDuration { it.toDuration(DurationUnit.MINUTES) },
    val distanceConverter: DoubleToDistance = DoubleToDistance { it.kilometers },
    val currencyConverter: DoubleToCurrency = DoubleToCurrency { it.euros },
) {
    companion object {
        /**
         * The unit defaults repeat the constructor defaults, so calling fromUnits() with no
         * arguments converts values the same way as UnitConverter().
         */
        fun fromUnits(
            distanceUnit: DistanceUnit = DistanceUnit.KILOMETERS,
            currencyUnit: CurrencyUnit = CurrencyUnit.EUROS,
            timeUnit: DurationUnit = DurationUnit.MINUTES,
        ): UnitConverter {
            return UnitConverter(
                timeConverter = DoubleToDuration { it.toDuration(timeUnit) },
                distanceConverter = DoubleToDistance { it.toDistance(distanceUnit) },
                currencyConverter = DoubleToCurrency { it.toCurrency(currencyUnit) }
            )
        }
    }
}
