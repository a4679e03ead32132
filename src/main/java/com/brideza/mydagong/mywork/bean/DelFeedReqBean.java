/*
 * Request body that names a feedback entry to delete, with UserID read from PrefsUtils when the
 * object is built.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;
import com.brideza.mydagong.mywork.utils.PrefsUtils;

public class DelFeedReqBean {

    @SerializedName("UserID")
    private long uid=PrefsUtils.getUserId();
    @SerializedName("FeedBackID")
    private int fid;
    public DelFeedReqBean(int fid){
        this.fid=fid;
    }

}
