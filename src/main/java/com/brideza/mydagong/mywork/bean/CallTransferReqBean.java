/*
 * Write-only request body: the constructor sets three integer IDs and Gson, reading fields
 * directly, sends them as UserID, LaborID and DriverID even though no getters or setters exist.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class CallTransferReqBean {

    @SerializedName("UserID")
    private int UseriD;
    @SerializedName("LaborID")
    private int LaborID;

    @SerializedName("DriverID")
    private int driverID;

    public CallTransferReqBean(int UseriD,int LaborID,int driverID){
        this.UseriD=UseriD;
        this.LaborID=LaborID;
        this.driverID=driverID;

    }


}
