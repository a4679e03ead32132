/*
 * Request body holding one long intermediaryId, read and written through a plain getter and
 * setter.
 */
package com.brideza.mydagong.mywork.entity;

public class ReqCheckIntermediary {

    private long intermediaryId;

    public long getIntermediaryId() {
        return intermediaryId;
    }

    public void setIntermediaryId(long intermediaryId) {
        this.intermediaryId = intermediaryId;
    }
}
