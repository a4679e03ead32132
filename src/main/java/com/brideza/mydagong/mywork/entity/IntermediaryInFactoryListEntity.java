/*
 * Holds one intermediary's short name, rating index, send total and attachment status as plain
 * fields with getters and setters, and has no logic of its own.
 */
package com.brideza.mydagong.mywork.entity;

public class IntermediaryInFactoryListEntity {
    private String SpShortName;

//    Horizontal Bars(评分横向柱状图) 取值公式：(29+2*((分子/分母)-0.5))*2
    private float SpRateIndex;

    private int SpSendTotal;

    //1：在工厂待工作中介，2：在工厂回访中介，-1：未绑定工厂
    private int SpAttSts;

    public String getSpShortName() {
        return SpShortName;
    }

    public void setSpShortName(String spShortName) {
        SpShortName = spShortName;
    }

    public float getSpRateIndex() {
        return SpRateIndex;
    }

    /**
     * Stores the float as given and does no calculation. By the formula noted on the field, a
     * ratio of 0.75 gives (29+2*0.25)*2 = 59, and nothing here checks the range.
     */
    public void setSpRateIndex(float spRateIndex) {
        SpRateIndex = spRateIndex;
    }

    public int getSpSendTotal() {
        return SpSendTotal;
    }

    public void setSpSendTotal(int spSendTotal) {
        SpSendTotal = spSendTotal;
    }

    public int getSpAttSts() {
        return SpAttSts;
    }

    public void setSpAttSts(int spAttSts) {
        SpAttSts = spAttSts;
    }
}
