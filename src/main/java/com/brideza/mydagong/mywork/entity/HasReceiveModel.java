/*
 * Like HasCDModel, hands its FeeRecordEntity straight to FeeRecordBaseModel and adds nothing.
 */
package com.brideza.mydagong.mywork.entity;

public class HasReceiveModel extends FeeRecordBaseModel {

    public HasReceiveModel(FeeRecordEntity item) {
        super(item);
    }
}
