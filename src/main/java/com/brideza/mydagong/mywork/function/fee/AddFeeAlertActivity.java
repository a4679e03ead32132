/*
 * Form for entering a subsidy record: amount, company name, start date, number of days, an
 * optional worker name and mobile number, and optional work-card and voucher photos. On submit the
 * fields are validated. If the launching intent carried a LAST_CD_ID above zero, a dialog first
 * asks whether to delete the existing countdown. The form then goes to FeePresenter.submitFee. The
 * presenter answers through showFeeSaved, which leaves at once when no photo was picked and
 * otherwise calls uploadImages with the saved record id. showMessage hides the loading state,
 * shows a toast and leaves on success. Photos come from PickerActivity under request codes 1 and
 * 2.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.app.base.commonutils.PhoneUtils;
import com.common.app.base.easydialog.EasyDialog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.function.picker.PickerActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.CommonUtils;
import com.brideza.mydagong.mywork.util.DatePicker;
import com.brideza.mydagong.mywork.util.ImageLoader;
import com.brideza.mydagong.mywork.util.span.SpanTextBuilder;
import com.brideza.mydagong.mywork.util.span.model.TextSpecialItem;

import app.util.ToastUtils2;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddFeeAlertActivity extends DgzsBaseActivity<BaseFeePresenter> implements FeeSetView {
    private EditText amountEditText;
    private EditText entNameEditText;
    private TextView workInDateView;
    private EditText returnDaysEditText;
    private EditText laborNameEditText;
    private EditText mobileEditText;

    private ImageView workCardImageView;
    private ImageView certificateImageView;
    /**
     * Local paths of the picked images. They stay null until a pick returns, and saveFee skips the
     * upload when both are empty.
     */
    private String workCardPath;
    private String certificatePath;
    /**
     * Id of an existing countdown. The default 0 means there is none, and only values above 0
     * trigger the delete dialog.
     */
    private long lastCdId;
    /**
     * Set by the dialog buttons just before submitFee and read by showFeeSaved for the history
     * toast. It stays false when no dialog is shown, unless an earlier dialog answer set it.
     */
    private boolean discardOriginal;
    private EasyDialog dialog;
    private ImageView mobileClearView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_fee_alert_detail);

        ButterKnife.bind(this);

        lastCdId = getIntent().getLongExtra("LAST_CD_ID", 0);

        TextView titleView = findViewById(R.id.title);
        amountEditText = findViewById(R.id.fee_amountEditText);
        entNameEditText = findViewById(R.id.myEntEditText);
        workInDateView = findViewById(R.id.my_work_dateView);
        returnDaysEditText = findViewById(R.id.denom_EditText);
        laborNameEditText = findViewById(R.id.name_EditText);
        mobileEditText = findViewById(R.id.phone_EditText);

        RelativeLayout mWorkCardUploadView = findViewById(R.id.work_card_upload_panel);
        workCardImageView = findViewById(R.id.work_card_picture_icon);
        ImageView workCardRightView = findViewById(R.id.work_card_right_arrow);
        RelativeLayout mCertificateUploadView = findViewById(R.id.certificate_upload_panel);
        certificateImageView = findViewById(R.id.certificatePictureView);
        ImageView certificateRightView = findViewById(R.id.certificate_right_arrow);
        Button submitButton = findViewById(R.id.submit_button);
        mobileClearView = findViewById(R.id.mobile_clear);

        // Only the date and days fields get the red required mark; these are the two fields
        // validateInput rejects when empty.
        setColoredHint(workInDateView, "填写日期", "(必填)");
        setColoredHint(returnDaysEditText, "填写天数", "(必填)");

        // Cursors start hidden and appear on the first touch of each field. From then on this
        // class never hides them again.
        enableCursorOnTouch(amountEditText);
        enableCursorOnTouch(entNameEditText);
        enableCursorOnTouch(laborNameEditText);
        enableCursorOnTouch(mobileEditText);
        enableCursorOnTouch(returnDaysEditText);

        amountEditText.setCursorVisible(false);
        entNameEditText.setCursorVisible(false);
        laborNameEditText.setCursorVisible(false);
        mobileEditText.setCursorVisible(false);
        returnDaysEditText.setCursorVisible(false);
    }

    /**
     * Builds the hint from two spans: the hint text in the hint color at size 15, then the mark in
     * red at size 12.
     */
    private void setColoredHint(TextView view, String hint, String requiredMark) {

        SpanTextBuilder spanTextBuilder = new SpanTextBuilder(this, view);

        TextSpecialItem textSpecialItem = new TextSpecialItem(hint, ContextCompat.getColor(this, R.color.edit_text_hint), 15);
        spanTextBuilder.append(textSpecialItem);

        textSpecialItem = new TextSpecialItem(requiredMark, ContextCompat.getColor(this, R.color.red_ff), 12);
        spanTextBuilder.append(textSpecialItem);

        view.setHint(spanTextBuilder.build());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void enableCursorOnTouch(EditText editText) {
        // The listener returns false, so the EditText still handles the touch itself and takes
        // focus as usual.
        editText.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                editText.setCursorVisible(true);
            }
            return false;
        });
    }

    @Override
    public void initPresenter() {
        // The field is typed BaseFeePresenter and FeePresenter is the concrete class. setView
        // links it back so callbacks such as showFeeSaved reach this activity.
        presenter = new FeePresenter();
        presenter.setView(this);
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title)).setText("补贴信息");
        // This title back button calls finish directly, so unlike the overridden onBackPressed it
        // posts no MessageEvent.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initListener() {
        mobileEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon shows only at exactly 11 characters. For example, 10 or 12 typed
                // characters both hide it.
                mobileClearView.setVisibility(s.length() > 0 && s.length() == 11 ? View.VISIBLE : View.GONE);
            }
        });

        // Tapping this icon dials the trimmed number through CommonUtils.dialPhone. It does not
        // clear the field.
        mobileClearView.setOnClickListener(v -> CommonUtils.dialPhone(this, mobileEditText.getText().toString().trim()));


        workInDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the picker opens. The pick callback writes only
                // the day string into the date view and ignores the other two values.
                CommonUtils.hideKeyboard(getBaseContext(), workInDateView);
                DatePicker.Builder builder = DatePicker.create(AddFeeAlertActivity.this);
                builder.setup();
                builder.setOnPickListener((day, days, type) -> workInDateView.setText(day));

                builder.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the DatePicker.create call in the date click handler.
        DatePicker.release();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.submit_button, R.id.work_card_upload_panel, R.id.certificate_upload_panel})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.work_card_upload_panel:
                // Request codes 1 (work card) and 2 (certificate) must match the cases in
                // onActivityResult and handlePickedImage.
                isLightColor(1);
                break;
            case R.id.certificate_upload_panel:
                isLightColor(2);
                break;
            case R.id.submit_button:

                // validateInput shows its own toast for the first rule that fails.
                if (!validateInput()) {
                    return;
                }

                // Each value is trimmed and has every space removed, so "1 200" becomes "1200".
                // validateInput applies the same cleanup, so both methods see the same strings.
                String feeAmount = amountEditText.getText().toString().trim().replaceAll(" ", "");
                String returnDays = returnDaysEditText.getText().toString().trim().replaceAll(" ", "");
                String laborName = laborNameEditText.getText().toString().trim().replaceAll(" ", "");
                String mobile = mobileEditText.getText().toString().trim().replaceAll(" ", "");
                String workInDate = workInDateView.getText().toString().trim().replaceAll(" ", "");
                String entName = entNameEditText.getText().toString().trim().replaceAll(" ", "");

                // 存在倒计时，弹出窗口提示是否删除原有倒计时
                if (lastCdId > 0) {

                    showDeleteCountdownDialog(feeAmount, returnDays, laborName, mobile, entName, workInDate);
                    return;
                }

                // Without the dialog, discardOriginal keeps whatever value it already has.
                showLoading();
                submitFee(feeAmount, returnDays, laborName, mobile, workInDate, entName);

                break;
        }
    }

    /**
     * The presenter takes discardOriginal before entName and workInDate, so the last two arguments
     * are in a different order from this method's parameters.
     */
    private void submitFee(String feeAmount, String returnDays, String laborName, String mobile, String workInDate, String entName) {
        presenter.submitFee(feeAmount, returnDays, laborName, mobile, discardOriginal, entName,
                workInDate);
    }

    private void showDeleteCountdownDialog(String feeAmount, String returnDays, String laborName, String mobile, String entName, String workInDate) {
        // The built dialog is kept in a field so the button lambdas can dismiss it. The x icon
        // closes it without submitting.
        EasyDialog.Builder builder = null;
        View view = LayoutInflater.from(this).inflate(R.layout.cd_delete_dialog, null);
        ImageView x = view.findViewById(R.id.x);
        TextView ok = view.findViewById(R.id.ok);
        TextView content = view.findViewById(R.id.content);
        TextView delete = view.findViewById(R.id.delete);
        TextView title = view.findViewById(R.id.title_text);

        content.setText("宝宝，是否删除原有倒计时?");
        title.setText("删除原有倒计时");

        builder = new EasyDialog.Builder<>(this);
        builder.setCustomView(view, false);
        builder.setCancelable(true);
        // The back key can cancel the dialog, but a touch outside it cannot.
        builder.setCanceledOnTouchOutside(false);
        dialog = builder.create();
        x.setOnClickListener(v -> dialog.dismiss());
        // "ok" keeps the original countdown and sets discardOriginal to false. Validation and the
        // network check run again because the dialog can be answered later.
        ok.setOnClickListener(v -> {
            // The network check and validation run again because the dialog can be answered some
            // time after the first check. "ok" keeps the countdown by sending discardOriginal
            // false.
            if (checkNetwork() && validateInput()) {
                dialog.dismiss();

                showLoading();
                discardOriginal = false;
                submitFee(feeAmount, returnDays, laborName, mobile, workInDate, entName);
            }

        });
        // "delete" asks the presenter to discard the original countdown by sending discardOriginal
        // true.
        delete.setOnClickListener(v -> {
            if (checkNetwork() && validateInput()) {
                dialog.dismiss();

                showLoading();
                discardOriginal = true;
                submitFee(feeAmount, returnDays, laborName, mobile, workInDate, entName);

            }
        });
        dialog.show();
    }

    /**
     * Only the start date and the days are required. The mobile number is optional but must pass
     * PhoneUtils.isPhoneNumber when it is present, and the amount, company and name are not
     * checked. The first failing rule shows a toast and returns false.
     */
    public boolean validateInput() {

        String feeAmount = amountEditText.getText().toString().trim().replaceAll(" ", "");
        String returnDays = returnDaysEditText.getText().toString().trim().replaceAll(" ", "");
        String laborName = laborNameEditText.getText().toString().trim().replaceAll(" ", "");
        String mobile = mobileEditText.getText().toString().trim().replaceAll(" ", "");
        String workInDate = workInDateView.getText().toString().trim().replaceAll(" ", "");
        String entName = entNameEditText.getText().toString().trim().replaceAll(" ", "");

        if (TextUtils.isEmpty(workInDate)) {

            showToast("请填写入职日期");
            return false;
        }

        if (TextUtils.isEmpty(returnDays)) {
            showToast("请填写天数");
            return false;
        }

        if (!TextUtils.isEmpty(mobile) && !PhoneUtils.isPhoneNumber(mobile)) {

            showToast("手机号格式不正确");
            return false;
        }

        return true;
    }

    @Override
    public void showFeeSaved(boolean result, String message, int code, long id, String feeAmount,
                             String returnDays, String laborName, String mobile, String entName,
                             String workInDate) {

        hideLoading();

        if (result) {

            // The history toast appears only when an old countdown existed and the user chose to
            // keep it.
            if (lastCdId > 0 && !discardOriginal) {
                ToastUtils2.showSimpleToast(this, "宝宝，已帮你放进历史倒计时咯～");
            }

            // The id is the saved record's id from the presenter, and it is the key the photo
            // upload is attached to.
            saveFee(id, feeAmount, returnDays, laborName, mobile, entName, workInDate);

        } else {

            showToast(message);
        }
    }

    private void saveFee(long id, String feeAmount, String returnDays, String laborName,
                         String mobile, String entName, String workInDate) {

        // With no photo picked the save is already complete: the event is logged and the screen
        // closes through onBackPressed, which posts MessageEvent(4).
        if (TextUtils.isEmpty(workCardPath) && TextUtils.isEmpty(certificatePath)) {

            try {
                JSONObject properties = new JSONObject();
                properties.put("workInDate", workInDate)
                        .put("returnDays", returnDays)
                        .put("amount", feeAmount).put("entName", entName)
                        .put("mobile", mobile)
                        .put("laborName", laborName);
                AnalyticsEvents.logEvent(AnalyticsEvents.rfClockSubsidyInfoOk,properties);
            } catch (Exception e) {
                e.printStackTrace();
            }

            onBackPressed();
            return;
        }

        // The loading state stays up until showMessage hides it.
        showLoading();

        try {
            JSONObject properties = new JSONObject();
            properties.put("workInDate", workInDate)
                    .put("returnDays", returnDays)
                    .put("amount", feeAmount).put("entName", entName)
                    .put("mobile", mobile)
                    .put("laborName", laborName)
                    .put("mWorkCardPath", workCardPath)
                    .put("mVoucherPath", certificatePath);
            AnalyticsEvents.logEvent(AnalyticsEvents.rfClockSubsidyInfoOk,properties);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Either path may be null when only one image was picked.
        presenter.uploadImages(id, workCardPath, false, certificatePath, false);
    }


    /**
     * Only opens PickerActivity, using position as the request code.
     */
    private void isLightColor(int position) {
        PickerActivity.start(this, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result code is not checked. A cancelled pick ends in handlePickedImage, which
        // returns early on null data or an empty list.
        switch (requestCode) {

            case 1:
                handlePickedImage(requestCode, data);
                break;
            case 2:
                handlePickedImage(requestCode, data);
                break;
        }
    }

    /**
     * Only the first entry of "pic_paths" is used, and a new pick for the same slot replaces the
     * earlier path and preview.
     */
    public void handlePickedImage(int requestCode, Intent data) {
        if (data == null) {
            return;
        }

        List<String> res = data.getStringArrayListExtra("pic_paths");
        if (res == null || res.size() <= 0) {
            return;
        }

        switch (requestCode) {

            case 1:
                workCardPath = res.get(0);
                ImageLoader.load(this, new File(workCardPath), workCardImageView);
                break;
            case 2:
                certificatePath = res.get(0);
                ImageLoader.load(this, new File(certificatePath), certificateImageView);
                break;
        }
    }

    @Override
    public void showMessage(final boolean isSuccess, int code, final String message) {

        // hideLoading runs on the calling thread while the toast is posted to the UI thread. On
        // success the screen closes through onBackPressed, so the event is posted.
        hideLoading();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                showToast(message);
            }
        });

        if (isSuccess) {
            onBackPressed();
        }

    }

    @Override
    public void showFeeResult(final boolean isSuccess, String message, int code, int amount) {

        // do nothing
    }

    @Override
    public void onBackPressed() {
        // Every exit through this method, including the success paths, posts MessageEvent(4)
        // before the activity closes.
        EventBus.getDefault().post(new MessageEvent(4));
        super.onBackPressed();
    }
}
