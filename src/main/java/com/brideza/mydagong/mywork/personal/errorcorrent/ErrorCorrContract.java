package com.brideza.mydagong.mywork.personal.errorcorrent;

import com.brideza.mydagong.mywork.basetool.BasePresenter;
import com.brideza.mydagong.mywork.bean.UgcFeedBackReqBean;

/** The user's correction records, a batch at a time. */
public interface ErrorCorrContract {

    interface ErrorCorrPresenter extends BasePresenter {
        /** The records from this offset on. */
        void loadRecords(int offset);
    }

    interface ErrorCorrView {
        void onRecordsLoaded(UgcFeedBackReqBean records);

        void showError(int code, String message);
    }
}
