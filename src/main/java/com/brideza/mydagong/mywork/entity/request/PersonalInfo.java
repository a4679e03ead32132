/*
 * Request holding only a UserID, fixed by the constructor because there is no setter.
 */
package com.brideza.mydagong.mywork.entity.request;

public class PersonalInfo {

    private long UserID;


    public PersonalInfo(long Uid) {
        this.UserID = Uid;
    }
}
