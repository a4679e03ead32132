/*
 * Gson target for a message count reply: Num and Whether, both read as ints, so Whether is
 * compared as a number rather than a boolean.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class MsgCountResBean {

    /**
     * Num : 数量
     * Whether : 是否已登录
     */

    @SerializedName("Num")
    private int num;
    @SerializedName("Whether")
    private int whether;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getWhether() {
        return whether;
    }

    public void setWhether(int whether) {
        this.whether = whether;
    }
}
