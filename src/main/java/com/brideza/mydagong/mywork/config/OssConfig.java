/*
 * Static settings for object-storage uploads: endpoint, public image host and three folder
 * prefixes under one common root.
 */
package com.brideza.mydagong.mywork.config;

public class OssConfig
{
    public static final String ossAccessKey = null;
    public static final String ossBucket = null;
    public static String ossEndpoint = "oss-cn-shanghai.aliyuncs.com";

    public static String imageHost = "http://images.example/";

    /**
     * Each prefix ends with a slash, so a file name can be appended directly to build an object
     * key.
     */
    public static String materialPath = "wodedagong/material/";
    public static String authPath = "wodedagong/auth/";
    public static String headPath = "wodedagong/head/";
}
