/*
 * Drives two training view models directly against the server's data, with no screens involved.
 * signIn stores an access token and builds both repositories from the single Retrofit held by the
 * Koin container, so every call below reaches the same server data. The replacement test seeds
 * AddOrReplaceViewModel with an exercise read from the repository's own workout, then narrows its
 * lists by text. The workout test loads a session through TrainingViewModel and adds a serie
 * through WorkoutDetailsViewModel.
 */
package training

import app.di.network.TrainingApi
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import en.AddOrReplaceViewModel
import en.WorkoutDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import repository.AddOrReplaceRepository
import repository.TrainingRepository
import retrofit2.Retrofit
import series.SerieAction
import settings.SettingsRepository
import testing.AppTest
import workout.AddOrReplaceApi
import workout.EditSeriesApi
import workout.HistoricalSessionsApi
import viewmodel.TrainingViewModel

class TrainingViewModelsTest : AppTest() {
    private lateinit var training: TrainingRepository
    private lateinit var addOrReplace: AddOrReplaceRepository
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        LoginPreferences(context).setAccessToken("token-laura")
        val retrofit = GlobalContext.get().get<Retrofit>()
        training = TrainingRepository(
            context, retrofit.create(TrainingApi::class.java),
            retrofit.create(EditSeriesApi::class.java), retrofit.create(HistoricalSessionsApi::class.java)
        )
        addOrReplace = AddOrReplaceRepository(context, retrofit.create(AddOrReplaceApi::class.java))
    }

    @Test
    fun aReplacementStartsOnTheTypeOfTheExerciseItReplacesAndFiltersByText() {
        val viewModel = AddOrReplaceViewModel(addOrReplace)
        viewModel.start(1, AddOrReplaceBasicData(501, 2, 1, workoutExercise(3)))
        // start loads asynchronously and elements stays null until its first result arrives, so
        // the filter type is read only after that.
        waitUntil { viewModel.elements.value != null }
        assertEquals(6, viewModel.filterControl.filterType)
        viewModel.onFilterChanged(0, -1, "pil")
        // The wait needs both the new filter type and an empty exercise list, so the assertions
        // below read the state the text filter produced and not the one start left.
        waitUntil { viewModel.elements.value?.filterExerciseControl?.filterType == 0 && viewModel.elements.value!!.exerciseList.isEmpty() }
        assertEquals(listOf("Pilates"), viewModel.elements.value!!.activitiesAndSports.activities.map { it.name })
        assertTrue(viewModel.elements.value!!.activitiesAndSports.sports.isEmpty())
    }

    @Test
    fun theWorkoutListsItsSessionAndAnAddedSerieComesBackAsAnAdd() {
        val workout = TrainingViewModel(training, GlobalContext.get().get<SettingsRepository>())
        workout.loadWorkout(1, 2)
        waitUntil { workout.exercises.value != null }
        assertEquals(4, workout.exercises.value!!.size)
        val details = WorkoutDetailsViewModel(training, GlobalContext.get().get<SettingsRepository>())
        details.addSerie(501, 9004, EditSerie("", 0.0, 0, 0, 0, 0.0, 0.0, "15", 0, 0, 30, null))
        waitUntil { details.loading.value != null }
        // loading holds a pair of the action taken and the serie returned; an add must come back
        // as ADD with the repetitions that were sent.
        assertEquals(SerieAction.ADD, details.loading.value!!.first)
        assertEquals("15", details.loading.value!!.second!!.numberRepetition)
    }

    /**
     * runBlocking calls the suspending getWorkout on the test thread. The !! turn a missing
     * workout or session list into a failure here, and index 3 of the first session's exercises is
     * the one being replaced.
     */
    private fun workoutExercise(index: Int) = kotlinx.coroutines.runBlocking {
        training.getWorkout(1, 2)!!.sessions!![0].exercises[index]
    }
}
