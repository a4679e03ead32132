/*
 * Gson maps the JSON keys Amount and ReceiveType onto lowercase fields through @SerializedName.
 * Renaming a field therefore leaves the key unchanged, but changing the annotation string changes
 * which key is read.
 */
package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecommendAmountEntity implements Serializable{


    /**
     * Amount : 1
     * ReceiveType : 1
     */

    @SerializedName("Amount")
    private int amount;
    /**
     * An int code whose values are not defined here; if the key is absent, it stays 0.
     */
    @SerializedName("ReceiveType")
    private int receiveType;

    public RecommendAmountEntity() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }
}
