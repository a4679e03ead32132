/*
 * Holds an enterprise ID and an int attention flag with no setters. The constructor's lcid
 * argument is stored in mEnid, and getmLcid returns it.
 */
package com.brideza.mydagong.mywork.entity;

public class FactoryDetail {
    private long mEnid;
    private int hasAttention;

    public FactoryDetail(long lcid,int hasAttention) {
        this.mEnid = lcid;
        this.hasAttention = hasAttention;
    }

    public long getmLcid() {
        return mEnid;
    }

    public int getHasAttention() {
        return hasAttention;
    }
}
