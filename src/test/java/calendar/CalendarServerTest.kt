/*
 * Calls the server's calendar and self-training endpoints over plain HTTP, without the app's
 * screens. It reads back either the responses or the server's db directly. The call helper sends a
 * GET, or a JSON POST when a body is given, and parses the reply as JSON. Each test depends on the
 * seeded logs and templates and on writes made earlier in the same test, so its steps must stay in
 * order.
 */
package calendar

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

/** The calendar's and self-training's rules on the stand-in server, as the app's APIs call them. */
class CalendarServerTest : AppTest() {
    private val client = OkHttpClient()

    /**
     * Every request carries the bearer token the tests sign in with. use closes the response after
     * its body is read in full, and a missing body throws through the !!.
     */
    private fun call(path: String, body: String? = null) = client.newCall(
        Request.Builder().url("http://localhost:18080/$path").header("Authorization", "Bearer token-laura")
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }.build()
    ).execute().use { JsonParser.parseString(it.body!!.string()) }

    @Test
    fun theMonthCountsTheDaysWithLogsAndANewLogIsStoredOnItsDay() {
        // The month endpoint answers a map from day to log count, and only days that have logs
        // appear in it.
        assertEquals(JsonParser.parseString("""{"2026-12-01":1,"2026-12-03":2}"""), call("members/calendar/month?date=2026-12-15"))
        // A sport and an activity are added to the db catalogue before logging, so the log's ids 1
        // and 2 can resolve to names when the day is read.
        server.db.add("centerSports", JsonParser.parseString("""[{"id":1,"name":"Running","image":{"url":null}}]"""))
        server.db.add("centerActivities", JsonParser.parseString("""[{"id":2,"name":"Pilates","photo":null}]"""))
        call("members/calendar/logs", """{"date":"2026-12-15T09:00:00","activities":[2],"sports":[1],"serie":null,"notes":"ok"}""")
        val day = call("members/calendar/day?date=2026-12-15").asJsonArray.map { it.asJsonObject }
        // One posted log that names an activity and a sport comes back as two day entries, the
        // class first, each typed and titled from the catalogue.
        assertEquals(listOf("CLASSES" to "Pilates", "SPORT" to "Running"), day.map { it["type"].asString to it["title"].asString })
        assertEquals(13, day[1].getAsJsonObject("exercise")["idTypeWorkout"].asInt)
        // The day's count is 2: it counts one per entry, not one per posted log.
        assertEquals(2, call("members/calendar/month?date=2026-12-15").asJsonObject["2026-12-15"].asInt)
    }

    @Test
    fun anEditedLogKeepsItsSeriesAndNotes() {
        // The update addresses the exercise detail by its id and carries notes plus a serie; the
        // reads below check that each part was stored.
        call("members/calendar/log/update", """{"idExerciseDetail":60003,"notes":"Hills","serie":{"datePerformed":"2026-12-04T07:30:00Z","distance":8000.0,"duration":2400,"numberRepetition":"","numberSeries":1,"load":0.0,"weight":0.0,"rest":0}}""")
        assertEquals("Hills", call("members/calendar/log/notes?idExerciseDetail=60003").asJsonObject["notes"].asString)
        val log = call("members/calendar/day?date=2026-12-04").asJsonArray[0].asJsonObject.getAsJsonObject("exercise")
        assertEquals(8000.0, log["distance"].asDouble, 0.0)
        // The serie's duration is written as duration but read back from the day entry as
        // timeDuration.
        assertEquals(2400, log["timeDuration"].asInt)
        // a session's exercise is found in its session's log
        assertTrue(call("members/calendar/log/notes?idExerciseDetail=60001").asJsonObject.has("notes"))
    }

    @Test
    fun startingATemplateMakesItTheMembersRoutine() {
        val templates = call("center/self-training/templates").asJsonObject
        // Three templates are seeded, and template 301 has two sessions.
        assertEquals(3, templates.getAsJsonArray("templates").size())
        val sessions = call("center/self-training/sessions?idTemplate=301").asJsonObject.getAsJsonArray("sessions")
        assertEquals(2, sessions.size())
        assertEquals("Squat", call("center/self-training/exercises?idTemplate=302&numberSession=1").asJsonArray[0].asJsonObject["exercise"].asString)
        call("members/self-training/start", """{"idTemplate":302}""")
        // Exactly one routine for member 1001 is expected after the start.
        val routines = server.db.getAsJsonArray("trainingRoutines").filter { it.asJsonObject["memberId"].asInt == 1001 }
        assertEquals(1, routines.size)
        val routine = routines[0].asJsonObject
        assertEquals("Full body strength", routine["nameWorkout"].asString)
        val exercises = (routine["sessions"] as JsonArray)[0].asJsonObject.getAsJsonArray("exercises").map { it as JsonObject }
        // The copied exercises must all start uncompleted, with exercise detail ids of at least
        // 70001.
        assertTrue(exercises.all { !it["isCompleted"].asBoolean && it["idExerciseDetail"].asLong >= 70001 })
    }
}
