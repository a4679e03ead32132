/*
 * Holds the signed-in user's identity, token and profile, round-tripping through JSON: toJson
 * writes every field with Gson, and the String constructor reads them back by parsing into a
 * temporary instance and copying each field over.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.Gson;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The signed-in user as the app keeps it (PersistenceUtil stores it as JSON under "user_info").
 */
@Data
@NoArgsConstructor
public class UserInfoEntity implements Serializable {
    private long userId;
    private String userMobile;
    private String token;
    private long tokenExpire;
    private String realName;
    private String nickName;
    private String idCardNum;
    private int sex;
    private String head;
    private boolean personInfoFetched;

    /**
     * Reads a user stored with toJson.
     */
    public UserInfoEntity(String json) {
        // Any field added to the class must also be copied below, or it is lost when a stored user
        // is read back.
        UserInfoEntity stored = new Gson().fromJson(json, UserInfoEntity.class);
        userId = stored.userId;
        userMobile = stored.userMobile;
        token = stored.token;
        tokenExpire = stored.tokenExpire;
        realName = stored.realName;
        nickName = stored.nickName;
        idCardNum = stored.idCardNum;
        sex = stored.sex;
        head = stored.head;
        personInfoFetched = stored.personInfoFetched;
    }

    public String toJson() {
        return new Gson().toJson(this);
    }
}
