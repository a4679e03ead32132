package com.brideza.mydagong.mywork.entity;

import java.util.List;

/**
 * One titled section of a factory's detail text (for example "基本情况"), parsed from the JSON
 * array in the remuneration, job requirement and room-and-board fields.
 */
public class FactoryInfoEntity {
    private String key;
    private List<FactoryItemInfoEntity> value;

    public String getKey() {
        return key;
    }

    public List<FactoryItemInfoEntity> getValue() {
        return value;
    }
}
