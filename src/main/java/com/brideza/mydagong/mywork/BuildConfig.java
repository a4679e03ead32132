package com.brideza.mydagong.mywork;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brideza.mydagong.mywork";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 558;
  public static final String VERSION_NAME = "5.5.8";
  public static final String END_POINT = "oss-cn-shanghai.aliyuncs.com";
  public static final String BASE_URL = "https://zp.jobsite.example/api/";
  public static final String BASE_WEB_URL = "https://zp.jobsite.example/";
  public static final String BASE_WEB_WENJUAN_URL = "https://urc.jobsite.example/";
  public static final String BUCKETNAME_PUBLIC = "demo-app-public";
  public static final String BUCKETNAME_PRIVATE = "demo-app-private";
}
