/*
 * Wraps one code for Gson to send under the key VCode; Lombok adds constructors and accessors.
 */
package com.brideza.networklib.pojo.zxzp.req;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class LogoutVerifySMSReq {
    @SerializedName("VCode")
    private String VCode;
}
