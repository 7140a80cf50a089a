/*
 * Checks AddOrReplaceRepository against the server in two areas. The first is the exercise
 * catalogue, filtered by type, muscle group and search text. The second is adding picks to a
 * routine day and then replacing one of them. The access token is stored before the repository is
 * built, so its calls go out signed in.
 */
package training

import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import preferences.LoginPreferences
import repository.AddOrReplaceRepository
import retrofit2.Retrofit
import testing.AppTest
import workout.AddOrReplaceApi

class AddOrReplaceRepositoryTest : AppTest() {
    private lateinit var repository: AddOrReplaceRepository

    @Before
    fun signIn() {
        val context = RuntimeEnvironment.getApplication()
        LoginPreferences(context).setAccessToken("token-laura")
        // The API is created from the app's own Retrofit in Koin, so it shares the client and base
        // URL the screens use.
        repository = AddOrReplaceRepository(context, GlobalContext.get().get<Retrofit>().create(AddOrReplaceApi::class.java))
    }

    @Test
    fun theCatalogueFiltersByTypeMuscleGroupAndText() = runBlocking {
        // Type 5 with group 1 and no text gives two exercises, while group 0 with "pull" leaves
        // only Pull-up.
        assertEquals(listOf("Bench press", "Push-up"), repository.getExercises(5, 1, "")!!.map { it.title })
        assertEquals(listOf("Pull-up"), repository.getExercises(5, 0, "pull")!!.map { it.title })
        // cardio has no muscle groups: the group still chosen from strength does not empty it
        assertEquals(listOf("Treadmill", "Rowing machine"), repository.getExercises(6, 1, null)!!.map { it.title })
    }

    @Test
    fun picksAreAddedToTheDayAndAReplacementKeepsItsPlace() = runBlocking {
        val day = AddOrReplaceBasicData(501, 1, 2)
        // One exercise id and one sport id go in, and two entries come back in that order: the
        // exercise under type 5 and the sport under type 13.
        val added = repository.addElements(day, exercises = listOf(105), sports = listOf(2))!!
        assertEquals(listOf("Pull-up" to 5, "Swimming" to 13), added.map { it.exercise to it.idTypeWorkout })
        val replaced = repository.replaceExercise(added[0], 106)!!
        // The replacement keeps idExerciseDetail, so the new exercise takes the same slot in the
        // day.
        assertEquals(added[0].idExerciseDetail, replaced.idExerciseDetail)
        assertEquals("Shoulder press", replaced.exercise)
        assertEquals(2, repository.getActivitiesAndSports()!!.sports.size)
    }
}
