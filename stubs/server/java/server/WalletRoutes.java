/*
 * Answers the wallet, loyalty and diet routes on StubServer from the JSON store server.db. The
 * diet routes other than consent give 403 until the member's id is in dietConsents, and day and
 * meal give 404 while diets holds no entry for the member. A meal post sets or clears its "T" or
 * "R" plus idIngesta key under dietProgress for the member and date. It then returns the same view
 * that day builds for GET, where the calorias of validated meals add up to kcalsCompleted. A diet
 * request stores a generated diet when the center's dietSelfService is true, else queues it in
 * dietRequests.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.Period;
import java.util.Map;

/**
 * The member's wallet (credits, as bookings spend them, and the subscription with its center plan),
 * loyalty points, and the diet: the consent to process the member's health data, asking for a diet
 * (made at once where the center lets members make their own, else left for the nutritionist), a
 * day of the diet with its training-day and rest-day menus, and the meals eaten. The loyalty partner
 * app is one of the center's external apps (CenterRoutes).
 */
final class WalletRoutes {
    private WalletRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET /center/wallet", request -> {
            JsonObject member = request.member();
            String id = member.get("id").getAsString();
            JsonElement credits = server.db.getAsJsonObject("memberCredits").get(id);
            JsonObject memberInfo = new JsonObject();
            memberInfo.addProperty("amountCredits", credits == null ? 0 : credits.getAsInt());
            JsonObject subscriptionMember = null;
            for (JsonElement s : server.db.getAsJsonArray("walletSubscriptions")) {
                if (s.getAsJsonObject().get("idMember").getAsString().equals(id)) subscriptionMember = s.getAsJsonObject();
            }
            // The member's plan, whichever center sells it, or the current center's plan on offer when the member has none.
            JsonObject subscriptionCenter = null;
            for (JsonElement p : server.db.getAsJsonArray("walletPlans")) {
                JsonObject plan = p.getAsJsonObject();
                if (subscriptionMember == null && !plan.get("idCenter").getAsString().equals(member.get("centerId").getAsString())) continue;
                if (subscriptionMember == null || plan.get("idPlan").equals(subscriptionMember.get("idPlan"))) subscriptionCenter = plan;
            }
            JsonObject subscription = new JsonObject();
            subscription.add("subscriptionCenter", subscriptionCenter);
            if (subscriptionMember != null) {
                subscriptionMember = subscriptionMember.deepCopy();
                subscriptionMember.remove("idMember");
                subscriptionMember.remove("idPlan");
            }
            subscription.add("subscriptionMember", subscriptionMember);
            JsonObject result = new JsonObject();
            result.add("memberInfo", memberInfo);
            result.add("subscription", subscription);
            return result;
        });

        server.on("GET /center/loyalty/points", request -> {
            JsonElement points = server.db.getAsJsonObject("loyaltyPoints").get(request.member().get("id").getAsString());
            JsonObject result = new JsonObject();
            result.addProperty("userPoints", points == null ? 0 : points.getAsInt());
            result.add("pointsName", server.db.get("loyaltyPointsName"));
            return result;
        });

        server.on("GET /center/diet/day", request -> {
            JsonObject member = request.member();
            JsonObject diet = diet(server, member);
            return day(server, member, diet, LocalDate.parse(request.query.getOrDefault("date", "")));
        });

        server.on("POST /center/diet/meal", request -> {
            JsonObject member = request.member();
            JsonObject diet = diet(server, member);
            JsonObject body = request.json();
            LocalDate date = LocalDate.parse(body.get("date").getAsString());
            JsonPrimitive meal = new JsonPrimitive((body.get("trainingDay").getAsBoolean() ? "T" : "R") + body.get("idIngesta").getAsInt());
            JsonObject progress = obj(obj(server.db.getAsJsonObject("dietProgress"), member.get("id").getAsString()), date.toString());
            JsonArray eaten = progress.has("eaten") ? progress.getAsJsonArray("eaten") : new JsonArray();
            eaten.remove(meal);
            if (body.get("validated").getAsBoolean()) eaten.add(meal);
            progress.add("eaten", eaten);
            return day(server, member, diet, date);
        });

        server.on("POST /center/diet/lopd", request -> {
            JsonArray consents = server.db.getAsJsonArray("dietConsents");
            JsonElement id = request.member().get("id");
            if (!consents.contains(id)) consents.add(id);
            return new JsonObject();
        });

        server.on("POST /center/diet/request", request -> {
            JsonObject member = request.member();
            consent(server, member);
            LocalDate birthdate = LocalDate.parse(request.json().get("birthdate").getAsString());
            String id = member.get("id").getAsString();
            JsonElement selfService = server.db.getAsJsonObject("dietSelfService").get(member.get("centerId").getAsString());
            boolean generated = selfService != null && selfService.getAsBoolean();
            if (generated) {
                server.db.getAsJsonObject("diets").add(id, generate(member, birthdate));
            } else {
                JsonObject asked = new JsonObject();
                asked.add("idMember", member.get("id"));
                asked.addProperty("birthdate", birthdate.toString());
                server.db.getAsJsonArray("dietRequests").add(asked);
            }
            return Map.of("generated", generated);
        });
    }

    /** 403 without the consent. */
    private static void consent(StubServer server, JsonObject member) {
        if (!server.db.getAsJsonArray("dietConsents").contains(member.get("id"))) {
            throw new StubServer.HttpError(403, Map.of("error", "consent needed"));
        }
    }

    /** The member's diet: 403 without the consent, 404 while there is none. */
    private static JsonObject diet(StubServer server, JsonObject member) {
        consent(server, member);
        JsonElement diet = server.db.getAsJsonObject("diets").get(member.get("id").getAsString());
        if (diet == null) throw new StubServer.HttpError(404, Map.of("error", "no diet"));
        return diet.getAsJsonObject();
    }

    /**
     * The kcal of a day from the Mifflin-St Jeor resting energy (weight, height, age, gender 0 male
     * and 1 female): times 1.6 on a training day, 1.3 on a rest day. Mondays, Wednesdays and Fridays
     * are training days.
     */
    private static JsonObject generate(JsonObject member, LocalDate birthdate) {
        int age = Period.between(birthdate, LocalDate.now()).getYears();
        double rest = 10 * member.get("weight").getAsDouble() + 6.25 * member.get("height").getAsDouble() - 5 * age
                + (member.get("gender").getAsInt() == 0 ? 5 : -161);
        JsonObject diet = new JsonObject();
        diet.addProperty("birthdate", birthdate.toString());
        diet.addProperty("kcalsTraining", Math.round(rest * 1.6));
        diet.addProperty("kcalsRest", Math.round(rest * 1.3));
        JsonArray trainingWeekdays = new JsonArray();
        for (int d : new int[]{1, 3, 5}) trainingWeekdays.add(d);
        diet.add("trainingWeekdays", trainingWeekdays);
        diet.addProperty("proteinPercentage", 25.0);
        diet.addProperty("hydratesPercentage", 50.0);
        diet.addProperty("fatPercentage", 25.0);
        diet.addProperty("observations", "Drink two litres of water a day.");
        return diet;
    }

    /** The diet on [date]: both menus from the meal templates, and the kcal of the meals eaten. */
    static JsonObject day(StubServer server, JsonObject member, JsonObject diet, LocalDate date) {
        int weekday = date.getDayOfWeek().getValue();
        boolean trainingDay = diet.getAsJsonArray("trainingWeekdays").contains(new JsonPrimitive(weekday));
        JsonObject progress = obj(obj(server.db.getAsJsonObject("dietProgress"), member.get("id").getAsString()), date.toString());
        JsonArray eaten = progress.has("eaten") ? progress.getAsJsonArray("eaten") : new JsonArray();
        JsonObject day = new JsonObject();
        day.addProperty("date", date.toString());
        day.addProperty("isTrainingDay", trainingDay);
        for (String key : new String[]{"proteinPercentage", "hydratesPercentage", "fatPercentage", "observations"}) day.add(key, diet.get(key));
        double completed = 0;
        for (String menu : new String[]{"T", "R"}) {
            long kcals = diet.get(menu.equals("T") ? "kcalsTraining" : "kcalsRest").getAsLong();
            JsonArray meals = new JsonArray();
            for (JsonElement t : server.db.getAsJsonArray("dietMealTemplates")) {
                JsonObject template = t.getAsJsonObject();
                JsonObject meal = new JsonObject();
                meal.add("idIngesta", template.get("idIngesta"));
                meal.add("name", template.get("name"));
                meal.add("hora", template.get("hora"));
                meal.add("description", template.get(menu.equals("T") ? "training" : "rest"));
                meal.add("observation", template.get("observation"));
                meal.addProperty("calorias", Math.round(kcals * template.get("share").getAsDouble()));
                meal.addProperty("diaSemanaIngesta", weekday);
                boolean validated = eaten.contains(new JsonPrimitive(menu + template.get("idIngesta").getAsInt()));
                meal.addProperty("validated", validated);
                if (validated) completed += meal.get("calorias").getAsInt();
                meals.add(meal);
            }
            day.add(menu.equals("T") ? "trainingDay" : "restDay", meals);
        }
        day.addProperty("kcalsCompleted", completed);
        day.addProperty("kcalsObjetive", diet.get(trainingDay ? "kcalsTraining" : "kcalsRest").getAsDouble());
        return day;
    }

    private static JsonObject obj(JsonObject parent, String key) {
        if (!parent.has(key)) parent.add(key, new JsonObject());
        return parent.getAsJsonObject(key);
    }
}
