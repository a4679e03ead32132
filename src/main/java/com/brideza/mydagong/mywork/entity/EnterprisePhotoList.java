package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;

public class EnterprisePhotoList {
    public EnterprisePhotoList() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getEnterprisePhotoName() {
        return EnterprisePhotoName;
    }

    public void setEnterprisePhotoName(String enterprisePhotoName) {
        EnterprisePhotoName = enterprisePhotoName;
    }

    /**
     * Stays null until set, and the getter returns it unchanged, so callers must handle a null
     * name.
     */
    private String EnterprisePhotoName;
}
