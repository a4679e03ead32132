/*
 * Lets the user edit their own profile (name, phone, sex, birth date and chosen job types) and
 * send it to the server. On each resume the form is filled once from the user bean in local
 * storage. The job-type text is rebuilt each time by matching the bean's professional ids against
 * a work-type list read from preferences or a bundled JSON file. The sex and birth-date pickers
 * write fields that saveUserInfo later reads, and showFaild and saveSuccess are the view side the
 * presenter reports to. A separate gallery path, opened after a permission result, shows one
 * compressed image as the avatar, uploads it and keeps the returned value in avatarUrl.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.library.YLCircleImageView;
import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.cn.pickerview.builder.OptionsPickerBuilder;
import com.cn.pickerview.builder.TimePickerBuilder;
import com.cn.pickerview.listener.OnOptionsSelectListener;
import com.cn.pickerview.listener.OnTimeSelectListener;
import com.cn.pickerview.view.OptionsPickerView;
import com.cn.pickerview.view.TimePickerView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.PictureFileUtils;
import com.socks.library.KLog;
import com.tt.baselib.base.activity.BaseMvpActivity;
import com.tt.baselib.utils.DateUtil;
import com.tt.baselib.utils.ToastUtils;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.home.mine.selectimg.GlideEngine;
import com.brideza.mydagong.mywork.home.work.bean.CategorySelect;
import com.brideza.mydagong.mywork.home.work.presenter.CallMeByBossPresenter;
import com.brideza.mydagong.mywork.home.work.view.CallMeByBossView;
import com.brideza.mydagong.mywork.oss.AliYunCallback;
import com.brideza.mydagong.mywork.oss.OssUploadHelper;
import com.brideza.mydagong.mywork.utils.PictureSelectUtils;
import com.brideza.networklib.pojo.zxzp.req.UpdateUserInfoReq;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.pojo.zxzp.res.WorkTypeListRes;
import com.brideza.networklib.utils.UserSpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CallMeByBossActivity extends BaseMvpActivity<CallMeByBossView, CallMeByBossPresenter> implements CallMeByBossView {
    @BindView(R.id.fake_status_bar)
    public View mFakeStatusBar;
    @BindView(R.id.toolbar_left_iv)
    public ImageView mToolbarLeftIv;
    @BindView(R.id.toolbar_left_iv_ll)
    public LinearLayout mToolbarLeftIvLl;
    @BindView(R.id.toolbar_right_iv)
    public ImageView mToolbarRightIv;
    @BindView(R.id.toolbar_right_ll)
    public LinearLayout mToolbarRightLl;
    @BindView(R.id.toolbar_left_tv)
    public TextView mToolbarLeftTv;
    @BindView(R.id.toolbar_title)
    public TextView mToolbarTitle;
    @BindView(R.id.toolbar_right_tv)
    public TextView mToolbarRightTv;
    @BindView(R.id.toolbar_customer)
    public Toolbar mToolbarCustomer;
    @BindView(R.id.iv_avtar)
    public YLCircleImageView mIvAvtar;
    @BindView(R.id.et_input_name)
    public EditText mEtInputName;
    @BindView(R.id.tv_sex)
    public TextView mTvSex;
    @BindView(R.id.tv_chosise_birthday)
    public TextView mTvChosiseBirthday;
    @BindView(R.id.et_input_phone)
    public EditText mEtInputPhone;
    @BindView(R.id.tv_chose_workr)
    public TextView mTvChoseWorkr;
    @BindView(R.id.tv_save)
    public TextView mTvSave;

    private TimePickerView pvTime;
    /**
     * Birth date the time picker opens on: the stored birth date when there is one, otherwise
     * twenty years before today.
     */
    private Calendar selectC;
    /**
     * Bounds of the time picker's range, created once and kept across later picker builds.
     */
    private Calendar startC;
    private Calendar endC;
    /**
     * Built only in initDefaultData's first fill, so it stays null if no user bean was ever
     * stored.
     */
    OptionsPickerView sexOption;
    /**
     * Null until the first resume; initDefaultData tests it before reloading to tell whether the
     * form was already filled.
     */
    UserRes userBean;
    /**
     * Parsed work-type catalogue; a non-null value is what lets a tap on the work-type field open
     * the category screen.
     */
    WorkTypeListRes workTypeBean;
    /**
     * Compressed path of the last picked image, read by the upload step in
     * MeOnResultCallbackListener.
     */
    String path = "";
    /**
     * Filled from the upload callback's data.
     */
    String avatarUrl=null;
    /**
     * Options of the sex picker, rebuilt as exactly two entries before each picker build, so index
     * 0 maps to code 1 and index 1 to code 2.
     */
    ArrayList<String> sex = new ArrayList<>();
    private String birthday;
    /**
     * Sex code sent on save: 1 for "男" (picker index 0) and 2 for "女" (index 1), the same code
     * that getSex() == 1 tests for the avatar. It is set from the stored sex when the form is
     * filled and changed by the sex picker callback.
     */
    int selectSexPosition = 1;
    /**
     * Work types matched for display, cleared and refilled on each initWorkTypeStr call.
     */
    ArrayList<CategorySelect> selectCategoryData = new ArrayList<>();

    private void initToolBar() {
        provideToolbar();
        getToolbarHelper().enableBack(this);
        getToolbarHelper().setTitle("简历完善");
    }

    @Override
    protected void initializeViewsAndData() {
        initToolBar();
    }

    @Override
    protected void dealClickAction(View v) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. The form is filled from the stored user bean only the first time;
        // later resumes re-read the bean and refresh the work-type text, so unsaved edits stay.
        initDefaultData();
    }

    private void initDefaultData() {
        // Read before the reload below, because after it userBean no longer shows whether this is
        // the first fill.
        boolean formFilled = userBean != null;
        userBean = UserSpUtils.getUserBean(this);
        if (userBean != null && !formFilled) {
            if (userBean.getSex() == 1) {
                mIvAvtar.setImageResource(R.mipmap.ic_useravtar_nan);
            } else {
                mIvAvtar.setImageResource(R.mipmap.ic_useravtar_nv);
            }

            if (!TextUtils.isEmpty(userBean.getName())) {
                mEtInputName.setText(userBean.getName());
                mEtInputName.setSelection(userBean.getName().length());
            }

            if (!TextUtils.isEmpty(userBean.getPhone())) {
                mEtInputPhone.setText(userBean.getPhone());
                mEtInputPhone.setSelection(userBean.getPhone().length());
            }

            if (!TextUtils.isEmpty(userBean.getSexStr())) {
                mTvSex.setText(userBean.getSexStr());
            } else {
                mTvSex.setText("男");
            }

            if (!TextUtils.isEmpty(userBean.getBirth())) {
                mTvChosiseBirthday.setText(userBean.getBirth());
                // Seeds the time picker with the stored date, since initTimePicker only falls back
                // to a default when selectC is null.
                selectC = DateUtil.strToCalendar(userBean.getBirth());
                birthday = userBean.getBirth();
            } else {
                mTvChosiseBirthday.setText("请选择出生日期");
                birthday = null;
                selectC = null;
            }
            // Cleared first so a repeated fill cannot leave four entries and break the
            // index-to-code mapping.
            sex.clear();
            sex.add("男");
            sex.add("女");
            initSexPicker();
            // indexOf gives -1 when the stored sex text is missing or is neither entry, and the
            // mapping below then gives code 1. For example, text at index 1 gives code 2, and an
            // empty string gives code 1.
            int sexIndex = sex.indexOf(userBean.getSexStr());
            sexOption.setSelectOptions(sexIndex);
            selectSexPosition = sexIndex == 1 ? 2 : 1;
            // Runs after selectC is set so the picker is built with the stored birth date.
            initTimePicker();
        }

        // The catch absorbs a null userBean inside initWorkTypeStr; the text then stays as it was,
        // as it does for an empty match list.
        try {
            String workTypes = initWorkTypeStr();
            if (!workTypes.isEmpty()) {
                // Drops the trailing separator from the joined names; for example "A,B," is shown
                // as "A,B". The placeholder has no trailing comma and is shown as it is.
                mTvChoseWorkr.setText(workTypes.endsWith(",") ? workTypes.substring(0, workTypes.length() - 1) : workTypes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the placeholder when the user has no job types, otherwise the names of every
     * catalogue entry whose id is in the user's list, each followed by a comma. With ids [7, 3]
     * and a catalogue listing 3 "A" before 7 "B", the result is "A,B,", because the order follows
     * the catalogue, not the user's list. It returns "" when nothing matches.
     */
    private String initWorkTypeStr() {

        String kindsOfWorkStr = "点击选择意向职位";
        // Cached catalogue in preferences wins; the bundled workType.json is read only when that
        // entry is empty.
        String local_json = SharedPreferencesUtils.getString(this, "work_type", "");
        if (TextUtils.isEmpty(local_json)) {
            local_json = GsonUtils.getJsonStrFormFile(this, "workType.json");
        }
        workTypeBean = GsonUtils.jsonStrToBean(local_json, WorkTypeListRes.class);
        ArrayList<Integer> workTypeList = userBean.getProfessionalTypeList();
        // The placeholder is non-empty, so the caller shows it instead of keeping the old text.
        if (workTypeList == null || workTypeList.size() == 0) {
            return kindsOfWorkStr;
        }

        selectCategoryData.clear();
        // Walks every category, every professional in it and every user id. An id listed twice, or
        // present in two categories, would be added twice without the contains check below.
        for (int i = 0; i < workTypeBean.getRecordList().size(); i++) {
            for (int j = 0; j < workTypeBean.getRecordList().get(i).getProfessionals().size(); j++) {
                for (int k = 0; k < workTypeList.size(); k++) {
                    if (workTypeList.get(k).intValue() == workTypeBean.getRecordList().get(i).getProfessionals().get(j).getProfessional_id()) {
                        CategorySelect item = new CategorySelect(workTypeBean.getRecordList().get(i).getProfessionals().get(j).getProfessional_name(),
                                workTypeBean.getRecordList().get(i).getProfessionals().get(j).getProfessional_id());
                        // Duplicate detection relies on CategorySelect's equals.
                        if (!selectCategoryData.contains(item)) {
                            selectCategoryData.add(item);
                        }
                    }
                }
            }
        }

        if (selectCategoryData != null) {
            // Stays empty when no id matched, which makes the caller leave the field unchanged.
            String type = "";
            for (int i = 0; i < selectCategoryData.size(); i++) {
                type = type + selectCategoryData.get(i).getName() + ",";
            }
            kindsOfWorkStr = type;
        }

        return kindsOfWorkStr;
    }

    @Override
    protected int provideLayoutResourceID() {
        return R.layout.activity_call_me_by_boss;
    }

    @Override
    public CallMeByBossPresenter createPresenter() {
        return new CallMeByBossPresenter();
    }

    /**
     * Builds the birth-date picker once per form fill. It offers only year, month and day, between
     * the fixed lower bound and thirteen years before today, and shows them as a dim bottom sheet.
     */
    private void initTimePicker() {
        if (startC == null) {
            startC = Calendar.getInstance();
            // Calendar months start at 0, so month 1 is February and the range begins on the first
            // of February of that year.
            startC.set(1955, 1, 1);
        }
        if (endC == null) {
            endC = Calendar.getInstance();
            // Thirteen years before the current day is the latest selectable date, so a picked
            // birth date always makes the user at least thirteen.
            endC.set(endC.get(Calendar.YEAR) - 13, endC.get(Calendar.MONTH), endC.get(Calendar.DAY_OF_MONTH));
        }

        if (selectC == null) {
            selectC = Calendar.getInstance();
            int day = selectC.get(Calendar.DAY_OF_MONTH);
            int mon = selectC.get(Calendar.MONTH);
            int year = selectC.get(Calendar.YEAR) - 20;
            // Default opening date: the same day and month, twenty years earlier.
            selectC.set(year, mon, day);
        }
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                KLog.i("日期选择：" + DateUtil.convertDateToStr2(date));
                mTvChosiseBirthday.setText(DateUtil.convertDateToStr2(date));
                // The shown text and the saved birthday use the same formatter, so the value sent
                // on save matches what the user sees.
                birthday = DateUtil.convertDateToStr2(date);
                selectC = DateUtil.strToCalendar(DateUtil.convertDateToStr(date, "yyyy-MM-dd"));
            }
        })
                .setDate(selectC)
                .setRangDate(startC, endC)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setLineSpacingMultiplier(2.0f)
                .build();
        Dialog mTimePickerDialog = pvTime.getDialog();
        if (mTimePickerDialog != null) {
            // Makes the dialog content span the full width and sit at the bottom of the window.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mTimePickerDialog.getWindow();
            if (dialogWindow != null) {

                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改为底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Builds a one-column picker over the sex list; its callback updates the shown text and the
     * code sent on save.
     */
    private void initSexPicker() {
        //条件选择器
        sexOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, int options4, View v) {//返回的分别是三个级别的选中位置
                mTvSex.setText(sex.get(options1));
                // Index 0 gives code 1 and index 1 gives code 2; any other index falls back to 1,
                // the same default the form fill uses.
                if (options1 == 0) {
                    selectSexPosition = 1;
                } else if (options1 == 1) {
                    selectSexPosition = 2;
                } else{
                    selectSexPosition = 1;
                }
            }
        })
                .setOptionsSelectChangeListener((options1, options2, options3, options4) -> {
                })
                .setSelectOptions(0, 1, 1)
                .build();
        sexOption.setNPicker(sex, null, null, null);//添加数据源
    }

    @Override
    public void checkAllPermissionRequltAndReqcode(boolean reqResult, int reqCode) {
        if (reqResult) {
            PictureSelector.create(getContext())
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setCompressEngine(PictureSelectUtils.newInstance(this).getImageFileCompressEngine())
                    .isAutoVideoPlay(false)
                    .isLoopAutoVideoPlay(false)
                    .isPageSyncAlbumCount(true)
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setLanguage(LanguageConfig.CHINESE)
                    .isPreviewImage(true)
                    .setMaxSelectNum(1)
                    .isGif(false)
                    .setCropEngine(PictureSelectUtils.newInstance(this).getImageFileCropEngine(1, 1, true))
                    .forResult(new MeOnResultCallbackListener());
        } else {
            showFailedHUD("权限未开启") ;

        }
    }

    @Override
    public void showFaild(String s) {
        showFailedHUD(s);
    }

    @Override
    public void saveSuccess(PersonalInfoRes s) {
        showSuccessHUD("保存成功");
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1000);

    }

    @OnClick({R.id.iv_avtar, R.id.tv_chosise_birthday, R.id.tv_chose_workr, R.id.tv_sex, R.id.tv_save})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avtar: //头像
                // A tap on the avatar only shows a toast; this switch never starts the gallery
                // path.
                ToastUtils.showNOrmalToast(this,"暂不支持修改头像");
                break;
            case R.id.tv_chosise_birthday: //出生日期
                pvTime.show();
                break;
            case R.id.tv_chose_workr: //求职意向
                if (workTypeBean != null) {
                    // The chosen types are not read back here; onResume re-reads the stored bean
                    // and rebuilds the text when this activity returns.
                    ARouter.getInstance().build("/WORK/CATEGORY").withInt("type",0).navigation();
                } else {
                    showFailedHUD("初始化失败！");
                }
                break;
            case R.id.tv_sex: //性别
                sexOption.show();
                break;
            case R.id.tv_save: //保存
                // The name is the only field checked; phone and birth date may be empty.
                if (TextUtils.isEmpty(mEtInputName.getText().toString().trim())) {
                    showFailedHUD("姓名不能为空");
                    return;
                }
                saveUserInfo();
                break;
        }
    }

    /**
     * Shows a loading HUD, then sends the form values to the presenter.
     */
    private void saveUserInfo() {
        showLoadingHUD("保存中……");
        UpdateUserInfoReq req = new UpdateUserInfoReq();
        req.setPhone(mEtInputPhone.getText().toString().trim());
        req.setName(mEtInputName.getText().toString().trim());
        // Sends the 1 or 2 code kept by the sex picker callback, not the shown text.
        req.setSex(selectSexPosition);
        req.setPlatform(4);
        // Job types are taken from a fresh read of the stored bean rather than from
        // selectCategoryData.
        UserRes userRes = UserSpUtils.getUserBean(this);
        // Birth is left unset when no date was stored or picked.
        if(!TextUtils.isEmpty(birthday)){
            req.setBirth(birthday);
        }
        req.setProfessionalTypeList(userRes.getProfessionalTypeList());
        getPresenter().updateUserInfo(req);
    }

    /**
     * Picker result handler: it fills in missing image or video sizes, logs the file details,
     * keeps the compressed path, then previews and uploads it.
     */
    class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {
        private MeOnResultCallbackListener() {
        }

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            for (LocalMedia media : result) {
                // A width or height of 0 means the size is unknown, so it is read from the file by
                // media type.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(), media.getPath());
                        media.setWidth(imageExtraInfo.getWidth());
                        media.setHeight(imageExtraInfo.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                        media.setWidth(videoExtraInfo.getWidth());
                        media.setHeight(videoExtraInfo.getHeight());
                    }
                }
                KLog.i(TAG, "是否裁剪:" + media.isCut());
                KLog.i(TAG, "裁剪路径:" + media.getCutPath());
                KLog.i(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
                KLog.i(TAG, "文件名: " + media.getFileName());
                KLog.i(TAG, "是否压缩:" + media.isCompressed());
                KLog.i(TAG, "压缩:" + media.getCompressPath());
                KLog.i(TAG, "初始路径:" + media.getPath());
                KLog.i(TAG, "绝对路径:" + media.getRealPath());
                KLog.i(TAG, "是否开启原图:" + media.isOriginal());
                KLog.i(TAG, "原图路径:" + media.getOriginalPath());
                KLog.i(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
                KLog.i(TAG, "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(media.getSize()));
                KLog.i(TAG, "压缩后文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(new File(media.getCompressPath()).length()));

                // Each item overwrites path, so with more than one result only the last one is
                // shown and uploaded.
                path = media.getCompressPath();
            }
            // The preview and upload run through runOnUiThread because the callback touches the
            // avatar view.
            runOnUiThread(() -> {
                mIvAvtar.setImageURI(Uri.fromFile(new File(path)));
                KLog.i(TAG, "压缩后文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(new File(path).length()));
                OssUploadHelper
                        .getInstance(CallMeByBossActivity.this)
                        .uploadOssImageOrVideo("woda-app-public", "avatar", path, new AliYunCallback() {
                            @Override
                            public void onResponse(int code, String message, Object data) {
                                KLog.i(TAG, "图片上传成功：", code, message, data);
                                // Casts the callback data to String, keeping whatever the upload
                                // helper returns on response.
                                avatarUrl=(String) data;
                            }
                        });
            });
        }

        @Override
        public void onCancel() {
            KLog.i(TAG, "PictureSelector Cancel");
        }
    }
}
