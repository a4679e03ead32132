/*
 * Builds a paged request where the constructor sets only IRecordIndex and IRecordSize starts at
 * 20, so new FeedBackErrorReqBean(3) sends 20 and 3.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class FeedBackErrorReqBean {

    @SerializedName("IRecordSize")
    int IRecordSize = 20;
    @SerializedName("IRecordIndex")
    int iRecordIndex;

    public FeedBackErrorReqBean(int recordIndex) {
        iRecordIndex = recordIndex;
    }

    public int getiRecordIndex() {

        return iRecordIndex;
    }



}
