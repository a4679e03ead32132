/*
 * Wraps an enum with two build modes, DEBUG and RELEASE.
 */
package com.brideza.mydagong.mywork.utils;

public class WDOption {
    //定义调试或者发布
    public enum OP {
        DEBUG,
        RELEASE
    }
}
