/*
 * Inflates a bar-code card into this LinearLayout, draws a bar code from the saved user id and
 * shows the saved phone number masked. Tapping the card starts a countdown consumed by
 * CountDownSubscriber. That subscriber reads and writes the package-private views, the phone
 * string and the counting flag here. The flag makes further taps return early until a tick of 0
 * clears it. The close text only forwards to BarCodeCallback.onCancel when a callback has been
 * set.
 */
package com.brideza.mydagong.mywork.view.receivedialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.WodedagongApp;
import com.brideza.mydagong.mywork.utils.DensityUtil;
import com.brideza.mydagong.mywork.utils.PreferenceUtils;
import com.brideza.mydagong.mywork.utils.CountDownUtils;
import com.google.zxing.encoding.QRCodeUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

@Deprecated
public class WDBarCodeDialog extends LinearLayout {

    public interface BarCodeCallback {
        void onCancel();
    }

    private TextView closeText;
    private ImageView barCodeView;
    private LinearLayout container;
    ImageView countBackground;
    TextView countText;
    TextView phoneText;
    /**
     * Raw, unmasked number, kept so the countdown can show it in full and mask it again at the
     * end.
     */
    String phone;

    BarCodeCallback callback;

    /**
     * Set and cleared by CountDownSubscriber; read by the container click to refuse a new
     * countdown.
     */
    boolean counting;

    public WDBarCodeDialog(Context context) {
        this(context, null);
    }

    public WDBarCodeDialog(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WDBarCodeDialog(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void setCallback(BarCodeCallback callback) {
        this.callback = callback;
    }

    private void initViews() {
        Context context = getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // With this view as root the layout is attached here and the returned view is this, so the
        // lookups below search the new children.
        View rootView = inflater.inflate(R.layout.wd_barcode_dialog, this);

        barCodeView = rootView.findViewById(R.id.barcode_image);
        container = rootView.findViewById(R.id.wd_ll_barcode_content);

        TextView phone = rootView.findViewById(R.id.lock_to_myphone);
        countBackground = rootView.findViewById(R.id.count_background);
        countText = rootView.findViewById(R.id.count_text);
        phoneText = rootView.findViewById(R.id.phone_text);
        closeText = rootView.findViewById(R.id.bar_close);
        setupContent();
    }

    private void setupContent() {
        // When no id is saved, the default string is encoded instead.
        String id = PreferenceUtils.getString("SAVE_UID", "000000000");
        // The bar code is sized at 262 by 80 dp, converted to pixels through DensityUtil.dip2px.
        int width = DensityUtil.dip2px(WodedagongApp.getInstance(),262);
        int height = DensityUtil.dip2px(WodedagongApp.getInstance(),80);
        Bitmap bitmap = QRCodeUtil.createBarcode(id, width, height, Color.WHITE);
        barCodeView.setImageBitmap(bitmap);

        String phoneText = PreferenceUtils.getString("save_chosen_phone", "");
        this.phone = phoneText;
        // The local String shadows the phoneText field, so the TextView must be reached through
        // this.
        this.phoneText.setText(maskPhone(phoneText));

        closeText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });

        container.setOnClickListener(v -> {
            // Without this guard a second tap would start another countdown writing to the same
            // views.
            if (counting) {
                return;
            }
            CountDownUtils.countdown(3)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(new Func1<Integer, Boolean>() {
                        @Override
                        public Boolean call(Integer integer) {
                            return integer == 0;
                        }
                    })
                    .subscribe(new CountDownSubscriber(this));
        });
    }

    /**
     * Numbers shorter than 7 characters are returned as they are. Only characters 3 to 6 are
     * masked. Example: "13812345678" gives "138****5678".
     */
    static String maskPhone(String phone) {
        // At exactly 7 characters the kept tail is empty: "1234567" gives "123****".
        if (phone.length() >= 7) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        }
        return phone;
    }


}
