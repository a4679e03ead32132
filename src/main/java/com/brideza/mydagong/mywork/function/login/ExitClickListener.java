/*
 * Debounced click handler that closes the one-key login authorization page through the shared
 * OneKeyLoginManager instance when it is clicked.
 */
package com.brideza.mydagong.mywork.function.login;

import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

 class ExitClickListener extends DebouncedClickListener {

    ExitClickListener(LoginActivity.OneKeyClickListener oneKeyClickListener) {
    }




    @Override
    protected void onNoDoubleClick(View view) {
        OneKeyLoginManager.getInstance().finishAuthActivity();
    }
}
