/*
 * Lombok data holder for the SMS-request reply, with all-args and no-args constructors.
 */
package com.brideza.networklib.pojo.zxzp.res;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 短信请求返回
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class GetCaptchaRes {
    /**
     * The capitalized field names are also the JSON keys.
     */
    private String Mobile;
    private String Code;
    private String Name;
    private int Type;
    private int TjBrokerId;
}
