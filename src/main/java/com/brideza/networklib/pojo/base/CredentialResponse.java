/*
 * Gson-mapped temporary credential holding an access key pair, its expiration and a security
 * token. Each field is bound to a capitalized JSON key.
 */
package com.brideza.networklib.pojo.base;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CredentialResponse {
    @SerializedName("AccessKeyId")
    private String accessKeyId;
    @SerializedName("AccessKeySecret")
    private String accessKeySecret;
    /**
     * Expiration is kept as a raw String; it is not parsed here.
     */
    @SerializedName("Expiration")
    private String expiration;
    @SerializedName("SecurityToken")
    private String securityToken;

}
