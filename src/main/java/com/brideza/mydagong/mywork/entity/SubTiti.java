package com.brideza.mydagong.mywork.entity;

/**
 * A factory named by a store page's title field (JSON): its name and enterprise id.
 */
public class SubTiti {
    private String name;
    private String enid;

    public String getName() {
        return name;
    }

    public String getEnid() {
        return enid;
    }
}
