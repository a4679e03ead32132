/*
 * No constructor argument or setter writes these fields, so they get values only from reflective
 * filling; a key missing from the answer leaves its field null.
 */
package com.brideza.mydagong.mywork.entity.result;

/**
 * The one-key login SDK's answer on success; its fields go unchanged into OneKeyReq.
 */
public class OneKeyRsp {
    private String appId;
    private String accessToken;
    private String telecom;
    /**
     * Kept as text, like all eight fields, so it is passed on with no numeric conversion.
     */
    private String timestamp;
    private String randoms;
    private String sign;
    private String version;
    private String device;

    public String getAppId() {
        return appId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getTelecom() {
        return telecom;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getRandoms() {
        return randoms;
    }

    public String getSign() {
        return sign;
    }

    public String getVersion() {
        return version;
    }

    public String getDevice() {
        return device;
    }
}
