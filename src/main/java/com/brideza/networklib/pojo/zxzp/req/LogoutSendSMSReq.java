/*
 * Wraps one mobile number for Gson to send under Mobile; Lombok adds constructors and accessors.
 */
package com.brideza.networklib.pojo.zxzp.req;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class LogoutSendSMSReq {
    @SerializedName("Mobile")
    private String Mobile;
}
