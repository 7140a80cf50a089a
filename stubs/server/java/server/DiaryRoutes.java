/*
 * Registers handlers on a StubServer that read and update the in-memory JSON held in server.db,
 * matching each record to the caller by the id of request.member(). The diary handlers build their
 * cards from db arrays and objects, relying on BookingRoutes, WalletRoutes and ChatRoutes for
 * schedules, appointments, the day's diet and unread counts. When a diary card or pending poll has
 * nothing to show, the handler answers 404 through StubServer.HttpError. Poll, questionnaire and
 * induction-form posts add or replace per-member entries in pollAnswers, questionnaireAnswers and
 * inductionFormAnswers, so later reads see earlier posts. Most rejections come back as code/msg
 * objects, and success as AC-0000.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The diary home (its cards read the member's routine, weighings, bookings, services, induction
 * appointments, diet and chat), polls, questionnaires, and the induction form with its assistant.
 * Answers are kept per member.
 */
final class DiaryRoutes {
    private DiaryRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET /members/diary/workout-resume", request -> {
            int member = id(request.member());
            for (JsonElement r : arr(server, "trainingRoutines")) {
                JsonObject routine = r.getAsJsonObject();
                if (routine.get("memberId").getAsInt() != member) continue;
                JsonArray sessions = routine.getAsJsonArray("sessions");
                int done = 0;
                for (JsonElement s : sessions) {
                    JsonElement completed = s.getAsJsonObject().get("dateCompleted");
                    if (completed != null && !completed.isJsonNull()) done++;
                }
                JsonObject result = new JsonObject();
                result.add("nameWorkout", routine.get("nameWorkout"));
                result.add("goal", routine.get("goal"));
                result.addProperty("countValidatedSessions", done);
                result.addProperty("countTotalSessions", sessions.size());
                result.add("urlImageGoal", routine.get("urlImageGoal"));
                result.add("urlImageGoalBackground", routine.get("urlImageGoalBackground"));
                return result;
            }
            // no routine yet: the diary's training card offers one
            throw new StubServer.HttpError(404, java.util.Map.of("error", "no routine"));
        });

        server.on("GET /members/diary/current-weight", request -> {
            JsonObject all = server.db.has("weighings") ? server.db.getAsJsonObject("weighings") : new JsonObject();
            JsonElement list = all.get(request.member().get("id").getAsString());
            JsonObject last = null;
            if (list != null) {
                for (JsonElement w : list.getAsJsonArray()) {
                    JsonObject o = w.getAsJsonObject();
                    if (last == null || o.get("date").getAsString().compareTo(last.get("date").getAsString()) > 0
                            || o.get("date").getAsString().equals(last.get("date").getAsString()) && o.get("id").getAsInt() > last.get("id").getAsInt()) {
                        last = o;
                    }
                }
            }
            if (last == null) throw new StubServer.HttpError(404, java.util.Map.of("error", "no weighing"));
            JsonObject result = new JsonObject();
            result.add("weight", last.get("weight"));
            result.addProperty("massFat", number(last.get("bodyFatPercentage")));
            result.addProperty("massMuscle", number(last.get("muscleMass")));
            result.add("date", last.get("date"));
            return result;
        });

        server.on("GET /members/diary/activities", request -> {
            int member = id(request.member());
            LocalDate from = LocalDate.parse(request.query.getOrDefault("dateFrom", LocalDate.now().toString()));
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement b : arr(server, "bookings")) {
                JsonObject booking = b.getAsJsonObject();
                if (booking.get("idMember").getAsInt() != member) continue;
                JsonObject schedule = BookingRoutes.find(server, booking.get("idSchedule").getAsInt());
                LocalDate day = LocalDate.now().plusDays(schedule.get("dayOffset").getAsInt());
                if (day.isBefore(from)) continue;
                JsonObject activity = activity(server, schedule.get("idActivity").getAsInt());
                JsonElement staff = schedule.get("staff");
                items.add(item(schedule.get("id").getAsInt(), schedule.get("idActivity").getAsInt(), activity.get("name"),
                        activity.get("description"), activity.get("urlPhoto"), schedule.get("room"), schedule.get("duration").getAsInt(),
                        staff.isJsonNull() ? null : staff.getAsJsonObject().get("name").getAsString() + " " + staff.getAsJsonObject().get("lastName").getAsString(),
                        utc(server, day + "T" + schedule.get("timeStart").getAsString()), ACTIVITY));
            }
            for (JsonElement a : arr(server, "inductionAppointments")) {
                JsonObject appointment = a.getAsJsonObject();
                if (appointment.get("idMember").getAsInt() != member) continue;
                if (LocalDateTime.parse(appointment.get("date").getAsString()).toLocalDate().isBefore(from)) continue;
                JsonObject task = byId(arr(server, "inductionTasks"), "id", appointment.get("idTask").getAsInt());
                JsonObject slot = byId(arr(server, "inductionAvailability"), "idTask", appointment.get("idTask").getAsInt());
                JsonObject staff = slot.getAsJsonObject("staff");
                items.add(item(task.get("id").getAsInt(), appointment.get("id").getAsInt(), task.get("name"), task.get("description"),
                        task.get("urlPhoto"), JsonNull.INSTANCE, slot.get("duration").getAsInt(),
                        staff.get("name").getAsString() + " " + staff.get("lastName").getAsString(),
                        appointment.get("date").getAsString(), INDUCTION_TASK));
            }
            // The member's scheduled video calls with a professional (the chat's), minuteOffset minutes from now.
            for (JsonElement c : arr(server, "scheduledVideoCalls")) {
                JsonObject call = c.getAsJsonObject();
                if (call.get("memberId").getAsInt() != member || call.get("cancelled").getAsBoolean()) continue;
                JsonObject staff = byId(arr(server, "chatProfessionals"), "idUser", call.get("idUser").getAsInt());
                items.add(item(call.get("idTask").getAsInt(), call.get("idStaffAssignTask").getAsInt(), call.get("name"), JsonNull.INSTANCE,
                        staff.get("urlPhoto"), new JsonPrimitive("Online"), call.get("duration").getAsInt(), staff.get("name").getAsString(),
                        LocalDateTime.now(ZoneOffset.UTC).plusMinutes(call.get("minuteOffset").getAsInt()).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
                        ACTIVITY_TO_WEB));
            }
            for (JsonElement t : arr(server, "staffTasks")) {
                JsonObject task = t.getAsJsonObject();
                if (task.get("idMember").getAsInt() != member || task.get("cancelled").getAsBoolean()) continue;
                // The app reads a service's id as its task and idAction as the member's booking of it, as for an appointment.
                items.add(item(task.get("idTask").getAsInt(), task.get("id").getAsInt(), task.get("name"), JsonNull.INSTANCE,
                        JsonNull.INSTANCE, JsonNull.INSTANCE, 0, null, null, SERVICE));
            }
            // Dated entries first, in date order; the booked services without a date after them.
            items.sort(Comparator.comparing((JsonObject o) -> o.get("date").isJsonNull() ? "~" : o.get("date").getAsString()));
            JsonArray result = new JsonArray();
            items.forEach(result::add);
            return result;
        });

        server.on("GET /members/diary/assistant-progress", request -> {
            int member = id(request.member());
            int booked = 0;
            for (JsonElement t : arr(server, "inductionTasks")) {
                if (BookingRoutes.appointment(server, member, t.getAsJsonObject().get("id").getAsInt(), null) != null) booked++;
            }
            int total = arr(server, "inductionTasks").size();
            JsonObject result = new JsonObject();
            result.addProperty("isActive", arr(server, "inductionAssistants").contains(new JsonPrimitive(member))
                    && !arr(server, "inductionLeft").contains(new JsonPrimitive(member)));
            result.addProperty("progress", 100 * booked / Math.max(1, total));
            result.addProperty("completedTasks", booked);
            result.addProperty("totalTasks", total);
            return result;
        });

        server.on("GET /members/diary/diet-today", request -> {
            JsonObject member = request.member();
            JsonObject diets = server.db.getAsJsonObject("diets");
            JsonElement diet = diets.get(member.get("id").getAsString());
            JsonObject result = new JsonObject();
            result.addProperty("hasDiet", diet != null);
            result.addProperty("canModifyPlan", server.db.getAsJsonObject("dietCenters").getAsJsonObject(member.get("centerId").getAsString())
                    .get("canMemberModifyDiet").getAsBoolean());
            long consumed = 0;
            long total = 0;
            int dishes = 0;
            if (diet != null) {
                // today's menu of the member's diet, as the diet screen shows it
                JsonObject day = WalletRoutes.day(server, member, diet.getAsJsonObject(), java.time.LocalDate.now());
                consumed = Math.round(day.get("kcalsCompleted").getAsDouble());
                total = Math.round(day.get("kcalsObjetive").getAsDouble());
                dishes = day.getAsJsonArray(day.get("isTrainingDay").getAsBoolean() ? "trainingDay" : "restDay").size();
            }
            result.addProperty("consumedCalories", consumed);
            result.addProperty("totalCalories", total);
            result.addProperty("dishes", dishes);
            return result;
        });

        server.on("GET /members/diary/chat", request -> {
            JsonObject result = new JsonObject();
            result.addProperty("unreadMessages", ChatRoutes.unread(server, request.member()));
            return result;
        });

        server.on("GET /members/polls/pending", request -> {
            int member = id(request.member());
            for (JsonElement p : arr(server, "polls")) {
                int poll = p.getAsJsonObject().get("idPoll").getAsInt();
                if (pollDone(server, member, poll) == null) return p;
            }
            throw new StubServer.HttpError(404, java.util.Map.of("error", "no poll pending"));
        });

        server.on("POST /members/polls/answer", request -> {
            int member = id(request.member());
            JsonObject body = request.json();
            JsonObject poll = byId(arr(server, "polls"), "idPoll", body.get("idPoll").getAsInt());
            if (poll == null) return result("PO-0001", "No such poll");
            if (pollDone(server, member, poll.get("idPoll").getAsInt()) != null) return result("PO-0002", "This poll is already answered");
            Set<Integer> answered = new HashSet<>();
            for (JsonElement a : body.getAsJsonArray("questionAndAnswer")) {
                JsonObject answer = a.getAsJsonObject();
                JsonObject question = byId(poll.getAsJsonArray("questions"), "idQuestion", answer.get("idQuestion").getAsInt());
                if (question == null || byId(question.getAsJsonArray("answers"), "idAnswer", answer.get("idAnswer").getAsInt()) == null) {
                    return result("PO-0003", "That answer is not one of the poll's");
                }
                answered.add(answer.get("idQuestion").getAsInt());
            }
            if (answered.isEmpty()) return result("PO-0004", "No answer given");
            JsonObject done = new JsonObject();
            done.addProperty("idMember", member);
            done.add("idPoll", poll.get("idPoll"));
            done.add("answers", body.getAsJsonArray("questionAndAnswer"));
            arr(server, "pollAnswers").add(done);
            return result("AC-0000", "Thank you for your answers");
        });

        server.on("POST /members/polls/skip", request -> {
            int member = id(request.member());
            JsonObject poll = byId(arr(server, "polls"), "idPoll", Integer.parseInt(request.query.getOrDefault("idPoll", "0")));
            if (poll == null) return result("PO-0001", "No such poll");
            if (pollDone(server, member, poll.get("idPoll").getAsInt()) != null) return result("PO-0002", "This poll is already answered");
            JsonObject skipped = new JsonObject();
            skipped.addProperty("idMember", member);
            skipped.add("idPoll", poll.get("idPoll"));
            skipped.add("answers", JsonNull.INSTANCE);
            arr(server, "pollAnswers").add(skipped);
            return result("AC-0000", "Skipped");
        });

        server.on("GET /members/questionnaires", request -> {
            int member = id(request.member());
            JsonArray result = new JsonArray();
            for (JsonElement q : arr(server, "questionnaires")) {
                JsonObject questionnaire = q.getAsJsonObject();
                JsonObject answers = answers(server, "questionnaireAnswers", member, questionnaire.get("idQuestionnaire").getAsInt());
                JsonObject item = new JsonObject();
                item.add("idQuestionnaire", questionnaire.get("idQuestionnaire"));
                item.add("name", questionnaire.get("name"));
                item.add("completedOn", answers == null ? JsonNull.INSTANCE : answers.get("completedOn"));
                result.add(item);
            }
            return result;
        });

        server.on("GET /members/questionnaires/form", request -> {
            int member = id(request.member());
            JsonObject questionnaire = byId(arr(server, "questionnaires"), "idQuestionnaire",
                    Integer.parseInt(request.query.getOrDefault("idQuestionnaire", "0")));
            if (questionnaire == null) throw new StubServer.HttpError(404, result("QU-0001", "No such questionnaire"));
            return form(questionnaire, answers(server, "questionnaireAnswers", member, questionnaire.get("idQuestionnaire").getAsInt()));
        });

        server.on("POST /members/questionnaires/answers", request -> {
            int member = id(request.member());
            JsonObject body = request.json();
            JsonObject questionnaire = byId(arr(server, "questionnaires"), "idQuestionnaire", body.get("idQuestionnaire").getAsInt());
            if (questionnaire == null) return result("QU-0001", "No such questionnaire");
            String wrong = check(questionnaire, body.getAsJsonArray("answers"));
            if (wrong != null) return result("QU-0002", wrong);
            store(server, "questionnaireAnswers", member, body.get("idQuestionnaire").getAsInt(), body.getAsJsonArray("answers"));
            return result("AC-0000", "Your answers have been sent");
        });

        server.on("GET /center/induction/form", request -> {
            JsonObject form = server.db.getAsJsonObject("inductionForm");
            return form(form, answers(server, "inductionFormAnswers", id(request.member()), form.get("idQuestionnaire").getAsInt()));
        });

        server.on("POST /center/induction/form", request -> {
            int member = id(request.member());
            JsonObject body = request.json();
            JsonObject form = server.db.getAsJsonObject("inductionForm");
            String wrong = body.get("idQuestionnaire").getAsInt() == form.get("idQuestionnaire").getAsInt()
                    ? check(form, body.getAsJsonArray("answers")) : "Not the center's induction form";
            if (wrong != null) throw new StubServer.HttpError(400, result("QU-0002", wrong));
            store(server, "inductionFormAnswers", member, form.get("idQuestionnaire").getAsInt(), body.getAsJsonArray("answers"));
            request.member().addProperty("inductionPending", false);
            // An assistant is offered while the center has induction tasks and the member has not left it.
            JsonObject result = new JsonObject();
            result.addProperty("assistant", arr(server, "inductionTasks").size() > 0
                    && !arr(server, "inductionLeft").contains(new JsonPrimitive(member)));
            return result;
        });

        server.on("POST /center/induction/assistant", request -> {
            int member = id(request.member());
            if (!arr(server, "inductionAssistants").contains(new JsonPrimitive(member))) arr(server, "inductionAssistants").add(member);
            JsonArray tasks = new JsonArray();
            for (JsonElement t : arr(server, "inductionTasks")) {
                if (BookingRoutes.appointment(server, member, t.getAsJsonObject().get("id").getAsInt(), null) == null) tasks.add(t);
            }
            return tasks;
        });
    }

    static final int ACTIVITY = 1;
    static final int ACTIVITY_TO_WEB = 2;
    static final int INDUCTION_TASK = 3;
    static final int SERVICE = 4;

    private static JsonObject item(int id, int idAction, JsonElement name, JsonElement description, JsonElement urlImage, JsonElement room,
            int duration, String staff, String date, int action) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("idAction", idAction);
        item.add("name", name);
        item.add("description", description);
        item.add("urlImage", urlImage);
        item.add("room", room);
        item.addProperty("duration", duration);
        item.add("url", JsonNull.INSTANCE);
        item.add("staff", staff == null ? JsonNull.INSTANCE : new JsonPrimitive(staff));
        item.add("date", date == null ? JsonNull.INSTANCE : new JsonPrimitive(date));
        item.addProperty("action", action);
        return item;
    }

    /** The form of [questionnaire] with the member's stored answers as each question's result. */
    private static JsonObject form(JsonObject questionnaire, JsonObject answers) {
        JsonArray pages = questionnaire.getAsJsonArray("pages").deepCopy();
        for (JsonElement p : pages) {
            for (JsonElement q : p.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                JsonArray result = new JsonArray();
                if (answers != null) {
                    for (JsonElement a : answers.getAsJsonArray("answers")) {
                        JsonObject answer = a.getAsJsonObject();
                        if (answer.get("idQuestion").getAsInt() != question.get("idQuestion").getAsInt()) continue;
                        JsonObject response = new JsonObject();
                        response.add("idOption", answer.get("idOption"));
                        JsonObject comment = new JsonObject();
                        comment.add("text", answer.has("comment") ? answer.get("comment") : JsonNull.INSTANCE);
                        response.add("comment", comment);
                        result.add(response);
                    }
                }
                question.add("result", answers == null ? JsonNull.INSTANCE : result);
            }
        }
        JsonObject form = new JsonObject();
        form.add("idForm", questionnaire.get("idQuestionnaire"));
        form.add("pages", pages);
        form.addProperty("isCompleted", answers != null);
        return form;
    }

    /**
     * Null when [answers] answer every question of [questionnaire] with its own options: one option
     * for a radio or text question, at least one for the check ones, and some text for a text one.
     */
    private static String check(JsonObject questionnaire, JsonArray answers) {
        for (JsonElement p : questionnaire.getAsJsonArray("pages")) {
            for (JsonElement q : p.getAsJsonObject().getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                int type = question.get("typeEnum").getAsInt();
                int count = 0;
                for (JsonElement a : answers) {
                    JsonObject answer = a.getAsJsonObject();
                    if (answer.get("idQuestion").getAsInt() != question.get("idQuestion").getAsInt()) continue;
                    if (byId(question.getAsJsonArray("options"), "idOption", answer.get("idOption").getAsInt()) == null) {
                        return "An answer is not one of the question's options";
                    }
                    JsonElement comment = answer.get("comment");
                    if (type == 4 && (comment == null || comment.isJsonNull() || comment.getAsString().isBlank())) {
                        return "\"" + question.get("title").getAsString() + "\" needs a text";
                    }
                    count++;
                }
                if (count == 0 || (type == 1 || type == 4) && count > 1) {
                    return "\"" + question.get("title").getAsString() + "\" needs an answer";
                }
            }
        }
        return null;
    }

    private static void store(StubServer server, String key, int member, int idQuestionnaire, JsonArray answers) {
        JsonObject old = answers(server, key, member, idQuestionnaire);
        if (old != null) arr(server, key).remove(old);
        JsonObject stored = new JsonObject();
        stored.addProperty("idMember", member);
        stored.addProperty("idQuestionnaire", idQuestionnaire);
        stored.addProperty("completedOn", LocalDate.now().toString());
        stored.add("answers", answers);
        arr(server, key).add(stored);
    }

    private static JsonObject answers(StubServer server, String key, int member, int idQuestionnaire) {
        for (JsonElement a : arr(server, key)) {
            JsonObject o = a.getAsJsonObject();
            if (o.get("idMember").getAsInt() == member && o.get("idQuestionnaire").getAsInt() == idQuestionnaire) return o;
        }
        return null;
    }

    /** The member's answer (or skip, with null answers) to [poll], or null. */
    private static JsonObject pollDone(StubServer server, int member, int poll) {
        for (JsonElement a : arr(server, "pollAnswers")) {
            JsonObject o = a.getAsJsonObject();
            if (o.get("idMember").getAsInt() == member && o.get("idPoll").getAsInt() == poll) return o;
        }
        return null;
    }

    private static JsonObject activity(StubServer server, int id) {
        return byId(arr(server, "activities"), "id", id);
    }

    /** A time on the center's clock (its zone: externalActivityConfig) as the servers send dates, in UTC. */
    static String utc(StubServer server, String centerTime) {
        ZoneId zone = ZoneId.of(server.db.getAsJsonObject("externalActivityConfig").get("zoneIana").getAsString());
        return LocalDateTime.parse(centerTime).atZone(zone).withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private static JsonObject byId(JsonArray list, String key, int id) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject result(String code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }

    private static double number(JsonElement value) {
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    private static int id(JsonObject member) {
        return member.get("id").getAsInt();
    }

    private static JsonArray arr(StubServer server, String key) {
        return server.db.getAsJsonArray(key);
    }
}
