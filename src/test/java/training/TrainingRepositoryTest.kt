/*
 * Checks TrainingRepository against the server's seed routine. It covers the sessions summary,
 * validating or cancelling exercises, adding, updating and deleting series together with an
 * observation, the monthly history, and finishing a day's workout. Each test signs in by storing
 * the token, builds the repository over the app's Retrofit and calls it inside runBlocking.
 * Changes are then read back through the repository or straight from server.db.
 */
package training

import app.di.network.TrainingApi
import com.zalnerix.common.entities.api.training.StatWorkout
import com.zalnerix.common.entities.api.training.ValidateWorkout
import com.zalnerix.common.entities.api.training.ValidateWorkoutRequest
import com.zalnerix.common.entities.api.training.series.EditSerie
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import repository.TrainingRepository
import retrofit2.Retrofit
import testing.AppTest
import workout.EditSeriesApi
import workout.HistoricalSessionsApi
import java.time.LocalDate

class TrainingRepositoryTest : AppTest() {
    private lateinit var repository: TrainingRepository

    @Before
    fun signIn() {
        val context = RuntimeEnvironment.getApplication()
        LoginPreferences(context).setAccessToken("token-laura")
        val retrofit = GlobalContext.get().get<Retrofit>()
        repository = TrainingRepository(
            context,
            retrofit.create(TrainingApi::class.java),
            retrofit.create(EditSeriesApi::class.java),
            retrofit.create(HistoricalSessionsApi::class.java)
        )
    }

    @Test
    fun theRoutineCountsItsFinishedSessions() = runBlocking {
        val resume = repository.getSessions()!!
        assertEquals(1, resume.memberWorkoutResume.countValidatedSessions)
        assertEquals(3, resume.memberWorkoutResume.countTotalSessions)
        // The summary counts one of three sessions validated, and sessionState is listed per
        // session in routine order.
        assertEquals(listOf(0, 1, 1), resume.memberWorkoutSessions.map { it.sessionState })
    }

    @Test
    fun aCancelledExerciseKeepsItsDateAndAValidatedOneItsOwn() = runBlocking {
        val exercises = repository.getWorkout(1, 2)!!.sessions!![0].exercises
        assertEquals(listOf("Bench press", "Push-up", "Plank", "Treadmill"), exercises.map { it.exercise })
        val cancelled = repository.validateExercise(exercises[1], false, 2)!!
        assertNotNull(cancelled.dateCancelation)
        assertNull(cancelled.dateValidation)
        assertTrue(repository.validateExercise(exercises[0], true)!!.isCompleted)
        // The workout is fetched again, so the dates checked are the ones the server stored rather
        // than the returned copies.
        val again = repository.getWorkout(1, 2)!!.sessions!![0].exercises
        assertNotNull(again[0].dateValidation)
        assertNotNull(again[1].dateCancelation)
    }

    @Test
    fun seriesAreAddedChangedAndDeleted() = runBlocking {
        val exercise = repository.getWorkout(1, 2)!!.sessions!![0].exercises[0]
        // The exercise already has one serie, so the added one is numbered 2 and gets a
        // datePerformed.
        val added = repository.addSerie(501, exercise.idExerciseDetail, EditSerie("", 0.0, 0, 0, 0, 0.0, 45.0, "10", 0, 0, 60, null))!!
        assertEquals(2, added.numberSeries)
        assertTrue(added.datePerformed.isNotEmpty())
        // copy keeps every other field of the added serie, and only the weight becomes 47.5.
        repository.updateSerie(501, exercise.idExerciseDetail, added.copy(weight = 47.5))
        // The series come in order: the seed's 42.5, then the updated 47.5.
        assertEquals(listOf(42.5, 47.5), repository.getSeries(501, exercise.idExerciseDetail)!!.memberWorkoutDetails.map { it.weight })
        repository.deleteSerie(501, exercise.idExerciseDetail, added)
        repository.saveObservation(501, exercise.idExerciseDetail, "Heavier next time")
        val data = repository.getSeries(501, exercise.idExerciseDetail)!!
        // After the delete only the seed serie is left, next to the saved observation.
        assertEquals(1, data.memberWorkoutDetails.size)
        assertEquals("Heavier next time", data.observation)
    }

    @Test
    fun theHistoryGroupsAnExercisesSeriesByMonthNewestFirst() = runBlocking {
        val history = repository.getHistoricalSessions(101)!!
        // Months come newest first, and November, second in the list, holds two sessions.
        assertEquals(listOf(12, 11, 10), history.map { it.month })
        assertEquals(2, history[1].sessions.size)
    }

    @Test
    fun finishingTheLastPendingSessionFinishesTheRoutine() = runBlocking {
        // The lambda takes week and then day, but StatWorkout's constructor receives them as day,
        // week and 501.
        val request = { week: Int, day: Int -> ValidateWorkoutRequest(true, arrayListOf<ValidateWorkout>(), StatWorkout(day, week, 501), 4) }
        // the day's bench press, done since midnight: the session took from then on, and is logged in the calendar
        val bench = server.db.getAsJsonArray("trainingRoutines")[0].asJsonObject.getAsJsonArray("sessions")[1].asJsonObject.getAsJsonArray("exercises")[0].asJsonObject
        // Editing the server's data directly means the validation below finds one exercise already
        // completed today.
        bench.addProperty("isCompleted", true)
        bench.addProperty("dateValidation", "${LocalDate.now()}T00:00:00")
        // Validating week 1, day 2 returns 200 for the day whose bench press was completed.
        assertEquals(200, repository.validateWorkout(request(1, 2)))
        assertNotEquals("00:00:00", repository.getSessions()!!.memberWorkoutSessions[1].totalTimeSessionMade)
        // A prefix match accepts the log's date whether or not a time follows it.
        assertTrue(server.db.getAsJsonArray("calendarLogs").any { it.asJsonObject["date"].asString.startsWith("${LocalDate.now()}") })
        // A second request, for week 2, day 1, is answered 400, while the summary then counts all
        // three sessions validated.
        assertEquals(400, repository.validateWorkout(request(2, 1)))
        assertEquals(3, repository.getSessions()!!.memberWorkoutResume.countValidatedSessions)
    }
}
