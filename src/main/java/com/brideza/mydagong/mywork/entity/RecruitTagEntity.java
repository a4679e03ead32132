package com.brideza.mydagong.mywork.entity;

/**
 * One recruiting tag of a factory, as the server lists it in RecruitTagList.
 */
public class RecruitTagEntity {
    private String TagName;

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }
}
