package com.brideza.mydagong.mywork.function.me.about;

import app.mvp.BasePresenter;

/**
 * checkUpdate is package-private, so only classes in this package can trigger a check.
 */
public abstract class AboutPresenter extends BasePresenter<AboutView> {

    abstract void checkUpdate();
}
