/*
 * Upload record with voucher and work-card URLs and an id that Gson writes under the
 * AssSubsRemindId key, the same key ReqFeeReceive uses for its id.
 */
package com.brideza.mydagong.mywork.entity.request;

import com.google.gson.annotations.SerializedName;

public class ReqFeePic {
    private String VoucherUrl;
    private String WorkCardUrl;
    /**
     * Named feeId in code but AssSubsRemindId on the wire.
     */
    @SerializedName("AssSubsRemindId")
    private long feeId;

    public long getFeeId() {
        return feeId;
    }

    public void setFeeId(long feeId) {
        this.feeId = feeId;
    }

    public String getVoucherUrl() {
        return VoucherUrl;
    }

    public void setVoucherUrl(String VoucherUrl) {
        this.VoucherUrl = VoucherUrl;
    }

    public String getWorkCardUrl() {
        return WorkCardUrl;
    }

    public void setWorkCardUrl(String WorkCardUrl) {
        this.WorkCardUrl = WorkCardUrl;

    }


}
