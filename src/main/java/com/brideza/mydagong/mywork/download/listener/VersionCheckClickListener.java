/*
 * Declares the two button callbacks of the version-check dialog.
 */
package com.brideza.mydagong.mywork.download.listener;

public interface VersionCheckClickListener {
    /**
     * 点击立即更新
     */
    void clickUpdateNow();

    /**
     * 点击以后再说
     */
    void clickUpdateLater();
}
