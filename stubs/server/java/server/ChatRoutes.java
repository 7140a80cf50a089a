/*
 * Registers the chat, video-room and scheduled-call routes over the shared JSON db and starts a
 * long-polling SignalR hub on its own loopback port. A posted message gets the next index in its
 * conversation and is pushed through Hub.newMessage to every hub connection that joined that
 * conversation. Conversation, room and call lookups always match the requesting member's id. A
 * video access token is the string room:idRoom:member-id, which /video/participants matches back
 * to a room. Fetching a page of messages marks each returned message read, which lowers the unread
 * counts that active and unread compute.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * The chat: the member's conversations with the center's professionals, their messages (text or an
 * image) in pages, media download, the video rooms the professionals open, and the scheduled video
 * calls. New messages also reach the conversation's listeners through a SignalR hub (long polling,
 * on its own port: the JDK server behind the REST routes answers one request at a time).
 */
final class ChatRoutes {
    static final int HUB_PORT = 18081;
    static final int PAGE_SIZE = 20;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private ChatRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET /chat/conversations", request -> {
            JsonObject member = request.member();
            JsonArray result = new JsonArray();
            for (JsonElement c : arr(server, "chatConversations")) {
                JsonObject conversation = c.getAsJsonObject();
                if (conversation.get("memberId").getAsInt() == member.get("id").getAsInt()) result.add(active(server, conversation));
            }
            return result;
        });
        server.on("GET /chat/professionals", request -> {
            request.member();
            JsonArray result = new JsonArray();
            for (JsonElement c : arr(server, "chatCategories")) {
                JsonObject category = c.getAsJsonObject().deepCopy();
                JsonArray staff = new JsonArray();
                for (JsonElement p : arr(server, "chatProfessionals")) {
                    JsonObject professional = p.getAsJsonObject();
                    if (professional.get("idCategory").getAsInt() != category.get("id").getAsInt()) continue;
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"idUser", "idCenter", "name", "urlPhoto"}) item.add(key, professional.get(key));
                    item.add("category", category.get("name"));
                    staff.add(item);
                }
                category.add("staff", staff);
                result.add(category);
            }
            return result;
        });
        // A conversation with a professional: the member's existing one, else a new one.
        server.on("POST /chat/conversations", request -> {
            int member = request.member().get("id").getAsInt();
            int idUser = request.json().get("idUser").getAsInt();
            professional(server, idUser);
            for (JsonElement c : arr(server, "chatConversations")) {
                JsonObject conversation = c.getAsJsonObject();
                if (conversation.get("memberId").getAsInt() == member && conversation.get("idUser").getAsInt() == idUser) return active(server, conversation);
            }
            JsonObject conversation = new JsonObject();
            conversation.addProperty("idConversation", "CH" + member + "-" + idUser);
            conversation.addProperty("memberId", member);
            conversation.addProperty("idUser", idUser);
            conversation.addProperty("status", "ACTIVE");
            conversation.add("typing", null);
            arr(server, "chatConversations").add(conversation);
            return active(server, conversation);
        });
        server.on("GET /chat/conversations/state", request -> {
            JsonObject conversation = conversation(server, request.member(), request.query.get("idConversation"));
            JsonObject state = new JsonObject();
            state.add("status", conversation.get("status"));
            state.add("typing", conversation.get("typing"));
            return state;
        });

        // A page of messages, newest first: page 1 is the newest; token is the index the next page starts below.
        server.on("GET /chat/messages", request -> {
            JsonObject member = request.member();
            JsonObject conversation = conversation(server, member, request.query.get("idConversation"));
            String id = conversation.get("idConversation").getAsString();
            long below = request.query.containsKey("token") ? Long.parseLong(request.query.get("token")) : Long.MAX_VALUE;
            long after = Long.parseLong(request.query.getOrDefault("after", "0"));
            int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
            List<JsonObject> mine = messages(server, id);
            mine.sort((a, b) -> Long.compare(b.get("index").getAsLong(), a.get("index").getAsLong()));
            JsonArray messages = new JsonArray();
            boolean more = false;
            for (JsonObject m : mine) {
                long index = m.get("index").getAsLong();
                if (index >= below || index <= after) continue;
                if (messages.size() == PAGE_SIZE) {
                    more = true;
                    break;
                }
                m.addProperty("read", true);
                messages.add(shown(m));
            }
            JsonObject result = new JsonObject();
            result.add("messages", messages);
            boolean paged = after == 0 && more;
            result.add("nextPage", paged ? new com.google.gson.JsonPrimitive(page + 1) : null);
            result.add("token", paged ? new com.google.gson.JsonPrimitive(String.valueOf(messages.get(messages.size() - 1).getAsJsonObject().get("index").getAsLong())) : null);
            return result;
        });
        // The member's message: text, or an image (base64 content with its file name).
        server.on("POST /chat/messages", request -> {
            JsonObject member = request.member();
            JsonObject body = request.json();
            JsonObject conversation = conversation(server, member, body.get("idConversation").getAsString());
            if (!"ACTIVE".equals(conversation.get("status").getAsString())) {
                throw new StubServer.HttpError(409, Map.of("error", "the conversation is read-only"));
            }
            String id = conversation.get("idConversation").getAsString();
            String text = body.has("message") && !body.get("message").isJsonNull() ? body.get("message").getAsString() : "";
            boolean file = body.has("content") && !body.get("content").isJsonNull();
            if (text.isBlank() && !file) throw new StubServer.HttpError(400, Map.of("error", "an empty message"));
            long last = 0;
            for (JsonObject m : messages(server, id)) last = Math.max(last, m.get("index").getAsLong());
            JsonObject message = new JsonObject();
            message.addProperty("idMessage", "M" + UUID.randomUUID());
            message.addProperty("idConversation", id);
            message.addProperty("idAuthor", identity(member));
            message.addProperty("message", text);
            message.addProperty("date", LocalDateTime.now(ZoneOffset.UTC).format(DATE));
            message.addProperty("index", last + 1);
            message.addProperty("read", true);
            JsonArray media = new JsonArray();
            if (file) {
                JsonObject stored = new JsonObject();
                stored.addProperty("id", "ME" + UUID.randomUUID());
                stored.add("fileName", body.get("fileName"));
                stored.add("content", body.get("content"));
                arr(server, "chatMedia").add(stored);
                JsonObject item = new JsonObject();
                item.add("id", stored.get("id"));
                item.add("fileName", stored.get("fileName"));
                media.add(item);
            }
            message.add("media", media);
            arr(server, "chatMessages").add(message);
            Hub.newMessage(id, shown(message));
            return shown(message);
        });
        server.on("GET /chat/media", request -> {
            JsonObject member = request.member();
            String id = request.query.getOrDefault("id", "");
            for (JsonElement m : arr(server, "chatMessages")) {
                for (JsonElement media : m.getAsJsonObject().getAsJsonArray("media")) {
                    if (!media.getAsJsonObject().get("id").getAsString().equals(id)) continue;
                    conversation(server, member, m.getAsJsonObject().get("idConversation").getAsString());
                    for (JsonElement stored : arr(server, "chatMedia")) {
                        if (stored.getAsJsonObject().get("id").getAsString().equals(id)) return stored;
                    }
                }
            }
            throw new StubServer.HttpError(404, Map.of("error", "no media " + id));
        });

        // The video rooms a professional opened for the member, while the member has not declined them;
        // with idConversation, only the rooms of that conversation's professional.
        server.on("GET /chat/rooms/active", request -> {
            JsonObject member = request.member();
            String idConversation = request.query.get("idConversation");
            JsonObject conversation = idConversation == null ? null : conversation(server, member, idConversation);
            JsonArray result = new JsonArray();
            for (JsonElement r : arr(server, "chatRooms")) {
                JsonObject room = r.getAsJsonObject();
                if (room.get("memberId").getAsInt() != member.get("id").getAsInt() || room.get("declined").getAsBoolean()) continue;
                if (conversation != null && room.get("idUser").getAsInt() != conversation.get("idUser").getAsInt()) continue;
                JsonObject professional = professional(server, room.get("idUser").getAsInt());
                JsonObject active = new JsonObject();
                active.add("idRoom", room.get("idRoom"));
                active.add("completeName", professional.get("name"));
                active.add("urlPhoto", professional.get("urlPhoto"));
                active.addProperty("accessToken", token(member, room.get("idRoom").getAsString()));
                result.add(active);
            }
            return result;
        });
        server.on("POST /chat/rooms/decline", request -> {
            JsonObject room = room(server, request.member(), request.json().get("idRoom").getAsString());
            room.addProperty("declined", true);
            return Map.of("result", true);
        });

        // The video service: the others in the room a member's access token opens, its professional while it is open.
        server.on("GET /video/participants", request -> {
            String token = request.query.getOrDefault("token", "");
            for (String key : new String[]{"chatRooms", "scheduledVideoCalls"}) {
                for (JsonElement r : arr(server, key)) {
                    JsonObject room = r.getAsJsonObject();
                    if (!token.equals("room:" + room.get("idRoom").getAsString() + ":member-" + room.get("memberId").getAsInt())) continue;
                    JsonArray others = new JsonArray();
                    boolean open = room.has("roomOpen") ? room.get("roomOpen").getAsBoolean() && !room.get("cancelled").getAsBoolean() : !room.get("declined").getAsBoolean();
                    if (open) others.add(professional(server, room.get("idUser").getAsInt()).get("identity"));
                    return others;
                }
            }
            throw new StubServer.HttpError(403, Map.of("error", "not an access token to a room"));
        });

        // A scheduled video call: access once the professional opened its room, and its cancel.
        server.on("POST /chat/scheduled-calls/access", request -> {
            JsonObject member = request.member();
            JsonObject call = scheduled(server, member, request.json().get("idStaffAssignTask").getAsInt());
            if (call.get("cancelled").getAsBoolean()) throw new StubServer.HttpError(409, Map.of("error", "the call is cancelled"));
            if (!call.get("roomOpen").getAsBoolean()) throw new StubServer.HttpError(409, Map.of("error", "the professional has not opened the room yet"));
            JsonObject access = new JsonObject();
            access.addProperty("accessToken", token(member, call.get("idRoom").getAsString()));
            access.addProperty("identity", call.get("idRoom").getAsString());
            return access;
        });
        server.on("POST /chat/scheduled-calls/cancel", request -> {
            JsonObject body = request.json();
            JsonObject call = scheduled(server, request.member(), body.get("idStaffAssignTask").getAsInt());
            if (call.get("idTask").getAsInt() != body.get("idTask").getAsInt() || call.get("cancelled").getAsBoolean()) {
                return Map.of("result", false);
            }
            call.addProperty("cancelled", true);
            return Map.of("result", true);
        });

        Hub.start(server);
    }

    /** The member's unread messages, in all their conversations (the diary's chat card). */
    static int unread(StubServer server, JsonObject member) {
        int unread = 0;
        for (JsonElement c : arr(server, "chatConversations")) {
            JsonObject conversation = c.getAsJsonObject();
            if (conversation.get("memberId").getAsInt() == member.get("id").getAsInt()) unread += active(server, conversation).get("unreadMessages").getAsInt();
        }
        return unread;
    }

    /** A conversation as the chat list shows it, with its last message and unread count. */
    private static JsonObject active(StubServer server, JsonObject conversation) {
        JsonObject professional = professional(server, conversation.get("idUser").getAsInt());
        String id = conversation.get("idConversation").getAsString();
        JsonObject last = null;
        int unread = 0;
        for (JsonObject m : messages(server, id)) {
            if (last == null || m.get("index").getAsLong() > last.get("index").getAsLong()) last = m;
            if (!m.get("read").getAsBoolean()) unread++;
        }
        JsonObject result = new JsonObject();
        result.add("nameclub", professional.get("name"));
        result.add("name", professional.get("name"));
        result.add("text", last == null ? null : last.get("message"));
        result.add("urlImage", professional.get("urlPhoto"));
        result.add("isOnline", professional.get("online"));
        result.add("date", last == null ? null : last.get("date"));
        result.addProperty("identityOrigin", id);
        result.addProperty("idConversation", id);
        result.add("identitySender", professional.get("identity"));
        result.addProperty("unreadMessages", unread);
        result.addProperty("isNotification", false);
        result.addProperty("connectToChat", "ACTIVE".equals(conversation.get("status").getAsString()));
        return result;
    }

    private static JsonObject shown(JsonObject message) {
        JsonObject result = message.deepCopy();
        result.remove("read");
        return result;
    }

    private static List<JsonObject> messages(StubServer server, String idConversation) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement m : arr(server, "chatMessages")) {
            if (m.getAsJsonObject().get("idConversation").getAsString().equals(idConversation)) result.add(m.getAsJsonObject());
        }
        return result;
    }

    private static JsonObject conversation(StubServer server, JsonObject member, String id) {
        for (JsonElement c : arr(server, "chatConversations")) {
            JsonObject conversation = c.getAsJsonObject();
            if (conversation.get("idConversation").getAsString().equals(id) && conversation.get("memberId").getAsInt() == member.get("id").getAsInt()) return conversation;
        }
        throw new StubServer.HttpError(404, Map.of("error", "no conversation " + id));
    }

    private static JsonObject professional(StubServer server, int idUser) {
        for (JsonElement p : arr(server, "chatProfessionals")) {
            if (p.getAsJsonObject().get("idUser").getAsInt() == idUser) return p.getAsJsonObject();
        }
        throw new StubServer.HttpError(404, Map.of("error", "no professional " + idUser));
    }

    private static JsonObject room(StubServer server, JsonObject member, String id) {
        for (JsonElement r : arr(server, "chatRooms")) {
            JsonObject room = r.getAsJsonObject();
            if (room.get("idRoom").getAsString().equals(id) && room.get("memberId").getAsInt() == member.get("id").getAsInt()) return room;
        }
        throw new StubServer.HttpError(404, Map.of("error", "no room " + id));
    }

    private static JsonObject scheduled(StubServer server, JsonObject member, int idStaffAssignTask) {
        for (JsonElement c : arr(server, "scheduledVideoCalls")) {
            JsonObject call = c.getAsJsonObject();
            if (call.get("idStaffAssignTask").getAsInt() == idStaffAssignTask && call.get("memberId").getAsInt() == member.get("id").getAsInt()) return call;
        }
        throw new StubServer.HttpError(404, Map.of("error", "no scheduled call " + idStaffAssignTask));
    }

    /** The member's access to a video room (the video service checks it). */
    private static String token(JsonObject member, String idRoom) {
        return "room:" + idRoom + ":" + identity(member);
    }

    static String identity(JsonObject member) {
        return "member-" + member.get("id").getAsInt();
    }

    private static JsonArray arr(StubServer server, String key) {
        return server.db.getAsJsonArray(key);
    }

    /**
     * The chat's SignalR hub over long polling: negotiate, then each connection polls (GET) for
     * what the hub sends it and posts (POST) what it sends the hub; DELETE ends it. A connection
     * listens to the conversations it joins ("JoinConversation") and is told of their new messages
     * ("NewMessage"); after the handshake the hub tells it its id ("Connected").
     */
    static final class Hub {
        private static final String END = "\u001e";
        private static final Map<String, Connection> CONNECTIONS = new ConcurrentHashMap<>();
        private static HttpServer http;

        private static final class Connection {
            final String id = UUID.randomUUID().toString();
            final BlockingQueue<String> outgoing = new LinkedBlockingQueue<>();
            final Set<String> conversations = ConcurrentHashMap.newKeySet();
            volatile boolean closed;
            volatile boolean polled;
        }

        static synchronized void start(StubServer server) {
            if (http != null) return;
            try {
                http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), HUB_PORT), 0);
            } catch (IOException e) {
                throw new IllegalStateException("chat hub could not start on port " + HUB_PORT, e);
            }
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "chat-hub");
                t.setDaemon(true);
                return t;
            }));
            http.createContext("/chat/hub", exchange -> serve(server, exchange));
            http.start();
        }

        static void newMessage(String idConversation, JsonObject message) {
            JsonObject invocation = new JsonObject();
            invocation.addProperty("type", 1);
            invocation.addProperty("target", "NewMessage");
            JsonArray arguments = new JsonArray();
            arguments.add(message);
            invocation.add("arguments", arguments);
            for (Connection c : CONNECTIONS.values()) {
                if (c.conversations.contains(idConversation)) c.outgoing.add(invocation + END);
            }
        }

        private static void serve(StubServer server, HttpExchange exchange) throws IOException {
            String method = exchange.getRequestMethod();
            String query = exchange.getRequestURI().getRawQuery();
            String token = null;
            if (query != null) {
                for (String pair : query.split("&")) if (pair.startsWith("id=")) token = pair.substring(3);
            }
            if (exchange.getRequestURI().getPath().endsWith("/negotiate")) {
                if (!signedIn(server, exchange)) {
                    reply(exchange, 401, "");
                    return;
                }
                Connection c = new Connection();
                String connectionToken = UUID.randomUUID().toString();
                CONNECTIONS.put(connectionToken, c);
                JsonObject transport = new JsonObject();
                transport.addProperty("transport", "LongPolling");
                JsonArray formats = new JsonArray();
                formats.add("Text");
                transport.add("transferFormats", formats);
                JsonArray transports = new JsonArray();
                transports.add(transport);
                JsonObject negotiate = new JsonObject();
                // Negotiate ignores the request's negotiateVersion and offers only LongPolling
                // with text frames, whereas ASP.NET Core SignalR also offers WebSockets and
                // Server-Sent Events by default.
                negotiate.addProperty("negotiateVersion", 1);
                negotiate.addProperty("connectionId", c.id);
                negotiate.addProperty("connectionToken", connectionToken);
                negotiate.add("availableTransports", transports);
                reply(exchange, 200, negotiate.toString());
                return;
            }
            Connection c = token == null ? null : CONNECTIONS.get(token);
            if (c == null) {
                reply(exchange, 404, "");
                return;
            }
            switch (method) {
                case "GET": {
                    if (c.closed) {
                        reply(exchange, 204, null);
                        return;
                    }
                    // the first poll only opens the transport, and is answered at once
                    if (!c.polled) {
                        c.polled = true;
                        reply(exchange, 200, "");
                        return;
                    }
                    StringBuilder out = new StringBuilder();
                    try {
                        // A poll here waits at most 5 seconds for a message and then answers with
                        // a ping, whereas ASP.NET Core SignalR holds a long poll for up to 90
                        // seconds by default.
                        String first = c.outgoing.poll(5, TimeUnit.SECONDS);
                        if (first != null) out.append(first);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    String next;
                    while ((next = c.outgoing.poll()) != null) out.append(next);
                    if (c.closed) {
                        reply(exchange, 204, null);
                        return;
                    }
                    // a ping keeps the client's server timeout from elapsing
                    reply(exchange, 200, out.length() == 0 ? "{\"type\":6}" + END : out.toString());
                    return;
                }
                case "POST": {
                    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    for (String record : body.split(END)) {
                        if (record.isBlank()) continue;
                        JsonObject message = JsonParser.parseString(record).getAsJsonObject();
                        // Any record with a protocol field counts as the handshake and is answered
                        // with {} whatever protocol or version it names, whereas ASP.NET Core
                        // SignalR answers with an error for a protocol it does not support. The
                        // Connected invocation that follows belongs to this hub, not to SignalR
                        // itself.
                        if (message.has("protocol")) {
                            c.outgoing.add("{}" + END);
                            JsonObject connected = new JsonObject();
                            connected.addProperty("type", 1);
                            connected.addProperty("target", "Connected");
                            JsonArray arguments = new JsonArray();
                            JsonObject argument = new JsonObject();
                            argument.addProperty("connectionId", c.id);
                            arguments.add(argument);
                            connected.add("arguments", arguments);
                            c.outgoing.add(connected + END);
                        } else if (message.get("type").getAsInt() == 1 && "JoinConversation".equals(message.get("target").getAsString())) {
                            c.conversations.add(message.getAsJsonArray("arguments").get(0).getAsString());
                        } else if (message.get("type").getAsInt() == 7) {
                            c.closed = true;
                        }
                    }
                    reply(exchange, 200, "");
                    return;
                }
                case "DELETE":
                    c.closed = true;
                    c.outgoing.add("");
                    CONNECTIONS.remove(token);
                    reply(exchange, 202, "");
                    return;
                default:
                    reply(exchange, 405, "");
            }
        }

        private static boolean signedIn(StubServer server, HttpExchange exchange) {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            synchronized (server) {
                for (JsonElement m : server.db.getAsJsonArray("members")) {
                    JsonElement t = m.getAsJsonObject().get("token");
                    if (!token.isEmpty() && t != null && !t.isJsonNull() && token.equals(t.getAsString())) return true;
                }
            }
            return false;
        }

        private static void reply(HttpExchange exchange, int status, String body) throws IOException {
            byte[] out = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
    }
}
