/*
 * Holds two int flags, isValid and shouldShow, plus a long id. All three are plain settable values
 * that default to 0, and none is checked against the others.
 */
package com.brideza.mydagong.mywork.entity;

public class IntermediaryCheckEntity {
    private int isValid;
    private int shouldShow;

    private long id;

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public int getShouldShow() {
        return shouldShow;
    }

    public void setShouldShow(int shouldShow) {
        this.shouldShow = shouldShow;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
