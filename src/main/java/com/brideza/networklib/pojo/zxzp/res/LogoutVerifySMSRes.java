/*
 * Lombok holder for the phone-number check reply, carrying one integer SubCode.
 */
package com.brideza.networklib.pojo.zxzp.res;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 验证改手机号是否可用
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class LogoutVerifySMSRes {
    private int SubCode;
}
