package com.brideza.mydagong.mywork.bean;

/**
 * A title and its text, one header line of the job detail screen.
 */
public class TitlePack {
    private String title;
    private String value;

    public TitlePack(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getKey() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
