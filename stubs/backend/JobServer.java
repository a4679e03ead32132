// Stand-in for the app's backend servers (the hosts WodaApi, the login and subsidy calls and the
// OSS client name), which can't be had here: a small working server on loopback. The app reaches
// it when System property jobhub.server is its url() (ApiManager and the OSS client replace
// scheme, host and port of every request by it and keep the path).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The replacement server. Requests are dispatched by the last segment of the URL's path (the
 * method name, e.g. GetSpList of /api/Woda_AttentionManager/GetSpList), whatever the host and
 * prefix. Each area of the app registers its endpoints in an {@link Endpoints} class of its own
 * listed in {@link #GROUPS}.
 */
public final class JobServer {
    /** The endpoint groups, one class each. */
    static final Endpoints[] GROUPS = {
            new StartEndpoints(),
            new LoginEndpoints(),
            new VersionCSecurityEndpoints(),
            new OssEndpoints(),
            new FeeEndpoints(),
            new AccountEndpoints(),
            new FindJobEndpoints(),
            new ZpEndpoints(),
            new VersionCEndpoints(),
            new VersionCFindJobEndpoints(),
            new VersionCWalletEndpoints(),
            new VersionCMoneyEndpoints(),
            new VersionCFeedbackEndpoints(),
            new QaEndpoints(),
            new FollowEndpoints(),
            new VersionDEndpoints(),
            new VersionDTabsEndpoints(),
            new VersionDQuestionEndpoints(),
    };

    private final HttpServer http;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "JobServer");
        t.setDaemon(true);
        return t;
    });
    private final Store store = new Store();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Handler> httpHandlers = new HashMap<>();

    private JobServer(int port) throws IOException {
        for (Endpoints e : GROUPS) {
            e.register(this);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on loopback; port 0 takes a free port. */
    public static JobServer start(int port) {
        try {
            JobServer s = new JobServer(port);
            log("listening on " + s.url());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("JobServer on port " + port + ": " + e, e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to set as System property jobhub.server, e.g. http://127.0.0.1:8800. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Registers the endpoint of this method name (the URL's last segment, any case). */
    public void on(String name, Handler h) {
        handlers.put(name.toLowerCase(Locale.ROOT), h);
    }

    /**
     * Registers the endpoint of this method name for one host only (the Host header the app's
     * request names); it is tried before the endpoint of the same name for any host.
     */
    public void on(String host, String name, Handler h) {
        handlers.put((host + "/" + name).toLowerCase(Locale.ROOT), h);
    }

    /**
     * Registers a handler for every request of an HTTP method other than POST (PUT, GET …), tried
     * before the dispatch by name, after the ones registered before for that method; it returns
     * null to leave the request to the next.
     */
    public void onHttp(String method, Handler h) {
        httpHandlers.merge(method.toUpperCase(Locale.ROOT), h, (first, next) -> req -> {
            Reply r = first.handle(req);
            return r != null ? r : next.handle(req);
        });
    }

    static void log(String s) {
        System.out.println("[JobServer] " + s);
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Req req = null;
        try {
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            req = new Req(store, ex.getRequestMethod(), ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery(), ex.getRequestHeaders().getFirst("Host"),
                    ex.getRequestHeaders(), body);
            reply = dispatch(req);
        } catch (Reply.Failure f) {
            reply = Reply.fail(f.code, f.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.envelope(500, 500, "服务器错误: " + e, null);
        }
        long uid = 0;
        if (req != null) {
            uid = req.user != null ? req.user.id : req.uid();
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI().getRawPath() + " uid=" + uid + " code=" + reply.code);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply dispatch(Req req) throws Exception {
        Handler raw = httpHandlers.get(req.method.toUpperCase(Locale.ROOT));
        if (raw != null) {
            Reply r = raw.handle(req);
            if (r != null) {
                return r;
            }
        }
        String host = req.host == null ? "" : req.host.replaceFirst(":\\d+$", "");
        Handler h = handlers.get((host + "/" + req.name).toLowerCase(Locale.ROOT));
        if (h == null) {
            h = handlers.get(req.name.toLowerCase(Locale.ROOT));
        }
        if (h == null) {
            return Reply.envelope(404, 404, "没有接口 " + req.name, null);
        }
        Reply r = h.handle(req);
        return r == null ? Reply.ok() : r;
    }

    /** Runs the server alone: java -cp … backend.JobServer [port] (default 8800). */
    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8800);
        Thread.currentThread().join();
    }
}
