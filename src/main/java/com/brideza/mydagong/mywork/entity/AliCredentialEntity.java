package com.brideza.mydagong.mywork.entity;

import com.google.gson.Gson;

/**
 * Temporary OSS credential from Aliyun/WD_ALI_GetAliSTS; the JSON keys are the field names.
 */
public class AliCredentialEntity {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;

    public AliCredentialEntity() {
    }

    /** Reads the credential back from the JSON that toJson() wrote. */
    public AliCredentialEntity(String json) {
        AliCredentialEntity e = new Gson().fromJson(json, AliCredentialEntity.class);
        AccessKeyId = e.AccessKeyId;
        AccessKeySecret = e.AccessKeySecret;
        SecurityToken = e.SecurityToken;
        Expiration = e.Expiration;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public String getExpiration() {
        return Expiration;
    }
}
