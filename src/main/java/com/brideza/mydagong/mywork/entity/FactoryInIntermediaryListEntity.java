/*
 * A small factory record made of short name, scale and total received count. Its fields are
 * spelled EntShortName, EntScale and EntTotalRecv, the keys that other entities here map through
 * @SerializedName; the class itself has only getters and setters.
 */
package com.brideza.mydagong.mywork.entity;

public class FactoryInIntermediaryListEntity {
    private String EntShortName;
    private int EntScale;
    private int EntTotalRecv;

    public String getEntShortName() {
        return EntShortName;
    }

    public void setEntShortName(String entShortName) {
        EntShortName = entShortName;
    }

    public int getEntScale() {
        return EntScale;
    }

    public void setEntScale(int entScale) {
        EntScale = entScale;
    }

    public int getEntTotalRecv() {
        return EntTotalRecv;
    }

    public void setEntTotalRecv(int entTotalRecv) {
        EntTotalRecv = entTotalRecv;
    }
}
