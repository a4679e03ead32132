/*
 * Inline privacy-consent layout. Its text carries two clickable, coloured links that open the
 * agreement screen and the privacy screen. Agree and disagree taps go through
 * DebouncedClickListener and are forwarded to the host's PrivacyCallback. The layout never
 * dismisses itself; what happens after a choice is up to the host. All text and spans are set up
 * once, during construction.
 */
package com.brideza.mydagong.mywork.woda.receivedialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.common.app.base.commonwidget.DebouncedClickListener;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.function.main.AgreementActivity;
import com.brideza.mydagong.mywork.function.main.PrivacyActivity;

/**
 *我荐隐私
 */
public class WDPrivacyDialog extends LinearLayout {


    /**
     * Read at click time and may be null, in which case agree and disagree taps are ignored.
     */
    PrivacyCallback privacyCallback;
    private TextView contentView, agreeView, disagreeView;
    /**
     * Kept in a field so the anonymous spans can start activities from it.
     */
    private Context context;


    public void setPrivacyCallBack(PrivacyCallback privacyCallBack) {
        this.privacyCallback = privacyCallBack;
    }

    public WDPrivacyDialog(Context context) {
        this(context, null);
    }

    public WDPrivacyDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDPrivacyDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        context = getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.wd_privacy_dialog, this);

        contentView = view.findViewById(R.id.textview_content);
        agreeView = view.findViewById(R.id.button_agree);
        disagreeView = view.findViewById(R.id.button_disagree);


        String PART1 = "详情隐私政策，可参考 ";
        String PART2 = "《用户协议》";
        String PART3 = "与";
        String PART4 = "《隐私政策》";
        // Span offsets come from the part lengths: PART1 has 11 chars, PART2 6, PART3 1 and PART4
        // 6. The agreement link therefore covers [11,17) and the privacy link covers [18,24) of
        // the 24-char text.
        String TXT = PART1 + PART2 + PART3 + PART4;
        SpannableString spannableString = new SpannableString(TXT);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Log.i("WDPrivacyDialog", "Tyranny.onClick 69: here");
                AgreementActivity.start(context);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling; shadow and underline are then removed so
                // the link shows only through the colour span.
                super.updateDrawState(ds);
                ds.clearShadowLayer();
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

                Log.i("WDPrivacyDialog", "Tyranny.onClick 69: here");
                PrivacyActivity.startPrivacyActivity(context);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.clearShadowLayer();
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_back));
        // The colour is applied to the agreement title only, from the end of PART1 to the end of
        // PART2.
        spannableString.setSpan(foregroundColorSpan,PART1.length(),PART1.length()+PART2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second range starts after PART3, so the connecting character stays uncoloured and
        // unclickable.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.color_back)),PART1.length()+PART2.length()+PART3.length(),TXT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, PART1.length(), PART1.length() + PART2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, PART1.length()+PART2.length()+PART3.length(), TXT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(spannableString);
        // A transparent highlight hides the background that LinkMovementMethod would otherwise
        // draw on a pressed link.
        contentView.setHighlightColor(context.getResources().getColor(android.R.color.transparent));
        // Without a movement method, the ClickableSpans never receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());


        initListeners();
    }

    private void initListeners() {
        // Both buttons use DebouncedClickListener built with 100 and act in onNoDoubleClick.
        agreeView.setOnClickListener(new DebouncedClickListener(100) {
            @Override
            protected void onNoDoubleClick(View v) {
                if (privacyCallback != null) {
                    privacyCallback.onAgree();
                }
            }
        });

        disagreeView.setOnClickListener(new DebouncedClickListener(100) {
            @Override
            protected void onNoDoubleClick(View v) {
                if (privacyCallback != null) {
                    privacyCallback.onCancel();
                }
            }
        });
    }


    public interface PrivacyCallback {
        void onAgree();

        void onCancel();
    }
}
