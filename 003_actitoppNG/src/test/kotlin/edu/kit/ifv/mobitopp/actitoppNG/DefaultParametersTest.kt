/*
 * Spot-checks the bundled default parameter tables by reading one key from each and comparing
 * single coefficients. The checks show which tables are keyed by activity type, which by integers
 * starting at 1 and which are indexed from 0.
 */
package edu.kit.ifv.mobitopp.actitoppNG

import edu.kit.ifv.mobitopp.actitoppNG.enums.ActivityType.*
import edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters.DefaultDayMainActivityParameters
import edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters.DefaultPrecursorTourParameters
import edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters.DefaultSideActivityParameters
import edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters.DefaultSideTourMainActivityParameters
import edu.kit.ifv.mobitopp.actitoppNG.mobilitystructure.parameters.DefaultSideTourPrecursorParameters
import edu.kit.ifv.mobitopp.actitoppNG.timebudgets.parameters.transportBudgets
import edu.kit.ifv.mobitopp.actitoppNG.weekroutine.parameters.DefaultTourAmountParameters
import edu.kit.ifv.mobitopp.actitoppNG.weekroutine.parameters.DefaultWorkParameters
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class DefaultParametersTest {

	@Test
	fun readsEachDefaultSetByItsKey() {
		// Keyed by activity type; !! is needed because a map read is nullable.
		assertEquals(-0.5374, DefaultDayMainActivityParameters[WORK]!!.base)
		assertEquals(-1.4004, DefaultDayMainActivityParameters[TRANSPORT]!!.tagistwerktag)
		assertEquals(-0.3648, DefaultSideTourMainActivityParameters[TRANSPORT]!!.base)
		assertEquals(-18.0594, DefaultSideTourMainActivityParameters[EDUCATION]!!.anzahl_bildungstage0)
		// LEISURE has no entry in this table, so the read yields null rather than throwing.
		assertNull(DefaultSideTourMainActivityParameters[LEISURE])
		assertEquals(-0.5102, DefaultSideActivityParameters[TRANSPORT]!!.base)
		// These tables use integer keys, here key 5.
		assertEquals(-4.4273, DefaultSideTourPrecursorParameters[5]!!.base)
		assertEquals(-2.6838, DefaultSideTourPrecursorParameters[5]!!.mean_3akt)
		assertEquals(-3.3742, DefaultPrecursorTourParameters[5]!!.base)
		assertEquals(-2.6967, DefaultWorkParameters[1]!!.base)
		assertEquals(0.2584, DefaultWorkParameters[1]!!.genderIsMale)
		// Keys start at 1, so key 0 is absent.
		assertNull(DefaultWorkParameters[0])
		// Indexed without !!, so this get returns a non-null value.
		assertEquals(-5.1338, DefaultTourAmountParameters[2].intercept)
		// transportBudgets is indexed from 0.
		assertEquals(-1.2365, transportBudgets[0].base)
		assertEquals(-0.8365, transportBudgets[2].alter_26bis35)
	}
}
