/*
 * Serves the calendar, self-training and virtual-class routes from the shared JSON state in
 * server.db, after register has been called once. Calendar logs sit in calendarLogs and are
 * filtered by the requesting member's id. Every logged class or sport, and every exercise of a
 * started routine, takes the next idExerciseDetail from calendarCounters, and the update and notes
 * routes look logs up by that id. Starting a template deep-copies its sessions into
 * trainingRoutines and drops any earlier routine of the same member. A lookup that finds nothing
 * answers with a 404 HttpError.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The training calendar and its activity logs, self-training (templates by objective, their
 * sessions and exercises, starting one as the member's routine) and the virtual classes. All of it
 * is stored in the state's calendar keys.
 */
final class CalendarRoutes {
    private CalendarRoutes() {
    }

    static void register(StubServer server) {
        // Virtual classes: a premium class keeps its url only for a premium member.
        server.on("GET /center/virtual-classes", request -> {
            boolean premium = contains(server.db.getAsJsonArray("virtualClassPremiumMembers"), request.member().get("id"));
            JsonArray categories = server.db.getAsJsonArray("virtualClassCategories").deepCopy();
            for (JsonElement c : categories) {
                for (JsonElement v : c.getAsJsonObject().getAsJsonArray("videos")) {
                    JsonObject video = v.getAsJsonObject();
                    if (!premium && !video.get("isFree").getAsBoolean()) video.add("url", null);
                }
            }
            return categories;
        });

        // The calendar: the month's days with logs, a day's logs, logging and editing.
        server.on("GET /members/calendar/month", request -> {
            String month = request.query.get("date").substring(0, 7);
            JsonObject days = new JsonObject();
            for (JsonObject log : logs(server, request)) {
                String day = log.get("date").getAsString().substring(0, 10);
                if (day.startsWith(month)) days.addProperty(day, days.has(day) ? days.get(day).getAsInt() + 1 : 1);
            }
            return days;
        });

        server.on("GET /members/calendar/day", request -> {
            JsonArray day = new JsonArray();
            for (JsonObject log : logs(server, request)) {
                if (log.get("date").getAsString().startsWith(request.query.get("date"))) day.add(log);
            }
            return day;
        });

        server.on("POST /members/calendar/logs", request -> {
            JsonObject body = request.json();
            int memberId = request.member().get("id").getAsInt();
            JsonArray created = new JsonArray();
            for (JsonElement id : body.getAsJsonArray("activities")) {
                created.add(newLog(server, memberId, body, "CLASSES", 0, find(server.db.getAsJsonArray("centerActivities"), id)));
            }
            for (JsonElement id : body.getAsJsonArray("sports")) {
                created.add(newLog(server, memberId, body, "SPORT", 13, find(server.db.getAsJsonArray("centerSports"), id)));
            }
            for (JsonElement log : created) server.db.getAsJsonArray("calendarLogs").add(log);
            return created;
        });

        server.on("POST /members/calendar/log/update", request -> {
            JsonObject body = request.json();
            JsonObject log = log(server, request, body.get("idExerciseDetail").getAsLong());
            JsonObject exercise = exercise(log, body.get("idExerciseDetail").getAsLong());
            applySerie(exercise, body.getAsJsonObject("serie"));
            // a class or sport moves to its new date; a session keeps its own
            if (exercise == log.get("exercise")) log.addProperty("date", exercise.get("dateCompleted").getAsString());
            notesHolder(log, exercise).add("notes", body.get("notes"));
            return exercise;
        });

        server.on("GET /members/calendar/log/notes", request -> {
            JsonObject result = new JsonObject();
            long id = Long.parseLong(request.query.get("idExerciseDetail"));
            JsonObject log = log(server, request, id);
            result.add("notes", notesHolder(log, exercise(log, id)).get("notes"));
            return result;
        });

        // Self-training: the center's templates, their sessions and exercises; starting one.
        server.on("GET /center/self-training/templates", request -> {
            request.member();
            JsonObject result = new JsonObject();
            result.add("objectives", server.db.get("selfTrainingObjectives"));
            JsonArray templates = new JsonArray();
            for (JsonElement t : server.db.getAsJsonArray("selfTrainingTemplates")) {
                JsonObject template = new JsonObject();
                for (String k : new String[]{"id", "idObjective", "description"}) template.add(k, t.getAsJsonObject().get(k));
                templates.add(template);
            }
            result.add("templates", templates);
            return result;
        });

        server.on("GET /center/self-training/sessions", request -> {
            request.member();
            JsonObject template = template(server, Integer.parseInt(request.query.get("idTemplate")));
            JsonObject objective = find(server.db.getAsJsonArray("selfTrainingObjectives"), template.get("idObjective"), "idObjective");
            JsonObject result = new JsonObject();
            result.add("idWorkoutHeader", template.get("id"));
            result.add("urlImageGoal", objective.get("pictureUrl"));
            result.add("urlImageGoalBackground", objective.get("pictureUrl"));
            result.add("imageGoalBackground", objective.get("pictureUrl"));
            result.add("objetiveDescription", template.get("description"));
            result.add("executions", new JsonArray());
            result.add("sessions", template.get("sessions"));
            return result;
        });

        server.on("GET /center/self-training/exercises", request -> {
            request.member();
            return session(template(server, Integer.parseInt(request.query.get("idTemplate"))), Integer.parseInt(request.query.get("numberSession")))
                    .get("exercises");
        });

        server.on("GET /center/self-training/exercise", request -> {
            request.member();
            int id = Integer.parseInt(request.query.get("id"));
            for (JsonElement t : server.db.getAsJsonArray("selfTrainingTemplates")) {
                for (JsonElement s : t.getAsJsonObject().getAsJsonArray("sessions")) {
                    for (JsonElement e : s.getAsJsonObject().getAsJsonArray("exercises")) {
                        JsonObject exercise = e.getAsJsonObject();
                        if (exercise.get("id").getAsInt() != id) continue;
                        JsonObject result = new JsonObject();
                        result.add("observation", exercise.get("observations"));
                        result.add("memberWorkoutDetails", exercise.get("series"));
                        return result;
                    }
                }
            }
            throw new StubServer.HttpError(404, java.util.Map.of("error", "no exercise " + id));
        });

        // The template becomes the member's routine, its sessions all pending.
        server.on("POST /members/self-training/start", request -> {
            int memberId = request.member().get("id").getAsInt();
            JsonObject template = template(server, request.json().get("idTemplate").getAsInt());
            JsonObject objective = find(server.db.getAsJsonArray("selfTrainingObjectives"), template.get("idObjective"), "idObjective");
            JsonObject routine = new JsonObject();
            routine.addProperty("memberId", memberId);
            routine.add("idWorkoutHeader", template.get("id"));
            routine.add("nameWorkout", template.get("description"));
            routine.add("goal", objective.get("objective"));
            routine.add("urlImageGoal", objective.get("pictureUrl"));
            routine.add("urlImageGoalBackground", objective.get("pictureUrl"));
            JsonArray sessions = template.getAsJsonArray("sessions").deepCopy();
            for (JsonElement s : sessions) {
                s.getAsJsonObject().add("dateCompleted", null);
                for (JsonElement e : s.getAsJsonObject().getAsJsonArray("exercises")) {
                    JsonObject exercise = e.getAsJsonObject();
                    exercise.addProperty("idExerciseDetail", nextDetailId(server));
                    exercise.add("idWorkoutHeader", template.get("id"));
                    exercise.addProperty("isCompleted", false);
                }
            }
            routine.add("sessions", sessions);
            if (!server.db.has("trainingRoutines")) server.db.add("trainingRoutines", new JsonArray());
            JsonArray routines = server.db.getAsJsonArray("trainingRoutines");
            for (int i = routines.size() - 1; i >= 0; i--) {
                if (routines.get(i).getAsJsonObject().get("memberId").getAsInt() == memberId) routines.remove(i);
            }
            routines.add(routine);
            return java.util.Map.of("message", "routine started");
        });
    }

    private static java.util.List<JsonObject> logs(StubServer server, StubServer.Request request) {
        int memberId = request.member().get("id").getAsInt();
        java.util.List<JsonObject> logs = new java.util.ArrayList<>();
        for (JsonElement l : server.db.getAsJsonArray("calendarLogs")) {
            if (l.getAsJsonObject().get("memberId").getAsInt() == memberId) logs.add(l.getAsJsonObject());
        }
        return logs;
    }

    /** The log of a class or sport, or of the session among whose exercises it is. */
    private static JsonObject log(StubServer server, StubServer.Request request, long idExerciseDetail) {
        for (JsonObject log : logs(server, request)) {
            if (exercise(log, idExerciseDetail) != null) return log;
        }
        throw new StubServer.HttpError(404, java.util.Map.of("error", "no log " + idExerciseDetail));
    }

    /** The log's class or sport, or its session's exercise, that is idExerciseDetail; null when none is. */
    private static JsonObject exercise(JsonObject log, long idExerciseDetail) {
        JsonElement exercise = log.get("exercise"), session = log.get("session");
        JsonArray exercises = new JsonArray();
        if (session != null && session.isJsonObject()) exercises.addAll(session.getAsJsonObject().getAsJsonArray("exercises"));
        if (exercise != null && exercise.isJsonObject()) exercises.add(exercise);
        for (JsonElement e : exercises) if (e.getAsJsonObject().get("idExerciseDetail").getAsLong() == idExerciseDetail) return e.getAsJsonObject();
        return null;
    }

    /** Where the notes of a log's exercise are kept: a class or sport's on its log, a session exercise's on itself. */
    private static JsonObject notesHolder(JsonObject log, JsonObject exercise) {
        return exercise == log.get("exercise") ? log : exercise;
    }

    /** A class or sport logged on the body's date, with the body's series and notes. */
    private static JsonObject newLog(StubServer server, int memberId, JsonObject body, String type, int idTypeWorkout, JsonObject item) {
        String date = body.get("date").getAsString();
        JsonObject exercise = new JsonObject();
        exercise.add("id", item.get("id"));
        exercise.addProperty("idExerciseDetail", nextDetailId(server));
        exercise.addProperty("idWorkoutHeader", 0);
        exercise.addProperty("idTypeWorkout", idTypeWorkout);
        exercise.addProperty("numberDay", 0);
        exercise.addProperty("numberWeek", 0);
        exercise.add("exercise", item.get("name"));
        exercise.addProperty("execution", "");
        exercise.addProperty("colorExecution", "");
        exercise.add("urlExercise", item.has("photo") ? item.get("photo") : item.getAsJsonObject("image").get("url"));
        exercise.add("urlExerciseImageAlternative", null);
        exercise.add("urlExerciseImageSecondaryAlternative", null);
        exercise.add("urlVideo", null);
        exercise.addProperty("numberSerie", 1);
        exercise.addProperty("numberRepetition", "");
        exercise.addProperty("timeDuration", 0);
        exercise.addProperty("distance", 0.0);
        exercise.addProperty("isCircuit", false);
        exercise.addProperty("idCircuit", 0);
        exercise.addProperty("circuitLaps", 0);
        exercise.addProperty("isCustom", true);
        exercise.add("observations", null);
        exercise.addProperty("isCompleted", true);
        exercise.addProperty("dateValidation", date);
        exercise.add("dateCancelation", null);
        exercise.addProperty("dateCompleted", date);
        JsonElement serie = body.get("serie");
        if (serie != null && serie.isJsonObject()) applySerie(exercise, serie.getAsJsonObject());
        JsonObject log = new JsonObject();
        log.addProperty("memberId", memberId);
        log.add("date", exercise.get("dateCompleted"));
        log.addProperty("type", type);
        log.add("title", item.get("name"));
        log.add("session", null);
        log.add("exercise", exercise);
        log.add("urlSession", null);
        log.add("urlSessionBackground", null);
        log.add("notes", body.get("notes"));
        return log;
    }

    /** The series' date, duration, distance, repetitions and weights go to the logged exercise. */
    private static void applySerie(JsonObject exercise, JsonObject serie) {
        exercise.add("dateCompleted", serie.get("datePerformed"));
        exercise.add("timeDuration", serie.get("duration"));
        exercise.add("distance", serie.get("distance"));
        exercise.add("numberRepetition", serie.get("numberRepetition"));
        exercise.add("numberSerie", serie.get("numberSeries"));
        exercise.add("weight", serie.get("load"));
        exercise.add("weightKg", serie.get("weight"));
        exercise.add("timeRestSeconds", serie.get("rest"));
    }

    private static long nextDetailId(StubServer server) {
        JsonObject counter = server.db.getAsJsonObject("calendarCounters");
        long next = counter.get("nextExerciseDetailId").getAsLong();
        counter.addProperty("nextExerciseDetailId", next + 1);
        return next;
    }

    private static JsonObject template(StubServer server, int id) {
        return find(server.db.getAsJsonArray("selfTrainingTemplates"), new com.google.gson.JsonPrimitive(id));
    }

    private static JsonObject session(JsonObject template, int numberSession) {
        for (JsonElement s : template.getAsJsonArray("sessions")) {
            if (s.getAsJsonObject().get("numberSession").getAsInt() == numberSession) return s.getAsJsonObject();
        }
        throw new StubServer.HttpError(404, java.util.Map.of("error", "no session " + numberSession));
    }

    private static JsonObject find(JsonArray array, JsonElement id) {
        return find(array, id, "id");
    }

    private static JsonObject find(JsonArray array, JsonElement id, String key) {
        if (array != null) {
            for (JsonElement e : array) {
                if (e.getAsJsonObject().get(key).getAsInt() == id.getAsInt()) return e.getAsJsonObject();
            }
        }
        throw new StubServer.HttpError(404, java.util.Map.of("error", "no " + key + " " + id));
    }

    private static boolean contains(JsonArray array, JsonElement value) {
        for (JsonElement e : array) {
            if (e.equals(value)) return true;
        }
        return false;
    }
}
