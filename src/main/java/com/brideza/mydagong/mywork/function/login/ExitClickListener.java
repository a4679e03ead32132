package com.brideza.mydagong.mywork.function.login;

import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;

 /**
  * Installed into the custom config built by OneKeyClickListener; the argument is discarded.
  */
 class ExitClickListener extends DebouncedClickListener {

    ExitClickListener(LoginActivity.OneKeyClickListener oneKeyClickListener) {
    }




    @Override
    protected void onNoDoubleClick(View view) {
        e.c.a.a.k().a();
    }
}
