package com.brideza.mydagong.mywork.manager;

/**
 * Process-wide holder that ApiManager creates together with the HTTP client.
 */
public class ServiceManager {
    private static ServiceManager instance;

    private ServiceManager() {
    }

    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }
}
