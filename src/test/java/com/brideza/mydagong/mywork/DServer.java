package com.brideza.mydagong.mywork;

import backend.JobServer;

/**
 * The replacement server for version D's tests: one per class loader, started on first use and
 * left running, because other.Configuration reads jobhub.server once.
 */
public final class DServer {
    private static JobServer server;

    public static synchronized JobServer get() {
        if (server == null) {
            server = JobServer.start(0);
        }
        System.setProperty("jobhub.server", server.url());
        return server;
    }

    /** The body of a GET of url (a picture or package the app links to), or null when not found. */
    public static byte[] fetch(String url) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try (java.io.InputStream in = c.getResponseCode() == 200 ? c.getInputStream() : null) {
            return in == null ? null : in.readAllBytes();
        }
    }
}
