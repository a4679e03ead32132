/*
 * Wraps a bank card with a reOrSub string fixed at construction, plus a default flag and an int
 * labor set afterwards. The card can be replaced, but reOrSub has no setter.
 */
package com.brideza.mydagong.mywork.entity;

public class BankCardResModel{

    private BankCardResBean card;
    private String reOrSub;
    /**
     * Starts false, and labor starts at 0, until their setters run.
     */
    private boolean isDefault;
    private int labor;

    public BankCardResModel(BankCardResBean card, String reOrSub) {
        this.card = card;
        this.reOrSub = reOrSub;
    }

    public BankCardResBean getCard() {
        return card;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setCard(BankCardResBean card) {
        this.card = card;
    }

    public String getReOrSub() {
        return reOrSub;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getLabor() {
        return labor;
    }

    public void setLabor(int labor) {
        this.labor = labor;
    }
}
