// Stand-in for the app's backend servers (see JobServer): the answer envelope.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One answer. JSON answers are the wrapper that entity.result.ResultEntity, ResultDataEntity and
 * ResultListDataEntity read: {"Code": 0, "Message": "...", "Data": ...}; code 0 is success,
 * {@link #TOKEN_EXPIRED} makes the app log out.
 */
public final class Reply {
    public static final int OK = 0;
    public static final int TOKEN_EXPIRED = 990002;
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    final int status;
    final String contentType;
    final byte[] body;
    final int code;
    final Map<String, String> headers = new LinkedHashMap<>();

    private Reply(int status, String contentType, byte[] body, int code) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
        this.code = code;
    }

    /** Success with data (any object Gson writes: a JsonElement, a Map, a List, a String …). */
    public static Reply ok(Object data) {
        return envelope(200, OK, "成功", data);
    }

    public static Reply ok() {
        return ok(null);
    }

    public static Reply fail(int code, String message) {
        return envelope(200, code, message, null);
    }

    /** A non-JSON answer (OSS objects). */
    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body, status == 200 ? OK : status);
    }

    /** Adds a response header. */
    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    static Reply envelope(int status, int code, String message, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Message", message);
        if (data != null) {
            o.add("Data", GSON.toJsonTree(data));
        }
        return new Reply(status, "application/json; charset=utf-8",
                GSON.toJson(o).getBytes(StandardCharsets.UTF_8), code);
    }

    /** Thrown by a handler (or by {@link Req#user()}) to answer with an error code. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
