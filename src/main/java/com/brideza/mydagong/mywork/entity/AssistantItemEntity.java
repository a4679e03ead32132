package com.brideza.mydagong.mywork.entity;

/**
 * One entry of the assistant grid: an icon and its title.
 */
public class AssistantItemEntity {
    private int icon;
    private String title;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
