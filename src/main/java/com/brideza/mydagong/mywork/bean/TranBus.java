/*
 * Carries a single int type code, set once in the constructor and only readable afterward.
 */
package com.brideza.mydagong.mywork.bean;

public class TranBus {
    private int tranType;

    public TranBus(int tranType) {
        this.tranType = tranType;
    }

    public int getTranType() {
        return tranType;
    }
}
