package com.brideza.mydagong.mywork.entity;

/**
 * One key/value row of a factory detail section. A double-nest row carries a second value and a
 * sub key with two sub values (a week's fee and its two hourly wages).
 */
public class FactoryItemInfoEntity {
    private String key;
    private String value;
    private boolean doubleNest;
    private String value2;
    private String subKey;
    private String subValue1;
    private String subValue2;

    public FactoryItemInfoEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public FactoryItemInfoEntity(String key, boolean doubleNest, String value2, String subKey, String subValue1, String subValue2) {
        this.key = key;
        this.doubleNest = doubleNest;
        this.value2 = value2;
        this.subKey = subKey;
        this.subValue1 = subValue1;
        this.subValue2 = subValue2;
        this.value = "";
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isDoubleNest() {
        return doubleNest;
    }

    public String getValue2() {
        return value2;
    }

    public String getSubKey() {
        return subKey;
    }

    public String getSubValue1() {
        return subValue1;
    }

    public String getSubValue2() {
        return subValue2;
    }
}
