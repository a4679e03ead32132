package com.brideza.mydagong.mywork.entity;

import com.google.gson.Gson;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Temporary Aliyun STS credential for OSS uploads; cached as JSON for ten minutes.
 */
@Data
@NoArgsConstructor
public class AliCredentialEntity implements Serializable {
    private String AccessKeyId;
    private String AccessKeySecret;
    private String SecurityToken;
    private String Expiration;

    /**
     * Reads a credential cached with toJson.
     */
    public AliCredentialEntity(String json) {
        AliCredentialEntity cached = new Gson().fromJson(json, AliCredentialEntity.class);
        AccessKeyId = cached.AccessKeyId;
        AccessKeySecret = cached.AccessKeySecret;
        SecurityToken = cached.SecurityToken;
        Expiration = cached.Expiration;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
