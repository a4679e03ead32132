// Stand-in for the app's backend servers (see JobServer): one parsed request.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A request: the entity.request.ReqBody envelope (TimeStamp, Token, Uid, AppVer, DeviceName,
 * Sign, and Data as a JSON string) or form/query parameters. Keys are matched ignoring case;
 * {@link #str} and the other getters look in Data first, then in the envelope, then in the
 * parameters.
 */
public final class Req {
    public final String method;
    /** Path of the URL, e.g. /api/Woda_AttentionManager/GetSpList. */
    public final String path;
    /** Last path segment: the endpoint's name, e.g. GetSpList. */
    public final String name;
    public final String host;
    final Map<String, List<String>> headers;
    final byte[] body;
    final Store store;
    private final JsonObject envelope;
    private final JsonElement data;
    private final Map<String, String> params = new LinkedHashMap<>();
    Store.User user;

    Req(Store store, String method, String path, String query, String host,
        Map<String, List<String>> headers, byte[] body) {
        this.store = store;
        this.method = method;
        this.path = path;
        String p = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
        this.name = p.substring(p.lastIndexOf('/') + 1);
        this.host = host;
        this.headers = headers;
        this.body = body;
        parseParams(query);
        JsonObject env = new JsonObject();
        String type = header("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                env = new JsonParser().parse(text).getAsJsonObject();
            } catch (RuntimeException e) {
                // not JSON
            }
        } else if (type != null && type.contains("x-www-form-urlencoded")) {
            parseParams(text);
        }
        this.envelope = env;
        JsonElement d = get(env, "Data");
        if (d == null && params.containsKey("Data")) {
            d = new JsonPrimitive(params.get("Data"));
        }
        if (d != null && d.isJsonPrimitive()) {
            String s = d.getAsString().trim();
            if (s.startsWith("{") || s.startsWith("[")) {
                try {
                    d = new JsonParser().parse(s);
                } catch (RuntimeException e) {
                    // a plain string
                }
            }
        }
        this.data = d;
    }

    private void parseParams(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static JsonElement get(JsonObject o, String key) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(key);
        if (e == null) {
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                if (en.getKey().equalsIgnoreCase(key)) {
                    return en.getValue();
                }
            }
        }
        return e;
    }

    public Store store() {
        return store;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return null;
    }

    public byte[] body() {
        return body;
    }

    /** Data as an object (empty when Data is missing or not an object). */
    public JsonObject data() {
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    /** Data as sent: an object, an array, a string, or null. */
    public JsonElement rawData() {
        return data;
    }

    /** Data read into a class (field names are the keys, as Gson maps them). */
    public <T> T as(Class<T> type) {
        return Reply.GSON.fromJson(data(), type);
    }

    /** An envelope field (or a parameter of that name), as a string or null. */
    public String env(String key) {
        JsonElement e = get(envelope, key);
        if (e != null && !e.isJsonNull()) {
            return e.getAsString();
        }
        for (Map.Entry<String, String> p : params.entrySet()) {
            if (p.getKey().equalsIgnoreCase(key)) {
                return p.getValue();
            }
        }
        return null;
    }

    public String token() {
        String t = env("Token");
        return t == null ? "" : t;
    }

    public long uid() {
        try {
            return (long) Double.parseDouble(env("Uid"));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public String appVer() {
        return env("AppVer");
    }

    public String deviceName() {
        return env("DeviceName");
    }

    /** The value under key (Data, then envelope, then parameters), or null. */
    public JsonElement value(String key) {
        JsonElement e = get(data(), key);
        if (e == null) {
            e = get(envelope, key);
        }
        if (e == null) {
            for (Map.Entry<String, String> p : params.entrySet()) {
                if (p.getKey().equalsIgnoreCase(key)) {
                    return new JsonPrimitive(p.getValue());
                }
            }
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    public boolean has(String key) {
        return value(key) != null;
    }

    public String str(String key) {
        JsonElement e = value(key);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String str(String key, String def) {
        String s = str(key);
        return s == null ? def : s;
    }

    public long num(String key, long def) {
        try {
            JsonElement e = value(key);
            return e == null || e.getAsString().isEmpty() ? def : (long) Double.parseDouble(e.getAsString());
        } catch (RuntimeException ex) {
            return def;
        }
    }

    public int integer(String key, int def) {
        return (int) num(key, def);
    }

    public double dbl(String key, double def) {
        try {
            JsonElement e = value(key);
            return e == null || e.getAsString().isEmpty() ? def : Double.parseDouble(e.getAsString());
        } catch (RuntimeException ex) {
            return def;
        }
    }

    public boolean bool(String key) {
        String s = str(key);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    /** A required value: missing answers code 400 with the key's name. */
    public String need(String key) {
        String s = str(key);
        if (s == null || s.isEmpty()) {
            throw new Reply.Failure(400, "缺少参数 " + key);
        }
        return s;
    }

    /** The signed-in user of the request's Token; throws code 990002 when none or expired. */
    public Store.User user() {
        Store.User u = userOrNull();
        if (u == null) {
            throw new Reply.Failure(Reply.TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        return u;
    }

    /** The signed-in user of the request's Token, or null (no token, unknown or expired). */
    public Store.User userOrNull() {
        if (user == null) {
            user = store.session(token());
        }
        return user;
    }
}
