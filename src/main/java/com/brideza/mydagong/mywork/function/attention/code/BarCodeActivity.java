/*
 * Screen that shows the user's enroll barcode together with enterprise, store and broker details.
 * The presenter's query result arrives in onEnrollResult, which caches the records as JSON under
 * ENROLL_DATA, marks the selected one through its se flag and hands off to renderBarcode, which
 * reads that cache back and picks the record whose code matches the stored BARCODE. With no usable
 * records, showEmptyState draws a barcode of the stored last_mobile instead. The chooser dialog
 * lets the user pick among several records and persists the pick under BARCODE, so later loads
 * select it again. Tapping the send-code area runs a three-second countdown that briefly shows the
 * unmasked mobile number.
 */
package com.brideza.mydagong.mywork.function.attention.code;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.app.base.easydialog.EasyDialog;
import com.google.gson.Gson;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.EnrollData;
import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.util.BarcodeUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.span.SpanTextBuilder;
import com.brideza.mydagong.mywork.util.span.model.TextSpecialItem;
import com.maiml.library.utils.DensityUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.text.MessageFormat;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class BarCodeActivity extends DgzsBaseActivity<BarCodePresenter> implements BarCodeView {
    private Toolbar toolbar;
    private ImageView barcodeImage;
    private RelativeLayout sendCodeLayout;
    ImageView countdownIcon;
    TextView countdownText;
    TextView mobileText;
    private RelativeLayout switchLayout;
    private LinearLayout codeContainer;

    /**
     * Package-visible so CountdownSubscriber can update it; true while the countdown shows a
     * non-zero value, and while true a second countdown is not started.
     */
    boolean isCounting;
    /**
     * Stored mobile read in initData; CountdownSubscriber shows it in full during the countdown
     * and masked again at zero.
     */
    String lastMobile;
    private TextView entNameText;
    private TextView brokerText;
    /**
     * Records from the last successful query; their se flags tell the chooser's radio buttons
     * which one is selected.
     */
    private List<EnrollData> records;
    private EasyDialog dialog;
    private View dividerView;
    /**
     * Record whose details renderBarcode and showSelectedEnroll draw; onEnrollResult sets it
     * before calling renderBarcode.
     */
    private EnrollData selectedEnroll;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bar_code);
    }

    @Override public void initPresenter() {
        presenter = new BarCodePresenterImpl();
        presenter.setView(this);
    }

    @Override public void initView() {
        dividerView = findViewById(R.id.divider_view);
        codeContainer = findViewById(R.id.bar_code_container);
        // Hidden until a record's code has been split into per-character cells.
        codeContainer.setVisibility(View.GONE);
        toolbar = findViewById(R.id.toolbar);

        TextView title = findViewById(R.id.tv_toolbar_name);

        barcodeImage = findViewById(R.id.code_image);
        sendCodeLayout = findViewById(R.id.send_code_layout);
        TextView send = findViewById(R.id.tv_send_code);
        countdownIcon = findViewById(R.id.image_countdown);
        countdownText = findViewById(R.id.tv_countdown);
        mobileText = findViewById(R.id.tv_mobile);
        switchLayout = findViewById(R.id.switch_layout);
        entNameText = findViewById(R.id.ent_name_tv);
        brokerText = findViewById(R.id.broker_tv);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        TextView titleView = (TextView) findViewById(R.id.tv_toolbar_name);
        titleView.setText("扫码报名");
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        findViewById(R.id.ib_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });

        // Starts in the empty state, with a barcode of the stored mobile, until the query result
        // arrives.
        showEmptyState();
    }

    @Override public void initListener() {
        sendCodeLayout.setOnClickListener(v -> {
            // isLightColor(3) emits 3, 2, 1, 0 one second apart, the first at once; takeUntil ends
            // the stream right after the 0 reaches the subscriber, which resets the screen.
            if (!isCounting) {
                isLightColor(3).subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(aLong -> aLong == 0)
                    .subscribe(new CountdownSubscriber(this));
            }
        });

        switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                showPhoneChooser();
            }
        });
    }

    @Override public void initData() {
        lastMobile = PrefsUtil.getString("last_mobile");
        // Masks the middle digits only when at least 11 characters exist, so substring(7, 11)
        // stays in range; for example 12345678901 becomes 123****8901.
        if (!TextUtils.isEmpty(lastMobile) && lastMobile.length() >= 11) {
            mobileText.setText(
                MessageFormat.format("{0}****{1}", lastMobile.substring(0, 3), lastMobile.substring(7, 11))
            );
        }
        // hideLoading starts the enroll query for the logged-in user's mobile; its outcome comes
        // back through onEnrollResult.
        presenter.hideLoading();
    }

    /**
     * Redraws barcode, details and code cells from selectedEnroll after a pick in the chooser;
     * does nothing when selectedEnroll is null.
     */
    private void showSelectedEnroll() {
        // 316 by 100 dp, converted to pixels, is the barcode size used for every barcode drawn on
        // this screen.
        int width = DensityUtil.dip2px(this, 316);
        int height = DensityUtil.dip2px(this, 100);
        if (selectedEnroll != null) {
            Bitmap codeBitmap = BarcodeUtil.createBarcode(selectedEnroll.getEnrollCode(), width, height, Color.WHITE);
            barcodeImage.setImageBitmap(codeBitmap);

            entNameText.setText(selectedEnroll.getSPEntName());

            // Broker line: store name and a dash, the broker name in a different colour, then the
            // broker mobile in brackets, all at size 12.
            SpanTextBuilder builder = new SpanTextBuilder(this, brokerText);
            builder.append(
                new TextSpecialItem(
                    selectedEnroll.getStoreName() + "-",
                    ContextCompat.getColor(this, R.color.colorSecondText),
                    12
                )
            );
            builder.append(
                new TextSpecialItem(
                    selectedEnroll.getBrokerName(), ContextCompat.getColor(this, R.color.colorMinor), 12
                )
            );
            builder.append(
                new TextSpecialItem(
                    "(" + selectedEnroll.getBrokerMobile() + ")",
                    ContextCompat.getColor(this, R.color.colorSecondText),
                    12
                )
            );
            brokerText.setText(builder.build());

            codeContainer.removeAllViews();
            // Each element of the split becomes one cell; the weight sum equals the cell count and
            // each cell has weight 1, so four characters take a quarter of the row each.
            String[] codes = selectedEnroll.getEnrollCode().split("");
            if (codes.length > 0) {
                codeContainer.setVisibility(View.VISIBLE);
                codeContainer.setWeightSum(codes.length);
                for (int i = 0; i < codes.length; i++) {
                    TextView textView = new TextView(this);
                    textView.setTextSize(16);
                    textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryText));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    params.weight = 1.0f;
                    textView.setText(codes[i]);
                    textView.setLayoutParams(params);
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    codeContainer.addView(textView, i);
                }
            } else {
                codeContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the record to draw from the cached ENROLL_DATA rather than from records, so
     * onEnrollResult must write the cache first. With a stored BARCODE it draws the first record
     * whose code matches ignoring case and stops; if none matches, the screen keeps what it showed
     * before. Without one it encodes the first argument and shows selectedEnroll's details, so
     * selectedEnroll must already be set.
     */
    private void renderBarcode(String mobile, int width, int height) {
        String data = PrefsUtil.getString("ENROLL_DATA");
        String enrollCode = PrefsUtil.getString("BARCODE");
        Gson gson = new Gson();
        // Gson returns null for null or empty input, which the check below catches.
        EnrollResEntity enrollResEntity = gson.fromJson(data, EnrollResEntity.class);
        if (enrollResEntity != null && !TextUtils.isEmpty(data)) {
            List<EnrollData> datas = enrollResEntity.getRecordList();
            if (datas != null && !datas.isEmpty()) {
                if (!TextUtils.isEmpty(enrollCode)) {
                    for (EnrollData enrollData : enrollResEntity.getRecordList()) {
                        if (enrollData.getEnrollCode().equalsIgnoreCase(enrollCode)) {
                            Bitmap codeBitmap = BarcodeUtil.createBarcode(enrollCode, width, height, Color.WHITE);
                            barcodeImage.setImageBitmap(codeBitmap);

                            entNameText.setText(enrollData.getSPEntName());

                            SpanTextBuilder builder = new SpanTextBuilder(this, brokerText);
                            builder.append(
                                new TextSpecialItem(
                                    enrollData.getStoreName() + "-",
                                    ContextCompat.getColor(this, R.color.colorSecondText),
                                    12
                                )
                            );
                            builder.append(
                                new TextSpecialItem(
                                    enrollData.getBrokerName(),
                                    ContextCompat.getColor(this, R.color.colorMinor),
                                    12
                                )
                            );
                            builder.append(
                                new TextSpecialItem(
                                    "(" + enrollData.getBrokerMobile() + ")",
                                    ContextCompat.getColor(this, R.color.colorSecondText),
                                    12
                                )
                            );
                            brokerText.setText(builder.build());

                            codeContainer.removeAllViews();
                            String[] codes = enrollData.getEnrollCode().split("");
                            if (codes.length > 0) {
                                codeContainer.setVisibility(View.VISIBLE);
                                codeContainer.setWeightSum(codes.length);
                                for (int i = 0; i < codes.length; i++) {
                                    TextView textView = new TextView(this);
                                    textView.setTextSize(16);
                                    textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryText));
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.MATCH_PARENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT
                                    );
                                    params.weight = 1.0f;
                                    textView.setText(codes[i]);
                                    textView.setLayoutParams(params);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    codeContainer.addView(textView, i);
                                }
                            } else {
                                codeContainer.setVisibility(View.GONE);
                            }

                            break;
                        }
                    }
                } else {
                    // The only caller passes the first record's enroll code as mobile, so this
                    // barcode matches the details drawn from selectedEnroll.
                    Bitmap codeBitmap = BarcodeUtil.createBarcode(mobile, width, height, Color.WHITE);
                    barcodeImage.setImageBitmap(codeBitmap);

                    entNameText.setText(selectedEnroll.getSPEntName());

                    SpanTextBuilder builder = new SpanTextBuilder(this, brokerText);
                    builder.append(
                        new TextSpecialItem(
                            selectedEnroll.getStoreName() + "-",
                            ContextCompat.getColor(this, R.color.colorSecondText),
                            12
                        )
                    );
                    builder.append(
                        new TextSpecialItem(
                            selectedEnroll.getBrokerName(), ContextCompat.getColor(this, R.color.colorMinor), 12
                        )
                    );
                    builder.append(
                        new TextSpecialItem(
                            "(" + selectedEnroll.getBrokerMobile() + ")",
                            ContextCompat.getColor(this, R.color.colorSecondText),
                            12
                        )
                    );
                    brokerText.setText(builder.build());

                    codeContainer.removeAllViews();
                    String[] codes = selectedEnroll.getEnrollCode().split("");
                    if (codes.length > 0) {
                        codeContainer.setVisibility(View.VISIBLE);
                        codeContainer.setWeightSum(codes.length);
                        for (int i = 0; i < codes.length; i++) {
                            TextView textView = new TextView(this);
                            textView.setTextSize(16);
                            textView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimaryText));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            );
                            params.weight = 1.0f;
                            textView.setText(codes[i]);
                            textView.setLayoutParams(params);
                            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            codeContainer.addView(textView, i);
                        }
                    } else {
                        codeContainer.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * 倒计时：每秒发出剩余秒数，直到 0
     */
    public static Observable<Integer> isLightColor(int clickTime) {
        // Negative counts are clamped to 0, giving a single emission of 0; take(click + 1) stops
        // after the 0, so a count of 3 emits exactly four values.
        if (clickTime < 0) clickTime = 0;
        final int click = clickTime;

        return Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .map(aLong -> click - aLong.intValue())
            .take(click + 1);
    }

    /**
     * Only a success with at least one record shows the data views; failures and empty lists fall
     * back to showEmptyState.
     */
    @Override
    public void onEnrollResult(boolean success, String message, int status, EnrollResEntity resEntity) {
        if (success) {
            if (resEntity != null && resEntity.getRecordList() != null && !resEntity.getRecordList().isEmpty()) {
                // Cached before renderBarcode runs, since renderBarcode reads the records back
                // from this key.
                PrefsUtil.putString("ENROLL_DATA", new Gson().toJson(resEntity));

                int width = DensityUtil.dip2px(this, 316);
                int height = DensityUtil.dip2px(this, 100);
                if (resEntity.getRecordList().size() > 1) {
                    switchLayout.setVisibility(View.VISIBLE);
                    dividerView.setVisibility(View.VISIBLE);
                } else {
                    // With a single record this hides the switch and divider; the two lines below
                    // then undo its container changes, so this call must stay before them.
                    showEmptyState();
                }
                findViewById(R.id.not_enroll_container).setVisibility(View.GONE);
                findViewById(R.id.data_container).setVisibility(View.VISIBLE);
                records = resEntity.getRecordList();

                // A stored BARCODE marks the matching record as selected (se = 1) and clears the
                // rest; without one only the first record is marked.
                String bcode = PrefsUtil.getString("BARCODE");
                if (!TextUtils.isEmpty(bcode)) {
                    for (int i = 0; i < records.size(); i++) {
                        if (bcode.equalsIgnoreCase(records.get(i).getEnrollCode())) {
                            records.get(i).setSe(1);
                        } else {
                            records.get(i).setSe(0);
                        }
                    }
                } else {
                    records.get(0).setSe(1);
                }
                // selectedEnroll is the first record here even when the stored BARCODE matched
                // another; in that case renderBarcode draws the matched record.
                selectedEnroll = records.get(0);
                renderBarcode(records.get(0).getEnrollCode(), width, height);
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }

    /**
     * Shows the not-enrolled container, hides the record views and clears the code cells, then
     * draws a barcode of the stored last_mobile.
     */
    private void showEmptyState() {
        findViewById(R.id.not_enroll_container).setVisibility(View.VISIBLE);
        int width = DensityUtil.dip2px(this, 316);
        int height = DensityUtil.dip2px(this, 100);
        switchLayout.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);
        codeContainer.removeAllViews();
        findViewById(R.id.data_container).setVisibility(View.GONE);
        Bitmap codeBitmap =
            BarcodeUtil.createBarcode(PrefsUtil.getString("last_mobile"), width, height, Color.WHITE);
        barcodeImage.setImageBitmap(codeBitmap);
    }

    /**
     * Builds a new dialog on each call and keeps it in dialog so the item click can dismiss it.
     * With no records the list stays empty and only the sizing and show steps run.
     */
    private void showPhoneChooser() {
        View view = LayoutInflater.from(BarCodeActivity.this).inflate(R.layout.chose_phone, null);
        RecyclerView recyclerView = view.findViewById(R.id.chose_recycler);
        LinearLayout subRoot = view.findViewById(R.id.chose_sub_root);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        EasyDialog.Builder builder = new EasyDialog.Builder(this);
        builder.setCustomView(view, false);
        builder.setCancelable(true);
        builder.setCanceledOnTouchOutside(true);
        dialog = builder.create();

        boolean isDates = records != null && !records.isEmpty();

        if (isDates) {
            ChosePhoneAdapter adapter = new ChosePhoneAdapter(BarCodeActivity.this, records);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The clicked row gets se = 1 and every other row 0; the screen is redrawn and
                    // the code is persisted under BARCODE so the next query result selects it
                    // again, and the record is returned to the caller as the USER_ENROLL extra
                    // with RESULT_OK.
                    for (int i = 0; i < records.size(); i++) {
                        if (position == i) {
                            records.get(i).setSe(1);
                            selectedEnroll = records.get(position);
                            showSelectedEnroll();
                            PrefsUtil.putInt("ENROLL_INDEX", i);
                            PrefsUtil.putString("BARCODE", selectedEnroll.getEnrollCode());
                            getIntent().putExtra("USER_ENROLL", selectedEnroll);
                            setResult(RESULT_OK, getIntent());
                        } else {
                            records.get(i).setSe(0);
                        }
                    }
                    // Refreshes the radio buttons from the new se flags before the dialog closes.
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }

                @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }

        // The recycler's own LayoutParams object is resized and then also set on subRoot, so both
        // views share it. Height is 70 dp per record capped at 210 dp: 2 records give 140, 5 give
        // 210, and an empty list gets 70.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        params.width = DensityUtil.dip2px(this, 300);
        params.height = DensityUtil.dip2px(this, isDates ? records.size() * 70 > 210 ? 210 : records.size() * 70 : 70);
        subRoot.setLayoutParams(params);
        dialog.show();
    }
}
