/*
 * Gson target holding a single integer read from the key CountdownID, 0 when that key is absent.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class AuditBean {

   @SerializedName("CountdownID")
   private int countdownID;

    public int getCountdownID() {
        return countdownID;
    }

    public void setCountdownID(int countdownID) {
        this.countdownID = countdownID;
    }
}
