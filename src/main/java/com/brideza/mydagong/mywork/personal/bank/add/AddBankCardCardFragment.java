/*
 * Adds a bank card: the user scans the card with an OCR camera screen, checks the filled-in name
 * and number, and submits. A scan result fills both fields, saves the captured bitmap to a cache
 * file and enables the next button. Submitting starts a plain card check; the first check failure
 * or network error instead uploads the photo and repeats the check with the uploaded path. Once a
 * card id comes back the photo is uploaded and the card submitted with that id, and onRequestStart
 * loads user info whose audit status picks the dialog ResultHandler shows. The fields uploadStep,
 * uploadType, retryCount, verifiedCardId and imagePath decide which branch each presenter callback
 * takes.
 */
package com.brideza.mydagong.mywork.personal.bank.add;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.flyco.dialog.widget.NormalDialog;
import com.idcard.TParam;
import com.idcard.TRECAPI;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.evrozo.ocr.scanner.CaptureActivity;
import com.evrozo.ocr.scanner.WOcrActivity;
import com.evrozo.ocr.scanner.engine.InfoCollection;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.personal.BankCardCheck;
import com.brideza.mydagong.mywork.personal.PersonalContract;
import com.brideza.mydagong.mywork.personal.bank.BankCardListener;
import com.brideza.mydagong.mywork.personal.bank.DaggerBankCardComponent;
import com.brideza.mydagong.mywork.utils.NativeLibLoader;
import com.brideza.mydagong.mywork.utils.OcrEngine;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加银行卡
 */

public class AddBankCardCardFragment extends BaseNoPagerFragment<PersonalContract.BankCardPresenter> implements PersonalContract.BankCardView, EasyPermissions.PermissionCallbacks {
    public String ocrKey = "YOUR_OCR_LICENSE_KEY";
    private WdToolBar toolBar;
    private LinearLayout takePhotoLayout;
    private ImageView bankImage;
    private RelativeLayout cardInfoLayout;
    private EditText nameEdit;
    private EditText numberEdit;
    private Button nextButton;
    private String imagePath;
    /**
     * Shared by the permission check and the permission request, so both concern the same camera
     * permission.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Incremented by the check-failed branch of showError and by onNetworkError and never reset,
     * so the photo-upload fallback in those two methods runs at most once per fragment instance.
     */
    private int retryCount;
    private String cardName;
    private String cardNumber;
    /**
     * Set by onCardIdVerified; while it is empty the fallback may still run, and its value is
     * passed to submitBankCard.
     */
    private String verifiedCardId;
    /**
     * Read by onUploadSuccess: 222 turns the upload result into remotePath and starts the photo
     * check, while any other value, such as the 111 set by submit and onCardIdVerified, submits
     * the card.
     */
    private int uploadStep;
    /**
     * 2234 is set by submit for the plain check and 4322 by uploadWithExpiry for the photo check;
     * the fallback runs only under 2234, and the success dialog picks its text by 4322.
     */
    private int uploadType;
    /**
     * A random name is made once per fragment instance. The upload result replaces it before it is
     * passed as both photo paths in uploadWithExpiry.
     */
    String remotePath = "BankCard/" + UUID.randomUUID() + ".png";

    /**
     * Built with the no-argument Handler constructor, so its messages run on the Looper of the
     * thread that creates the fragment.
     */
    private ResultHandler handler = new ResultHandler(this);

    @Override
    protected void initData() {

        focusNameField();
        nextButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Disabled before submitting to block a second request. Error and failure paths
                // enable it again.
                nextButton.setEnabled(false);
                submit();
            }
        });

    }

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        DaggerBankCardComponent.builder().activityModule(activityModule)
                .bankCardListener(new BankCardListener(this, this))
                .build().inject(this);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_bankcard_fragment;
    }

    @Override
    protected void initView(View view) {
        toolBar = view.findViewById(R.id.tb_feedback);
        takePhotoLayout = view.findViewById(R.id.lin_takePhoto);
        bankImage = view.findViewById(R.id.iv_bank);
        cardInfoLayout = view.findViewById(R.id.lin_card_info);
        nameEdit = view.findViewById(R.id.edt_bank_card_name);
        numberEdit = view.findViewById(R.id.edt_bank_card_number);
        nextButton = view.findViewById(R.id.nextStep);

    }

    @Override
    protected void initListener() {

        toolBar.getmLeftButton().setOnClickListener(view -> getActivity().onBackPressed());
        takePhotoLayout.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                checkCameraPermission();
            }
        });

    }

    private void focusNameField() {
        nameEdit.requestFocus();
    }

    /**
     * Besides enabling the button, switches it to white text on the clickable background; no other
     * method applies this styling.
     */
    private void enableNextButton() {
        nextButton.setEnabled(true);
        nextButton.setTextColor(Color.parseColor("#ffffff"));
        nextButton.setBackground(getResources().getDrawable(R.drawable.scan_border_cir_click_bg));
    }

    public void submit() {
        // hideLoading is called in showErrorDialog, onUploadFailed, onUserInfoLoaded and
        // onDestroyView.
        showLoading();
        readCardName();
        readCardNumber();
        // Either empty value ends the submit here; showErrorDialog re-enables the next button and
        // hides the loading state.
        if (TextUtils.isEmpty(cardName) || TextUtils.isEmpty(cardNumber)) {
            showErrorDialog("银行卡验证失败，请核对银行卡信息");
            return;
        }
        // Resets the state so a later upload success submits the card and a check failure may
        // still take the fallback.
        uploadStep = 111;
        uploadType = 2234;
        // Always starts as a plain check with no photo. Empty fields stop the submit before the
        // check.
        presenter.checkBankCard(cardNumber, cardName,true, "");
    }


    /**
     * Numbers of 15 or fewer characters after removing spaces become empty, which submit rejects.
     * For example "6222 0212 3456 7890" has 16 characters without spaces and is kept as
     * "6222021234567890", while "1234 5678 9012 345" has 15 and is dropped.
     */
    private void readCardNumber() {
        String nub = numberEdit.getText().toString().replaceAll(" ", "");
        if (nub.length() <= 15) {
            cardNumber = "";
        } else {
            String sub = numberEdit.getText().toString().trim();
            cardNumber = sub.replaceAll(" ", "");
        }
    }

    private void readCardName() {
        // All spaces are removed, including those between words.
        cardName = (nameEdit.getText().toString().replaceAll(" ", ""));
    }

    private void startOcrScan() {
        NativeLibLoader n = new NativeLibLoader(getActivity());
        boolean result = n.load("libIDCARDDLL.so");
        // If the native library fails to load, the OCR engine is never started and only a dialog
        // is shown.
        if (!result) {
            showOcrInitDialog();
        } else {
            OcrEngine engine = new OcrEngine();
            TStatus rc = engine.TR_StartUP(null, ocrKey);
            // A start-up timeout and a failure to select the bank-card engine both end in a toast;
            // only a successful selection opens the scanner.
            if (rc == TStatus.TR_TIME_OUT) {
                ToastUtils.show("智能识别系统正在初始化中,请稍候再试......");
            } else if (engine.TR_SetSupportEngine(TengineID.TIDBANK) == TStatus.TR_OK) {
                engine.TR_SetParam(TParam.T_SET_RECMODE, 1);
                TengineID engineID = TengineID.TIDBANK;
                Intent intent = new Intent(getContext(), WOcrActivity.class);
                // The configured engine and its engine id travel in the intent under their class
                // simple names.
                intent.putExtra(TRECAPI.class.getSimpleName(), engine);
                intent.putExtra(TengineID.class.getSimpleName(), engineID);
                intent.putExtra("MODE", 2);
                intent.putExtra("IS_DECODE_IN_RECT", true);
                // Request code 600 is what onActivityResult matches on.
                startActivityForResult(intent, 600);
            } else {
                ToastUtils.show("智能识别系统正在初始化中,请稍候再试...");
            }
        }
    }

    private void showOcrInitDialog() {
        final NormalDialog dialog = new NormalDialog(getActivity());
        dialog.setTitle(R.string.waring);
        dialog.content("智能识别系统正在初始化中,请稍候再试")
                .contentGravity(Gravity.CENTER)
                .cornerRadius(10f)
                .btnNum(1)
                .btnText(new String[]{"知道了"})
                .isTitleShow(false)
                .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)})
                .setOnBtnClickL(dialog::dismiss);
        dialog.show();
    }

    /**
     * 申请摄像头权限
     */
    private void checkCameraPermission() {
        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            startOcrScan();
        } else {
            // Uses request code 100; the answer comes back through onRequestPermissionsResult,
            // which EasyPermissions turns into onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_this_permission), 100, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 将请求权限的结果交给EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant goes straight on to the scan, so the user does not need to tap again.
        startOcrScan();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showPermissionDeniedDialog();
    }

    /**
     * show user permission denied dialog
     */
    private void showPermissionDeniedDialog() {
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle("提示");
        b.setMessage("当前应用缺少必要权限，请点击\"设置\"-\"权限管理\"-打开所需权限");
        b.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        b.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                openAppSettings();
            }
        });
        // Not cancelable, so the dialog closes only through one of its two buttons.
        b.setCancelable(false);
        b.show();
    }

    /**
     * open system settings
     */
    private void openAppSettings() {
        // Opens the general system Settings screen; the user then finds the permission as the
        // dialog text describes.
        startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 600 with result code 601 is handled; any other result, including a
        // cancelled scan, leaves the form unchanged.
        if (requestCode == 600 && resultCode == 601) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                Object o = bundle.getSerializable("info");
                // The info layout is shown even when no info came back, so the fields can still be
                // typed by hand.
                cardInfoLayout.setVisibility(View.VISIBLE);
                if (o != null) {
                    InfoCollection ocrInfo = (InfoCollection) o;
                    String result;
                    result = ocrInfo.getAllinfo();
                    String[] infoStrings = result.split("\n");
                    fillField(numberEdit, 0, infoStrings);
                    fillField(nameEdit, 1, infoStrings);
                }

                // Only when CaptureActivity.cachedBitmap is set are the preview, saved file and next button
                // updated.
                if (CaptureActivity.cachedBitmap != null) {
                    bankImage.setImageBitmap(CaptureActivity.cachedBitmap);
                    saveBitmap(CaptureActivity.cachedBitmap);
                    if (imagePath != null) {
                        enableNextButton();
                    }
                }
            }
        }
    }

    /**
     * Takes the text between the first and second colon of line i, trimmed and without spaces: a
     * line "label: 6222 0212" sets "62220212". A missing line or a line without a colon leaves the
     * field as it was.
     */
    private void fillField(EditText editText, int i, String[] infoStrings) {
        if (infoStrings.length > i) {
            String[] textInfo = infoStrings[i].split(":");
            if (textInfo.length > 1) {
                editText.setText(textInfo[1].trim().replaceAll(" ", ""));
            }
        }
    }

    /**
     * Description 保存图片 *
     */
    public void saveBitmap(Bitmap bitmap) {
        long current = System.currentTimeMillis();
        // The current time in milliseconds prefixes the file name, so each scan writes a new file
        // in the app cache directory.
        File file = new File(getActivity().getCacheDir(), current + "bankCard.png");
        try {
            try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                // Written as JPEG at quality 50.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, bos);
                bos.flush();
            }

            // Set only after a successful write. On IOException imagePath is cleared.
            imagePath = file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            imagePath = null;
            // With imagePath null, onActivityResult also skips enableNextButton, so the user must
            // scan again.
            nextButton.setEnabled(false);
            ToastUtils.show("图片保存失败，请重新拍照");
        }
    }


    @Override
    public void onUploadFailed() {
        hideLoading();
        nextButton.setEnabled(true);
        ToastUtils.show("上传失败，请检查网络");
    }

    @Override
    public void onUploadSuccess(String result) {

        // The local file is deleted once uploaded and imagePath becomes an empty string; only a
        // new scan sets a real path again.
        if (new File(imagePath).exists()) {
            new File(imagePath).delete();
        }
        imagePath = "";

        switch (uploadStep) {
            case 222:
                remotePath = result;
                uploadWithExpiry();
                break;
            default:
                presenter.submitBankCard(result, verifiedCardId);
                break;
        }
    }

    @Override
    public void onRequestStart() {
        // Loads the user's info; onUserInfoLoaded then hides the loading state and picks the
        // closing dialog.
        presenter.loadUserInfo();
    }

    @Override
    public void showError(int code, String errorMsg) {
        // For a failed card check, the first failure during the plain check with no card id yet
        // uploads the photo with step 222, which leads to the photo check; later failures show the
        // generic dialog, and any other error code shows the server message.
        if (BankCardCheck.isCheckFailed(code)) {
            if (retryCount == 0 && uploadType == 2234 && TextUtils.isEmpty(verifiedCardId)) {
                uploadStep = 222;
                presenter.uploadImage(imagePath);
            } else {
                showErrorDialog("银行卡验证失败，请核对银行卡信息");
            }
            // Counted only for card-check failures, not for other error codes.
            retryCount++;
        } else {
            showErrorDialog(errorMsg);
        }
    }

    private void showErrorDialog(String msg) {
        // Every caller relies on this to end the in-flight state: the button is usable again and
        // loading is hidden.
        nextButton.setEnabled(true);
        hideLoading();
        final NormalDialog dialog = new NormalDialog(getActivity());
        dialog.content(msg)
                .btnNum(1)
                .cornerRadius(10f)
                .btnText(new String[]{"我知道了"})
                .contentGravity(1)
                .isTitleShow(false)
                .btnTextColor(new int[]{ContextCompat.getColor(BaseApplication.getInstance(), R.color.money_assistant_blue)})
                .setOnBtnClickL(dialog::dismiss);
        dialog.show();
    }

    @Override
    public void onNetworkError(String msg) {
        // Same fallback condition as showError; the counter grows in both branches here, so a
        // network error also uses up the single fallback.
        if (retryCount == 0 && uploadType == 2234 && TextUtils.isEmpty(verifiedCardId)) {
            uploadStep = 222;
            presenter.uploadImage(imagePath);
        } else {
            nextButton.setEnabled(true);
            showErrorDialog("网络异常，请检查网络后再次上传");
        }
        retryCount++;
    }

    private void uploadWithExpiry() {
        // Marks the photo check, so a later failure skips the fallback and the success dialog uses
        // the bankcard_check text.
        uploadType = 4322;
        presenter.checkBankCardWithPhoto(cardNumber, cardName,true, "06/17", remotePath, remotePath);
    }

    @Override
    public void onUserInfoLoaded(UserInfoResBean bean) {
        hideLoading();
        // Audit status 0 or 2 sends message 2, the prompt to authenticate; status 1, any other
        // status, a missing auth block or a null bean all send message 1, the success dialog.
        if (bean != null) {
            UserInfoResBean.AuthenInfoBean authenInfoBean = bean.getAuthenInfo();
            if (authenInfoBean != null) {
                int i = authenInfoBean.getAuditStatus();
                switch (i) {
                    case 0:
                    case 2:
                        handler.sendEmptyMessage(2);
                        break;
                    case 1:
                    default:
                        handler.sendEmptyMessage(1);
                        break;
                }

            } else {
                // 没有审核状态，通用处理
                handler.sendEmptyMessage(1);
            }

        } else {
            // 通用处理
            handler.sendEmptyMessage(1);
        }
    }


    @Override
    public void onVerifyProgress(int progress) {

    }

    @Override
    public void onCardIdVerified(String cardId) {
        // Stored even when empty; an empty id shows the error dialog, while a real one uploads the
        // photo with step 111 so the upload result is submitted together with this id.
        verifiedCardId = cardId;
        if (!TextUtils.isEmpty(cardId)) {
            uploadStep = 111;
            presenter.uploadImage(imagePath);
        } else {
            showErrorDialog("银行卡验证失败，请核对银行卡信息");
        }
    }


    @Override
    public void onUploadRetry(int times) {
        // Forces step 222 whatever the count, so the next successful upload goes to the photo
        // check.
        uploadStep = 222;
        presenter.uploadImage(imagePath);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideLoading();
        if (handler != null) {
            // Drops queued messages so no result dialog is built after the view is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Static with a WeakReference, so queued messages hold no strong reference to the fragment.
     */
    private static class ResultHandler extends Handler {

        WeakReference<AddBankCardCardFragment> fragmentRef;

        ResultHandler(AddBankCardCardFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            AddBankCardCardFragment fragment = fragmentRef.get();
            NormalDialog dialog = new NormalDialog(fragment.getActivity());
            switch (msg.what) {
                case 1: {
                    // 新增银行卡 成功
                    if (fragment.uploadType == 4322) {
                        dialog.content(fragment.getString(R.string.bankcard_check));
                    } else {
                        dialog.content("宝宝，银行卡上传成功~");
                    }

                    dialog.btnNum(1)
                            .cornerRadius(10f)
                            .btnText(new String[]{"我知道了"})
                            .contentGravity(1)
                            .isTitleShow(false)
                            .btnTextColor(new int[]{ContextCompat.getColor(fragment.getContext(), R.color.money_assistant_blue)})
                            .setOnBtnClickL(() -> {
                                // The only button closes the dialog and leaves the screen.
                                dialog.dismiss();
                                fragment.getActivity().onBackPressed();
                            });
                    // Neither back nor an outside tap closes it, so the user must press a button.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
                case 2: {
                    // 立即认证 或 稍后提醒
                    dialog.content(fragment.getString(R.string.bank_card_no))
                            .btnNum(2)
                            .cornerRadius(10f)
                            .btnText(new String[]{"立即认证", "稍后提醒我"})
                            .contentGravity(1)
                            .isTitleShow(false)
                            .btnTextColor(new int[]{
                                    ContextCompat.getColor(fragment.getContext(), R.color.money_assistant_blue),
                                    ContextCompat.getColor(fragment.getContext(), R.color.light_gray_text_color_191)
                            })
                            .setOnBtnClickL(() -> {
                                dialog.dismiss();
                                // The first button opens the authentication screen; the second
                                // closes the dialog and leaves.
                                fragment.openFragment(RouteTargets.AppRouteTarget.AUTHENTICATION);
                            }, () -> {
                                dialog.dismiss();
                                fragment.getActivity().onBackPressed();
                            });
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;


                default:
                    break;
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("添加银行卡");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("添加银行卡");
    }

}
