/*
 * Declares a single submit call carrying both the old and the new text and an optional picture
 * path.
 */
package com.brideza.mydagong.mywork.function.ugc;

import com.brideza.mydagong.mywork.base.LoginPresenter;

public abstract class UgcSubmitPresenter extends LoginPresenter<UgcSubmitView> {
    abstract void submit(String oldContent, String content, String picUrl, String parentType, String type, long eId);
}
