/*
 * Subclass of FeeRecordBaseModel that adds nothing and passes its FeeRecordEntity straight to the
 * parent constructor.
 */
package com.brideza.mydagong.mywork.entity;

public class NoReceiveModel extends FeeRecordBaseModel {

    public NoReceiveModel(FeeRecordEntity feeRecordEntity) {
        super(feeRecordEntity);
    }
}
