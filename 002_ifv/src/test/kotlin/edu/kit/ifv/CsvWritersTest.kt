/*
 * Checks the header and rows that each CSV writer produces, both for a Writer and for a file path,
 * using one person, one car and one household.
 */
package edu.kit.ifv

import edu.kit.ifv.domain.shared.car.CarSegment
import edu.kit.ifv.domain.shared.car.engine.CarEngine
import edu.kit.ifv.domain.shared.datastructure.schedule.action.Activity
import edu.kit.ifv.domain.shared.enums.ActivityType
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.domain.shared.location.zone.ZoneId
import edu.kit.ifv.domain.simulation.data.car.MutablePrivateCar
import edu.kit.ifv.domain.simulation.data.household.MutableHousehold
import edu.kit.ifv.domain.synthesis.SynthesisHousehold
import edu.kit.ifv.domain.synthesis.SynthesisPerson
import edu.kit.ifv.domain.synthesis.attributes.household.MinimumHouseholdAttributes
import edu.kit.ifv.domain.synthesis.attributes.person.MinimumPersonAttributes
import edu.kit.ifv.domain.synthesis.results.FixedDestinationElements
import edu.kit.ifv.domain.synthesis.results.OpportunityOutput
import edu.kit.ifv.domain.synthesis.results.fastcsv.FastCsvConfig
import edu.kit.ifv.domain.synthesis.results.fastcsv.writers.writeActivities
import edu.kit.ifv.domain.synthesis.results.fastcsv.writers.writeCars
import edu.kit.ifv.domain.synthesis.results.fastcsv.writers.writeFixedDestinations
import edu.kit.ifv.domain.synthesis.results.fastcsv.writers.writeHouseholds
import edu.kit.ifv.domain.synthesis.results.fastcsv.writers.writeOpportunities
import edu.kit.ifv.domain.synthesis.results.fastcsv.writers.writePersons
import java.io.StringWriter
import java.io.Writer
import java.nio.file.Files
import kotlin.io.path.readText
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.time.Duration.Companion.minutes

class CsvWritersTest {
    data class PersonAttributes(val age: Int, val employed: Boolean) : MinimumPersonAttributes
    /**
     * label is a body property, not a constructor parameter, so the generic attribute columns
     * place it after size.
     */
    data class HouseholdAttributes(val size: Int) : MinimumHouseholdAttributes {
        val label = "hh$size"
    }

    private val person = SynthesisPerson(1L, 10L, PersonAttributes(34, true))
    private val location = StandardLocation(ZoneId(5))
    private val car = MutablePrivateCar(3, MutableHousehold(10)) {
        segment = CarSegment(1)
        engine = CarEngine(CarEngine.Type(1))
        seats = 4
    }
    private val household = SynthesisHousehold(10L, listOf(car), HouseholdAttributes(2))

    /**
     * Collects what a writer wrote and splits it into lines, dropping the empty entry that follows
     * the final line break.
     */
    private fun written(write: (Writer) -> Unit) = StringWriter().also(write).toString().lines().filter { it.isNotEmpty() }

    @Test
    fun writesEachOutputFile() {
        val activity = Activity.fromTimes(90.minutes, 181.minutes, ActivityType(3))
        // An activity from minute 90 to minute 181 is expected to be written as start 90 and
        // duration 91.
        assertEquals(listOf("personId,startTimeMinutes,durationMinutes,activityType", "1,90,91,3"),
            written { mapOf<SynthesisPerson<*, *>, Collection<Activity>>(person to listOf(activity)).writeActivities(it) })
        assertEquals(listOf("householdId,carId", "10,3"), written { listOf(household).writeCars(it) })
        assertEquals(listOf("personId,activityType,locationZoneId", "1,4,5"),
            written { listOf(FixedDestinationElements(person, ActivityType(4), location)).writeFixedDestinations(it) })
        // The household columns are id, then size from the constructor, then label, which is hh2
        // for size 2.
        assertEquals(listOf("id,size,label", "10,2,hh2"), written { listOf(household).writeHouseholds(it) })
        assertEquals(listOf("zoneId,attractiveness,activityType", "5,2.5,4"),
            written { listOf(OpportunityOutput(location, 2.5, ActivityType(4))).writeOpportunities(it) })
        // A semicolon in FastCsvConfig changes only the delimiter; after the two ids come age and
        // employed in constructor order.
        assertEquals(listOf("personId;householdId;age;employed", "1;10;34;true"),
            written { listOf(person).writePersons(it, FastCsvConfig(';')) })

        val file = Files.createTempFile("persons", ".csv")
        listOf(person).writePersons(file)
        // When written to a path, each record is expected to end in CR LF.
        assertEquals("personId,householdId,age,employed\r\n1,10,34,true\r\n", file.readText())
        // Writing households to the same file is expected to replace the persons content rather
        // than append to it.
        listOf(household).writeHouseholds(file)
        assertEquals("id,size,label\r\n10,2,hh2\r\n", file.readText())
    }
}
