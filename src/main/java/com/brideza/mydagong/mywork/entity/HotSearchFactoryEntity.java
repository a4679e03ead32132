/*
 * Describes one element of HotSearchEntity's EntList: a long id, a name and a long rank, each
 * stored and returned as given.
 */
package com.brideza.mydagong.mywork.entity;

public class HotSearchFactoryEntity {

    private long EntId;
    private String EntName;
    /**
     * No sorting happens here; ordering by rank is left to callers.
     */
    private long EntRank;

    public long getEntId() {
        return EntId;
    }

    public void setEntId(long entId) {
        EntId = entId;
    }

    public String getEntName() {
        return EntName;
    }

    public void setEntName(String entName) {
        EntName = entName;
    }

    public long getEntRank() {
        return EntRank;
    }

    public void setEntRank(long entRank) {
        EntRank = entRank;
    }
}
