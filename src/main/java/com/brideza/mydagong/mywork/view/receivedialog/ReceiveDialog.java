/*
 * Wraps a DialogBuilder around one of two content views picked by type when init runs: type 1 gets
 * a real-name form whose confirm hands the name to the listener and closes the dialog, and any
 * other type gets a ranking view whose close callback dismisses it. init has to run before setData
 * and show, because the content views are made there; setData does nothing before init or for type
 * 1.
 */
package com.brideza.mydagong.mywork.view.receivedialog;

import android.content.Context;
import android.view.Gravity;

import com.brideza.mydagong.mywork.bean.LastMonthModle;

import java.util.ArrayList;
import java.util.List;

/**
 * The money helper's pop-up: type 0 shows last month's recommend ranking (WDRankDialog), type 1
 * asks for the user's real name (WDInputRealNameDialog) and hands it to the confirm listener.
 */
public class ReceiveDialog {
    public interface OnConfirmListener {
        void onConfirm(String name);
    }

    private final Context context;
    private final int type;
    private final DialogBuilder builder;
    private WDRankDialog rankView;
    private WDInputRealNameDialog nameView;
    private OnConfirmListener confirmListener;

    public ReceiveDialog(Context context) {
        this(context, 0);
    }

    public ReceiveDialog(Context context, int type) {
        this.context = context;
        this.type = type;
        this.builder = new DialogBuilder(context);
    }

    /** Builds the content of this type. */
    public void init() {
        // Any type other than 1, including the default 0 from the one-argument constructor, builds
        // the ranking.
        if (type == 1) {
            nameView = new WDInputRealNameDialog(context);
            nameView.setCallback(new WDInputRealNameDialog.RealNameCallback() {
                @Override
                public void onClose() {
                    dismiss();
                }

                @Override
                public void onConfirm(String nameString) {
                    // The listener is read only when confirm fires, so it can be set after init;
                    // without one, confirm still closes the dialog.
                    if (confirmListener != null) {
                        confirmListener.onConfirm(nameString);
                    }
                    dismiss();
                }
            });
            builder.setContentView(nameView);
        } else {
            rankView = new WDRankDialog(context);
            rankView.setCallback(this::dismiss);
            builder.setContentView(rankView);
        }
        // Both kinds are centred and stretched to the full width, and this is set after the
        // content view is chosen.
        builder.setGravity(Gravity.CENTER).matchWidth();
    }

    /** The ranking rows (type 0). */
    public void setData(List<LastMonthModle> rows) {
        if (rankView != null) {
            // A list that is not already an ArrayList is copied into a new one, since the ranking
            // view takes an ArrayList.
            rankView.setRecyclerData(rows instanceof ArrayList ? (ArrayList<LastMonthModle>) rows : new ArrayList<>(rows));
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void show() {
        builder.show();
    }

    public void dismiss() {
        builder.dismiss();
    }
}
