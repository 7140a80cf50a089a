package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Settings: the signed-in member's settings, personal data, password, data download, preferences,
 * notices, language, sign-out and account deletion. Each change is kept on the member.
 */
final class SettingsRoutes {
    private SettingsRoutes() {
    }

    /** Wrong current passwords after which the password can no longer be changed. */
    static final int MAX_PASSWORD_ATTEMPTS = 3;

    static void register(StubServer server) {
        server.on("GET /members/settings", request -> {
            JsonObject member = request.member();
            JsonObject result = new JsonObject();
            result.add("personalData", personalData(member));
            result.add("regionalConfiguration",
                    server.db.getAsJsonObject("regionalConfigurations").get(member.get("language").getAsString()));
            JsonObject permission = new JsonObject();
            permission.addProperty("isActiveServicePremiun", member.get("activeServicePremium").getAsBoolean());
            permission.addProperty("signupType", member.get("signupType").getAsInt());
            // diary: whether the member may book (true unless the member says otherwise)
            permission.addProperty("canBook", !member.has("canBook") || member.get("canBook").getAsBoolean());
            result.add("memberPermission", permission);
            result.add("centerSettingsPermission",
                    server.db.getAsJsonObject("centerSettings").get(member.get("centerId").getAsString()));
            result.add("memberPreference", preference(member));
            return result;
        });

        server.on("GET /members/personal-data", request -> personalData(request.member()));

        server.on("POST /members/change-password", request -> {
            JsonObject member = request.member();
            JsonObject body = request.json();
            int attempts = member.has("failedPasswordAttempts") ? member.get("failedPasswordAttempts").getAsInt() : 0;
            if (attempts >= MAX_PASSWORD_ATTEMPTS) {
                return result("AC-0003", "Too many wrong passwords: ask your center to change it");
            }
            if (!member.get("password").getAsString().equals(body.get("currentPassword").getAsString())) {
                member.addProperty("failedPasswordAttempts", attempts + 1);
                return attempts + 1 >= MAX_PASSWORD_ATTEMPTS
                        ? result("AC-0003", "Too many wrong passwords: ask your center to change it")
                        : result("AC-0002", "The current password is not correct");
            }
            member.addProperty("failedPasswordAttempts", 0);
            String newPassword = body.get("newPassword").getAsString();
            if (!newPassword.equals(body.get("repeatNewPassword").getAsString())) {
                return result("AC-0004", "The new passwords do not match");
            }
            member.addProperty("password", newPassword);
            return result("AC-0000", "Your password has been changed");
        });

        server.on("POST /members/data-download", request -> {
            JsonObject member = request.member();
            if (!member.has("dataDownloadRequests")) member.add("dataDownloadRequests", new JsonArray());
            member.getAsJsonArray("dataDownloadRequests").add(System.currentTimeMillis());
            return result("AC-0000", "Your data will be sent to " + member.get("email").getAsString());
        });

        server.on("PUT /members/preferences", request -> {
            JsonObject member = request.member();
            member.addProperty("activeOnBoarding", request.json().get("isActiveOnBoarding").getAsBoolean());
            return preference(member);
        });

        server.on("GET /members/notifications-settings", request -> notifications(request.member()));

        server.on("PUT /members/notifications-settings", request -> {
            JsonObject member = request.member();
            member.addProperty("notificationsEnabled", request.json().get("enabled").getAsBoolean());
            return notifications(member);
        });

        server.on("GET /members/languages", request -> {
            String language = request.member().get("language").getAsString();
            JsonArray result = new JsonArray();
            for (JsonElement l : server.db.getAsJsonArray("languages")) {
                JsonObject item = l.getAsJsonObject().deepCopy();
                item.addProperty("selected", item.get("languageCode").getAsString().equals(language));
                result.add(item);
            }
            return result;
        });

        server.on("PUT /members/language", request -> {
            JsonObject member = request.member();
            String language = request.json().get("language").getAsString();
            if (!server.db.getAsJsonObject("regionalConfigurations").has(language)) {
                throw new StubServer.HttpError(400, Map.of("error", "unknown language " + language));
            }
            member.addProperty("language", language);
            return result("AC-0000", "Your language has been changed");
        });

        server.on("POST /members/logout", request -> {
            request.member().add("token", null);
            return result("AC-0000", "Signed out");
        });

        server.on("POST /members/delete-account", request -> {
            JsonObject member = request.member();
            // Only accounts made in the app (signupType 2) can be deleted from it.
            if (member.get("signupType").getAsInt() != 2) {
                return result("AC-0001", "Your account was made by your center: ask it to delete it");
            }
            member.addProperty("deleted", true);
            member.add("token", null);
            return result("AC-0000", "Your account has been deleted");
        });
    }

    private static JsonObject personalData(JsonObject member) {
        JsonObject data = new JsonObject();
        for (String key : new String[]{"name", "lastName", "email", "birthdate", "gender"}) data.add(key, member.get(key));
        JsonObject measurements = new JsonObject();
        measurements.add("height", member.get("height"));
        measurements.add("weight", member.get("weight"));
        data.add("measurements", measurements);
        return data;
    }

    private static JsonObject preference(JsonObject member) {
        JsonObject preference = new JsonObject();
        preference.addProperty("isActiveOnBoarding", member.get("activeOnBoarding").getAsBoolean());
        return preference;
    }

    private static JsonObject notifications(JsonObject member) {
        JsonObject notifications = new JsonObject();
        notifications.addProperty("enabled", member.get("notificationsEnabled").getAsBoolean());
        return notifications;
    }

    private static JsonObject result(String code, String msg) {
        JsonObject result = new JsonObject();
        result.addProperty("code", code);
        result.addProperty("msg", msg);
        return result;
    }
}
