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
    }

    private static boolean contains(JsonArray array, JsonElement value) {
        for (JsonElement e : array) {
            if (e.equals(value)) return true;
        }
        return false;
    }
}
