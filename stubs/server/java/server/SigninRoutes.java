package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

/**
 * Sign-in and sign-up: login (with the accounts that share an e-mail and password), the center
 * choice, password reset and change, e-mail verification, terms, and registration. A member's
 * onboarding flags (emailVerified, mustChangePassword, termsAccepted, inductionPending) count as
 * done when absent; sent mails go to "mails".
 */
final class SigninRoutes {
    private SigninRoutes() {
    }

    static void register(StubServer server) {
        server.on("POST /members/login", request -> {
            JsonObject body = request.json();
            String email = body.get("email").getAsString();
            String password = body.get("password").getAsString();
            JsonArray matches = new JsonArray();
            for (JsonElement m : server.db.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                if (member.has("deleted")) continue;
                if (member.get("email").getAsString().equalsIgnoreCase(email) && member.get("password").getAsString().equals(password)) {
                    matches.add(member);
                }
            }
            if (matches.isEmpty()) throw new StubServer.HttpError(401, Map.of("error", "wrong e-mail or password"));
            if (matches.size() == 1) return session(server, matches.get(0).getAsJsonObject());
            JsonObject result = new JsonObject();
            result.add("token", null);
            result.addProperty("memberId", 0);
            result.add("centers", new JsonArray());
            result.addProperty("step", "DUPLICATE_ACCOUNTS");
            JsonArray accounts = new JsonArray();
            for (JsonElement m : matches) {
                JsonObject member = m.getAsJsonObject();
                JsonObject account = new JsonObject();
                account.addProperty("name", member.get("name").getAsString() + " " + member.get("lastName").getAsString());
                account.add("photo", member.has("photo") ? member.get("photo") : null);
                account.addProperty("centerName", center(server, member.get("centerId").getAsInt()).get("name").getAsString());
                account.addProperty("centerId", member.get("centerId").getAsInt());
                account.addProperty("token", newToken(member));
                accounts.add(account);
            }
            result.add("duplicateAccounts", accounts);
            return result;
        });

        // One of the duplicate accounts: its token, handed out by the login, signs in as it.
        server.on("POST /members/select-account", request -> {
            String token = request.json().get("token").getAsString();
            for (JsonElement m : server.db.getAsJsonArray("members")) {
                JsonElement t = m.getAsJsonObject().get("token");
                if (t != null && !t.isJsonNull() && t.getAsString().equals(token)) return session(server, m.getAsJsonObject());
            }
            throw new StubServer.HttpError(401, Map.of("error", "unknown account"));
        });

        server.on("POST /members/select-center", request -> {
            JsonObject member = request.member();
            int centerId = request.json().get("centerId").getAsInt();
            if (!centerIds(member).contains(new com.google.gson.JsonPrimitive(centerId))) {
                throw new StubServer.HttpError(403, Map.of("error", "not a center of the member"));
            }
            member.addProperty("centerId", String.valueOf(centerId));
            return step(member, false);
        });

        server.on("POST /members/reset-password", request -> {
            String email = request.json().get("email").getAsString();
            for (JsonElement m : server.db.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                if (member.get("email").getAsString().equalsIgnoreCase(email)) {
                    // A temporary password, to be replaced after the next login.
                    String temporary = "T" + UUID.randomUUID().toString().substring(0, 8);
                    member.addProperty("password", temporary);
                    member.addProperty("mustChangePassword", true);
                    mail(server, email, "temporary password " + temporary);
                    return Map.of("sent", true);
                }
            }
            throw new StubServer.HttpError(404, Map.of("error", "user not found"));
        });

        server.on("POST /members/new-password", request -> {
            JsonObject member = request.member();
            String password = request.json().get("password").getAsString();
            if (!password.matches("^(?=.*[0-9])(?=.*[a-zA-Z]).{8,15}$")) {
                throw new StubServer.HttpError(400, Map.of("error", "password too weak"));
            }
            member.addProperty("password", password);
            member.addProperty("mustChangePassword", false);
            return step(member, false);
        });

        server.on("POST /members/resend-verification", request -> {
            verificationMail(server, request.member());
            return Map.of("result", true);
        });

        // What the verification mail's link does, opened in a browser.
        server.on("GET /members/confirm-email", request -> {
            String code = request.query.getOrDefault("code", "");
            for (JsonElement m : server.db.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                JsonElement stored = member.get("verificationCode");
                if (stored != null && !stored.isJsonNull() && stored.getAsString().equals(code)) {
                    member.addProperty("emailVerified", true);
                    return Map.of("result", true);
                }
            }
            throw new StubServer.HttpError(404, Map.of("error", "unknown code"));
        });

        server.on("POST /members/email-verified", request -> Map.of("result", flag(request.member(), "emailVerified", true)));

        server.on("POST /members/accept-terms", request -> {
            JsonObject member = request.member();
            JsonObject body = request.json();
            if (!body.get("terms").getAsBoolean() || !body.get("privacy").getAsBoolean()) {
                throw new StubServer.HttpError(400, Map.of("error", "both must be accepted"));
            }
            member.addProperty("termsAccepted", true);
            return step(member, false);
        });

        server.on("GET /members/centers-to-register", request -> server.db.getAsJsonArray("centers"));
        // The member's centers now, as the login gives them (a center's QR code adds one).
        server.on("GET /members/centers", request -> session(server, request.member()).get("centers"));

        server.on("POST /members/check-email", request -> {
            JsonObject body = request.json();
            int centerId = centerByToken(server, body.get("publicToken").getAsString()).get("id").getAsInt();
            for (JsonElement m : server.db.getAsJsonArray("members")) {
                JsonObject member = m.getAsJsonObject();
                if (member.get("email").getAsString().equalsIgnoreCase(body.get("email").getAsString())
                        && centerIds(member).contains(new com.google.gson.JsonPrimitive(centerId))) {
                    return Map.of("result", false);
                }
            }
            return Map.of("result", true);
        });

        server.on("POST /members/register", request -> {
            JsonObject body = request.json();
            JsonObject data = body.getAsJsonObject("data");
            JsonObject center = centerByToken(server, body.get("publicToken").getAsString());
            JsonArray members = server.db.getAsJsonArray("members");
            int id = 1001;
            for (JsonElement m : members) id = Math.max(id, m.getAsJsonObject().get("id").getAsInt() + 1);
            JsonObject member = new JsonObject();
            member.addProperty("id", id);
            member.addProperty("name", data.get("name").getAsString());
            member.addProperty("lastName", "");
            member.addProperty("email", data.get("email").getAsString());
            member.addProperty("password", data.get("password").getAsString());
            member.addProperty("centerId", center.get("id").getAsString());
            JsonArray centers = new JsonArray();
            centers.add(center.get("id").getAsInt());
            member.add("centers", centers);
            for (String key : new String[] {"gender", "birthday", "height", "idLanguage"}) {
                if (data.has(key)) member.add(key, data.get(key));
            }
            // what the other areas read of a member, under their names, as the seeded members have it
            if (data.has("birthday")) member.add("birthdate", data.get("birthday"));
            member.addProperty("language", "es");
            for (Map.Entry<String, JsonElement> region : server.db.getAsJsonObject("regionalConfigurations").entrySet()) {
                if (data.has("idLanguage") && region.getValue().getAsJsonObject().get("id").equals(data.get("idLanguage"))) {
                    member.addProperty("language", region.getKey());
                }
            }
            member.addProperty("signupType", 2);
            member.addProperty("activeOnBoarding", true);
            member.addProperty("notificationsEnabled", true);
            member.addProperty("activeServicePremium", false);
            member.addProperty("emailVerified", false);
            member.addProperty("termsAccepted", true);
            members.add(member);
            verificationMail(server, member);
            JsonObject result = new JsonObject();
            result.add("signUpCenters", new JsonArray());
            result.addProperty("codeLanguage", "es");
            result.addProperty("idUser", id);
            result.addProperty("publicToken", center.get("publicToken").getAsString());
            result.addProperty("token", newToken(member));
            return result;
        });
    }

    private static JsonObject session(StubServer server, JsonObject member) {
        JsonObject result = new JsonObject();
        result.addProperty("token", member.has("token") && !member.get("token").isJsonNull() ? member.get("token").getAsString() : newToken(member));
        result.addProperty("memberId", member.get("id").getAsInt());
        JsonArray centers = new JsonArray();
        for (JsonElement id : centerIds(member)) centers.add(center(server, id.getAsInt()));
        result.add("centers", centers);
        result.addProperty("step", step(member, centers.size() > 1).get("step").getAsString());
        result.add("duplicateAccounts", null);
        return result;
    }

    /** The next step of a signed-in member; SELECT_CENTER first when choosing is still to do. */
    static JsonObject step(JsonObject member, boolean selectCenter) {
        String step;
        if (!flag(member, "emailVerified", true)) step = "VERIFY_EMAIL";
        else if (selectCenter) step = "SELECT_CENTER";
        else if (flag(member, "mustChangePassword", false)) step = "CREATE_NEW_PASSWORD";
        else if (!flag(member, "termsAccepted", true)) step = "ACCEPT_TERMS";
        else if (flag(member, "inductionPending", false)) step = "INDUCTION";
        else step = "HOME";
        JsonObject result = new JsonObject();
        result.addProperty("step", step);
        return result;
    }

    private static boolean flag(JsonObject member, String name, boolean absent) {
        JsonElement value = member.get(name);
        return value == null || value.isJsonNull() ? absent : value.getAsBoolean();
    }

    private static JsonArray centerIds(JsonObject member) {
        if (member.has("centers")) return member.getAsJsonArray("centers");
        JsonArray ids = new JsonArray();
        ids.add(member.get("centerId").getAsInt());
        return ids;
    }

    private static JsonObject center(StubServer server, int id) {
        for (JsonElement c : server.db.getAsJsonArray("centers")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        throw new StubServer.HttpError(404, Map.of("error", "no center " + id));
    }

    private static JsonObject centerByToken(StubServer server, String publicToken) {
        for (JsonElement c : server.db.getAsJsonArray("centers")) {
            if (c.getAsJsonObject().get("publicToken").getAsString().equals(publicToken)) return c.getAsJsonObject();
        }
        throw new StubServer.HttpError(404, Map.of("error", "no center"));
    }

    private static String newToken(JsonObject member) {
        String token = UUID.randomUUID().toString();
        member.addProperty("token", token);
        return token;
    }

    /** A new verification code, mailed as the link that confirms the address. */
    private static void verificationMail(StubServer server, JsonObject member) {
        String code = UUID.randomUUID().toString();
        member.addProperty("verificationCode", code);
        mail(server, member.get("email").getAsString(),
                "verify your e-mail: http://localhost:" + StubServer.PORT + "/members/confirm-email?code=" + code);
    }

    /** Keeps the mail, and prints it as the member's inbox would show it. */
    private static void mail(StubServer server, String to, String text) {
        if (!server.db.has("mails")) server.db.add("mails", new JsonArray());
        JsonObject mail = new JsonObject();
        mail.addProperty("to", to);
        mail.addProperty("text", text);
        server.db.getAsJsonArray("mails").add(mail);
        System.out.println("  (mail to " + to + ": " + text + ")");
    }
}
