/*
 * Callbacks for the fee-record list screen, each reporting a success flag and server code with
 * either a message or the loaded records.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.brideza.mydagong.mywork.entity.FeeRecordEntity;

import app.mvp.PresenterView;

import java.util.List;

public interface FeeRecordView extends PresenterView {


    void showDeleteResult(boolean success, String message, int code);

    void showUpdateResult(boolean success, String message, int code);

    void showRecordList(boolean success, String message, int code, List<FeeRecordEntity> entity);
}
