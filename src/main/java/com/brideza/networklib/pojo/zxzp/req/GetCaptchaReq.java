/*
 * Carries a phone number, which is sent under the JSON key Mobile instead of the field name
 * SPhone.
 */
package com.brideza.networklib.pojo.zxzp.req;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GetCaptchaReq {
    @SerializedName("Mobile")
    private String SPhone;
}
