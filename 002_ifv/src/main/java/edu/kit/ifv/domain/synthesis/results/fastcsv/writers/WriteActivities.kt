/*
 * Writes one CSV row per person and activity, with the start minute, the duration in whole minutes
 * and the activity type code.
 */
package edu.kit.ifv.domain.synthesis.results.fastcsv.writers

import edu.kit.ifv.domain.shared.datastructure.schedule.action.Activity
import edu.kit.ifv.domain.synthesis.SynthesisPerson
import edu.kit.ifv.domain.synthesis.results.fastcsv.writeToCsv
import java.io.Writer

/**
 * Writes the activities of each person to the specified [writer].
 */
fun Map<SynthesisPerson<*, *>, Collection<Activity>>.writeActivities(writer: Writer) {
    // inWholeMinutes drops any partial minute, so a 45.5-minute activity is written as 45.
    writeToCsv(writer, header = listOf("personId", "startTimeMinutes", "durationMinutes", "activityType")) { person, activity ->
        listOf(
            person.personId.toString(),
            activity.startTime.minutesSinceStart.toString(),
            activity.duration.inWholeMinutes.toString(),
            activity.type.code.toString(),
        )
    }
}
