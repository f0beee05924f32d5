package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's own HTTP backend, which can't be had here. Written from the app's Retrofit
 * interfaces (com.welveno.android.repository.network.api.service.Api and api.ReportApi): it keeps
 * users, their mail accounts, the ad configuration and the ad reports in memory and answers in the
 * envelope the app reads ({"code", "msg", "data"}; code 200 is success). It listens on 127.0.0.1
 * only. A request names its user by the "token" header or body field; a call that needs a user and
 * names none it knows is refused with HTTP 403 (the app then registers a tourist).
 */
public final class BackendServer {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final Map<Integer, List<JsonObject>> accountsByUser = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    /** The last verification code "sent by SMS" to each mobile number (there is no SMS here). */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final java.util.Random random = new java.util.Random();
    private final JsonObject adConfig = new JsonObject();
    /** The about screen's extra rows ({"label", "value", "link"}), as set by setAppExtraInfo. */
    private com.google.gson.JsonArray appExtraInfo = new com.google.gson.JsonArray();
    /** The local ads and loop-play patterns it keeps (null: none), and the cpm settings (ad/cpm). */
    private JsonObject localSplash;
    private JsonObject localInsert;
    private JsonObject localRewardVideo;
    private JsonObject localFeed;
    private JsonObject loopPlay;
    private JsonObject cpm = new JsonObject();
    private int nextUserId = 1;
    private int nextAccountId = 1;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        adConfig.addProperty("isBlack", false);
        adConfig.addProperty("isCompliant", true);
        adConfig.addProperty("compliantAdInit", true);
        adConfig.addProperty("businessId", "");
        adConfig.addProperty("blackType", 0);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The reports the app has posted, in order, each with its "path". */
    public synchronized List<JsonObject> getReports() {
        return new ArrayList<>(reports);
    }

    /** The code the last user/sms/code call sent to this mobile, as the phone would show it. */
    public synchronized String getSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Keeps the rows getAppExtraInfo answers with (the about screen's extra rows). */
    public synchronized void setAppExtraInfo(com.google.gson.JsonArray rows) {
        appExtraInfo = rows.deepCopy();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonObject body = type != null && type.startsWith("application/x-www-form-urlencoded")
                ? readForm(exchange.getRequestBody()) : readBody(exchange.getRequestBody());
        String token = exchange.getRequestHeaders().getFirst("token");
        if (token == null && body.has("token")) {
            token = body.get("token").getAsString();
        }
        JsonObject response;
        synchronized (this) {
            response = answer(path, body, token);
        }
        byte[] bytes = GSON.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(response == null ? 404 : response.get("code").getAsInt() == 403 ? 403 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject answer(String path, JsonObject body, String token) {
        JsonObject user = token == null ? null : usersByToken.get(token);
        int userId = user == null ? 0 : user.get("id").getAsInt();
        if (user == null && (path.startsWith("email/") || path.equals("user/logout") || path.equals("user/info") || path.equals("user/asset"))) {
            return fail(403, "not logged in");
        }
        switch (path) {
            case "user/tourist":
                return ok(login(1, null));
            case "user/sms/code": {
                if (!body.has("mobile") || body.get("mobile").getAsString().isEmpty()) {
                    return fail(400, "mobile is required");
                }
                smsCodes.put(body.get("mobile").getAsString(), String.format("%04d", random.nextInt(10000)));
                return ok(JsonNull.INSTANCE);
            }
            case "user/login/mobile": {
                if (!body.has("mobile") || body.get("mobile").getAsString().isEmpty()) {
                    return fail(400, "mobile is required");
                }
                String mobile = body.get("mobile").getAsString();
                String code = body.has("verifyCode") ? body.get("verifyCode").getAsString() : "";
                if (!code.equals(smsCodes.get(mobile))) {
                    return fail(400, "wrong verification code");
                }
                smsCodes.remove(mobile);
                for (JsonObject known : usersByToken.values()) {
                    if (known.has("mobile") && known.get("mobile").getAsString().equals(mobile)) {
                        return ok(known);
                    }
                }
                return ok(login(3, mobile));
            }
            case "user/login/wechat":
                if (!body.has("code") || body.get("code").getAsString().isEmpty()) {
                    return fail(400, "code is required");
                }
                return ok(login(2, null));
            case "user/logout":
                // The account is deleted with its mail accounts.
                usersByToken.remove(token);
                accountsByUser.remove(userId);
                return ok(JsonNull.INSTANCE);
            case "user/info":
                return ok(user);
            case "user/asset": {
                JsonObject asset = new JsonObject();
                for (String key : new String[] {"is_vip", "expire_time", "score_count", "usable_count"}) {
                    asset.add(key, user.has(key) ? user.get(key) : JsonNull.INSTANCE);
                }
                return ok(asset);
            }
            case "api/app/getAppExtraInfo": {
                // The about screen's extra rows for the project: those it was given.
                JsonObject info = new JsonObject();
                info.add("list", appExtraInfo.deepCopy());
                return ok(info);
            }
            case "email/list": {
                List<JsonObject> accounts = accountsByUser.getOrDefault(userId, new ArrayList<>());
                JsonObject data = new JsonObject();
                data.add("list", GSON.toJsonTree(accounts));
                data.addProperty("total", accounts.size());
                return ok(data);
            }
            case "email/add": {
                if (!body.has("email") || body.get("email").getAsString().isEmpty()) {
                    return fail(400, "email is required");
                }
                JsonObject account = body.deepCopy();
                account.remove("currentTime");
                account.remove("token");
                account.addProperty("id", nextAccountId++);
                accountsByUser.computeIfAbsent(userId, id -> new ArrayList<>()).add(account);
                JsonObject data = new JsonObject();
                data.add("info", account);
                return ok(data);
            }
            case "email/del": {
                int id = body.has("id") ? body.get("id").getAsInt() : -1;
                List<JsonObject> accounts = accountsByUser.getOrDefault(userId, new ArrayList<>());
                boolean removed = accounts.removeIf(a -> a.get("id").getAsInt() == id);
                if (!removed) {
                    return fail(404, "no such mail account");
                }
                JsonObject data = new JsonObject();
                data.addProperty("info", id);
                return ok(data);
            }
            default:
                if (path.startsWith("ad/")) {
                    JsonObject report = decodeValues(body);
                    report.addProperty("path", path);
                    reports.add(report);
                    JsonElement data = adAnswer(path);
                    return data == null ? fail(404, "none") : ok(data);
                }
                return null;
        }
    }

    /** The ad switch the device reports answer with (AdConfigBean; blackType 0 when not black). */
    public synchronized void setAdSwitch(boolean isBlack, boolean isCompliant, String businessId, int blackType) {
        adConfig.addProperty("isBlack", isBlack);
        adConfig.addProperty("isCompliant", isCompliant);
        adConfig.addProperty("businessId", businessId);
        adConfig.addProperty("blackType", blackType);
    }

    /** The local splash ad (SplashBean: img1_url..img3_url, jump_type, jump_url, ...); null keeps none. */
    public synchronized void setLocalSplash(JsonObject splash) {
        localSplash = splash;
    }

    /** The local interstitial (InsertBean: video_url, title, intro, template_id, ...); null keeps none. */
    public synchronized void setLocalInsert(JsonObject insert) {
        localInsert = insert;
    }

    /** The local reward video (VideoBean: video_url, countdown_time, ...); null keeps none. */
    public synchronized void setLocalRewardVideo(JsonObject video) {
        localRewardVideo = video;
    }

    /** The local feed ad (FeedBean: url, title, intro, template_id, ...); null keeps none. */
    public synchronized void setLocalFeed(JsonObject feed) {
        localFeed = feed;
    }

    /** The loop-play patterns (AdLoopPlayBean: videoLoopPlay, feedLoopPlay, ...); null keeps none. */
    public synchronized void setLoopPlay(JsonObject patterns) {
        loopPlay = patterns;
    }

    /** The cpm settings (ReportBehaviorBean; an empty object at first: the app's defaults); null keeps none. */
    public synchronized void setCpm(JsonObject settings) {
        cpm = settings;
    }

    /**
     * What an ad/ call answers with: the object its saver or loader reads (api.ReportApi), else true.
     * The device reports answer with the ad switch config (AdConfigBean, "1"/"0" strings), the
     * blacklist report with BlackBean; the loop-play config, the startup report's cpm settings and the
     * local splash, interstitial, reward video and feed with what it keeps, or null when it keeps
     * nothing: answered as a failure ("none"), which the app's loaders take for no ad.
     */
    private JsonElement adAnswer(String path) {
        switch (path) {
            case "ad/device":
            case "ad/device/oaid": {
                JsonObject bean = new JsonObject();
                bean.addProperty("isBlack", adConfig.get("isBlack").getAsBoolean() ? "1" : "0");
                bean.addProperty("isCompliant", adConfig.get("isCompliant").getAsBoolean() ? "1" : "0");
                bean.addProperty("compliantAdInit", adConfig.get("compliantAdInit").getAsBoolean() ? "1" : "0");
                bean.addProperty("businessId", adConfig.get("businessId").getAsString());
                bean.addProperty("blackType", adConfig.get("blackType").getAsString());
                return bean;
            }
            case "ad/report/blacklist": {
                JsonObject bean = new JsonObject();
                bean.addProperty("isBlack", adConfig.get("isBlack").getAsBoolean() ? "1" : "0");
                return bean;
            }
            case "ad/config/fetch":
                return kept(localFeed);
            case "ad/config/query":
                return kept(localRewardVideo);
            case "ad/config/submit":
                return kept(loopPlay);
            case "ad/config/sync":
                return kept(localSplash);
            case "ad/config/update":
                return kept(localInsert);
            case "ad/cpm":
                return kept(cpm);
            default:
                return new JsonPrimitive(true);
        }
    }

    private static JsonElement kept(JsonObject value) {
        return value == null ? null : value.deepCopy();
    }

    private JsonObject login(int loginType, String mobile) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextUserId++);
        user.addProperty("token", UUID.randomUUID().toString());
        user.addProperty("login_type", loginType);
        user.addProperty("nickname", mobile == null ? "user" + user.get("id").getAsInt() : mobile);
        if (mobile != null) {
            user.addProperty("mobile", mobile);
        }
        user.addProperty("is_vip", false);
        user.addProperty("is_bind_wechat", loginType == 2);
        usersByToken.put(user.get("token").getAsString(), user);
        return user;
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return new JsonObject();
        }
        JsonElement element = JsonParser.parseString(text);
        return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static JsonObject readForm(InputStream in) throws IOException {
        JsonObject form = new JsonObject();
        for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.addProperty(java.net.URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /**
     * The ad calls post forms that the app's CommonParamsInterceptor turns into JSON with each value
     * still percent-encoded: the values, decoded.
     */
    private static JsonObject decodeValues(JsonObject body) {
        JsonObject decoded = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            JsonElement value = entry.getValue();
            decoded.add(entry.getKey(), value.isJsonPrimitive()
                    ? new JsonPrimitive(java.net.URLDecoder.decode(value.getAsString(), StandardCharsets.UTF_8)) : value);
        }
        return decoded;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.addProperty("msg", "success");
        response.add("data", data);
        return response;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("msg", msg);
        response.add("data", JsonNull.INSTANCE);
        return response;
    }

    /** Runs the stand-in on its own: java backend.BackendServer [port] (18080 by default). */
    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        backend.start();
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.getPort() + "/");
    }
}
