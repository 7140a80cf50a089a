/*
 * Wraps the training endpoints of the members server behind suspend functions that each build a
 * full URL, send the request through one of three API interfaces and await its deferred answer.
 * Every public call goes through call, so any exception from the request or its parsing becomes a
 * null result and never reaches the caller. Series changes share one body shape, built by ids plus
 * a serie or observation field.
 */
package repository

import android.content.Context
import app.di.network.TrainingApi
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.ValidateWorkoutRequest
import com.zalnerix.common.entities.api.training.historical.HistoricalSessionsList
import com.zalnerix.common.entities.api.training.series.EditSerie
import com.zalnerix.common.entities.api.training.series.EditSerieData
import com.zalnerix.common.entities.api.training.sessions.SessionResume
import com.zalnerix.common.entities.api.training.workout.WorkoutSession
import workout.EditSeriesApi
import workout.HistoricalSessionsApi

/**
 * The member's routine on the members server: sessions, a session's exercises, their series and
 * history. Every call answers null when the request fails.
 */
class TrainingRepository(
    private val context: Context,
    private val trainingApi: TrainingApi,
    private val editSeriesApi: EditSeriesApi,
    private val historicalSessionsApi: HistoricalSessionsApi
) {
    /**
     * Joins the base members URL and the endpoint resource as they are, with no separator added,
     * so the two strings must form a full URL between them.
     */
    private fun url(endpoint: Int) = context.getString(R.string.url_base_members) + context.getString(endpoint)

    /**
     * Runs block and turns any thrown Exception into null, which is how every public method here
     * reports a failed or unparseable request.
     */
    private suspend fun <T> call(block: suspend () -> T): T? = try {
        block()
    } catch (e: Exception) {
        null
    }

    suspend fun getSessions(): SessionResume? =
        call { trainingApi.getSessions(url(R.string.endpoint_training_sessions)).await() }

    suspend fun getWorkout(week: Int, day: Int): WorkoutSession? =
        call { trainingApi.getWorkout(url(R.string.endpoint_training_workout), week, day).await() }

    /** Validates the exercise, or cancels it with reason (1 to 3) when completed is false. */
    suspend fun validateExercise(exercise: Exercise, completed: Boolean, reason: Int? = null): Exercise? = call {
        // The body carries the exercise detail id, the completed flag and the reason; with reason
        // left at its default, the Number overload of addProperty writes a JSON null.
        val body = JsonObject().apply {
            addProperty("idExerciseDetail", exercise.idExerciseDetail)
            addProperty("isCompleted", completed)
            addProperty("reason", reason)
        }
        trainingApi.validateExercise(url(R.string.endpoint_validate_exercise), body).await()
    }

    /** Sets the exercise's execution to the one at position of the workout's executions. */
    suspend fun selectExecution(idExerciseDetail: Long, position: Int): Exercise? = call {
        val body = JsonObject().apply {
            addProperty("idExerciseDetail", idExerciseDetail)
            addProperty("position", position)
        }
        // Sent through trainingApi.validateExercise with the select-execution endpoint, so the
        // answer is read as an Exercise, as for a validation.
        trainingApi.validateExercise(url(R.string.endpoint_select_execution), body).await()
    }

    suspend fun deleteExercise(exercise: Exercise): Exercise? = call {
        // Only the exercise detail id identifies the exercise to delete.
        val body = JsonObject().apply { addProperty("idExerciseDetail", exercise.idExerciseDetail) }
        trainingApi.deleteExercise(url(R.string.endpoint_delete_exercise), body).await()
    }

    /** The answer's HTTP code: 200 validated, 400 when the routine is already finished. */
    suspend fun validateWorkout(request: ValidateWorkoutRequest): Int? =
        call { trainingApi.validateWorkout(url(R.string.endpoint_validate_workout), request).await().code() }

    suspend fun getSeries(idWorkoutHeader: Int, idExerciseDetail: Long): EditSerieData? =
        call { editSeriesApi.getSeries(url(R.string.endpoint_series), idWorkoutHeader, idExerciseDetail).await() }

    suspend fun addSerie(idWorkoutHeader: Int, idExerciseDetail: Long, serie: EditSerie): EditSerie? =
        changeSerie(R.string.endpoint_add_serie, idWorkoutHeader, idExerciseDetail, serie)

    suspend fun updateSerie(idWorkoutHeader: Int, idExerciseDetail: Long, serie: EditSerie): EditSerie? =
        changeSerie(R.string.endpoint_update_serie, idWorkoutHeader, idExerciseDetail, serie)

    suspend fun deleteSerie(idWorkoutHeader: Int, idExerciseDetail: Long, serie: EditSerie): EditSerie? =
        changeSerie(R.string.endpoint_delete_serie, idWorkoutHeader, idExerciseDetail, serie)

    /**
     * Add, update and delete differ only in endpoint; each posts idWorkoutHeader and
     * idExerciseDetail from ids plus the serie under "serie", converted by a default Gson, so its
     * null fields are left out.
     */
    private suspend fun changeSerie(endpoint: Int, idWorkoutHeader: Int, idExerciseDetail: Long, serie: EditSerie) = call {
        editSeriesApi.changeSerie(url(endpoint), ids(idWorkoutHeader, idExerciseDetail).apply {
            add("serie", Gson().toJsonTree(serie))
        }).await()
    }

    suspend fun saveObservation(idWorkoutHeader: Int, idExerciseDetail: Long, observation: String): EditSerieData? = call {
        // The same two ids as a series change, with the text under observation; the answer is the
        // whole series data rather than one serie.
        editSeriesApi.saveObservation(url(R.string.endpoint_save_observation), ids(idWorkoutHeader, idExerciseDetail).apply {
            addProperty("observation", observation)
        }).await()
    }

    suspend fun getHistoricalSessions(idExercise: Int): HistoricalSessionsList? =
        call { historicalSessionsApi.getHistoricalSessions(url(R.string.endpoint_historical_sessions), idExercise).await() }

    /**
     * A fresh JsonObject on each call, so callers may add fields to it without affecting another
     * request.
     */
    private fun ids(idWorkoutHeader: Int, idExerciseDetail: Long) = JsonObject().apply {
        addProperty("idWorkoutHeader", idWorkoutHeader)
        addProperty("idExerciseDetail", idExerciseDetail)
    }
}
