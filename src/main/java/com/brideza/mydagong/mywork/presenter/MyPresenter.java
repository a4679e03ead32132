/*
 * Presenter contract used by MyFragment: getting and checking the version, loading user info,
 * logging out, and uploading an avatar file.
 */
package com.brideza.mydagong.mywork.presenter;

import frame.havery.com.ui.other.BasePresenter;

import java.io.File;

public interface MyPresenter extends BasePresenter {
    void checkVersion();
    void getVersion();
    void getUserInfo();
    void loginOut();
    void modifyPhoto(File headFile);
}
