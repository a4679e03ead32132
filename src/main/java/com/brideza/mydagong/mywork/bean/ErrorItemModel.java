package com.brideza.mydagong.mywork.bean;

/**
 * A correctable item of a job: its key, its kind (999 or 888) and the text it has now.
 */
public class ErrorItemModel {
    private String key;
    private int type;
    private String value;

    public ErrorItemModel(String key, int type, String value) {
        this.key = key;
        this.type = type;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }
}
