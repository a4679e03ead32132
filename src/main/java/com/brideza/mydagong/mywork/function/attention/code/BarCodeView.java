/*
 * Single callback through which the presenter delivers the enroll query's success flag, message,
 * status code and records.
 */
package com.brideza.mydagong.mywork.function.attention.code;

import com.brideza.mydagong.mywork.entity.EnrollResEntity;

import app.mvp.PresenterView;

public interface BarCodeView extends PresenterView {
    void onEnrollResult(boolean success, String message, int status, EnrollResEntity resEntity);
}
