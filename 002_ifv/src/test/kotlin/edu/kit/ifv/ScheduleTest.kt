/*
 * Tests the schedule model end to end. Activities and legs are built from times or durations, a
 * leg is derived between two activities, and actions are linked into a chain. The tests also cover
 * a CurrentAction whose end time is overridden, dispatch through an ActionVisitor, time ordering
 * and the consistency, bound and contains checks over lists of actions.
 */
package edu.kit.ifv

import edu.kit.ifv.domain.shared.datastructure.schedule.ActionVisitor
import edu.kit.ifv.domain.shared.datastructure.schedule.action.Activity
import edu.kit.ifv.domain.shared.datastructure.schedule.action.CurrentAction
import edu.kit.ifv.domain.shared.datastructure.schedule.action.Leg
import edu.kit.ifv.domain.shared.datastructure.schedule.action.contains
import edu.kit.ifv.domain.shared.datastructure.schedule.action.hasTimeBoundViolations
import edu.kit.ifv.domain.shared.datastructure.schedule.action.isConsistent
import edu.kit.ifv.domain.shared.datastructure.schedule.action.isWeaklyConsistent
import edu.kit.ifv.domain.shared.enums.ActivityType
import edu.kit.ifv.domain.shared.enums.Mode
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.domain.shared.location.zone.ZoneId
import edu.kit.ifv.utils.units.AbsoluteTime
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

class ScheduleTest {
    private val home = StandardLocation(ZoneId(1))
    private val work = StandardLocation(ZoneId(2))
    private val at8 = AbsoluteTime.START + 8.hours
    private val car = Mode("car")

    @Test
    fun createsAndLinksActivitiesAndLegs() {
        // atHome spans 0:00 to 8:00; atWork spans 8:30 to 16:30 and has a latest end of 17:00 (at8
        // + 9h).
        val atHome = Activity.fromDuration(home, AbsoluteTime.START, 8.hours, type = ActivityType(1))
        val atWork = Activity.fromDuration(work, at8 + 30.minutes, 8.hours, latestEndTime = at8 + 9.hours, type = ActivityType(2))
        // fromTimes rejects a start after its end; equal or increasing times are accepted, and
        // without a location it falls back to LOCATIONUNKNOWN.
        assertFailsWith<IllegalArgumentException> { Activity.fromTimes(9.hours, 8.hours, ActivityType.UNKNOWN) }
        assertEquals(1.hours, Activity.fromTimes(8.hours, 9.hours, ActivityType.UNKNOWN).duration)
        assertEquals(StandardLocation.LOCATIONUNKNOWN, Activity.fromTimes(at8, at8, ActivityType.UNKNOWN).location)

        // The leg runs from atHome's end (8:00) to atWork's start (8:30), so it lasts 30 minutes
        // and ends at atWork's location with the given mode.
        val leg = atHome.createLegTo(atWork, car)
        assertEquals(at8, leg.startTime)
        assertEquals(30.minutes, leg.duration)
        assertEquals(atWork.startTime, leg.endTime)
        assertEquals(work, leg.endLocation)
        assertEquals(car, leg.transportType)
        // Reversed, the leg would run from atWork's end (16:30) back to atHome's start (0:00), and
        // creation throws.
        assertFailsWith<IllegalArgumentException> { atWork.createLegTo(atHome, car) }
        assertEquals(at8 + 30.minutes, Leg.fromEndTime(at8, at8 + 30.minutes, home, work).endTime)

        // link(previous, next) returns a chain node. Linking the leg last shows that it also sets
        // first.next and last.previous to itself.
        val first = atHome.link(null, null)
        val last = atWork.link(first, null)
        val middle = leg.link(first, last)
        assertSame(middle, first.next)
        assertSame(middle, last.previous)
        assertNull(last.next)

        // Setting the end time through CurrentAction changes what the linked node reports, while
        // the wrapped atWork keeps its own 16:30 end and stays reachable as original.
        val current = CurrentAction(last)
        current.endTime = at8 + 10.hours
        assertEquals(at8 + 10.hours, last.endTime)
        assertEquals(at8 + 30.minutes + 8.hours, atWork.endTime)
        assertSame(atWork, current.original)

        // accept picks visitActivity or visitLeg by action kind; the CurrentAction answers as the
        // type-2 activity it wraps.
        val visitor = object : ActionVisitor<String> {
            override fun visitActivity(activity: Activity) = "activity ${activity.type.code}"
            override fun visitLeg(leg: Leg) = "leg ${leg.transportType.name}"
        }
        assertEquals(listOf("activity 1", "leg car", "activity 2"), listOf(first, middle, current).map { it.accept(visitor) })
    }

    @Test
    fun ordersAndChecksSchedules() {
        val atHome = Activity.fromDuration(home, AbsoluteTime.START, 8.hours)
        val leg = Leg.fromDuration(at8, 30.minutes, home, work)
        // Here atWork ends at 16:30 but its latest end is 16:00, which is the bound violation
        // checked below.
        val atWork = Activity.fromDuration(work, at8 + 30.minutes, 8.hours, latestEndTime = at8 + 8.hours)

        // Per these assertions, overlapping actions compare as 0. Against a time, compareTo gives
        // 0 while the time lies within start..end with the end included, -1 once the action is
        // before it and 1 when the action is after it.
        assertTrue(atHome < leg)
        assertTrue(atWork > leg)
        assertEquals(0, atHome.compareTo(Activity.fromDuration(work, AbsoluteTime.START + 1.hours, 1.hours)))
        assertEquals(0, atHome.compareTo(at8))
        assertEquals(-1, atHome.compareTo(at8 + 1.seconds))
        assertEquals(1, atWork.compareTo(at8))

        // Two activities with no leg between them fail even the weak check. A leg whose end (7:00)
        // precedes its start (8:00) fails only the strict check.
        assertTrue(listOf(atHome, leg, atWork).isConsistent())
        assertFalse(listOf(atHome, atWork).isWeaklyConsistent())
        assertFalse(listOf(atHome, Leg.fromEndTime(at8, AbsoluteTime.START + 7.hours, home, work)).isConsistent())
        assertTrue(listOf(atHome, Leg.fromEndTime(at8, AbsoluteTime.START + 7.hours, home, work)).isWeaklyConsistent())
        assertTrue(listOf(atHome, leg, atWork).hasTimeBoundViolations())
        assertFalse(listOf(atHome, leg).hasTimeBoundViolations())
        // A leg with the same times but reversed locations counts as contained, so matching does
        // not depend on locations.
        assertTrue(listOf(atHome, leg).asIterable().contains(Leg.fromDuration(at8, 30.minutes, work, home)))
        assertFalse(listOf(atHome, leg).asIterable().contains(atWork))
    }
}
