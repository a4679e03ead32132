/*
 * Carries either an integer index or a feedback record: each constructor sets one field and leaves
 * the other at 0 or null.
 */
package com.brideza.mydagong.mywork.bean;

public class ErrorCorrModel {
    int index;
    private UgcFeedBackReqBean.IFeeBackInfoRecArrBean iFeeBackInfoRecArrBean;
    public ErrorCorrModel(int i){
        this.index =i;
    }
    public ErrorCorrModel(UgcFeedBackReqBean.IFeeBackInfoRecArrBean i){
        this.iFeeBackInfoRecArrBean = i;
    }
    public int getI() {
        return index;
    }

    public UgcFeedBackReqBean.IFeeBackInfoRecArrBean getiFeeBackInfoRecArrBean() {
        return iFeeBackInfoRecArrBean;
    }
}
