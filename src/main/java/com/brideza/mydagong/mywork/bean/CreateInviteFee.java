/*
 * Request body holding one invite ID under key "InviteID".
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class CreateInviteFee {

    @SerializedName("InviteID")
    private int InviteID;

    /**
     * Assigning without this works because the parameter inviteID differs in case from the field
     * InviteID.
     */
    public CreateInviteFee(int inviteID) {
        InviteID = inviteID;
    }

    public int getInviteID() {
        return InviteID;
    }

    public void setInviteID(int InviteID) {
        this.InviteID = InviteID;
    }

}
