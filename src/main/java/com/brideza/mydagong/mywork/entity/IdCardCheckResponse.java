/*
 * Wraps one boolean CheckResult, which reads false until setCheckResult stores true.
 */
package com.brideza.mydagong.mywork.entity;

public class IdCardCheckResponse {
    private boolean CheckResult;

    public boolean isCheckResult() {
        return CheckResult;
    }

    public void setCheckResult(boolean checkResult) {
        CheckResult = checkResult;
    }
}
