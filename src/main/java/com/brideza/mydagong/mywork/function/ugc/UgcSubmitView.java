/*
 * Receives the outcome of a submission as a success flag, a code and a message.
 */
package com.brideza.mydagong.mywork.function.ugc;

import com.brideza.mydagong.mywork.base.DgzsBaseView;

public interface UgcSubmitView extends DgzsBaseView {
    void showResult(boolean successful, int code, String msg);
}
