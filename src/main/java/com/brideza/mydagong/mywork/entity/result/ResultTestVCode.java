/*
 * Result of a captcha test, holding only an int sub-code, which is 0 by default.
 */
package com.brideza.mydagong.mywork.entity.result;

/**
 * 验证码测试结果
 */

public class ResultTestVCode {

    private int SubCode;

    public int getSubCode() {
        return SubCode;
    }

    public void setSubCode(int subCode) {
        SubCode = subCode;
    }
}
