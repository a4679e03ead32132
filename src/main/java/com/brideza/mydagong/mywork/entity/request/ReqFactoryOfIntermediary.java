package com.brideza.mydagong.mywork.entity.request;

/**
 * Request of the factories a store recruits for.
 */
public class ReqFactoryOfIntermediary {
    private long SpId;

    public void setId(long SpId) {
        this.SpId = SpId;
    }
}
