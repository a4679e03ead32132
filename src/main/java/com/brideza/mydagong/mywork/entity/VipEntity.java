/*
 * Member card record read by Gson: a card id, the name under the SpMbrCardName key, an int state
 * under Mark, service content, requirement text and SpId; the accessors only read and write
 * fields.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

public class VipEntity {
    /**
     * Declared state values 1 and 2; nothing in this class checks isActive against them, so any
     * other int from Mark is kept as is.
     */
    public static final int STATE_ACTIVTE = 1;
    public static final int STATE_NOT_ACTIVTE = 2;
    private long SpMbrCardId;
    @SerializedName("SpMbrCardName")
    private String name;
    /**
     * An int despite the boolean-style name, and 0 when the Mark key is missing.
     */
    @SerializedName("Mark")
    private int isActive;
    private String CardSrvcContent;
    private String MbrReq;
    private long SpId;

    public long getSpMbrCardId() {
        return SpMbrCardId;
    }

    public void setSpMbrCardId(long spMbrCardId) {
        SpMbrCardId = spMbrCardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getCardSrvcContent() {
        return CardSrvcContent;
    }

    public void setCardSrvcContent(String cardSrvcContent) {
        CardSrvcContent = cardSrvcContent;
    }

    public String getMbrReq() {
        return MbrReq;
    }

    public void setMbrReq(String mbrReq) {
        MbrReq = mbrReq;
    }

    public long getSpId() {
        return SpId;
    }

    public void setSpId(long spId) {
        SpId = spId;
    }
}
