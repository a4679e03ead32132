/*
 * Shared constants: a service base address, network result codes and media type codes.
 */
package com.brideza.mydagong.mywork.utils;

public interface AppConst {
    String WEB_SERVICE_URL_TEST = "http://www.jobs-portal.example";
    int NET_ERROR = -1;
    int NET_SUCCESS = 0;

    int TYPE_IMAGE = 1;
    int TYPE_VIDEO = 2;
}
