package com.brideza.mydagong.mywork.entity.result;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Common envelope of the WodaApi answers: a code (0 is success, 990002 an expired token) and a
 * message.
 */
public class ResultEntity implements Serializable {
    @SerializedName("Code")
    private int code;
    @SerializedName("Message")
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
