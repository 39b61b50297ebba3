/*
 * Replacement for the app's video, account and app servers, which are not reachable here. Used by
 * the tests and the start command: a small local HTTP server on 127.0.0.1 that serves the paths of
 * VideoService (/video/), UserApi and GoodsApi (/api/v1_test/) and AppApi (/). Catalogue data comes
 * from videos.json, goods.json and apps.json next to this file; users, codes, tokens and orders
 * live in memory. Payment is a stand-in: only markPaid() makes an order paid.
 */
package replacement;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ReplacementServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An account; its password never leaves the server. */
    private static final class User {
        final int id;
        final String phone, userName;
        volatile String password;
        volatile int vipType, vipStatus;

        User(int id, String phone, String userName, String password) {
            this.id = id; this.phone = phone; this.userName = userName; this.password = password;
        }

        JsonObject toJson() {
            JsonObject vip = new JsonObject(), o = new JsonObject();
            vip.addProperty("vip_type", vipType);
            vip.addProperty("status", vipStatus);
            o.addProperty("id", id);
            o.addProperty("phone", phone);
            o.addProperty("user_name", userName);
            o.add("vip_info", vip);
            return o;
        }
    }

    private final HttpServer server;
    private final JsonObject videos = load("videos").getAsJsonObject(), apps = load("apps").getAsJsonObject();
    private final JsonArray goods = load("goods").getAsJsonArray();
    private final Set<String> vids = new HashSet<>();
    private final Map<String, String> issued = new ConcurrentHashMap<>(), pending = new ConcurrentHashMap<>();
    private final Map<String, User> users = new ConcurrentHashMap<>(); // by phone
    private final Map<String, User> tokens = new ConcurrentHashMap<>();
    private final Map<String, User> orders = new ConcurrentHashMap<>(); // buyer by order_string
    private final AtomicInteger ids = new AtomicInteger(10000);
    private final SecureRandom random = new SecureRandom();

    private ReplacementServer(int port) throws IOException {
        for (Map.Entry<String, JsonElement> e : videos.entrySet())
            for (JsonElement v : e.getValue().getAsJsonArray()) vids.add(v.getAsJsonObject().get("vid").getAsString());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
    }

    public static ReplacementServer start(int port) {
        try {
            ReplacementServer s = new ReplacementServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("replacement server: cannot bind 127.0.0.1:" + port, e);
        }
    }

    private String base() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }
    public String videoUrl() { return base() + "video/"; }
    public String subUrl() { return base() + "api/v1_test/"; }
    public String appUrl() { return base(); }

    public void usePropertiesForApp() {
        System.setProperty("resume.video.url", videoUrl());
        System.setProperty("resume.sub.url", subUrl());
        System.setProperty("resume.app.url", appUrl());
    }

    public String codeFor(String phone) { return issued.get(phone); }

    public synchronized boolean markPaid(String orderString) {
        User u = orderString == null ? null : orders.get(orderString);
        if (u == null) return false;
        u.vipType = 1;
        u.vipStatus = 1;
        return true;
    }

    // ---- request handling ----

    private void handle(HttpExchange ex) throws IOException {
        JsonObject res;
        try {
            String m = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Map<String, String> p = parse("GET".equals(m) ? ex.getRequestURI().getRawQuery() : body);
            String token = ex.getRequestHeaders().getFirst("token");
            res = route(m + " " + path, p, token == null ? "" : token);
        } catch (RuntimeException e) {
            res = result(500, "server error: " + e);
        }
        byte[] out = GSON.toJson(res).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private JsonObject route(String key, Map<String, String> p, String token) {
        switch (key) {
            case "GET /video/getVideos": {
                JsonElement list = videos.get(p.getOrDefault("pid", ""));
                return list == null ? withData(result(404, "未找到该视频专辑"), new JsonArray()) : ok(list);
            }
            case "GET /video/getVideoUrl": {
                String vid = p.getOrDefault("vid", "");
                if (!vids.contains(vid)) return withData(result(404, "未找到该视频"), new JsonPrimitive(""));
                return ok(new JsonPrimitive(videoUrl() + "media/" + vid + ".mp4"));
            }
            case "POST /api/v1_test/sendCode": return sendCode(p.getOrDefault("phone", "").trim());
            case "POST /api/v1_test/users/signUp": return signUp(p);
            case "POST /api/v1_test/users/signIn": {
                User u = users.get(p.getOrDefault("account", ""));
                if (u == null || !u.password.equals(p.get("password"))) return result(400, "账号或密码错误");
                return signedIn(u);
            }
            case "GET /api/v1_test/users/getUserInfo": {
                User u = tokens.get(token);
                return u == null ? withData(result(401, "登录已失效，请重新登录"), JsonNull.INSTANCE) : ok(u.toJson());
            }
            case "PATCH /api/v1_test/users/resetPassword": return resetPassword(p);
            case "GET /api/v1_test/goods": {
                JsonObject data = new JsonObject();
                data.add("list", goods);
                return ok(data);
            }
            case "POST /api/v1_test/pay/preOrder": return preOrder(tokens.get(token), p);
            case "GET /api/app/func/list": {
                JsonElement rows = apps.get(p.getOrDefault("app_id", ""));
                JsonObject r = new JsonObject();
                r.addProperty("err", rows == null ? 404 : 0);
                r.addProperty("msg", rows == null ? "未找到该应用" : "ok");
                r.add("data", rows == null ? new JsonArray() : rows);
                return r;
            }
            default: return result(404, "not found: " + key);
        }
    }

    private JsonObject sendCode(String phone) {
        if (phone.isEmpty()) return result(400, "手机号不能为空");
        String code = String.valueOf(100000 + random.nextInt(900000));
        issued.put(phone, code);
        pending.put(phone, code);
        System.out.println("replacement server: code for " + phone + " is " + code);
        return result(200, "验证码已发送");
    }

    private synchronized JsonObject signUp(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "").trim(), password = p.getOrDefault("password", "");
        if (!codeMatches(phone, p.get("code"))) return result(400, "验证码错误");
        if (users.containsKey(phone)) return result(400, "该手机号已注册");
        if (password.isEmpty()) return result(400, "密码不能为空");
        String name = p.getOrDefault("user_name", "").trim();
        User u = new User(ids.incrementAndGet(), phone, name.isEmpty() ? phone : name, password);
        users.put(phone, u);
        pending.remove(phone);
        return signedIn(u);
    }

    private synchronized JsonObject resetPassword(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "").trim(), password = p.getOrDefault("password", "");
        if (!codeMatches(phone, p.get("code"))) return result(400, "验证码错误");
        User u = users.get(phone);
        if (u == null) return result(404, "该手机号未注册");
        if (password.isEmpty()) return result(400, "密码不能为空");
        u.password = password;
        pending.remove(phone);
        return result(200, "密码修改成功");
    }

    private synchronized JsonObject preOrder(User u, Map<String, String> p) {
        if (u == null) return result(401, "登录已失效，请重新登录");
        JsonObject g = null;
        for (JsonElement e : goods)
            if (e.getAsJsonObject().get("id").getAsString().equals(p.get("goods_id"))) g = e.getAsJsonObject();
        if (g == null) return result(404, "商品不存在");
        int goodsId = g.get("id").getAsInt();
        double total = g.get("renew_price").getAsDouble();
        String no = "RS" + System.currentTimeMillis() + ids.incrementAndGet();
        String orderString = "order_no=" + no + "&goods_id=" + goodsId + "&total=" + total;
        orders.put(orderString, u);
        JsonObject data = new JsonObject();
        data.addProperty("order_string", orderString);
        data.addProperty("order_no", no);
        data.addProperty("goods_name", g.get("goods_name").getAsString());
        data.addProperty("goods_price", total);
        return ok(data);
    }

    private boolean codeMatches(String phone, String code) {
        String expected = pending.get(phone);
        return expected != null && code != null && expected.equals(code.trim());
    }

    private JsonObject signedIn(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder token = new StringBuilder();
        for (byte x : b) token.append(String.format("%02x", x));
        tokens.put(token.toString(), u);
        JsonObject data = new JsonObject();
        data.addProperty("token", token.toString());
        data.add("userInfo", u.toJson());
        return ok(data);
    }

    // ---- helpers ----

    private static JsonObject result(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject withData(JsonObject o, JsonElement data) {
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(JsonElement data) { return withData(result(200, "ok"), data); }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return m;
    }

    private static JsonElement load(String name) {
        try (InputStream in = ReplacementServer.class.getResourceAsStream("/replacement/" + name + ".json")) {
            if (in == null) throw new IllegalStateException("replacement server: missing /replacement/" + name + ".json");
            return new JsonParser().parse(new InputStreamReader(in, UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
