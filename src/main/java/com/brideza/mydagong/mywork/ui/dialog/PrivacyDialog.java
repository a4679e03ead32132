/*
 * Shows a consent dialog whose body text holds two tappable links, each opening a web page through
 * an ARouter route, plus agree and cancel buttons. onCreate inflates the layout, looks up the
 * views, builds the styled link text and then wires the buttons, in that order. Button taps go to
 * a caller-supplied listener that receives the dialog, since the dialog never dismisses itself.
 * show() then widens the window to 90% of the screen.
 */
package com.brideza.mydagong.mywork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brideza.mydagong.mywork.R;

public class PrivacyDialog extends Dialog implements View.OnClickListener {
    /**
     * Stored by every constructor; the span callbacks read colour resources through it.
     */
    private Context context;
    private TextView tvPri;
    private TextView btnAgree;
    private TextView btnCancel;
    /**
     * Null until setOnDialogClickListener is called; until then button taps are ignored.
     */
    private OnDialogClickListener onDialogClickListener;

    public PrivacyDialog(Context context) {
        super(context);
        this.context = context;
    }

    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    public PrivacyDialog(Context context, boolean cancelable, OnCancelListener listener) {
        super(context, cancelable, listener);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_receive_dialog);
        // initView must run first, because initData and initEvent dereference the views it finds.
        initView();
        initData();
        initEvent();
    }

    private void initData() {

        // The 10-character lead-in puts 《用户协议》 at indices 10 to 15 and 《隐私政策》 at 17 to 22, so
        // editing this text shifts the span ranges below.
        String str = "详情隐私政策，可参考" + "《用户协议》" + "与" + "《隐私政策》";
        SpannableString spannableString = new SpannableString(str);

        ClickableSpan clickableSpanDetail = new ClickableSpan() {
            // Clearing the highlight colour keeps a tap from leaving a coloured background on the
            // link; the route then opens the agreement page with its title.
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.transparent));
                Log.i("WDPrivacyDialog", "Tyranny.onClick 69: here");
                ARouter.getInstance().build("/BASE/WEBVIEW")
                        .withString("title", "用户协议")
                        .withString("path", "https://jobs.example/UserPlicy")
                        .navigation();
            }

            // Super runs first, then its underline and shadow are removed and the link colour is
            // replaced.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.clearShadowLayer();
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.app_text_color_level_tips_b));
            }
        };
        // End 16 is exclusive, so the span covers indices 10 to 15.
        spannableString.setSpan(clickableSpanDetail, 10, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpanViewDetail = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((TextView) widget).setHighlightColor(context.getResources().getColor(R.color.transparent));
                Log.i("WDPrivacyDialog", "Tyranny.onClick 69: here");
                ARouter.getInstance().build("/BASE/WEBVIEW")
                        .withString("title", "隐私政策")
                        .withString("path", "https://jobs.example/PrivacyPlicy")
                        .navigation();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.clearShadowLayer();
                ds.setUnderlineText(false);
                ds.setColor(context.getResources().getColor(R.color.app_text_color_level_tips_b));
            }
        };
        // Runs from index 17, just after 与, to the end at 23.
        spannableString.setSpan(clickableSpanViewDetail, 17, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Matching styling spans go on both link ranges; 33 is the value of
        // SPAN_EXCLUSIVE_EXCLUSIVE, the same flag given to the clickable spans.
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.app_text_color_level_tips_b));
                ds.setUnderlineText(false);
            }

        }, 10, 16, 33);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.app_text_color_level_tips_b));
                ds.setUnderlineText(false);
            }
        }, 17, str.length(), 33);
        // The LinkMovementMethod set next routes touches to the ClickableSpans; without it the
        // links never fire.
        tvPri.setText(spannableString);

        //设置超链接文本能否点击
        tvPri.setMovementMethod(LinkMovementMethod.getInstance());
    }


    private void initView() {
        tvPri = findViewById(R.id.tv_pri);
        btnAgree = findViewById(R.id.btn_agree);
        btnCancel = findViewById(R.id.btn_cancel);
    }

    private void initEvent() {
        btnAgree.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    /**
     * Returns this for chaining; the listener is read at tap time, so it may be set before or
     * after show().
     */
    public PrivacyDialog setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // With no listener set, both taps do nothing.
        switch (view.getId()) {

            case R.id.btn_agree:
                if (onDialogClickListener != null) {
                    onDialogClickListener.confirm(this);
                }
                break;

            case R.id.btn_cancel:
                if (onDialogClickListener != null) {
                    onDialogClickListener.cancle(this);
                }
                break;


            default:
        }
    }

    public interface OnDialogClickListener {
        void confirm(PrivacyDialog dialogView);

        void cancle(PrivacyDialog dialogView);
    }

    @Override
    public void show() {
        super.show();
        WindowManager wm = getWindow().getWindowManager();
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width truncates to int, e.g. a 1080 px wide display gives 972; height wraps the content.
        lp.width = (int) (screenWidth * 0.9);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

}
