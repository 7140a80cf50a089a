/*
 * Retrofit calls of the training calendar. Each takes its full URL at call time and returns a
 * Deferred, which the repository awaits.
 */
package calendar

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.training.Exercise
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import training.CalendarLogs

/** The member's training calendar: the days with logs, a day's logs, and logging an activity. */
interface CalendarApi {
    /** The days of the month of date ("yyyy-MM-dd") that have logs, each with its count. */
    @GET
    fun getMonthAsync(@Url url: String, @Query("date") date: String): Deferred<Map<String, Int>>

    /**
     * The logs of a single date, given as yyyy-MM-dd.
     */
    @GET
    fun getDayAsync(@Url url: String, @Query("date") date: String): Deferred<ArrayList<CalendarLogs>>

    /** Logs the activities and sports given by id on a date, with their series and notes. */
    @POST
    fun registerLogsAsync(@Url url: String, @Body body: JsonObject): Deferred<ArrayList<CalendarLogs>>

    /**
     * Saves edits to one logged exercise from a JSON body and answers with the updated Exercise.
     */
    @POST
    fun updateLogAsync(@Url url: String, @Body body: JsonObject): Deferred<Exercise>

    /**
     * Returns a log's notes as a raw JSON object, and the repository pulls the notes field out of
     * it.
     */
    @GET
    fun getNotesAsync(@Url url: String, @Query("idExerciseDetail") idExerciseDetail: Long): Deferred<JsonObject>
}
