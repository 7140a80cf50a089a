/*
 * Serves the training endpoints, which read and change the signed-in member's routine in db's
 * trainingRoutines in place. routine() finds that routine from the bearer token in member(), and
 * session(), exercise(), find() and indexOf() answer 404 through HttpError when nothing matches,
 * so the returned JSON is often the stored object itself. New serie and exercise ids are one above
 * the largest found across every routine, so they stay unique between members. serieData() stores
 * an exercise's planned series the first time they are read. workout/validate stamps the session,
 * works out its time from the earliest exercise validated today, and adds an entry to
 * calendarLogs. If no session is still pending after that, it answers 400 "routine finished", but
 * only after all these changes are saved.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;

/**
 * The training routine: the member's sessions, a session's exercises and their series, validating
 * them, the exercise history, and the catalogue to add or replace exercises. All of it is stored in
 * the member's routine in {@code trainingRoutines}.
 */
final class TrainingRoutes {
    private TrainingRoutes() {
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    static void register(StubServer server) {
        // The seeded bench press's video (a short solid-colour clip).
        server.on("GET /members/training/videos/bench-press.mp4", request -> {
            try {
                return Files.readAllBytes(Paths.get(System.getProperty("project.basedir", "."), "stubs/server/data/bench-press.mp4"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        server.on("GET /members/training/sessions", request -> {
            JsonObject routine = routine(server, request);
            JsonArray sessions = routine.getAsJsonArray("sessions");
            JsonArray rows = new JsonArray();
            int validated = 0;
            for (JsonElement e : sessions) {
                JsonObject s = e.getAsJsonObject();
                boolean done = !s.get("dateCompleted").isJsonNull();
                if (done) validated++;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"numberSession", "numberSessionWeek", "numberSessionDay", "totalTimeSession", "totalTimeSessionMade", "dateCompleted"}) {
                    row.add(k, s.get(k));
                }
                row.addProperty("sessionState", done ? 0 : 1);
                rows.add(row);
            }
            JsonObject resume = new JsonObject();
            for (String k : new String[]{"idWorkoutHeader", "nameWorkout", "goal", "urlImageGoal", "urlImageGoalBackground"}) {
                resume.add(k, routine.get(k));
            }
            resume.addProperty("countValidatedSessions", validated);
            resume.addProperty("countTotalSessions", sessions.size());
            JsonObject result = new JsonObject();
            result.add("memberWorkoutResume", resume);
            result.add("memberWorkoutSessions", rows);
            return result;
        });

        server.on("GET /members/training/workout", request -> {
            JsonObject routine = routine(server, request);
            JsonObject session = session(routine, Integer.parseInt(request.query.get("week")), Integer.parseInt(request.query.get("day")));
            JsonObject result = new JsonObject();
            for (String k : new String[]{"idWorkoutHeader", "urlImageGoal", "urlImageGoalBackground"}) {
                result.add(k, routine.get(k));
            }
            result.add("executions", server.db.get("trainingExecutions"));
            JsonArray sessions = new JsonArray();
            sessions.add(session);
            result.add("sessions", sessions);
            return result;
        });

        server.on("POST /members/training/exercise/validate", request -> {
            JsonObject body = request.json();
            JsonObject exercise = exercise(routine(server, request), body.get("idExerciseDetail").getAsLong());
            boolean completed = body.get("isCompleted").getAsBoolean();
            String now = LocalDateTime.now().format(DATE);
            exercise.addProperty("isCompleted", completed);
            exercise.addProperty("dateValidation", completed ? now : null);
            exercise.addProperty("dateCancelation", completed ? null : now);
            exercise.add("cancelReason", completed ? null : body.get("reason"));
            return exercise;
        });

        server.on("POST /members/training/exercise/execution", request -> {
            JsonObject body = request.json();
            JsonObject exercise = exercise(routine(server, request), body.get("idExerciseDetail").getAsLong());
            JsonObject execution = server.db.getAsJsonArray("trainingExecutions").get(body.get("position").getAsInt()).getAsJsonObject();
            exercise.add("execution", execution.get("name"));
            exercise.add("colorExecution", execution.get("color"));
            return exercise;
        });

        server.on("POST /members/training/exercise/delete", request -> {
            JsonObject routine = routine(server, request);
            long id = request.json().get("idExerciseDetail").getAsLong();
            JsonObject exercise = exercise(routine, id);
            for (JsonElement s : routine.getAsJsonArray("sessions")) {
                s.getAsJsonObject().getAsJsonArray("exercises").remove(exercise);
            }
            return exercise;
        });

        server.on("POST /members/training/workout/validate", request -> {
            JsonObject routine = routine(server, request);
            JsonObject body = request.json();
            JsonObject stat = body.getAsJsonObject("statWorkout");
            JsonObject session = session(routine, stat.get("weekNumber").getAsInt(), stat.get("dayNumber").getAsInt());
            String now = LocalDateTime.now().format(DATE);
            for (JsonElement v : body.getAsJsonArray("exercisesToValidate")) {
                JsonObject exercise = exercise(routine, v.getAsJsonObject().get("id").getAsLong());
                if (v.getAsJsonObject().get("isCompleted").getAsBoolean() && exercise.get("dateValidation").isJsonNull()) {
                    exercise.addProperty("isCompleted", true);
                    exercise.addProperty("dateValidation", now);
                }
            }
            session.addProperty("dateCompleted", now);
            session.addProperty("satisfaction", body.get("satisfaction").getAsInt());
            // the time made runs from the first exercise marked done today to the finish
            LocalDateTime end = LocalDateTime.parse(now, DATE), start = end;
            JsonArray done = new JsonArray();
            for (JsonElement e : session.getAsJsonArray("exercises")) {
                JsonObject exercise = e.getAsJsonObject().deepCopy();
                JsonElement validated = exercise.get("dateValidation");
                if (!exercise.get("isCompleted").getAsBoolean()) continue;
                LocalDateTime at = LocalDateTime.parse(validated.getAsString().substring(0, 19), DATE);
                if (at.toLocalDate().equals(end.toLocalDate()) && at.isBefore(start)) start = at;
                // the calendar shows an exercise's last serie
                JsonArray series = exercise.getAsJsonArray("series");
                JsonObject last = series == null || series.isEmpty() ? new JsonObject() : series.get(series.size() - 1).getAsJsonObject();
                exercise.add("weightKg", last.get("weight"));
                exercise.add("weight", last.get("load"));
                exercise.add("timeRestSeconds", last.get("rest"));
                done.add(exercise);
            }
            long made = java.time.Duration.between(start, end).getSeconds();
            session.addProperty("totalTimeSessionMade", String.format("%02d:%02d:%02d", made / 3600, made / 60 % 60, made % 60));
            // and the session goes into the member's training calendar
            JsonObject logged = new JsonObject(), log = new JsonObject();
            for (String k : new String[]{"numberSession", "numberSessionWeek", "numberSessionDay", "dateCompleted"}) logged.add(k, session.get(k));
            logged.add("exercises", done);
            log.add("memberId", routine.get("memberId"));
            log.addProperty("date", now);
            log.addProperty("type", "SESSION");
            log.add("title", routine.get("nameWorkout"));
            log.add("session", logged);
            log.add("urlSession", routine.get("urlImageGoal"));
            log.add("urlSessionBackground", routine.get("urlImageGoalBackground"));
            server.db.getAsJsonArray("calendarLogs").add(log);
            boolean pending = false;
            for (JsonElement s : routine.getAsJsonArray("sessions")) {
                pending |= s.getAsJsonObject().get("dateCompleted").isJsonNull();
            }
            // the last pending session finishes the routine, which the app greets as its goal met
            if (!pending) throw new StubServer.HttpError(400, Map.of("message", "routine finished"));
            return Map.of("message", "session validated");
        });

        server.on("GET /members/training/series", request -> {
            JsonObject exercise = exercise(routine(server, request), Long.parseLong(request.query.get("idExerciseDetail")));
            return serieData(server, exercise);
        });

        server.on("POST /members/training/series/add", request -> {
            JsonObject body = request.json();
            JsonObject exercise = exercise(routine(server, request), body.get("idExerciseDetail").getAsLong());
            JsonObject serie = body.getAsJsonObject("serie");
            int max = 0;
            for (JsonObject s : all(server, "series")) max = Math.max(max, s.get("id").getAsInt());
            serie.addProperty("id", max + 1);
            serie.addProperty("idDetail", exercise.get("idExerciseDetail").getAsLong());
            if (!serie.has("datePerformed") || serie.get("datePerformed").isJsonNull() || serie.get("datePerformed").getAsString().isEmpty()) {
                serie.addProperty("datePerformed", LocalDateTime.now().format(DATE));
            }
            serie.addProperty("numberSeries", exercise.getAsJsonArray("series").size() + 1);
            exercise.getAsJsonArray("series").add(serie);
            return serie;
        });

        server.on("POST /members/training/series/update", request -> {
            JsonObject body = request.json();
            JsonObject exercise = exercise(routine(server, request), body.get("idExerciseDetail").getAsLong());
            JsonObject serie = body.getAsJsonObject("serie");
            JsonArray series = exercise.getAsJsonArray("series");
            series.set(indexOf(series, serie.get("id").getAsInt()), serie);
            return serie;
        });

        server.on("POST /members/training/series/delete", request -> {
            JsonObject body = request.json();
            JsonObject exercise = exercise(routine(server, request), body.get("idExerciseDetail").getAsLong());
            JsonArray series = exercise.getAsJsonArray("series");
            return series.remove(indexOf(series, body.getAsJsonObject("serie").get("id").getAsInt()));
        });

        server.on("POST /members/training/series/observation", request -> {
            JsonObject body = request.json();
            JsonObject exercise = exercise(routine(server, request), body.get("idExerciseDetail").getAsLong());
            exercise.add("memberObservation", body.get("observation"));
            return serieData(server, exercise);
        });

        server.on("GET /members/training/history", request -> {
            int idExercise = Integer.parseInt(request.query.get("idExercise"));
            // month (yyyy-MM) -> the series done that month, newest month first
            TreeMap<String, JsonArray> months = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonElement s : routine(server, request).getAsJsonArray("sessions")) {
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("exercises")) {
                    JsonObject exercise = e.getAsJsonObject();
                    if (exercise.get("id").getAsInt() != idExercise) continue;
                    for (JsonElement se : exercise.getAsJsonArray("series")) {
                        JsonObject serie = se.getAsJsonObject();
                        JsonObject h = serie.deepCopy();
                        h.remove("datePerformed");
                        h.add("dateCompleted", serie.get("datePerformed"));
                        h.add("idWorkoutHeader", exercise.get("idWorkoutHeader"));
                        h.add("observation", exercise.get("memberObservation"));
                        months.computeIfAbsent(serie.get("datePerformed").getAsString().substring(0, 7), k -> new JsonArray()).add(h);
                    }
                }
            }
            JsonArray result = new JsonArray();
            for (Map.Entry<String, JsonArray> m : months.entrySet()) {
                JsonObject month = new JsonObject();
                month.addProperty("year", Integer.parseInt(m.getKey().substring(0, 4)));
                month.addProperty("month", Integer.parseInt(m.getKey().substring(5, 7)));
                month.add("sessions", m.getValue());
                result.add(month);
            }
            return result;
        });

        server.on("GET /members/training/catalogue", request -> {
            request.member();
            int type = Integer.parseInt(request.query.get("filterType"));
            int group = Integer.parseInt(request.query.getOrDefault("subFilterId", "-1"));
            String text = request.query.getOrDefault("text", "").toLowerCase();
            JsonArray result = new JsonArray();
            for (JsonElement e : server.db.getAsJsonArray("exerciseCatalogue")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("idTypeWorkout").getAsInt() != type) continue;
                // strength and mobility are filtered by muscle group (0 and -1 are "every group"); cardio has no sub-filter
                if ((type == 5 || type == 7) && group > 0 && item.get("muscleGroup").getAsInt() != group) continue;
                if (!item.get("title").getAsString().toLowerCase().contains(text)) continue;
                result.add(item);
            }
            return result;
        });

        server.on("GET /members/training/activities-sports", request -> {
            request.member();
            JsonObject result = new JsonObject();
            result.add("activities", server.db.get("centerActivities"));
            result.add("sports", server.db.get("centerSports"));
            return result;
        });

        server.on("POST /members/training/exercise/add", request -> {
            JsonObject routine = routine(server, request);
            JsonObject body = request.json();
            JsonObject session = session(routine, body.get("numberWeek").getAsInt(), body.get("numberDay").getAsInt());
            JsonArray added = new JsonArray();
            for (JsonElement id : body.getAsJsonArray("exercises")) {
                JsonObject item = find(server.db.getAsJsonArray("exerciseCatalogue"), "id", id.getAsInt());
                added.add(newExercise(server, routine, session, item.get("id").getAsInt(), item.get("idTypeWorkout").getAsInt(),
                        item.get("title").getAsString(), item.getAsJsonObject("image").get("url"), item.get("urlVideo")));
            }
            for (JsonElement id : body.getAsJsonArray("activities")) {
                JsonObject item = find(server.db.getAsJsonArray("centerActivities"), "id", id.getAsInt());
                added.add(newExercise(server, routine, session, item.get("id").getAsInt(), 14, item.get("name").getAsString(), item.get("photo"), null));
            }
            for (JsonElement id : body.getAsJsonArray("sports")) {
                JsonObject item = find(server.db.getAsJsonArray("centerSports"), "id", id.getAsInt());
                added.add(newExercise(server, routine, session, item.get("id").getAsInt(), 13, item.get("name").getAsString(), item.getAsJsonObject("image").get("url"), null));
            }
            for (JsonElement e : added) session.getAsJsonArray("exercises").add(e);
            return added;
        });

        server.on("POST /members/training/exercise/replace", request -> {
            JsonObject body = request.json();
            JsonObject exercise = exercise(routine(server, request), body.get("idExerciseDetail").getAsLong());
            JsonObject item = find(server.db.getAsJsonArray("exerciseCatalogue"), "id", body.get("idExercise").getAsInt());
            exercise.add("id", item.get("id"));
            exercise.add("idTypeWorkout", item.get("idTypeWorkout"));
            exercise.add("exercise", item.get("title"));
            exercise.add("urlExercise", item.getAsJsonObject("image").get("url"));
            exercise.add("urlVideo", item.get("urlVideo"));
            exercise.add("series", new JsonArray());
            exercise.addProperty("isCompleted", false);
            exercise.add("dateValidation", null);
            exercise.add("dateCancelation", null);
            return exercise;
        });
    }

    /** The signed-in member's routine; 404 when the member has none. */
    private static JsonObject routine(StubServer server, StubServer.Request request) {
        int memberId = request.member().get("id").getAsInt();
        for (JsonElement r : server.db.getAsJsonArray("trainingRoutines")) {
            if (r.getAsJsonObject().get("memberId").getAsInt() == memberId) return r.getAsJsonObject();
        }
        throw new StubServer.HttpError(404, Map.of("error", "no routine"));
    }

    private static JsonObject session(JsonObject routine, int week, int day) {
        for (JsonElement s : routine.getAsJsonArray("sessions")) {
            JsonObject session = s.getAsJsonObject();
            if (session.get("numberSessionWeek").getAsInt() == week && session.get("numberSessionDay").getAsInt() == day) return session;
        }
        throw new StubServer.HttpError(404, Map.of("error", "no session on week " + week + " day " + day));
    }

    private static JsonObject exercise(JsonObject routine, long idExerciseDetail) {
        for (JsonElement s : routine.getAsJsonArray("sessions")) {
            for (JsonElement e : s.getAsJsonObject().getAsJsonArray("exercises")) {
                if (e.getAsJsonObject().get("idExerciseDetail").getAsLong() == idExerciseDetail) return e.getAsJsonObject();
            }
        }
        throw new StubServer.HttpError(404, Map.of("error", "no exercise " + idExerciseDetail));
    }

    /** Every exercise, or (of "series") every serie, of every routine. */
    private static java.util.List<JsonObject> all(StubServer server, String what) {
        java.util.List<JsonObject> result = new java.util.ArrayList<>();
        for (JsonElement r : server.db.getAsJsonArray("trainingRoutines")) {
            for (JsonElement s : r.getAsJsonObject().getAsJsonArray("sessions")) {
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("exercises")) {
                    if (what.equals("series")) {
                        for (JsonElement se : e.getAsJsonObject().getAsJsonArray("series")) result.add(se.getAsJsonObject());
                    } else {
                        result.add(e.getAsJsonObject());
                    }
                }
            }
        }
        return result;
    }

    private static JsonObject find(JsonArray items, String key, int id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        throw new StubServer.HttpError(404, Map.of("error", "no item " + id));
    }

    private static int indexOf(JsonArray series, int id) {
        for (int i = 0; i < series.size(); i++) {
            if (series.get(i).getAsJsonObject().get("id").getAsInt() == id) return i;
        }
        throw new StubServer.HttpError(404, Map.of("error", "no serie " + id));
    }

    /** The exercise's series; one with none yet gets its planned ones (one at least), stored for the member to fill in. */
    private static JsonObject serieData(StubServer server, JsonObject exercise) {
        JsonArray series = exercise.getAsJsonArray("series");
        if (series.isEmpty()) {
            int id = 0;
            for (JsonObject s : all(server, "series")) id = Math.max(id, s.get("id").getAsInt());
            for (int n = 1; n <= Math.max(1, exercise.get("numberSerie").getAsInt()); n++) {
                JsonObject serie = new JsonObject();
                serie.addProperty("id", id + n);
                serie.add("idDetail", exercise.get("idExerciseDetail"));
                serie.addProperty("datePerformed", LocalDateTime.now().format(DATE));
                serie.addProperty("distance", exercise.get("distance").getAsDouble());
                serie.add("duration", exercise.get("timeDuration"));
                serie.add("numberRepetition", exercise.get("numberRepetition"));
                serie.addProperty("numberSeries", n);
                series.add(serie);
            }
        }
        JsonObject result = new JsonObject();
        result.add("observation", exercise.get("memberObservation"));
        result.add("memberWorkoutDetails", series);
        return result;
    }

    /** A member's own exercise on the session, built from a catalogue entry, a class or a sport. */
    private static JsonObject newExercise(StubServer server, JsonObject routine, JsonObject session, int id, int type,
                                          String name, JsonElement image, JsonElement video) {
        long max = 0;
        for (JsonObject e : all(server, "exercises")) max = Math.max(max, e.get("idExerciseDetail").getAsLong());
        JsonObject e = new JsonObject();
        e.addProperty("id", id);
        e.addProperty("idExerciseDetail", max + 1);
        e.add("idWorkoutHeader", routine.get("idWorkoutHeader"));
        e.addProperty("idTypeWorkout", type);
        e.add("numberDay", session.get("numberSessionDay"));
        e.add("numberWeek", session.get("numberSessionWeek"));
        e.addProperty("exercise", name);
        e.addProperty("execution", "");
        e.addProperty("colorExecution", "");
        e.add("urlExercise", image);
        e.add("urlExerciseImageAlternative", null);
        e.add("urlExerciseImageSecondaryAlternative", null);
        e.add("urlVideo", video);
        e.addProperty("numberSerie", 0);
        e.addProperty("numberRepetition", "");
        e.addProperty("timeDuration", 0);
        e.addProperty("distance", 0);
        e.addProperty("isCircuit", false);
        e.addProperty("idCircuit", 0);
        e.addProperty("circuitLaps", 0);
        e.addProperty("isCustom", true);
        e.add("observations", null);
        e.add("memberObservation", null);
        e.addProperty("isCompleted", false);
        e.add("dateValidation", null);
        e.add("dateCancelation", null);
        e.add("series", new JsonArray());
        return e;
    }
}
