package com.brideza.mydagong.mywork.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.brideza.mydagong.mywork.R;

/**
 * The share sheet from the bottom: WeChat friend, moments, QQ friend, Qzone; each target goes to
 * the listener, cancel closes it. The screen behind is dimmed while it shows.
 */
public class SharePopupWindow extends PopupWindow {

    public SharePopupWindow(Activity activity, View.OnClickListener listener) {
        super(LayoutInflater.from(activity).inflate(R.layout.share_popup_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View content = getContentView();
        for (int id : new int[]{R.id.weixinghaoyou, R.id.pengyouquan, R.id.qqhaoyou, R.id.qqkongjian}) {
            content.findViewById(id).setOnClickListener(listener);
        }
        content.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setOutsideTouchable(true);
        setBackgroundAlpha(activity, 0.5f);
        setOnDismissListener(() -> setBackgroundAlpha(activity, 1f));
    }

    /** Dims (below 1) or restores (1) the activity's window. */
    public void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
