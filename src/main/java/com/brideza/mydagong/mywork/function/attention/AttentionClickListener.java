/*
 * A debounced click listener: each click that passes the debounce interval given to the
 * constructor posts sticky event 90023 with value 1 on the app's RxEventBus.
 */
package com.brideza.mydagong.mywork.function.attention;

import android.view.View;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.util.RxEventBus;

class AttentionClickListener extends DebouncedClickListener {
    AttentionClickListener(final AttentionFragment attentionFragment, int i) {
        super(i);
    }

    @Override
    protected void onNoDoubleClick(View v) {
        RxEventBus.getInstance().postSticky(90023, 1);
    }
}
