/*
 * Checks where the app's API client sends the storage-credential request when no test server is
 * set. jobhub.server is cleared, the JVM's http and https proxy properties point at a local
 * socket, and the request runs on another thread. The first line the fake proxy reads must be a
 * CONNECT to port 443, the start of a TLS tunnel. The finally block restores every property it
 * changed.
 */
package com.brideza.mydagong.mywork.manager;

import static org.junit.Assert.assertEquals;

import com.brideza.mydagong.mywork.entity.request.ReqBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;

/** Where the app's requests go without the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    /** Through a web proxy, as a user's network may have one: the proxy sees only a TLS tunnel. */
    @Test
    public void theStorageCredentialRequestGoesOverTls() throws Exception {
        // clearProperty returns the old value, which is kept so finally can put it back for other
        // test classes.
        String server = System.clearProperty("jobhub.server");
        // Listens on the loopback address with a backlog of 1. The 10 s timeout makes accept fail
        // the test instead of hanging if no request arrives.
        try (ServerSocket proxy = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            proxy.setSoTimeout(10000);
            for (String scheme : new String[]{"http", "https"}) {
                System.setProperty(scheme + ".proxyHost", "127.0.0.1");
                System.setProperty(scheme + ".proxyPort", String.valueOf(proxy.getLocalPort()));
            }
            Call<?> call = ApiManager.getInstance().getApi().getAliCredential(new ReqBody<>());
            // execute blocks while it waits for the proxy's reply, so it runs on its own thread
            // while this one accepts. Its failure after the socket closes is ignored.
            new Thread(() -> {
                try {
                    call.execute();
                } catch (Exception ignored) {
                }
            }).start();
            try (Socket client = proxy.accept()) {
                // Only the first line is read. It names the host and port but not the path, which
                // stays inside the tunnel.
                String line = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8)).readLine();
                assertEquals("CONNECT www.jobhub.example:443 HTTP/1.1", line);
            }
        } finally {
            for (String scheme : new String[]{"http", "https"}) {
                System.clearProperty(scheme + ".proxyHost");
                System.clearProperty(scheme + ".proxyPort");
            }
            if (server != null) {
                System.setProperty("jobhub.server", server);
            }
        }
    }
}
