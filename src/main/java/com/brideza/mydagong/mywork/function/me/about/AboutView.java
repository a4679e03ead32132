package com.brideza.mydagong.mywork.function.me.about;

import e.d.a.a.model.d_2;
import app.mvp.PresenterView;

public interface AboutView extends PresenterView {
    /**
     * success carries the forced-update flag. b, c and d hold version, log and URL.
     */
    void showUpdateInfo(boolean success, String msg, int code, d_2 updateInfo);
}
