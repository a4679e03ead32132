/*
 * Request holder for one captcha code, with a toString used for readable logging.
 */
package com.brideza.mydagong.mywork.entity.request;

public class ReqTestCaptcha {

    private String VCode;

    public String getVCode() {
        return VCode;
    }

    public void setVCode(String VCode) {
        this.VCode = VCode;
    }

    @Override
    public String toString() {
        // Wraps the code in single quotes, so an unset code prints as 'null' rather than failing.
        return "ReqTestCaptcha{" +
                "VCode='" + VCode + '\'' +
                '}';
    }
}
