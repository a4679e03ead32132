package com.brideza.networklib;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.brideza.networklib";
    @Deprecated
    public static final String APPLICATION_ID = "com.brideza.networklib";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 558;
    public static final String VERSION_NAME = "5.5.8";
    // Field from default config.
    public static final boolean ISDEBUG = false;
}
