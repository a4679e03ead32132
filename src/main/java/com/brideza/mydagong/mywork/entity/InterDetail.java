/*
 * Pairs an mLcid with a hasAttention int, both fixed by the constructor; with no setters, an
 * instance never changes afterward.
 */
package com.brideza.mydagong.mywork.entity;

public class InterDetail {
    private long mLcid;
    private int hasAttention;

    public InterDetail(long mLcid, int hasAttention) {
        this.mLcid = mLcid;
        this.hasAttention = hasAttention;
    }

    public long getmLcid() {
        return mLcid;
    }

    public int getHasAttention() {
        return hasAttention;
    }
}
