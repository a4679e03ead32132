/*
 * Callback through which an endpoint fetch reports the server's endpoint string, or null on
 * failure.
 */
package com.brideza.mydagong.mywork.oss;

public interface EndpointListener {
    void onEndpoint(String s);
}
