/*
 * Holds a single HavePreOrder flag, which stays false unless it is set.
 */
package com.brideza.mydagong.mywork.bean;

public class CheckHavePreResBean {

    private boolean HavePreOrder;

    public boolean isHavePreOrder() {
        return HavePreOrder;
    }

    public void setHavePreOrder(boolean HavePreOrder) {
        this.HavePreOrder = HavePreOrder;
    }
}
