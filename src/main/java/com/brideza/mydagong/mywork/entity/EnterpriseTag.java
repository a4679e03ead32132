package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;

public class EnterpriseTag {
    public EnterpriseTag() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getTagName() {
        return TagName;
    }

    public void setTagName(String tagName) {
        TagName = tagName;
    }

    /**
     * ID : 55
     * TagName : 没压金情况
     */

    private String TagName;
    /**
     * ID is a String even though the sample shows a number, so compare it with equals, not ==.
     */
    private String ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
