/*
 * Gson target for account amounts: Balance and FrozenAmount as ints, both 0 when missing; nothing
 * here converts units or subtracts the frozen amount from the balance.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class MoneyResBean {

    /**
     * Balance : 账户余额，单位：分
     * FrozenAmount : 工人冻结金额
     */

    @SerializedName("Balance")
    private int balance;
    @SerializedName("FrozenAmount")
    private int frozenAmount;

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(int frozenAmount) {
        this.frozenAmount = frozenAmount;
    }
}
