package com.cn.zenlenix;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final boolean ISDEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 27;
  public static final String VERSION_NAME = "1.2.6";
  @Deprecated
  public static final String APPLICATION_ID = "com.cn.zenlenix";
  public static final String LIBRARY_PACKAGE_NAME = "com.cn.zenlenix";
}
