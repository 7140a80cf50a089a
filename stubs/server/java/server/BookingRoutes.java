/*
 * Routes on StubServer read and change JSON arrays and objects held in server.db (schedules,
 * bookings, waitingList, favorites, memberCredits, staffTasks and the induction lists), and each
 * one first gets the caller through request.member(). A booking goes through book(), which checks
 * the start time, a clash at the same time, capacity, the seat and credits in that order, then
 * takes the credits and removes the member's waiting entry for that class. Cancelling gives the
 * credits back, then walks a copy of the waiting list, since book() may remove entries from it.
 * Answers are ok() or refused() objects, while an unknown class id or staff task raises HttpError
 * 404.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

/**
 * The timetable (under /center/): classes by day with each one's state for the signed-in member,
 * bookings with numbered seats and credits, cancelling, waiting lists with their reminders
 * (a freed place goes to the first member who asked for an automatic booking), and favourites.
 * Seeded classes are placed dayOffset days from today.
 */
final class BookingRoutes {
    private BookingRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET /center/schedules", request -> {
            int member = request.member().get("id").getAsInt();
            LocalDate from = LocalDate.parse(request.query.get("dateFrom"));
            int days = Integer.parseInt(request.query.getOrDefault("days", "7"));
            JsonArray result = new JsonArray();
            for (int d = 0; d < days; d++) {
                LocalDate date = from.plusDays(d);
                JsonArray schedules = new JsonArray();
                for (JsonElement e : arr(server, "schedules")) {
                    if (date(e.getAsJsonObject()).equals(date)) schedules.add(schedule(server, e.getAsJsonObject(), member));
                }
                JsonObject day = new JsonObject();
                day.addProperty("date", date.toString());
                day.add("schedules", schedules);
                result.add(day);
            }
            return result;
        });

        server.on("GET /center/schedules/places", request -> {
            int member = request.member().get("id").getAsInt();
            return places(server, find(server, Integer.parseInt(request.query.get("idSchedule"))), member);
        });

        server.on("POST /center/bookings", request -> {
            int member = request.member().get("id").getAsInt();
            JsonObject body = request.json();
            JsonObject s = find(server, body.get("idSchedule").getAsInt());
            JsonElement place = body.get("place");
            return book(server, s, member, place == null || place.isJsonNull() ? null : place.getAsInt());
        });

        server.on("DELETE /center/bookings", request -> {
            int member = request.member().get("id").getAsInt();
            JsonObject s = find(server, Integer.parseInt(request.query.get("idSchedule")));
            JsonObject booking = booking(server, s, member);
            if (booking == null) return refused("NOT_BOOKED", "You have no booking for this class");
            arr(server, "bookings").remove(booking);
            addCredits(server, member, s.get("credits").getAsInt());
            // The freed place goes to the first member waiting with an automatic booking.
            for (JsonElement w : arr(server, "waitingList").deepCopy()) {
                JsonObject waiting = w.getAsJsonObject();
                if (waiting.get("idSchedule").getAsInt() != s.get("id").getAsInt()) continue;
                JsonElement auto = waiting.get("automaticBooking");
                if (auto != null && !auto.isJsonNull() && auto.getAsBoolean()
                        && book(server, s, waiting.get("idMember").getAsInt(), freePlace(server, s)).get("result").getAsBoolean()) {
                    break;
                }
            }
            return ok();
        });

        server.on("POST /center/waiting-list", request -> {
            int member = request.member().get("id").getAsInt();
            JsonObject body = request.json();
            JsonObject s = find(server, body.get("idSchedule").getAsInt());
            if (booking(server, s, member) != null) return refused("ALREADY_BOOKED", "You already have a booking for this class");
            if (!full(server, s)) return refused("NOT_FULL", "The class still has places: book it");
            if (!s.get("waitingList").getAsBoolean()) return refused("NO_WAITING_LIST", "This class has no waiting list");
            JsonObject entry = waiting(server, s, member);
            if (entry == null) {
                entry = new JsonObject();
                entry.addProperty("idSchedule", s.get("id").getAsInt());
                entry.addProperty("idMember", member);
                arr(server, "waitingList").add(entry);
            }
            // Joining again only changes the reminder.
            entry.add("notification", body.get("notification"));
            entry.add("automaticBooking", body.has("automaticBooking") ? body.get("automaticBooking") : JsonNull.INSTANCE);
            entry.add("minutes", body.get("minutes"));
            return ok();
        });

        server.on("DELETE /center/waiting-list", request -> {
            int member = request.member().get("id").getAsInt();
            JsonObject entry = waiting(server, find(server, Integer.parseInt(request.query.get("idSchedule"))), member);
            if (entry == null) return refused("NOT_WAITING", "You are not on this waiting list");
            arr(server, "waitingList").remove(entry);
            return ok();
        });

        server.on("POST /center/favorites", request -> {
            int member = request.member().get("id").getAsInt();
            JsonObject body = request.json();
            int activity = body.get("idActivity").getAsInt();
            boolean add = body.get("isAddFavorite").getAsBoolean();
            JsonObject favorite = null;
            for (JsonElement f : arr(server, "favorites")) {
                JsonObject o = f.getAsJsonObject();
                if (o.get("idMember").getAsInt() == member && o.get("idActivity").getAsInt() == activity) favorite = o;
            }
            if (add && favorite == null) {
                favorite = new JsonObject();
                favorite.addProperty("idMember", member);
                favorite.addProperty("idActivity", activity);
                arr(server, "favorites").add(favorite);
            } else if (!add && favorite != null) {
                arr(server, "favorites").remove(favorite);
            }
            JsonObject result = new JsonObject();
            result.addProperty("idActivity", activity);
            result.addProperty("isAddFavorite", add);
            result.addProperty("result", true);
            return result;
        });
        server.on("GET /center/external-activities/config", request -> {
            request.member();
            return server.db.getAsJsonObject("externalActivityConfig");
        });

        server.on("GET /center/staff-tasks", request -> {
            JsonObject task = staffTask(server, request.member().get("id").getAsInt(), Integer.parseInt(request.query.get("idStaffAssignTask")));
            if (task == null || task.get("cancelled").getAsBoolean()) throw new StubServer.HttpError(404, refused("NO_TASK", "No such service"));
            JsonObject transaction = new JsonObject();
            transaction.add("idTransaction", task.get("idTransaction"));
            transaction.addProperty("balance", credits(server, task.get("idMember").getAsInt()));
            JsonObject result = new JsonObject();
            result.add("name", task.get("name"));
            result.add("transaction", transaction);
            return result;
        });

        server.on("POST /center/staff-tasks/cancel", request -> {
            int member = request.member().get("id").getAsInt();
            JsonObject task = staffTask(server, member, request.json().get("classReservation").getAsInt());
            if (task == null || task.get("idTask").getAsInt() != request.json().get("idTask").getAsInt()) return refused("NO_TASK", "No such activity");
            if (task.get("cancelled").getAsBoolean()) return refused("CANCELLED", "This activity is already cancelled");
            task.addProperty("cancelled", true);
            addCredits(server, member, task.get("credits").getAsInt());
            return ok();
        });

        // The induction assistant: tasks to book, their free times, appointments and leaving it.
        server.on("GET /center/induction/tasks", request -> {
            int member = request.member().get("id").getAsInt();
            JsonArray result = new JsonArray();
            if (arr(server, "inductionLeft").contains(new com.google.gson.JsonPrimitive(member))) return result;
            for (JsonElement t : arr(server, "inductionTasks")) {
                if (appointment(server, member, t.getAsJsonObject().get("id").getAsInt(), null) == null) result.add(t);
            }
            return result;
        });

        server.on("GET /center/induction/progress", request -> {
            int member = request.member().get("id").getAsInt();
            int booked = 0;
            for (JsonElement t : arr(server, "inductionTasks")) {
                if (appointment(server, member, t.getAsJsonObject().get("id").getAsInt(), null) != null) booked++;
            }
            return 100 * booked / Math.max(1, arr(server, "inductionTasks").size());
        });

        server.on("GET /center/induction/availability", request -> {
            int member = request.member().get("id").getAsInt();
            JsonArray result = new JsonArray();
            String assigned = request.query.get("idStaffAssignTask");
            for (JsonElement a : arr(server, "inductionAvailability")) {
                JsonObject slot = a.getAsJsonObject();
                String date = LocalDate.now().plusDays(slot.get("dayOffset").getAsInt()).toString();
                JsonArray times = new JsonArray();
                for (JsonElement time : slot.getAsJsonArray("availableTimes")) {
                    // The center's time, sent in UTC as the server's other dates are.
                    String at = DiaryRoutes.utc(server, date + "T" + time.getAsString() + ":00");
                    JsonObject taken = null;
                    for (JsonElement b : arr(server, "inductionAppointments")) {
                        JsonObject o = b.getAsJsonObject();
                        if (o.get("date").getAsString().equals(at) && o.get("idStaff").getAsInt() == slot.getAsJsonObject("staff").get("id").getAsInt()) taken = o;
                    }
                    if (assigned != null && taken != null && taken.get("id").getAsInt() == Integer.parseInt(assigned)
                            && taken.get("idMember").getAsInt() == member) {
                        times.add(at.substring(11, 16));
                    } else if (assigned == null && taken == null && slot.get("idTask").getAsInt() == Integer.parseInt(request.query.getOrDefault("idTask", "0"))) {
                        times.add(at.substring(11, 16));
                    }
                }
                if (times.size() == 0) continue;
                JsonObject day = slot.deepCopy();
                day.remove("dayOffset");
                day.remove("idTask");
                day.addProperty("date", date);
                day.add("availableTimes", times);
                result.add(day);
            }
            return result;
        });

        server.on("POST /center/induction/appointments", request -> {
            int member = request.member().get("id").getAsInt();
            JsonObject body = request.json();
            int task = body.get("idTask").getAsInt();
            if (appointment(server, member, task, null) != null) return refused("ALREADY_BOOKED", "You already have this appointment");
            String date = body.get("date").getAsString();
            for (JsonElement a : arr(server, "inductionAvailability")) {
                JsonObject slot = a.getAsJsonObject();
                String day = LocalDate.now().plusDays(slot.get("dayOffset").getAsInt()).toString();
                if (slot.get("idTask").getAsInt() != task || slot.getAsJsonObject("staff").get("id").getAsInt() != body.get("idStaff").getAsInt()) continue;
                for (JsonElement time : slot.getAsJsonArray("availableTimes")) {
                    if (!date.equals(DiaryRoutes.utc(server, day + "T" + time.getAsString() + ":00"))) continue;
                    for (JsonElement b : arr(server, "inductionAppointments")) {
                        JsonObject o = b.getAsJsonObject();
                        if (o.get("date").getAsString().equals(date) && o.get("idStaff").getAsInt() == body.get("idStaff").getAsInt()) {
                            return refused("TAKEN", "That time has just been taken");
                        }
                    }
                    JsonObject appointment = new JsonObject();
                    appointment.addProperty("id", 700 + arr(server, "inductionAppointments").size() + 1);
                    appointment.addProperty("idMember", member);
                    appointment.addProperty("idTask", task);
                    appointment.addProperty("date", date);
                    appointment.add("idStaff", body.get("idStaff"));
                    appointment.add("idRoom", body.get("idRoom"));
                    arr(server, "inductionAppointments").add(appointment);
                    return ok();
                }
            }
            return refused("NO_SLOT", "That time is not offered");
        });

        server.on("POST /center/induction/appointments/cancel", request -> {
            int member = request.member().get("id").getAsInt();
            JsonObject appointment = appointment(server, member, null, request.json().get("idStaffAssignTask").getAsInt());
            if (appointment == null) return refused("NO_APPOINTMENT", "You have no such appointment");
            arr(server, "inductionAppointments").remove(appointment);
            return ok();
        });

        server.on("POST /center/induction/cancel", request -> {
            arr(server, "inductionLeft").add(request.member().get("id").getAsInt());
            request.member().addProperty("inductionPending", false); // a member who left is not asked again
            return ok();
        });
    }

    /** The member's induction appointment of [task], or the one with [id]; null when there is none. */
    static JsonObject appointment(StubServer server, int member, Integer task, Integer id) {
        for (JsonElement b : arr(server, "inductionAppointments")) {
            JsonObject o = b.getAsJsonObject();
            if (o.get("idMember").getAsInt() == member && (task == null || o.get("idTask").getAsInt() == task)
                    && (id == null || o.get("id").getAsInt() == id)) return o;
        }
        return null;
    }

    /** The member's staff task (a booked service) [id], or null. */
    static JsonObject staffTask(StubServer server, int member, int id) {
        for (JsonElement t : arr(server, "staffTasks")) {
            JsonObject o = t.getAsJsonObject();
            if (o.get("id").getAsInt() == id && o.get("idMember").getAsInt() == member) return o;
        }
        return null;
    }

    static JsonArray arr(StubServer server, String key) {
        return server.db.getAsJsonArray(key);
    }

    static JsonObject find(StubServer server, int id) {
        for (JsonElement e : arr(server, "schedules")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new StubServer.HttpError(404, refused("NO_CLASS", "No such class"));
    }

    private static LocalDate date(JsonObject s) {
        return LocalDate.now().plusDays(s.get("dayOffset").getAsInt());
    }

    private static boolean past(JsonObject s) {
        return LocalDateTime.of(date(s), LocalTime.parse(s.get("timeStart").getAsString())).isBefore(LocalDateTime.now());
    }

    private static JsonObject booking(StubServer server, JsonObject s, int member) {
        for (JsonElement b : arr(server, "bookings")) {
            JsonObject o = b.getAsJsonObject();
            if (o.get("idSchedule").getAsInt() == s.get("id").getAsInt() && o.get("idMember").getAsInt() == member) return o;
        }
        return null;
    }

    private static JsonObject waiting(StubServer server, JsonObject s, int member) {
        for (JsonElement w : arr(server, "waitingList")) {
            JsonObject o = w.getAsJsonObject();
            if (o.get("idSchedule").getAsInt() == s.get("id").getAsInt() && o.get("idMember").getAsInt() == member) return o;
        }
        return null;
    }

    private static int booked(StubServer server, JsonObject s) {
        int n = 0;
        for (JsonElement b : arr(server, "bookings")) {
            if (b.getAsJsonObject().get("idSchedule").getAsInt() == s.get("id").getAsInt()) n++;
        }
        return n;
    }

    private static boolean full(StubServer server, JsonObject s) {
        return booked(server, s) >= s.get("capacity").getAsInt();
    }

    private static boolean taken(StubServer server, JsonObject s, int place) {
        for (JsonElement b : arr(server, "bookings")) {
            JsonObject o = b.getAsJsonObject();
            JsonElement p = o.get("place");
            if (o.get("idSchedule").getAsInt() == s.get("id").getAsInt() && p != null && !p.isJsonNull() && p.getAsInt() == place) return true;
        }
        return false;
    }

    private static Integer freePlace(StubServer server, JsonObject s) {
        if (!s.get("numberedSeats").getAsBoolean()) return null;
        for (int p = 1; p <= s.get("capacity").getAsInt(); p++) {
            if (!taken(server, s, p)) return p;
        }
        return null;
    }

    private static int credits(StubServer server, int member) {
        JsonElement c = server.db.getAsJsonObject("memberCredits").get(String.valueOf(member));
        return c == null ? 0 : c.getAsInt();
    }

    private static void addCredits(StubServer server, int member, int amount) {
        server.db.getAsJsonObject("memberCredits").addProperty(String.valueOf(member), credits(server, member) + amount);
    }

    /** Books [s] for [member]: refused when past, already booked at that time, full, the seat taken, or without credits. */
    static JsonObject book(StubServer server, JsonObject s, int member, Integer place) {
        if (past(s)) return refused("FINISHED", "This class has already started");
        for (JsonElement b : arr(server, "bookings")) {
            JsonObject other = find(server, b.getAsJsonObject().get("idSchedule").getAsInt());
            if (b.getAsJsonObject().get("idMember").getAsInt() == member && date(other).equals(date(s))
                    && other.get("timeStart").getAsString().equals(s.get("timeStart").getAsString())) {
                return refused("ALREADY_BOOKED", "You already have a booking at this time");
            }
        }
        if (full(server, s)) return refused("FULL", "The class is full");
        if (s.get("numberedSeats").getAsBoolean()) {
            if (place == null || place < 1 || place > s.get("capacity").getAsInt()) return refused("NO_PLACE", "Choose a place");
            if (taken(server, s, place)) return refused("PLACE_TAKEN", "That place has just been taken");
        } else {
            place = null;
        }
        int cost = s.get("credits").getAsInt();
        if (credits(server, member) < cost) return refused("NO_CREDITS", "You do not have enough credits");
        addCredits(server, member, -cost);
        JsonObject booking = new JsonObject();
        booking.addProperty("idSchedule", s.get("id").getAsInt());
        booking.addProperty("idMember", member);
        booking.addProperty("place", place);
        arr(server, "bookings").add(booking);
        JsonObject entry = waiting(server, s, member);
        if (entry != null) arr(server, "waitingList").remove(entry);
        return ok();
    }

    private static JsonArray places(StubServer server, JsonObject s, int member) {
        JsonArray result = new JsonArray();
        if (!s.get("numberedSeats").getAsBoolean()) return result;
        JsonObject mine = booking(server, s, member);
        for (int p = 1; p <= s.get("capacity").getAsInt(); p++) {
            JsonObject place = new JsonObject();
            place.addProperty("position", p);
            JsonElement minePlace = mine == null ? null : mine.get("place");
            boolean yours = minePlace != null && !minePlace.isJsonNull() && minePlace.getAsInt() == p;
            place.addProperty("state", yours ? "YOUR_PLACE" : taken(server, s, p) ? "OCCUPIED_PLACE" : "FREE_PLACE");
            result.add(place);
        }
        return result;
    }

    /** A class as the member sees it; bookingState is the code the app draws the row's button from. */
    private static JsonObject schedule(StubServer server, JsonObject s, int member) {
        JsonObject activity = null;
        for (JsonElement a : arr(server, "activities")) {
            if (a.getAsJsonObject().get("id").getAsInt() == s.get("idActivity").getAsInt()) activity = a.getAsJsonObject();
        }
        boolean favorite = false;
        for (JsonElement f : arr(server, "favorites")) {
            JsonObject o = f.getAsJsonObject();
            if (o.get("idMember").getAsInt() == member && o.get("idActivity").getAsInt() == s.get("idActivity").getAsInt()) favorite = true;
        }
        int state;
        String text;
        boolean full = full(server, s);
        if (past(s)) {
            state = 4;
            text = "Finished";
        } else if (booking(server, s, member) != null) {
            state = 3;
            text = "Cancel booking";
        } else if (waiting(server, s, member) != null) {
            state = 15;
            text = "Leave the waiting list";
        } else if (full && s.get("waitingList").getAsBoolean()) {
            state = 14;
            text = "Join the waiting list";
        } else if (full) {
            state = 6;
            text = "Full";
        } else {
            state = 1;
            text = "Book";
        }
        JsonObject info = new JsonObject();
        info.addProperty("isStreaming", s.get("streaming").getAsBoolean());
        info.addProperty("isNumberedSeat", s.get("numberedSeats").getAsBoolean());
        info.addProperty("seatByRow", s.get("seatByRow").getAsInt());
        info.addProperty("isReservable", state == 1);
        info.addProperty("isPayment", s.get("credits").getAsInt() > 0);
        info.addProperty("amountCredits", s.get("credits").getAsInt());
        info.addProperty("sendNotification", s.get("waitingListNotification").getAsBoolean());
        info.addProperty("automaticBooking", s.get("waitingListAutomaticBooking").getAsBoolean());
        info.addProperty("minutesWaitingList", s.get("waitingListMinutes").getAsInt());
        JsonObject room = new JsonObject();
        room.addProperty("room", s.get("room").getAsString());
        JsonObject level = new JsonObject();
        level.add("name", s.get("level"));
        JsonObject result = new JsonObject();
        result.addProperty("id", s.get("id").getAsInt());
        result.add("activity", activity);
        result.add("room", room);
        result.add("staff", s.get("staff"));
        result.addProperty("timeStart", s.get("timeStart").getAsString());
        result.addProperty("duration", s.get("duration").getAsInt());
        result.add("scaleDifficulty", s.get("level").isJsonNull() ? JsonNull.INSTANCE : level);
        result.add("bookingInfo", info);
        result.addProperty("bookingState", state);
        result.addProperty("bookingStateText", text);
        result.add("places", s.get("numberedSeats").getAsBoolean() ? places(server, s, member) : JsonNull.INSTANCE);
        result.addProperty("favorite", favorite);
        return result;
    }

    static JsonObject ok() {
        JsonObject result = new JsonObject();
        result.addProperty("result", true);
        result.add("bookingException", JsonNull.INSTANCE);
        return result;
    }

    static JsonObject refused(String code, String message) {
        JsonObject exception = new JsonObject();
        exception.addProperty("code", code);
        exception.addProperty("message", message);
        JsonObject result = new JsonObject();
        result.addProperty("result", false);
        result.add("bookingException", exception);
        return result;
    }
}
