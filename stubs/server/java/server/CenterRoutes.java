/*
 * Registers the center and notification routes, and every handler reads and edits the shared JSON
 * db in place, so a center added by a QR scan or a read mark holds for later requests. The center
 * routes pick the center by the x-center-id header and fall back to the member's centerId. The
 * notification history sorts the member's notifications newest first and counts unread ones over
 * all of them, but groups only the requested page by UTC day.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The center home (its content, notices and partner apps), the QR code that adds a center to the
 * member, and the member's notification history with its read marks.
 */
final class CenterRoutes {
    private CenterRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET /center/content", request -> {
            JsonObject center = center(server, request);
            JsonObject content = new JsonObject();
            for (String key : new String[]{"centerInfo", "centerConfiguration", "contacts", "menu"}) {
                content.add(key, center.get(key).deepCopy());
            }
            // the member's own QR: the access code the center's readers take
            content.getAsJsonObject("centerConfiguration").addProperty("urlQRCode",
                    "https://access.sportcentinela.example/member/" + request.member().get("id").getAsInt());
            return content;
        });
        server.on("GET /center/notices", request -> center(server, request).get("notices"));
        server.on("GET /center/external-app", request -> {
            JsonObject member = request.member();
            for (JsonElement a : server.db.getAsJsonArray("externalApps")) {
                JsonObject app = a.getAsJsonObject();
                if (app.get("name").getAsString().equals(request.query.get("name"))) {
                    JsonObject result = new JsonObject();
                    result.add("token", member.get("token"));
                    result.add("apiKey", app.get("apiKey"));
                    result.add("packageAndroid", app.get("packageAndroid"));
                    return result;
                }
            }
            throw new StubServer.HttpError(404, Map.of("error", "no partner app " + request.query.get("name")));
        });
        server.on("POST /center/qr", request -> {
            JsonObject member = request.member();
            String code = request.json().has("code") ? request.json().get("code").getAsString() : "";
            for (JsonElement c : server.db.getAsJsonArray("centerContents")) {
                JsonObject center = c.getAsJsonObject();
                if (center.get("qrCode").getAsString().equals(code)) {
                    JsonArray centers = member.has("centers") ? member.getAsJsonArray("centers") : new JsonArray();
                    JsonPrimitive id = new JsonPrimitive(center.get("id").getAsInt()); // a member's centers are numbers
                    if (!centers.contains(id)) centers.add(id);
                    member.add("centers", centers);
                    return Map.of("idCenter", center.get("id").getAsString());
                }
            }
            throw new StubServer.HttpError(404, Map.of("error", "no center with that code"));
        });

        server.on("GET /notifications/history", request -> {
            List<JsonObject> mine = notifications(server, request.member());
            int pageSize = Integer.parseInt(request.query.getOrDefault("pageSize", "10"));
            int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
            // newest first, grouped by their UTC day
            mine.sort((a, b) -> b.get("dateSent").getAsString().compareTo(a.get("dateSent").getAsString()));
            Map<String, JsonArray> days = new LinkedHashMap<>();
            int unread = 0;
            for (int i = 0; i < mine.size(); i++) {
                JsonObject n = mine.get(i);
                if (!n.get("isRead").getAsBoolean()) unread++;
                if (i < (page - 1) * pageSize || i >= page * pageSize) continue;
                JsonObject push = new JsonObject();
                for (String key : new String[]{"dateSent", "idPush", "isRead", "message"}) push.add(key, n.get(key));
                String day = n.get("dateSent").getAsString().substring(0, 10) + "T00:00:00";
                days.computeIfAbsent(day, d -> new JsonArray()).add(push);
            }
            JsonArray groups = new JsonArray();
            days.forEach((day, push) -> {
                JsonObject group = new JsonObject();
                group.addProperty("dateSent", day);
                group.add("push", push);
                groups.add(group);
            });
            JsonObject result = new JsonObject();
            result.add("notifications", groups);
            result.addProperty("totalPages", (mine.size() + pageSize - 1) / pageSize);
            result.addProperty("unread", unread);
            return result;
        });
        server.on("PUT /notifications/read-all", request -> {
            for (JsonObject n : notifications(server, request.member())) n.addProperty("isRead", true);
            return Map.of();
        });
        server.on("PUT /notifications/read", request -> {
            String id = request.query.getOrDefault("idPush", "");
            for (JsonObject n : notifications(server, request.member())) {
                if (n.get("idPush").getAsString().equals(id)) {
                    n.addProperty("isRead", true);
                    return Map.of();
                }
            }
            throw new StubServer.HttpError(404, Map.of("error", "no notification " + id));
        });
    }

    /** The center the request names (X-Center-Id), else the member's own. */
    private static JsonObject center(StubServer server, StubServer.Request request) {
        String id = request.headers.getOrDefault("x-center-id", request.member().get("centerId").getAsString());
        for (JsonElement c : server.db.getAsJsonArray("centerContents")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        }
        throw new StubServer.HttpError(404, Map.of("error", "no center " + id));
    }

    private static List<JsonObject> notifications(StubServer server, JsonObject member) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement n : server.db.getAsJsonArray("notifications")) {
            if (n.getAsJsonObject().get("memberId").getAsInt() == member.get("id").getAsInt()) mine.add(n.getAsJsonObject());
        }
        return mine;
    }
}
