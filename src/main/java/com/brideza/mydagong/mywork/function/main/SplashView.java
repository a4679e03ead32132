/*
 * Splash view contract; onSplashDone is the presenter's only callback into it.
 */
package com.brideza.mydagong.mywork.function.main;

import app.mvp.PresenterView;

public interface SplashView extends PresenterView {
    void onSplashDone();
}
