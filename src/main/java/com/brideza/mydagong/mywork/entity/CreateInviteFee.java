/*
 * Request body naming an invite by ID, optionally with a bank account ID and an account number.
 * The one-argument constructor leaves BankAccountID at 0 and AccountNum null. Only InviteID can be
 * read or changed after construction.
 */
package com.brideza.mydagong.mywork.entity;

import com.google.gson.annotations.SerializedName;

/**中介：抢单领取的佣金
 * InviteID	integer	（必须是有效的抢单ID）
 */

public class CreateInviteFee {
    @SerializedName("InviteID")
    private int InviteID;
    @SerializedName("BankAccountID")
    private int BankAccountID;//银行卡ID
    @SerializedName("AccountNum")
    private String AccountNum;

    public CreateInviteFee(int inviteID) {
        InviteID = inviteID;
    }

    public CreateInviteFee(int inviteID, int bankAccountID, String accountNum) {
        InviteID = inviteID;
        BankAccountID = bankAccountID;
        AccountNum = accountNum;
    }

    public int getInviteID() {
        return InviteID;
    }

    public void setInviteID(int inviteID) {
        InviteID = inviteID;
    }
}
