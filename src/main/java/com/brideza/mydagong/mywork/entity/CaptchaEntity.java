/*
 * Holds one verification code that Gson's default naming reads from the key VerifyCode, the same
 * case as the field.
 */
package com.brideza.mydagong.mywork.entity;

/*
    "verifyCode":"****"
	 */
public class CaptchaEntity {
    private String VerifyCode;

    public String getVerifyCode() {
        return VerifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        VerifyCode = verifyCode;
    }

}
