package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;

public class PraiseInfo {
    /**
     * Public fields with no accessors. Callers read and write them directly.
     */
    public String SeekerName;
    public String SeekerID;

    public PraiseInfo() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
