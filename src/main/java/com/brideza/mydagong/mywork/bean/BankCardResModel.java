/*
 * Wraps the BankCardResBean given to the constructor together with a separate isDefault flag that
 * starts false and changes only through setDefault, independent of the card's own defaultCard
 * value.
 */
package com.brideza.mydagong.mywork.bean;

public class BankCardResModel {

    public BankCardResModel(BankCardResBean card){
        this.card = card;
    }

    private boolean isDefault;//是否是默认卡

    private BankCardResBean card;

    public BankCardResBean getCard() {
        return card;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setCard(BankCardResBean card) {
        this.card = card;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
