/*
 * Request body carrying one hub identifier, which Gson writes under the key HubID; if it is never
 * set, it is sent as 0.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

public class HubDetailReqBean {
    /**
     * HubID : 驿站id
     */
    @SerializedName("HubID")
    private int hubId;

    public int getHubId() {
        return hubId;
    }

    public void setHubId(int hubId) {
        this.hubId = hubId;
    }
}
