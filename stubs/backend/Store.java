// Stand-in for the app's backend servers (see JobServer): seed data, users, sessions and state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

/**
 * The server's state: the seed data (backend/seed.json, loaded at start), the users, their SMS
 * codes and sessions, per-user and server-wide state of the parts' endpoints.
 * The server answers one request at a time, so nothing here needs locking.
 */
public final class Store {
    /** A code can be asked again after this many seconds (302 before, with the seconds left). */
    public static final int CODE_WAIT_SECONDS = 60;
    /** Codes a mobile can ask for in a day (301 after). */
    public static final int CODES_PER_DAY = 10;
    public static final long CODE_VALID_MILLIS = 5 * 60 * 1000L;

    /** How long a session's token lasts. */
    public long tokenTtlMillis = 7 * 24 * 3600 * 1000L;

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Long> usersByMobile = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Object> state = new HashMap<>();
    private long nextUserId = 100001;

    /** A registered user; parts keep their per-user records in {@link #state}. */
    public static final class User {
        public final long id;
        public final String mobile;
        public final long registeredAt = System.currentTimeMillis();
        public String name = "";
        public int gender;
        public String idCardNum = "";
        public String avatarUrl = "";
        /** The broker (seed "brokers" id) the user was given, 0 for none yet. */
        public long brokerId;
        /** Set when the user's follows change (follow/unfollow), cleared when they list them. */
        public boolean attentionChanged;
        private final Map<String, Object> state = new HashMap<>();

        User(long id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }

        /** This user's record under key, made by init the first time. */
        @SuppressWarnings("unchecked")
        public <T> T state(String key, Supplier<T> init) {
            return (T) state.computeIfAbsent(key, k -> init.get());
        }
    }

    static final class Code {
        String code;
        long sentAt;
        long day;
        int sentToday;
    }

    /** A signed-in session. */
    public static final class Session {
        public final String token;
        public final long userId;
        public final long expiresAt;

        Session(String token, long userId, long expiresAt) {
            this.token = token;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    Store() {
        seed = loadSeed();
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) {
                return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            File f = new File("stubs/backend/seed.json");
            return new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json: " + e, e);
        }
    }

    // ---- seed data

    /** The seed's top-level value under name (cities, factories, stores, brokers, …). */
    public JsonElement seed(String name) {
        return seed.get(name);
    }

    /** The seed array under name, each element an object (a fresh copy: callers may change it). */
    public List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = seed.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsJsonObject().deepCopy());
            }
        }
        return out;
    }

    /** The element of the seed array name whose key equals value (as text), or null; a copy. */
    public JsonObject find(String name, String key, Object value) {
        for (JsonObject o : list(name)) {
            if (o.has(key) && o.get(key).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /** Server-wide state under key (feedback, uploads, …), made by init the first time. */
    @SuppressWarnings("unchecked")
    public <T> T state(String key, Supplier<T> init) {
        return (T) state.computeIfAbsent(key, k -> init.get());
    }

    // ---- users

    public User user(long id) {
        return users.get(id);
    }

    public User userByMobile(String mobile) {
        Long id = usersByMobile.get(mobile);
        return id == null ? null : users.get(id);
    }

    /** The user of this mobile, registered on first sign-in. */
    public User userFor(String mobile) {
        User u = userByMobile(mobile);
        if (u == null) {
            u = new User(nextUserId++, mobile);
            users.put(u.id, u);
            usersByMobile.put(mobile, u.id);
        }
        return u;
    }

    /** Removes the user and ends their sessions (account cancelled). */
    public void removeUser(long id) {
        User u = users.remove(id);
        if (u != null) {
            usersByMobile.remove(u.mobile);
            sessions.values().removeIf(s -> s.userId == id);
        }
    }

    // ---- SMS codes

    /**
     * Makes a 6-digit code for the mobile and logs it (the SMS). Throws 302 (message: seconds to
     * wait) when asked again within {@link #CODE_WAIT_SECONDS}, 301 past {@link #CODES_PER_DAY}.
     */
    public String sendCode(String mobile) {
        long now = System.currentTimeMillis();
        long day = now / (24 * 3600 * 1000L);
        Code c = codes.computeIfAbsent(mobile, k -> new Code());
        if (c.day != day) {
            c.day = day;
            c.sentToday = 0;
        }
        long wait = CODE_WAIT_SECONDS - (now - c.sentAt) / 1000;
        if (c.code != null && wait > 0) {
            throw new Reply.Failure(302, String.valueOf(wait));
        }
        if (c.sentToday >= CODES_PER_DAY) {
            throw new Reply.Failure(301, "短信验证码发送次数已超过上限");
        }
        c.code = String.format("%06d", random.nextInt(1000000));
        c.sentAt = now;
        c.sentToday++;
        JobServer.log("SMS code for " + mobile + ": " + c.code);
        return c.code;
    }

    /** The last code sent to the mobile (what the SMS would show), or null. */
    public String lastCode(String mobile) {
        Code c = codes.get(mobile);
        return c == null ? null : c.code;
    }

    /** Checks and uses up the mobile's code: true once for the right code within its time. */
    public boolean checkCode(String mobile, String code) {
        Code c = codes.get(mobile);
        if (c == null || c.code == null || code == null
                || System.currentTimeMillis() - c.sentAt > CODE_VALID_MILLIS || !c.code.equals(code.trim())) {
            return false;
        }
        c.code = null;
        return true;
    }

    // ---- sessions

    public Session signIn(User u) {
        Session s = new Session(UUID.randomUUID().toString().replace("-", ""), u.id,
                System.currentTimeMillis() + tokenTtlMillis);
        sessions.put(s.token, s);
        return s;
    }

    /** The user of a live session, or null (unknown or expired token: the session is dropped). */
    public User session(String token) {
        Session s = token == null ? null : sessions.get(token);
        if (s == null) {
            return null;
        }
        if (System.currentTimeMillis() >= s.expiresAt) {
            sessions.remove(token);
            return null;
        }
        return users.get(s.userId);
    }

    public void signOut(String token) {
        sessions.remove(token);
    }

    // ---- helpers for the parts

    /** Distance in km between two points given in degrees. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Items index .. index+size-1 of list (RecordIndex/RecordSize paging); empty past the end. */
    public static <T> List<T> slice(List<T> list, int index, int size) {
        int from = Math.max(0, Math.min(index, list.size()));
        int to = size <= 0 ? list.size() : Math.min(list.size(), from + size);
        return new ArrayList<>(list.subList(from, to));
    }

    /** Page pageNo (1-based) of pageSize items. */
    public static <T> List<T> page(List<T> list, int pageNo, int pageSize) {
        return slice(list, (Math.max(1, pageNo) - 1) * pageSize, pageSize);
    }

    /** Number of pages of pageSize items holding total items. */
    public static int pageCount(int total, int pageSize) {
        return pageSize <= 0 ? 1 : (total + pageSize - 1) / pageSize;
    }

    /** A JSON array of the items. */
    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }
}
