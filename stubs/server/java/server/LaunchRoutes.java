/*
 * Flags an update when versionCode is below app.minVersionCode and, for a matching stored token,
 * replaces it with a fresh UUID returned with SigninRoutes' step.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/** The launch: the version check and the stored session's renewal. */
final class LaunchRoutes {
    private LaunchRoutes() {
    }

    static void register(StubServer server) {
        server.on("POST /members/validate-access", request -> {
            JsonObject body = request.json();
            JsonObject result = new JsonObject();
            long minVersion = server.db.getAsJsonObject("app").get("minVersionCode").getAsLong();
            result.addProperty("updateRequired", body.get("versionCode").getAsLong() < minVersion);
            result.add("token", null);
            String token = body.get("token").getAsString();
            for (JsonElement m : server.db.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                JsonElement stored = member.get("token");
                if (!token.isEmpty() && member.get("id").getAsInt() == body.get("memberId").getAsInt()
                        && stored != null && !stored.isJsonNull() && token.equals(stored.getAsString())) {
                    // a renewed session: the old token stops working
                    String renewed = UUID.randomUUID().toString();
                    member.addProperty("token", renewed);
                    result.addProperty("token", renewed);
                    // where the session goes on: the onboarding step it stopped at, or the home
                    result.add("step", SigninRoutes.step(member, false).get("step"));
                }
            }
            return result;
        });
    }
}
