/*
 * Wraps a FeeRecordEntity by passing it unchanged to FeeRecordBaseModel's constructor.
 */
package com.brideza.mydagong.mywork.entity;

public class HasCDModel extends FeeRecordBaseModel {

    public HasCDModel(FeeRecordEntity item) {
        super(item);
    }
}
