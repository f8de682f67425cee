/*
 * Builds a small model with four zones and fixed impedance, attractiveness and mode sets. It
 * checks that the destination choice model loads only once zones exist and that it follows changes
 * in mode availability. It also checks that agents simulated sequentially and in parallel end up
 * at the same actions.
 */
package edu.kit.ifv

import edu.kit.ifv.application.steps.HasAttractivenessModel
import edu.kit.ifv.application.steps.HasImpedance
import edu.kit.ifv.application.steps.HasMutableDestinationChoiceModel
import edu.kit.ifv.application.steps.HasMutableModeAvailabilityModel
import edu.kit.ifv.application.steps.HasPersonAgentRepo
import edu.kit.ifv.application.steps.HasZoneRepo
import edu.kit.ifv.application.steps.SimulationConfig
import edu.kit.ifv.application.steps.model.loadDestinationChoiceModel
import edu.kit.ifv.application.steps.model.sequential
import edu.kit.ifv.application.steps.model.simulate
import edu.kit.ifv.core.modelsteps.ModelStep
import edu.kit.ifv.core.modelsteps.Repository
import edu.kit.ifv.core.modelsteps.steps.modelStep
import edu.kit.ifv.domain.shared.datastructure.schedule.action.Activity
import edu.kit.ifv.domain.shared.enums.ActivityType
import edu.kit.ifv.domain.shared.enums.Mode
import edu.kit.ifv.domain.shared.location.StandardLocation
import edu.kit.ifv.domain.shared.location.zone.MaximalZone
import edu.kit.ifv.domain.shared.location.zone.ZoneId
import edu.kit.ifv.domain.simulation.agent.PersonAgent
import edu.kit.ifv.domain.simulation.behavior.destinationchoice.DestinationChoiceCharacteristics
import edu.kit.ifv.domain.simulation.data.person.Person
import edu.kit.ifv.mobitopp.discretechoice.models.FixedChoiceModel
import edu.kit.ifv.utils.units.AbsoluteTime
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

class ModelStepsTest {
    /**
     * A test zone whose centroid is the location in the zone with the same number.
     */
    data class Zone(val id: Int, override val isDestination: Boolean) : MaximalZone {
        override val centroidLocation = StandardLocation(ZoneId(id))
    }

    class ListRepository<E> : Repository<Int, E> {
        override val elements = mutableListOf<E>()
    }

    /**
     * Implements every capability interface the model steps need, with small fixed values that
     * make the expected ordering of probabilities easy to predict.
     */
    class Model : HasZoneRepo<Int, Zone>, HasMutableDestinationChoiceModel, HasImpedance, HasAttractivenessModel,
        HasMutableModeAvailabilityModel, HasPersonAgentRepo<Int, PersonAgent>, SimulationConfig {
        override val modelSteps = mutableListOf<ModelStep>()
        override val zoneRepository = ListRepository<Zone>()
        override val personAgentRepository = ListRepository<PersonAgent>()
        override lateinit var destinationChoiceModel: FixedChoiceModel<StandardLocation, DestinationChoiceCharacteristics>
        /**
         * Impedance is the destination's zone number, tripled for any mode but car; for example,
         * zone 4 costs 4 by car and 12 on foot.
         */
        override val impedance = { _: StandardLocation, destination: StandardLocation, mode: Mode ->
            destination.zoneId.id * if (mode.name == "car") 1.0 else 3.0
        }
        override val attractivenessModel = { location: StandardLocation, _: ActivityType -> if (location.zoneId.id == 4) 10.0 else 1.0 }
        /**
         * This is a var so that the test can later change the modes available at the origin.
         */
        override var modeAvailabilityModel = { _: StandardLocation -> setOf(Mode("car"), Mode("walk")) }
        override val timeStep = 10.minutes
        override val simulationStart = AbsoluteTime.START
        override val simulationEnd = AbsoluteTime.START + 9.hours
    }

    private fun location(zone: Int) = StandardLocation(ZoneId(zone))

    @Test
    fun loadsTheDestinationChoiceModelOnceZonesAreThere() {
        val model = Model()
        model.loadDestinationChoiceModel()
        // A fresh model that has only the load step and no zones is expected to fail on run, with
        // a message that names that step.
        val waiting = assertFailsWith<IllegalStateException> { Model().apply { loadDestinationChoiceModel() }.run() }
        assertTrue("load destination choice model" in waiting.message!!)

        model.modelStep("load zones") {
            zoneRepository.elements += listOf(Zone(1, true), Zone(2, true), Zone(3, false), Zone(4, true))
        }
        model.run()
        val choice = model.destinationChoiceModel
        // Zone 3 is not a destination, so the alternatives are zones 1, 2 and 4.
        assertEquals(setOf(location(1), location(2), location(4)), choice.alternatives)
        val probabilities = choice.probabilities(DestinationChoiceCharacteristics(location(1), ActivityType(1)))
        assertEquals(1.0, probabilities.values.sum(), 1e-9)
        // Car is the cheapest mode, so zone 1 costs 1 and zone 2 costs 2, while zone 4's tenfold
        // attractiveness is expected to outweigh its cost of 4.
        assertTrue(probabilities.getValue(location(1)) > probabilities.getValue(location(2)))
        assertTrue(probabilities.getValue(location(4)) > probabilities.getValue(location(2)))

        // Once only walking remains, every impedance triples and zone 4's cost rises from 4 to 12,
        // so its probability is expected to drop.
        model.modeAvailabilityModel = { setOf(Mode("walk")) }
        val walking = choice.probabilities(DestinationChoiceCharacteristics(location(1), ActivityType(1)))
        assertTrue(walking.getValue(location(4)) < probabilities.getValue(location(4)))
    }

    /**
     * Links three actions into one chain: home in zone 1 for 8 hours from the start, a car leg,
     * then work in zone 2 for 4 hours from 8:20. Returns an agent placed at the chain's first
     * action.
     */
    private fun agent(): PersonAgent {
        val atHome = Activity.fromDuration(location(1), AbsoluteTime.START, 8.hours)
        val atWork = Activity.fromDuration(location(2), AbsoluteTime.START + 8.hours + 20.minutes, 4.hours)
        val first = atHome.link(null, null)
        atHome.createLegTo(atWork, Mode("car")).link(first, atWork.link(null, null))
        return PersonAgent(Person(1), first)
    }


    @Test
    fun simulatesAgentsAlongTheirPlans() {
        val model = Model()
        val agents = listOf(agent(), agent())
        model.personAgentRepository.elements += agents
        // Runs the agents one after another; the second model calls simulate without sequential
        // and is expected to reach the same actions.
        context(model) { model.simulate(sequential) }
        model.run()

        val parallelModel = Model()
        val parallelAgents = listOf(agent(), agent())
        parallelModel.personAgentRepository.elements += parallelAgents
        context(parallelModel) { parallelModel.simulate() }
        parallelModel.run()

        // Work ends at 12:20, after the 9-hour simulation end, so every agent is expected to be at
        // work when the run stops.
        for (agent in agents + parallelAgents) {
            assertEquals(location(2), agent.currentAction.startLocation)
            assertEquals(AbsoluteTime.START + 8.hours + 20.minutes, agent.currentAction.startTime)
            assertFalse(agent.currentAction < model.simulationEnd)
        }
        // Both runs are expected to give the same start times, so running in parallel must not
        // change the outcome.
        assertEquals(agents.map { it.currentAction.original }.map { it.startTime }, parallelAgents.map { it.currentAction.original.startTime })
    }
}
