package com.brideza.mydagong.mywork.function.me.about;

import e.d.a.a.model.UpdateInfo;
import app.mvp.PresenterView;

public interface AboutView extends PresenterView {
    /**
     * success carries the forced-update flag. updateInfo holds the version, log and URL.
     */
    void showUpdateInfo(boolean success, String msg, int code, UpdateInfo updateInfo);
}
