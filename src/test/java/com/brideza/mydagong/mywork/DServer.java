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
}
