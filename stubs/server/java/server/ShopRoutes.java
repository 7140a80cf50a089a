package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The center's shop, computed from the seeded catalogue (shop.json): categories, highlights,
 * recommended products, a category's products filtered, sorted and paged, text search, a product
 * with its related ones, and the link to the shop's web checkout. Products belong to a category and
 * so to every category above it.
 */
final class ShopRoutes {
    static final int SEARCH_PAGE = 20;

    private ShopRoutes() {
    }

    static void register(StubServer server) {
        server.on("GET /center/shop/categories", request -> {
            request.member();
            JsonObject result = new JsonObject();
            result.add("categories", shop(server).get("categories"));
            return result;
        });
        server.on("GET /center/shop/highlights", request -> {
            request.member();
            String categoryId = request.query.getOrDefault("categoryId", "");
            Set<Integer> ids = categoryId.isEmpty() ? null : subtree(server, List.of(Integer.parseInt(categoryId)));
            JsonObject result = new JsonObject();
            result.add("productsHighlights", products(server, p -> p.get("highlight").getAsBoolean() && in(p, ids)));
            return result;
        });
        server.on("GET /center/shop/recommended", request -> {
            request.member();
            JsonObject result = new JsonObject();
            result.add("productsRecommended", products(server, p -> p.get("recommended").getAsBoolean()));
            return result;
        });
        // Body: the category ids; none means the whole catalogue. Query: DataTables-style paging
        // (iDisplayStart, iDisplayLength) and order (iSortCol_0 1 name, 2 price; sSortDir_0).
        server.on("POST /center/shop/products", request -> {
            request.member();
            List<Integer> filter = new ArrayList<>();
            if (request.body != null && request.body.isJsonArray()) {
                for (JsonElement id : request.body.getAsJsonArray()) filter.add(id.getAsInt());
            }
            Set<Integer> ids = filter.isEmpty() ? null : subtree(server, filter);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement p : shop(server).getAsJsonArray("products")) {
                if (in(p.getAsJsonObject(), ids)) found.add(p.getAsJsonObject());
            }
            Comparator<JsonObject> order = "1".equals(request.query.get("iSortCol_0"))
                    ? Comparator.comparing(p -> p.get("name").getAsString().toLowerCase(Locale.ROOT))
                    : Comparator.comparingDouble(p -> p.get("price").getAsDouble());
            if ("desc".equals(request.query.get("sSortDir_0"))) order = order.reversed();
            found.sort(order.thenComparingInt(p -> p.get("id").getAsInt()));
            int start = Integer.parseInt(request.query.getOrDefault("iDisplayStart", "0"));
            int length = Integer.parseInt(request.query.getOrDefault("iDisplayLength", "24"));
            JsonArray page = new JsonArray();
            for (int i = start; i < Math.min(found.size(), start + length); i++) page.add(product(found.get(i)));
            JsonObject result = new JsonObject();
            result.add("products", page);
            return result;
        });
        // Matches the text in a product's name or description, whatever the case; pages from 1.
        server.on("GET /center/shop/search", request -> {
            request.member();
            String text = request.query.getOrDefault("query", "").toLowerCase(Locale.ROOT);
            int page = Integer.parseInt(request.query.getOrDefault("page", "1"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : shop(server).getAsJsonArray("products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(text)
                        || p.get("description").getAsString().toLowerCase(Locale.ROOT).contains(text)) found.add(p);
            }
            JsonArray results = new JsonArray();
            for (int i = (page - 1) * SEARCH_PAGE; i >= 0 && i < Math.min(found.size(), page * SEARCH_PAGE); i++) {
                results.add(product(found.get(i)));
            }
            JsonObject result = new JsonObject();
            result.addProperty("page", page);
            result.add("results", results);
            return result;
        });
        // The product, and the others of its category as related products.
        server.on("GET /center/shop/product", request -> {
            request.member();
            JsonObject found = find(server, request);
            JsonObject result = new JsonObject();
            result.add("product", product(found));
            result.add("related", products(server, p -> p.get("categoryId").equals(found.get("categoryId"))
                    && !p.get("id").equals(found.get("id"))));
            return result;
        });
        server.on("GET /center/shop/buy-url", request -> {
            JsonObject member = request.member();
            JsonObject found = find(server, request);
            JsonObject result = new JsonObject();
            result.addProperty("url", shop(server).get("checkoutUrl").getAsString() + "?product="
                    + found.get("id").getAsInt() + "&member=" + member.get("id").getAsInt());
            return result;
        });
    }

    private static JsonObject shop(StubServer server) {
        return server.db.getAsJsonObject("shop");
    }

    private static JsonObject find(StubServer server, StubServer.Request request) {
        String id = request.query.getOrDefault("id", "");
        for (JsonElement p : shop(server).getAsJsonArray("products")) {
            if (p.getAsJsonObject().get("id").getAsString().equals(id)) return p.getAsJsonObject();
        }
        throw new StubServer.HttpError(404, Map.of("error", "no product " + id));
    }

    private static boolean in(JsonObject product, Set<Integer> categories) {
        return categories == null || categories.contains(product.get("categoryId").getAsInt());
    }

    /** The given categories and every category under them. */
    private static Set<Integer> subtree(StubServer server, List<Integer> ids) {
        Set<Integer> all = new HashSet<>();
        collect(shop(server).getAsJsonArray("categories"), new HashSet<>(ids), false, all);
        return all;
    }

    private static void collect(JsonArray categories, Set<Integer> wanted, boolean under, Set<Integer> out) {
        if (categories == null) return;
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            boolean taken = under || wanted.contains(c.get("id").getAsInt());
            if (taken) out.add(c.get("id").getAsInt());
            collect(c.getAsJsonArray("children"), wanted, taken, out);
        }
    }

    private interface Test {
        boolean holds(JsonObject product);
    }

    private static JsonArray products(StubServer server, Test test) {
        JsonArray out = new JsonArray();
        for (JsonElement p : shop(server).getAsJsonArray("products")) {
            if (test.holds(p.getAsJsonObject())) out.add(product(p.getAsJsonObject()));
        }
        return out;
    }

    /** A catalogue entry in the app's form. */
    private static JsonObject product(JsonObject p) {
        JsonObject out = new JsonObject();
        out.add("id", p.get("id"));
        out.add("name", p.get("name"));
        out.add("description", p.get("description"));
        JsonObject price = new JsonObject();
        price.add("price", p.get("price"));
        price.add("priceBeforeDiscount", p.get("priceBeforeDiscount"));
        out.add("priceProduct", price);
        JsonArray images = new JsonArray();
        for (JsonElement url : p.getAsJsonArray("images")) {
            JsonObject image = new JsonObject();
            image.add("url", url);
            images.add(image);
        }
        out.add("urlDefaultImage", images.get(0));
        images.remove(0);
        out.add("urlImages", images);
        return out;
    }
}
