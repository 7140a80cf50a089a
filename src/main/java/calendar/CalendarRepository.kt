/*
 * Builds each calendar request's URL from the members base plus an endpoint string resource,
 * assembles the JSON bodies by hand, and awaits the CalendarApi result. A failed call therefore
 * throws to the caller, which is the CalendarViewModel in this document, and it catches the
 * failure.
 */
package calendar

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.proyecto.sportcentinela.R
import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.series.EditSerie

/** The training calendar on the members server. */
class CalendarRepository(private val context: Context, private val calendarApi: CalendarApi) {

    /**
     * Plain concatenation with no separator added, so the endpoint resource must carry its own
     * leading path.
     */
    private fun url(endpoint: Int) = context.getString(R.string.url_base_members) + context.getString(endpoint)

    suspend fun getMonth(date: String) = calendarApi.getMonthAsync(url(R.string.endpoint_calendar_month), date).await()

    suspend fun getDay(date: String) = calendarApi.getDayAsync(url(R.string.endpoint_calendar_day), date).await()

    /** Logs the activities and sports on date (a server date), each with serie's values and notes when given. */
    suspend fun registerLogs(date: String, activities: List<Int>, sports: List<Int>, serie: EditSerie?, notes: String?) =
        calendarApi.registerLogsAsync(url(R.string.endpoint_calendar_logs), JsonObject().apply {
            addProperty("date", date)
            // The ids go in as a JSON array, and an empty list sends [].
            add("activities", JsonArray().apply { activities.forEach { add(it) } })
            add("sports", JsonArray().apply { sports.forEach { add(it) } })
            // A null serie is stored as JsonNull in the object instead of leaving the key out, and
            // a null notes below is handled the same way.
            add("serie", serie?.let { Gson().toJsonTree(it) })
            addProperty("notes", notes)
        }).await()

    suspend fun updateLog(exercise: Exercise, serie: EditSerie, notes: String) =
        calendarApi.updateLogAsync(url(R.string.endpoint_calendar_log_update), JsonObject().apply {
            addProperty("idExerciseDetail", exercise.idExerciseDetail)
            add("serie", Gson().toJsonTree(serie))
            addProperty("notes", notes)
        }).await()

    /**
     * A missing or JSON-null notes field yields an empty string, so callers never get null.
     */
    suspend fun getNotes(exercise: Exercise): String =
        calendarApi.getNotesAsync(url(R.string.endpoint_calendar_log_notes), exercise.idExerciseDetail).await()
            .get("notes").let { if (it == null || it.isJsonNull) "" else it.asString }
}
