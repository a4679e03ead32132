package com.brideza.mydagong.mywork.basetool;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope of the server's answers: code 0 is success, 990002 an expired token.
 */
public class ApiResponse<T> {
    public static final int TOKEN_EXPIRED = 990002;

    @SerializedName("Code")
    private int code;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
