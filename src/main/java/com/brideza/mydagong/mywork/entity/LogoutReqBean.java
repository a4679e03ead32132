/*
 * Serializable request body carrying one free-text Reason, with a getter and a setter.
 */
package com.brideza.mydagong.mywork.entity;

import java.io.Serializable;

public class LogoutReqBean implements Serializable {
    private String Reason;

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }
}
