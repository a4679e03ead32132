/*
 * Runs a withdrawal form that collects a name, card number, bank, bank area and photos of the
 * card's front and back. WithdrawFormPresenter loads saved values and pushes them in through the
 * view setters, then reads the user's input back through the getters when it submits. The
 * dataReady flag, set only by the presenter, blocks photo capture and submit until loading
 * finishes. A photo goes from the camera to photoCallback, is compressed in ImageCompressTask, and
 * is then reported to the presenter by index. Bank and area choices come back from
 * CityInfoActivity. RxBus events can trigger a reload or a submit.
 */
package com.brideza.mydagong.mywork.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.kymjs.rxvolley.rx.RxBus;
import com.qihuan.core.EasyButton;
import com.qihuan.core.EasyDialog;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.activity.CityInfoActivity;
import com.brideza.mydagong.mywork.dialog.LoginAndRegisterDialog;
import com.brideza.mydagong.mywork.presenter.WithdrawFormPresenter;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.view.WithdrawFormView;

import frame.havery.com.ui.fragment.BaseLazyFragment;
import frame.havery.com.ui.utils.ImageCompressor;
import frame.havery.com.ui.utils.ImageHelper;
import frame.havery.com.ui.utils.PreferenceUtils;
import frame.havery.com.ui.viewbind.BindView;

import java.util.List;

import rx.Subscriber;

/**
 * 提现
 */
public class WithdrawFragment extends BaseLazyFragment<WithdrawFormPresenter> implements WithdrawFormView {

    /**
     * Request codes for the two CityInfoActivity pickers; onActivityResult uses them to tell a
     * bank result from an area result.
     */
    public static final int REQUEST_CODE_AREA = 1;
    public static final int REQUEST_CODE_BANK = 2;
    /**
     * Extra keys that onActivityResult reads from the picker's result Intent.
     */
    public static final String BANK_ID_KEY = "bank_id";
    public static final String BANK_NAME_KEY = "bank_name";
    public static final String PROVINCE_ID_KEY = "province_id";
    public static final String PROVINCE_NAME_KEY = "province_name";
    public static final String CITY_ID_KEY = "city_id";
    public static final String CITY_NAME_KEY = "city_name";

    /**
     * photoCallback only accepts results that carry this code.
     */
    private static final int REQUEST_CODE_PHOTO = 123;

    public static final String WITHDRAW_ACTION_KEY = "withdraw_actiton";

    public static final int REQUEST_CODE_BANK_CARD_FRONT = 100;
    public static final int REQUEST_CODE_BANK_CARD_BACK = 101;
    public static final int REQUEST_CODE_CROP = 102;

    /**
     * APPLY_SELF_KEY is the argument key read in initViewsAndEvents, and the two types choose
     * which event onMessage posts.
     */
    public static final String APPLY_SELF_KEY = "apply_self";
    public static final int APPLY_TYPE_SELF = 1;
    public static final int APPLY_TYPE_RECOMMEND = 2;

    /**
     * Stays 0 when there are no arguments or the key is absent, which sends onMessage to its
     * default branch.
     */
    private int applyType = 0;
    @BindView(id = R.id.withdraw_et_name)
    private MaterialEditText nameEdit;   //用户姓名 edit

    @BindView(id = R.id.withdraw_et_card_num)
    private MaterialEditText cardNumEdit;  //银行卡账号

    @BindView(click = true, id = R.id.withdr_content_bank)
    private View bankContent;  //开户行

    @BindView(id = R.id.withdraw_tv_bank_name)
    private TextView bankNameText;  //开户行 text

    @BindView(click = true, id = R.id.withdr_content_area)
    private View areaContent;  //开户行地区

    @BindView(click = true, id = R.id.withdraw_btn_commit)
    private Button commitButton;

    @BindView(id = R.id.withdraw_tv_area)
    private TextView areaText;   //开户行地区 text

    @BindView(click = true, id = R.id.withdraw_card_front_iv)
    private ImageView cardFrontImage;   //银行卡正面 iv

    @BindView(click = true, id = R.id.withdraw_card_front_view)
    private View cardFrontView;   //银行卡正面

    @BindView(click = true, id = R.id.withdraw_card_back_iv)
    private ImageView cardBackImage;   //银行卡反面 iv

    @BindView(click = true, id = R.id.withdraw_card_back_view)
    private View cardBackView;   //银行卡反面

    @BindView(id = R.id.activity_withdraw_root)
    private View rootView;

    @BindView(id = R.id.withdraw_card_front_iv_modify)
    private TextView cardFrontModifyText;

    @BindView(id = R.id.withdraw_card_back_iv_modify)
    private TextView cardBackModifyText;

    /**
     * Set in initViewsAndEvents and used by every card image display method.
     */
    private ImageHelper imageLoader;

    /**
     * Set just before the camera opens and read again only when compression finishes, so the
     * result goes to whichever side is selected at that moment.
     */
    private boolean frontSelected;
    /**
     * Holds the raw camera path first and is then replaced by the compressed path in onCompressed;
     * the presenter reads it through the getters.
     */
    private String frontImagePath;
    private String backImagePath;

    /**
     * Shown when the user taps a photo or submit before data has loaded.
     */
    private LoginAndRegisterDialog loadingDialog;

    /**
     * Written only through setDataReady, which the presenter calls; while false, photo capture and
     * commit only show the loading dialog.
     */
    private boolean dataReady;

    /**
     * Bank and area state comes from the presenter's setters or from picker results, whichever
     * arrives last, and is returned unchanged by the getters.
     */
    private String bankId;
    private String bankName;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;

    /**
     * The null check covers calls made before initViewsAndEvents creates the dialog, and the
     * isShowing check keeps it from being shown twice.
     */
    public void showLoading() {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.withdr_content_bank:
                Bundle bankBundle = new Bundle();
                // Both pickers launch the same activity and differ only in the action extra and
                // the request code.
                bankBundle.putString("action", "bank_info");
                readyGoForResult(CityInfoActivity.class, REQUEST_CODE_BANK, bankBundle);
                break;
            case R.id.withdr_content_area:
                Bundle areaBundle = new Bundle();
                areaBundle.putString("action", "province_Info");
                readyGoForResult(CityInfoActivity.class, REQUEST_CODE_AREA, areaBundle);
                break;
            case R.id.withdraw_card_front_view:
            case R.id.withdraw_card_front_iv:
                // The camera does not open until the presenter has marked the data ready, so a
                // photo cannot be taken before the saved values load.
                if (!dataReady) {
                    showLoading();
                    return;
                }
                // Must be set before openCamera, because both the callback and the compress task
                // route the result by this flag.
                frontSelected = true;
                openCamera();
                break;
            case R.id.withdraw_card_back_view:
            case R.id.withdraw_card_back_iv:
                if (!dataReady) {
                    showLoading();
                    return;
                }
                frontSelected = false;
                openCamera();
                break;
            case R.id.withdraw_btn_commit:
                commit();
                break;
            default:
                break;
        }
    }

    private void commit() {
        if (!dataReady) {
            showLoading();
            return;
        }
        // The presenter reads the form through this fragment's getters.
        mPresenter.submit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause stores true under "pause"; nothing in this class clears it.
        PreferenceUtils.putBoolean("pause", true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Asks about unsaved changes only once data has loaded; the presenter may respond by
        // calling showUnsavedDialog.
        if (hidden && dataReady) {
            mPresenter.checkUnsaved();
        }
    }

    private GalleryFinal.OnHanlderResultCallback photoCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Only the first photo is used, a null or empty list is ignored, and onHanlderFailure
            // does nothing.
            if (requestCode == REQUEST_CODE_PHOTO && resultList != null && resultList.size() > 0) {
                if (frontSelected) {
                    frontImagePath = resultList.get(0).getPhotoPath();
                    new ImageCompressTask().execute(frontImagePath);
                } else {
                    backImagePath = resultList.get(0).getPhotoPath();
                    new ImageCompressTask().execute(backImagePath);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Shows the progress dialog, compresses on a background thread, then stores the result and
     * notifies the presenter on the main thread.
     */
    class ImageCompressTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {
            return compress(strings);
        }

        @Override
        protected void onPostExecute(String s) {
            onCompressed(s);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialogLoading("正在处理图片...");
        }

        /**
         * Reports index 0 for the front and 1 for the back, the same indices refreshCardImage uses
         * to pick an image view.
         */
        protected void onCompressed(String path) {
            super.onPostExecute(path);
            hideDialogLoading();
            if (frontSelected) {
                frontImagePath = path;
                mPresenter.onImageProcessed(0);
            } else {
                backImagePath = path;
                mPresenter.onImageProcessed(1);
            }
        }

        protected String compress(String... strings) {
            // Only the first path passed to execute is compressed.
            return ImageCompressor.compress(strings[0]);
        }
    }

    private void openCamera() {
        // Opens the camera only, with editing, cropping and rotation turned off, so the photo is
        // passed on exactly as taken.
        FunctionConfig config = new FunctionConfig.Builder().setEnableCamera(true)
                .setEnableEdit(false)
                .setEnableCrop(false)
                .setEnableRotate(false)
                .setForceCrop(false)
                .build();
        GalleryFinal.openCamera(REQUEST_CODE_PHOTO, config, photoCallback);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_withdraw;
    }

    protected void initData() {

    }

    protected void setListeners() {

    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    public void onMessage(String message) {
        // Self and recommend applications post their own event and finish the host activity; any
        // other type posts "event_withdraw" and leaves the screen open.
        if (applyType == APPLY_TYPE_SELF) {
            MessageEventEntity entity = new MessageEventEntity();
            entity.setEventName("event_withdraw_self_recommend");
            RxBus.getDefault().post(entity);
            getActivity().finish();
        } else if (applyType == APPLY_TYPE_RECOMMEND) {
            MessageEventEntity entity = new MessageEventEntity();
            entity.setEventName("event_withdraw_recommend");
            RxBus.getDefault().post(entity);
            getActivity().finish();
        } else {
            MessageEventEntity entity = new MessageEventEntity();
            entity.setEventName("event_withdraw");
            RxBus.getDefault().post(entity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result except a cancel is handled, and data is read directly from the returned
        // Intent.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case REQUEST_CODE_BANK:
                    bankId = data.getStringExtra(BANK_ID_KEY);
                    bankName = data.getStringExtra(BANK_NAME_KEY);
                    bankNameText.setText(bankName);
                    break;
                case REQUEST_CODE_AREA:
                    provinceId = data.getStringExtra(PROVINCE_ID_KEY);
                    provinceName = data.getStringExtra(PROVINCE_NAME_KEY);
                    cityId = data.getStringExtra(CITY_ID_KEY);
                    cityName = data.getStringExtra(CITY_NAME_KEY);
                    // The names are joined with no separator, so "广东" and "深圳" display as "广东深圳".
                    areaText.setText(provinceName + cityName);
                    break;
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return rootView;
    }

    @Override
    protected void initViewsAndEvents() {
        // With no arguments applyType stays 0.
        Bundle recommendBundle = getArguments();
        if (recommendBundle != null) {
            applyType = recommendBundle.getInt(APPLY_SELF_KEY, 0);
        }

        // The dialog exists only from this point on, so showLoading does nothing before it.
        loadingDialog = new LoginAndRegisterDialog(mContext);
        commitButton.setVisibility(View.VISIBLE);
        imageLoader = ImageHelper.getInstance(getContext());
        // The presenter must exist before loadData runs, because loadData fills the form through
        // this fragment's setters.
        mPresenter = new WithdrawFormPresenter(this, getContext());
        mPresenter.loadData();

        // Limits the card number field to a numeric keyboard.
        cardNumEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The subscription is tied to the view, and its events reload the form after login or
        // logout or run commit, which still checks dataReady.
        addViewSubscription(RxBus.getDefault().take(MessageEventEntity.class).subscribe(new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object event) {
                handleEvent((MessageEventEntity) event);
            }

            public void handleEvent(MessageEventEntity messageEvent) {
                // The event name must not be null, because equals is called on it.
                if (messageEvent.getEventName().equals("event_login") ||
                        messageEvent.getEventName().equals("event_login_out")) {
                    mPresenter.loadData();
                } else if (messageEvent.getEventName().equals("event_withdraw_commit")) {
                    commit();
                }
            }
        }));
    }

    @Override
    public void showFrontCard(String front) {
        // An empty URL leaves the current image alone, and the "modify" label appears only once a
        // saved image exists.
        if (!TextUtils.isEmpty(front)) {
            cardFrontModifyText.setVisibility(View.VISIBLE);
            imageLoader.load(front, cardFrontImage);
        }
    }

    @Override
    public void showBackCard(String back) {
        if (!TextUtils.isEmpty(back)) {
            cardBackModifyText.setVisibility(View.VISIBLE);
            imageLoader.load(back, cardBackImage);
        }
    }

    @Override
    public void refreshCardImage(int type) {
        // 0 selects the front; any other value selects the back.
        if (type == 0) {
            imageLoader.load(frontImagePath, cardFrontImage);
        } else {
            imageLoader.load(backImagePath, cardBackImage);
        }
    }

    @Override
    public void setName(String name) {
        nameEdit.setText(name);
    }

    @Override
    public void setCardNumber(String card) {
        cardNumEdit.setText(card);
    }

    @Override
    public void setBankInfo(String name, String id) {
        // The id and name are stored even when empty, but the label changes only for a non-empty
        // name, so an earlier label stays visible.
        this.bankId = id;
        this.bankName = name;
        if (!TextUtils.isEmpty(name)) {
            bankNameText.setText(bankName);
        }
    }

    @Override
    public void setAreaInfo(String provinceName, String provinceId, String cityName, String cityId) {
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        // Both names must be present before the label changes; a province with no city leaves the
        // old text.
        if (!TextUtils.isEmpty(provinceName) && !TextUtils.isEmpty(this.cityName)) {
            areaText.setText(this.provinceName + this.cityName);
        }
    }

    @Override
    public void setDataReady(boolean ready) {
        dataReady = ready;
    }

    @Override
    public String getBankId() {
        return bankId;
    }

    @Override
    public String getCardNumber() {
        // Trimmed, so surrounding spaces never reach the mPresenter.
        return cardNumEdit.getText().toString().trim();
    }

    @Override
    public String getCityId() {
        return cityId;
    }

    @Override
    public String getProvinceId() {
        return provinceId;
    }

    @Override
    public String getName() {
        // Trimmed the same way as the card number.
        return nameEdit.getText().toString().trim();
    }

    @Override
    public String getBankName() {
        return bankName;
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public String getProvinceName() {
        return provinceName;
    }

    @Override
    public String getFrontImagePath() {
        return frontImagePath;
    }

    @Override
    public String getBackImagePath() {
        return backImagePath;
    }

    @Override
    public void showUnsavedDialog() {
        // "保存" submits the current form, while "不保存" reloads from the presenter and replaces
        // whatever the user entered.
        new EasyDialog.Builder<>(mContext).title("提示")
                .content("提现资料未保存")
                .positiveText("保存")
                .negativeText("不保存")
                .onPositive(new EasyDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                        mPresenter.submit();
                    }
                })
                .onNegative(new EasyDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType which) {
                        mPresenter.loadData();
                    }
                })
                .show();
    }
}
