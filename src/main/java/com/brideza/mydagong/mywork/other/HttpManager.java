/*
 * The constructor is private, and the instance method Builder returns a new HttpManager that holds
 * no state.
 */
package com.brideza.mydagong.mywork.other;

public class HttpManager {
    private HttpManager() {
    }

    public HttpManager Builder() {
        return new HttpManager();
    }
}
