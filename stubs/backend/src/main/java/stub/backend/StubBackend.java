/*
 * Stands in for the app's backend (it cannot be had here): a small HTTP server on 127.0.0.1 that answers the
 * /xly/webcloud endpoints the app calls, from its own data file (stub/backend/data.json on the class path) and
 * users kept in memory per server. Every answer is the JSON envelope {"code","message","data"}; code 200 is
 * success, 900 an unknown token, any other code a refusal with its message.
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * Builds all answer data once, in the constructor, from data.json before the server starts: types
 * take ids 1, 2, … in file order, and each vegetable becomes a product object whose property and
 * eatProperty arrays the page, ranking and label lookups search later. handle reads the body as a
 * JSON object (a JSON null body becomes an empty one) and passes it to the synchronized answer.
 * Every reply it sends has HTTP status 200, and the outcome is carried only by the envelope's
 * code: a Fail keeps its own code, and any other runtime exception becomes 400. Users and tokens
 * last only as long as the server.
 */
public class StubBackend {
    private static final String PREFIX = "/xly/webcloud/";
    private static final String[] KINDS = {"seasonal", "effect", "nutrition"};
    private static final Gson GSON = new Gson();

    /** A refusal: its code and message go into the envelope. */
    private static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class User {
        long id;
        String name;
        String password;
    }

    private final HttpServer server;
    private final JsonObject configs;
    private final List<JsonObject> types = new ArrayList<>();
    /** Effect categories by kind (seasonal, effect, nutrition); all of them, and their kinds, by id. */
    private final Map<String, List<JsonObject>> categories = new HashMap<>();
    private final Map<Long, JsonObject> categoryById = new HashMap<>();
    private final Map<Long, String> kindById = new HashMap<>();
    /** The eat labels by id: one per eat group and type that some vegetable has. */
    private final Map<Long, JsonObject> labels = new TreeMap<>();
    private final List<JsonObject> vegetables = new ArrayList<>();
    private final List<JsonObject> ranking = new ArrayList<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private long nextUserId = 1;

    private StubBackend(int port) throws IOException {
        JsonObject d;
        try (InputStreamReader in = new InputStreamReader(
                StubBackend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            d = JsonParser.parseReader(in).getAsJsonObject();
        }
        long time = d.get("createTime").getAsLong();
        configs = d.getAsJsonObject("configs");
        JsonArray typeNames = d.getAsJsonArray("types");
        for (int i = 0; i < typeNames.size(); i++) {
            JsonObject t = obj("id", i + 1, "menuName", typeNames.get(i).getAsString(), "sort", i + 1);
            t.addProperty("status", "1");
            t.addProperty("createTime", time);
            types.add(t);
        }
        // Category ids: 100 * (1 seasonal, 2 effect, 3 nutrition) + place in its list
        JsonObject cats = d.getAsJsonObject("categories");
        for (int k = 0; k < KINDS.length; k++) {
            List<JsonObject> list = new ArrayList<>();
            JsonArray names = cats.getAsJsonArray(KINDS[k]);
            for (int i = 0; i < names.size(); i++) {
                JsonObject c = obj("id", (k + 1) * 100 + i + 1, "categoryId", k + 1, "menuName",
                        names.get(i).getAsString());
                c.addProperty("sort", i + 1);
                c.addProperty("createTime", time);
                list.add(c);
                categoryById.put(c.get("id").getAsLong(), c);
                kindById.put(c.get("id").getAsLong(), KINDS[k]);
            }
            categories.put(KINDS[k], list);
        }
        JsonArray nutrients = cats.getAsJsonArray("nutrition");
        JsonArray groups = d.getAsJsonArray("eatGroups");
        for (JsonElement e : d.getAsJsonArray("vegetables")) {
            JsonObject v = e.getAsJsonObject();
            int type = v.get("type").getAsInt();
            JsonObject t = types.get(type - 1);
            JsonObject o = obj("id", v.get("id").getAsLong(), "productMenuId", type,
                    "productMenuName", t.get("menuName").getAsString());
            o.addProperty("productName", v.get("name").getAsString());
            JsonArray path = new JsonArray();
            path.add(v.get("path"));
            o.add("path", path);
            o.addProperty("productDes", v.get("des").getAsString());
            JsonArray property = new JsonArray();
            for (JsonElement m : v.getAsJsonArray("months")) property.add(obj("menuName", m.getAsString(), "type", "seasonal"));
            for (JsonElement m : v.getAsJsonArray("effects")) property.add(obj("menuName", m.getAsString(), "type", "effect"));
            JsonArray values = v.getAsJsonArray("nutrition");
            for (int i = 0; i < values.size(); i++) {
                property.add(obj("menuName", nutrients.get(i).getAsString(), "value", values.get(i).getAsString(),
                        "type", "nutrition"));
            }
            property.add(obj("menuName", v.get("four").getAsString(), "type", "fourProperties"));
            property.add(obj("menuName", v.get("five").getAsString(), "type", "fiveTastes"));
            o.add("property", property);
            // An eat label's id: 100 * (place of its group in eatGroups, from 1) + its type
            JsonArray eat = new JsonArray();
            JsonArray eatTypes = v.getAsJsonArray("eat");
            for (int g = 0; g < eatTypes.size(); g++) {
                int et = eatTypes.get(g).getAsInt();
                String group = groups.get(g).getAsString();
                String verdict = et == 1 ? "能吃" : et == 2 ? "慎吃" : et == 3 ? "不能吃" : et + "个月以上";
                JsonObject label = obj("id", (g + 1) * 100 + et, "propertyName", group, "type", et);
                label.addProperty("createTime", time);
                label.addProperty("name", group + verdict);
                labels.put(label.get("id").getAsLong(), label);
                eat.add(label);
            }
            o.add("eatProperty", eat);
            o.addProperty("status", "1");
            o.addProperty("createTime", time);
            vegetables.add(o);
        }
        for (JsonElement id : d.getAsJsonArray("ranking")) ranking.add(vegetable(id.getAsLong()));

        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 at port (0: any free port). */
    public static StubBackend start(int port) {
        try {
            return new StubBackend(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub backend at " + backend.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement json = JsonParser.parseString(body);
            JsonObject b = json.isJsonNull() ? new JsonObject() : json.getAsJsonObject();
            Object data = answer(ex.getRequestURI().getPath(), b);
            answer.put("code", 200);
            answer.put("message", "成功");
            if (data != null) answer.put("data", data);
        } catch (Fail f) {
            answer.put("code", f.code);
            answer.put("message", f.getMessage());
        } catch (RuntimeException e) {
            answer.put("code", 400);
            answer.put("message", "请求有误：" + e.getClass().getSimpleName());
        }
        byte[] out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The data of one request, or null for an answer without data. */
    private synchronized Object answer(String path, JsonObject b) {
        String p = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : path;
        switch (p) {
            case "user/register": {
                String name = str(b, "userName");
                if (users.containsKey(name)) throw new Fail(400, "用户名已被注册");
                User u = new User();
                u.id = nextUserId++;
                u.name = name;
                u.password = str(b, "password");
                users.put(name, u);
                return null;
            }
            case "user/login": {
                User u = users.get(str(b, "userName"));
                if (u == null || !u.password.equals(str(b, "password"))) throw new Fail(400, "用户名或密码错误");
                String token = UUID.randomUUID().toString();
                tokens.put(token, u);
                JsonObject vo = obj("token", token, "userId", u.id, "userName", u.name);
                vo.add("userFeatures", new JsonArray());
                return vo;
            }
            case "user/delete_user_by_self": {
                User u = b.has("token") && !b.get("token").isJsonNull() ? tokens.get(b.get("token").getAsString()) : null;
                if (u == null) throw new Fail(900, "登录已过期，请重新登录");
                if (!u.password.equals(str(b, "password"))) throw new Fail(400, "密码错误");
                users.remove(u.name);
                tokens.values().removeIf(x -> x == u);
                return null;
            }
            case "config/configs":
                return configs;
            case "feedback/addfeedback":
                str(b, "content");
                return null;
            case "productmenu/findAll":
                return types;
            case "fruitsinfo/all":
                return vegetables;
            case "fruitsinfo/getbyid":
                return vegetable(num(b, "id"));
            case "fruitsinfo/page": {
                if (has(b, "productMenuId")) {
                    long type = num(b, "productMenuId");
                    if (type < 1 || type > types.size()) throw new Fail(404, "没有这个类型：" + type);
                    return page(filter(v -> v.get("productMenuId").getAsLong() == type), b);
                }
                JsonObject c = category(num(b, "categoryMenuId"));
                return page(filter(v -> valueOf(v, c) != null), b);
            }
            case "fruitsinfo/search": {
                String keyword = str(b, "keyword");
                return filter(v -> v.get("productName").getAsString().contains(keyword));
            }
            case "fruitsinfo/ranking":
                return page(ranking, b);
            case "fruitsinfo/nutrition_ranking": {
                JsonObject c = category(num(b, "propertyId"));
                if (!"nutrition".equals(kindById.get(c.get("id").getAsLong()))) throw new Fail(404, "不是营养分类：" + c.get("id"));
                List<JsonObject> list = filter(v -> valueOf(v, c) != null);
                list.sort(Comparator.comparingDouble((JsonObject v) -> Double.parseDouble(valueOf(v, c))).reversed());
                return page(list, b);
            }
            case "effectcategorymenu/findbycategory": {
                List<JsonObject> list = categories.get(str(b, "category"));
                if (list == null) throw new Fail(404, "没有这个分类：" + b.get("category").getAsString());
                return list;
            }
            case "fruitsproperty/all":
                return labels.values();
            case "fruitsinfo/eat_page": {
                long id = num(b, "propertyId");
                JsonObject label = labels.get(id);
                if (label == null) throw new Fail(404, "没有这个标签：" + id);
                return page(filter(v -> v.getAsJsonArray("eatProperty").contains(label)), b);
            }
            default:
                throw new Fail(404, "没有这个接口：" + path);
        }
    }

    private JsonObject vegetable(long id) {
        for (JsonObject v : vegetables) if (v.get("id").getAsLong() == id) return v;
        throw new Fail(404, "没有这个蔬菜：" + id);
    }

    private JsonObject category(long id) {
        JsonObject c = categoryById.get(id);
        if (c == null) throw new Fail(404, "没有这个分类：" + id);
        return c;
    }

    /** The value of the vegetable's property named by the category, or null when it has none. */
    private String valueOf(JsonObject v, JsonObject category) {
        for (JsonElement e : v.getAsJsonArray("property")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("type").getAsString().equals(kindById.get(category.get("id").getAsLong()))
                    && p.get("menuName").getAsString().equals(category.get("menuName").getAsString())) {
                return p.has("value") ? p.get("value").getAsString() : "";
            }
        }
        return null;
    }

    private List<JsonObject> filter(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : vegetables) if (test.test(v)) out.add(v);
        return out;
    }

    /** One page (from 1) of the list, by the request's page and size. */
    private static Map<String, Object> page(List<JsonObject> all, JsonObject b) {
        long page = num(b, "page");
        long size = num(b, "size");
        if (page < 1 || size < 1) throw new Fail(400, "page 和 size 须大于 0");
        int from = (int) Math.min((page - 1) * size, all.size());
        int to = (int) Math.min(from + size, all.size());
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("content", all.subList(from, to));
        out.put("page", page);
        return out;
    }

    private static boolean has(JsonObject b, String key) {
        return b.has(key) && !b.get(key).isJsonNull();
    }

    private static String str(JsonObject b, String key) {
        if (!has(b, key)) throw new Fail(400, "缺少参数：" + key);
        return b.get(key).getAsString();
    }

    private static long num(JsonObject b, String key) {
        if (!has(b, key)) throw new Fail(400, "缺少参数：" + key);
        return b.get(key).getAsLong();
    }

    /** A JSON object of the given key/value pairs (strings or numbers). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object val = kv[i + 1];
            if (val instanceof Number) o.addProperty((String) kv[i], (Number) val);
            else o.addProperty((String) kv[i], (String) val);
        }
        return o;
    }
}
