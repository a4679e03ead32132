/*
 * Screen for attaching work-card and voucher photos to an existing fee record, whose id arrives as
 * the "fee_id" extra. Photos are picked through PickerActivity under request codes 1 and 2 and
 * kept as local paths. The submit button sends both through FeeVoucherPresenter.uploadAndSubmit,
 * or asks the user in an EasyDialog first when a photo is missing. showMessage ends the flow, and
 * every onBackPressed exit posts MessageEvent(4) on the EventBus.
 */
package com.brideza.mydagong.mywork.function.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.common.app.base.easydialog.EasyButton;
import com.common.app.base.easydialog.EasyDialog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.function.picker.PickerActivity;
import com.brideza.mydagong.mywork.util.ImageLoader;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeeAuthorizeActivity extends DgzsBaseActivity<BaseVoucherPresenter> implements VoucherView {

    /**
     * These fields are filled when ButterKnife.bind runs in onCreate, through
     * FeeAuthorizeActivity_ViewBinding, which also sends the panel and submit clicks to
     * onClickView.
     */
    @BindView(R.id.work_card_picture_icon)
    ImageView mWorkCardImageView;
    @BindView(R.id.work_card_right_arrow)
    ImageView mWorkCardRightView;
    @BindView(R.id.work_card_upload_panel)
    RelativeLayout mUploadWorkCardLayout;
    @BindView(R.id.certificatePictureView)
    ImageView mCertificateImageView;
    @BindView(R.id.certificate_right_arrow)
    ImageView mCertificateRightView;
    @BindView(R.id.certificate_upload_panel)
    RelativeLayout mUploadCertificateLayout;
    private long feeId;

    private String workCardPath;
    private String certificatePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fee_voucher_detail);

        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {
        presenter = new FeeVoucherPresenter();
        presenter.setView(this);

        // The id is 0 when the extra is absent, and it is passed unchanged to uploadAndSubmit.
        feeId = getIntent().getLongExtra("fee_id", 0);
    }

    @Override
    public void initView() {
        TextView title = findViewById(R.id.title);
        title.setText(getTitle());
        // This title back button calls finish directly, so it skips the MessageEvent posted by
        // onBackPressed.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clearNavigationIcon();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.work_card_upload_panel, R.id.certificate_upload_panel, R.id.submit_auth_button})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.work_card_upload_panel:
                isLightColor(1);
                break;
            case R.id.certificate_upload_panel:
                isLightColor(2);
                break;
            case R.id.submit_auth_button:

                submitAuthorization();

                break;
        }
    }

    private void submitAuthorization() {

        // The condition holds whenever at least one path is null. The upload starts directly only
        // when both photos are picked.
        if (workCardPath == null && certificatePath == null || certificatePath == null || workCardPath == null) {

            EasyDialog.Builder builder = null;
            EasyDialog dialog = null;
            String content = "完成补贴认证，获得安全保障";

            builder = new EasyDialog.Builder<>(this);
            builder.setContent(content);
            builder.setCanceledOnTouchOutside(false);

            builder.setMessage("继续上传");
            builder.setSubMessage("暂不传了");
            // The positive button's callback is empty, so this class does nothing on "continue
            // uploading"; closing the dialog is left to EasyDialog.
            builder.setPositiveCallback(new EasyDialog.ButtonClickListener() {
                @Override
                public void onButtonClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {


                }
            });

            builder.setNegativeCallback(new EasyDialog.ButtonClickListener() {
                @Override
                public void onButtonClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                    // On "not now", the screen closes if no photo was picked at all. If just one
                    // was picked, it is uploaded and submitted, and the other path is passed as
                    // null.
                    if (workCardPath == null && certificatePath == null) {
                        // 两个都不上传，直接返回
                        onBackPressed();
                    } else {
                        showLoading();
                        presenter.uploadAndSubmit(feeId, workCardPath, certificatePath);
                    }
                }
            });

            dialog = builder.create();
            dialog.show();
            return;
        }

        showLoading();
        presenter.uploadAndSubmit(feeId, workCardPath, certificatePath);
    }


    /**
     * Only opens PickerActivity; position becomes the request code read back in onActivityResult.
     */
    private void isLightColor(int position) {
        PickerActivity.start(this, position);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result code is not checked. Null data or an empty path list makes handlePickedImage
        // return without changes.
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
     * Only the first path is used, and a new pick for the same slot replaces the earlier path and
     * preview.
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
                ImageLoader.load(this, new File(workCardPath), mWorkCardImageView);
                break;
            case 2:
                certificatePath = res.get(0);
                ImageLoader.load(this, new File(certificatePath), mCertificateImageView);
                break;
        }
    }

    @Override
    public void showMessage(boolean isSuccess, int code, final String message) {

        // hideLoading runs on the calling thread and the toast is posted to the UI thread. On
        // success the screen closes through onBackPressed.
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
    public void onBackPressed() {
        // Every exit through this method posts MessageEvent(4) before the activity closes.
        EventBus.getDefault().post(new MessageEvent(4));
        super.onBackPressed();
    }

}
