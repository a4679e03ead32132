/*
 * Wraps one FeeRecordEntity with two int flags, isDel and confDel, which are 0 until set. The
 * wrapped record is fixed by the constructor and has no setter, and a null record is accepted
 * unchecked.
 */
package com.brideza.mydagong.mywork.entity;

public class FeeRecordBaseModel {
    private int isDel;
    private int confDel;
    private FeeRecordEntity feeRecordEntity;

    public FeeRecordBaseModel(FeeRecordEntity feeRecordEntity) {
        this.feeRecordEntity = feeRecordEntity;
    }

    public FeeRecordEntity getFeeRecordEntity() {
        return feeRecordEntity;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public int getConfDel() {
        return confDel;
    }

    public void setConfDel(int confDel) {
        this.confDel = confDel;
    }
}
