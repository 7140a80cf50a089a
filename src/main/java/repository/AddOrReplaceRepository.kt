/*
 * Builds each full members-server address from two string resources and passes it, with the
 * arguments, to AddOrReplaceApi, then awaits the Deferred answer. Every request goes through call,
 * which turns any exception into null. Callers therefore see null for network and server errors
 * alike, and cannot tell them apart.
 */
package repository

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.addreplace.ExercisesObjectiveFilterItem
import com.zalnerix.common.entities.api.training.addreplace.GetActivitiesAndSportsCenter
import com.zalnerix.common.entities.uimodel.training.AddOrReplaceBasicData
import workout.AddOrReplaceApi

/**
 * The catalogue the member picks from, and adding the picks to a workout day or replacing an
 * exercise. Every call answers null when the request fails.
 */
class AddOrReplaceRepository(
    private val context: Context,
    private val api: AddOrReplaceApi
) {
    /**
     * The base and the endpoint are joined with no separator, so one of the two resources must
     * supply the slash.
     */
    private fun url(endpoint: Int) = context.getString(R.string.url_base_members) + context.getString(endpoint)

    /**
     * Catches every Exception, cancellation included, and yields null in its place.
     */
    private suspend fun <T> call(block: suspend () -> T): T? = try {
        block()
    } catch (e: Exception) {
        null
    }

    suspend fun getExercises(filterType: Int, subFilterId: Int, text: String?): List<ExercisesObjectiveFilterItem>? =
        call { api.getExercises(url(R.string.endpoint_exercises_catalogue), filterType, subFilterId, text).await() }

    suspend fun getActivitiesAndSports(): GetActivitiesAndSportsCenter? =
        call { api.getActivitiesAndSports(url(R.string.endpoint_activities_sports)).await() }

    /** Adds the catalogue exercises, classes and sports given by id to the day of basicData. */
    suspend fun addElements(
        basicData: AddOrReplaceBasicData,
        exercises: List<Int> = listOf(),
        activities: List<Int> = listOf(),
        sports: List<Int> = listOf()
    ): List<Exercise>? = call {
        // Empty id lists are sent as empty JSON arrays, not left out. For example, exercises [4,
        // 9] with nothing else gives "exercises":[4,9], "activities":[] and "sports":[].
        val body = JsonObject().apply {
            addProperty("idWorkoutHeader", basicData.idWorkoutHeader)
            addProperty("numberDay", basicData.numberDay)
            addProperty("numberWeek", basicData.numberWeek)
            add("exercises", JsonArray().apply { exercises.forEach { add(it) } })
            add("activities", JsonArray().apply { activities.forEach { add(it) } })
            add("sports", JsonArray().apply { sports.forEach { add(it) } })
        }
        api.addElements(url(R.string.endpoint_add_elements), body).await()
    }

    /**
     * The body pairs the given exercise's idExerciseDetail with the idExercise argument.
     */
    suspend fun replaceExercise(exercise: Exercise, idExercise: Int): Exercise? = call {
        val body = JsonObject().apply {
            addProperty("idExerciseDetail", exercise.idExerciseDetail)
            addProperty("idExercise", idExercise)
        }
        api.replaceExercise(url(R.string.endpoint_replace_exercise), body).await()
    }
}
