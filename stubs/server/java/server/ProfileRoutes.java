/*
 * Each member's data is kept in server.db objects keyed by the member's id; of() creates those
 * objects on first use, and profile() returns a copy with the id, names, email and a fallback time
 * zone laid over it. A photo is Base64-decoded only to check it and measure its size, and it is
 * stored as a new version; the profile's photo url points at the GET route with that 1-based
 * version. A weighing's id is the largest stored id plus one, and a positive height also updates
 * the profile. Health-app days are refused with 409 until a device id starting with the member's
 * id and an underscore is registered, and a day sent again for a stored date replaces that day.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Profile, progress and health: the profile and its photo, weighings, health tests and health-app days. */
final class ProfileRoutes {
    private ProfileRoutes() {
    }

    /** The member's part of a per-member object in the state, created empty when missing. */
    private static JsonElement of(StubServer server, String key, JsonObject member, JsonElement empty) {
        JsonObject all = server.db.has(key) ? server.db.getAsJsonObject(key) : new JsonObject();
        server.db.add(key, all);
        String id = member.get("id").getAsString();
        if (!all.has(id)) all.add(id, empty);
        return all.get(id);
    }

    private static JsonObject profile(StubServer server, JsonObject member) {
        JsonObject profile = of(server, "profiles", member, new JsonObject()).getAsJsonObject().deepCopy();
        profile.add("id", member.get("id"));
        profile.add("name", member.get("name"));
        profile.add("lastName", member.get("lastName"));
        profile.add("email", member.get("email"));
        // A member with no zone of their own has their center's, in which the diary's times are shown.
        if (!profile.has("timeZone")) profile.add("timeZone", server.db.getAsJsonObject("externalActivityConfig").get("zoneIana"));
        return profile;
    }

    private static double number(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
    }

    static void register(StubServer server) {
        server.on("GET /members/profile", request -> profile(server, request.member()));

        server.on("POST /members/profile/photo", request -> {
            JsonObject member = request.member();
            JsonObject body = request.json();
            byte[] image;
            try {
                image = Base64.getDecoder().decode(body.get("image").getAsString());
            } catch (RuntimeException e) {
                throw new StubServer.HttpError(400, Map.of("error", "the image is not Base64"));
            }
            if (image.length == 0) throw new StubServer.HttpError(400, Map.of("error", "empty image"));
            JsonObject photo = new JsonObject();
            photo.addProperty("fileName", body.get("fileName").getAsString());
            photo.addProperty("size", image.length);
            photo.addProperty("image", body.get("image").getAsString());
            JsonArray photos = of(server, "photos", member, new JsonArray()).getAsJsonArray();
            photos.add(photo);
            of(server, "profiles", member, new JsonObject()).getAsJsonObject().addProperty("photo",
                    "http://localhost:" + StubServer.PORT + "/members/profile/photo?member=" + member.get("id").getAsString()
                            + "&version=" + photos.size());
            return profile(server, member);
        });

        // The photo's url, as an image view loads it: the member's stored photo of that version.
        server.on("GET /members/profile/photo", request -> {
            JsonElement photos = server.db.has("photos") ? server.db.getAsJsonObject("photos").get(request.query.get("member")) : null;
            int version = Integer.parseInt(request.query.getOrDefault("version", "0"));
            if (photos == null || version < 1 || version > photos.getAsJsonArray().size()) throw new StubServer.HttpError(404, Map.of("error", "no such photo"));
            return Base64.getDecoder().decode(photos.getAsJsonArray().get(version - 1).getAsJsonObject().get("image").getAsString());
        });

        server.on("GET /members/progress/options", request -> {
            request.member();
            JsonObject result = new JsonObject();
            result.add("listOptionsProgress", server.db.get("progressOptions"));
            return result;
        });

        server.on("POST /members/health/weighings", request -> {
            JsonObject member = request.member();
            JsonObject body = request.json();
            double weight = number(body, "weight");
            if (weight <= 0 || !body.has("date")) throw new StubServer.HttpError(400, Map.of("error", "date and weight are required"));
            JsonArray weighings = of(server, "weighings", member, new JsonArray()).getAsJsonArray();
            int id = 1;
            for (JsonElement w : weighings) id = Math.max(id, w.getAsJsonObject().get("id").getAsInt() + 1);
            JsonObject weighing = new JsonObject();
            weighing.addProperty("id", id);
            weighing.add("date", body.get("date"));
            weighing.addProperty("weight", weight);
            for (String key : new String[]{"height", "bmi", "bodyFatPercentage", "muscleMass"}) {
                weighing.add(key, body.has(key) ? body.get(key) : JsonNull.INSTANCE);
            }
            weighings.add(weighing);
            if (number(body, "height") > 0) {
                of(server, "profiles", member, new JsonObject()).getAsJsonObject().add("height", body.get("height"));
            }
            return weighing;
        });

        server.on("GET /members/health/weighings", request -> {
            List<JsonElement> list = new ArrayList<>();
            of(server, "weighings", request.member(), new JsonArray()).getAsJsonArray().forEach(list::add);
            list.sort(Comparator.comparing((JsonElement w) -> w.getAsJsonObject().get("date").getAsString())
                    .thenComparing(w -> w.getAsJsonObject().get("id").getAsInt()).reversed());
            return list;
        });

        server.on("GET /members/health/test", request -> {
            JsonObject member = request.member();
            if (!member.get("id").getAsString().equals(request.query.get("member"))) {
                throw new StubServer.HttpError(403, Map.of("error", "another member's test"));
            }
            JsonObject tests = of(server, "healthTests", member, new JsonObject()).getAsJsonObject();
            JsonElement test = tests.get(request.query.getOrDefault("type", ""));
            if (test == null) throw new StubServer.HttpError(404, Map.of("error", "no such test"));
            // A test kept per exercise (strength) answers with the tab asked for, and all the tabs.
            if (test.isJsonObject() && test.getAsJsonObject().has("exercises")) {
                JsonArray exercises = test.getAsJsonObject().getAsJsonArray("exercises");
                int tab = Integer.parseInt(request.query.getOrDefault("tab", "0"));
                if (tab < 0 || tab >= exercises.size()) throw new StubServer.HttpError(404, Map.of("error", "no such exercise"));
                JsonObject exercise = exercises.get(tab).getAsJsonObject().deepCopy();
                exercise.add("tabs", test.getAsJsonObject().get("tabs"));
                return exercise;
            }
            return test;
        });

        server.on("POST /members/health/device-id", request -> {
            JsonObject member = request.member();
            String device = request.json().get("idDevice").getAsString();
            if (!device.startsWith(member.get("id").getAsString() + "_")) {
                throw new StubServer.HttpError(400, Map.of("error", "the device id names another member"));
            }
            JsonObject devices = server.db.has("fitDevices") ? server.db.getAsJsonObject("fitDevices") : new JsonObject();
            server.db.add("fitDevices", devices);
            devices.addProperty(member.get("id").getAsString(), device);
            return null;
        });

        server.on("GET /members/health/last-sync-date", request -> {
            String last = null;
            for (JsonElement day : of(server, "fitDays", request.member(), new JsonArray()).getAsJsonArray()) {
                String date = day.getAsJsonObject().get("date").getAsString();
                if (last == null || date.compareTo(last) > 0) last = date;
            }
            JsonObject result = new JsonObject();
            result.addProperty("date", last);
            return result;
        });

        server.on("POST /members/health/days", request -> {
            JsonObject member = request.member();
            if (!server.db.has("fitDevices") || !server.db.getAsJsonObject("fitDevices").has(member.get("id").getAsString())) {
                throw new StubServer.HttpError(409, Map.of("error", "no device registered"));
            }
            JsonArray days = of(server, "fitDays", member, new JsonArray()).getAsJsonArray();
            for (JsonElement sent : request.body.getAsJsonArray()) {
                String date = sent.getAsJsonObject().get("date").getAsString();
                for (int i = days.size() - 1; i >= 0; i--) {
                    if (days.get(i).getAsJsonObject().get("date").getAsString().equals(date)) days.remove(i);
                }
                days.add(sent);
            }
            return null;
        });
    }
}
