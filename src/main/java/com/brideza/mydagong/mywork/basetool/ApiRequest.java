package com.brideza.mydagong.mywork.basetool;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.utils.SpUtils;

/**
 * Envelope of every request of version C: the signed-in user's token and id (from SpUtils, set at
 * login) and the request bean as Data.
 */
public class ApiRequest<T> {
    @SerializedName("Token")
    private final String token;
    @SerializedName("Uid")
    private final long uid;
    @SerializedName("Data")
    private final T data;

    public ApiRequest(T data) {
        this.token = SpUtils.getString("Token", "");
        this.uid = SpUtils.getLong("Uid", 0L);
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
