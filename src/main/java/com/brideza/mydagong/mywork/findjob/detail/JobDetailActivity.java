/*
 * Shows one job posting, identified by the integer "RecruitId" intent extra, and lets the user
 * follow it, apply for it, call about it, share it, ask questions about it and send corrections
 * with a photo. initViews looks up the views, initListeners wires the handlers and derives the
 * share data, and initData asks the injected presenter for the detail. The presenter answers
 * through the JobDetailView callbacks, where onRecruitLoaded hands the bean to bindRecruit to fill
 * the summary rows, the detail lists and the follow and apply state. The fields applied, followed
 * and mainType are shared between those callbacks and the click handlers, and photoPath links the
 * camera request to onActivityResult. onScrollChanged and scrollToSection keep the two floating
 * title bars and the section highlight in step with the position of one MyScrollView.
 */
package com.brideza.mydagong.mywork.findjob.detail;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.BaseLabelAdapter;
import com.brideza.mydagong.mywork.adapter.JobdetailItemAdapter;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.bean.DemandDetailBean;
import com.brideza.mydagong.mywork.bean.EnrollFeeListBean;
import com.brideza.mydagong.mywork.bean.ErrorBus;
import com.brideza.mydagong.mywork.bean.JobDetailNewItem;
import com.brideza.mydagong.mywork.bean.LabourCostListBean;
import com.brideza.mydagong.mywork.bean.LongLat;
import com.brideza.mydagong.mywork.bean.QuoteDetailBean;
import com.brideza.mydagong.mywork.bean.RecruitNewResBean;
import com.brideza.mydagong.mywork.bean.SubsidyListBean;
import com.brideza.mydagong.mywork.bean.TitlePack;
import com.brideza.mydagong.mywork.bean.ValueBean;
import com.brideza.mydagong.mywork.data.session.LoginManager;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.domain.event.UpdateViewEvent;
import com.brideza.mydagong.mywork.findjob.JobDetailFormatter;
import com.brideza.mydagong.mywork.findjob.contract.JobDetailPresenter;
import com.brideza.mydagong.mywork.findjob.contract.JobDetailView;
import com.brideza.mydagong.mywork.findjob.error.ErrorCorrectActivity;
import com.brideza.mydagong.mywork.fragment.JobDetailTabFragment;
import com.brideza.mydagong.mywork.imageloader.ImageLoader2;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.parts.qa.KnowAllQaActivity;
import com.brideza.mydagong.mywork.qqshare.QQShareHelper;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.AvatarPicker;
import com.brideza.mydagong.mywork.utils.DemandUtils;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.DensityUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.AlMostRecyclerView;
import com.brideza.mydagong.mywork.view.MyScrollView;
import com.brideza.mydagong.mywork.view.RegisteredDialog;
import com.brideza.mydagong.mywork.view.SharePopupWindow;
import com.brideza.mydagong.mywork.wxapi.WXShareHelper;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * One instance serves as click listener for most views, as the presenter's view, as the
 * AvatarPicker's pick callback and as the scroll listener of its MyScrollView, so all of these
 * callbacks share the fields below.
 */
public class JobDetailActivity extends BaseMvpActivity<JobDetailPresenter>
        implements View.OnClickListener, JobDetailView,
        AvatarPicker.PhotoPickListener, MyScrollView.ScrollListener {


    /**
     * Created fresh in showFragment and placed into pnlMain; after that the activity never calls
     * it directly, and tab changes only go out as UpdateViewEvent posts on RxBus.
     */
    JobDetailTabFragment tabFragment;

    // 正常Item
    private LinearLayout headerLayout;//头部
    /**
     * Holds the summary rows of label and value pairs that bindRecruit builds as TitlePack
     * objects; its adapter is set only once, at the very end of bindRecruit.
     */
    private AlMostRecyclerView baseLabelRecycler;
    private ImageView weekPayIcon;
    private TextView factoryTab;
    private TextView eatTab;
    private TextView accommodationTab;
    private TextView payrollTab;
    private ImageView factoryIcon;
    private ImageView eatIcon;
    private ImageView accommodationIcon;
    private ImageView payrollIcon;
    /**
     * The heights of this layout and headerLayout add up to the scroll offset past which the
     * second floating title bar replaces the first; both onScrollChanged and scrollToSection use
     * that sum.
     */
    private RelativeLayout itemTwoLayout;
    private TextView wealFareText;
    private TextView jobRequireText;
    private TextView enterpriseText;

    private LinearLayout view3Layout;
    private TextView basicErrorText;
    private AlMostRecyclerView basicRecycler;
    private TextView eatErrorText;
    private AlMostRecyclerView eatRecycler;
    private TextView contactErrorText;
    private AlMostRecyclerView contractRecycler;
    private TextView statusErrorText;
    private AlMostRecyclerView enrollStatusRecycler;
    private TextView otherErrorText;
    private AlMostRecyclerView otherDetailRecycler;
    private AlMostRecyclerView employmentRecycler;
    private LinearLayout factoryDescLayout;
    private TextView enterpriseDescText;
    private TextView enterpriseAddressText;

    //浮动Item
    private RelativeLayout titleFloatLayout;
    private LinearLayout tagLayout;
    private TextView scaleTitleText;
    private TextView scaleValueText;
    private RelativeLayout titleFloat2Layout;
    private TextView wealFareFloatText;
    private TextView jobRequireFloatText;
    private TextView enterpriseFloatText;

    //底部Item
    private LinearLayout bottomLayout;
    private LinearLayout concernLayout;
    private ImageView attentionIcon;//关注状态:RecruitNewResBean.isFollowStatus() bool true
    private TextView concernText;
    private LinearLayout askLayout;
    private LinearLayout consultationLayout;
    private TextView brokerText;

    private QQShareHelper qqShareHelper;
    /**
     * Built once in bindListeners from the share_url string resource plus a fixed path and the
     * recruit id, so for id 42 it ends in "/share/job-detail?RecruitID=42"; every share target
     * uses the same URL.
     */
    private String shareUrl;
    private String shareContent;
    /**
     * Stays null until bindRecruit finds a quote detail; it is then shown as the "综合薪资" summary
     * row and handed to JobDetailFormatter.fillBasicItems for the basic section.
     */
    private String salaryRange;
    private RelativeLayout heartBtnLayout;
    private RelativeLayout enrollMoveLayout;
    /**
     * Opens the album from showPhotoDialog and reports the chosen file through onPhotoPicked,
     * which this activity implements.
     */
    private AvatarPicker photoPicker;
    private LinearLayout freeRegistrationLayout;
    private TextView freeRegistrationText;
    private RelativeLayout titleLayout;
    private ImageView backIcon;
    private TextView positionNameText;
    private ImageView shareIcon;
    private TextView factoryTitleText;

    private RelativeLayout animAllLayout;
    private RelativeLayout rlLayout;///动画大布局
    private ImageView bubbleIcon;
    private ImageView threeIcon;
    private ImageView twoIcon;
    private ImageView buttonIcon;///动画

    private LinearLayout subsidyDetailLayout;
    private TextView maleFemaleSubsidyText;
    private TextView workAllDayText;
    private LinearLayout subsidyRemarkLayout;
    private TextView subsidyRemarkText;
    private LinearLayout enrollDetailLayout;
    private TextView enrollFeeRemarkText;


    /**
     * Read from the "RecruitId" extra in bindListeners, 0 when the extra is absent; it goes into
     * every presenter call, the share URL and the "RID" extra of the correction screen.
     */
    private int recruitId;
    private TextView uploadPicText;
    private LinearLayout factoryAddrLayout;

    private SharePopupWindow sharePopup;
    private WXShareHelper wxShareHelper;
    /**
     * Set to true either from the server's apply flag in bindRecruit or by onAlreadyApplied; no
     * shown code sets it back to false, and while it is true the registration button only shows a
     * toast.
     */
    private boolean applied = false;
    /**
     * Sent as the "MainType" extra to ErrorCorrectActivity. It starts as "厂区" to match the factory
     * tab that bindListeners selects first, and later holds whichever tab label or section label
     * was set last by onClick or openErrorCorrect.
     */
    private String mainType = "厂区";
    /**
     * This path is fixed once per activity instance and kept when the activity is recreated. The
     * camera writes to it and onActivityResult reads it back, so every capture reuses one file name.
     */
    String photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/download/" + System.currentTimeMillis() + ".jpg";
    /**
     * Captured from AppSettings in bindListeners before initHeader runs, because showPositionName
     * clears the stored code; the field keeps serving as the share title and as an argument to
     * KnowAllQaActivity.
     */
    String locationCode;
    private MyScrollView scrollView;
    /**
     * Mirrors the follow state shown in the bottom bar and decides whether a tap on concernLayout
     * calls follow or unfollow; bindRecruit and the two follow callbacks set it.
     */
    private boolean followed = false;

    @Override
    protected boolean initInjector(ActivityModule module) {
        // Builds the Dagger component from the given activity module and a JobDetailModule that
        // receives this activity for both constructor arguments, then injects this instance.
        DaggerJobDetailComponent.builder().activityModule(module)
                .jobDetailModule(new JobDetailModule(this, this))
                .build().inject(this);
        return true;
    }

    /**
     * Uses a vertical LinearLayoutManager and turns off nested scrolling, so the list does not
     * dispatch its own nested scrolls and the page moves as a whole with the outer MyScrollView.
     */
    private void initRecycler(AlMostRecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setNestedScrollingEnabled(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the class-level ImageLoader2 state that bindRecruit filled through the static
        // setPictures calls.
        ImageLoader2.clear();
    }

    /**
     * Depends on every view field found in initViews, since it dereferences them directly; it also
     * reads the intent extras and application settings that later handlers rely on.
     */
    private void bindListeners() {
        scrollView.setScrollViewListener(this);
        payrollTab.setOnClickListener(this);
        factoryTab.setOnClickListener(this);
        accommodationTab.setOnClickListener(this);
        eatTab.setOnClickListener(this);
        wealFareText.setOnClickListener(this);
        wealFareFloatText.setOnClickListener(this);
        jobRequireText.setOnClickListener(this);
        jobRequireFloatText.setOnClickListener(this);
        enterpriseText.setOnClickListener(this);
        enterpriseFloatText.setOnClickListener(this);

        basicErrorText.setOnClickListener(this);
        eatErrorText.setOnClickListener(this);
        contactErrorText.setOnClickListener(this);
        statusErrorText.setOnClickListener(this);
        otherErrorText.setOnClickListener(this);

        // Underlines the five correction links; setFlags sets the paint's flags to exactly this
        // value rather than adding to them.
        basicErrorText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        eatErrorText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        contactErrorText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        statusErrorText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        otherErrorText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        wxShareHelper = WXShareHelper.getInstance(this);
        qqShareHelper = QQShareHelper.create(this);
        // Must come before initHeader, because initHeader calls showPositionName, which sets the
        // stored location code to null once it has shown a non-empty value.
        locationCode = AppSettings.getLocationCode();
        recruitId = getIntent().getIntExtra("RecruitId", 0);
        // For example, with recruitId 42 this yields the share_url resource followed by
        // "/share/job-detail?RecruitID=42".
        shareUrl = getString(R.string.share_url) + "/share/job-detail?RecruitID=" + recruitId;
        shareContent = "我发现了一个不错的岗位，你一定需要";
        initHeader();
        showFragment();
        // The factory tab is highlighted at start, which matches the default value of mainType.
        selectTab(1, factoryTab, factoryIcon);
        uploadPicText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                // From API 23 the camera permission is checked at run time; request code 222 is
                // the one onRequestPermissionsResult matches, and below API 23 the dialog opens
                // straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(JobDetailActivity.this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(JobDetailActivity.this,
                                new String[]{Manifest.permission.CAMERA}, 222);
                    } else {
                        showPhotoDialog();
                    }
                } else {
                    showPhotoDialog();
                }
            }
        });

        // A logged-in user asks the presenter for the broker's number, which comes back through
        // showMessage and is dialled there; otherwise the consultation_number string resource is
        // dialled at once.
        consultationLayout.setOnClickListener(v -> {
            if (LoginManager.getInstance().isLoggedIn()) {
                presenter.requestBrokerPhone();
            } else {
                PhoneUtils.callPhone(getApplicationContext(),getString(R.string.consultation_number));
            }
        });


        // Logged-out users are sent to the login screen; a logged-in user can apply only while
        // applied is false, and the request carries the location from currentLocation.
        freeRegistrationLayout.setOnClickListener(v -> {
            if (LoginManager.getInstance().isLoggedIn()) {
                if (!applied) {
                    presenter.apply(recruitId, currentLocation());
                } else {
                    ToastUtils.show("不能重复报名");
                }
            } else {
                openActivity(LoginActivity.class);
            }
        });

        // The followed field picks the presenter call; the icon and label only change later, in
        // onFollowSuccess or onUnfollowSuccess.
        concernLayout.setOnClickListener(v -> {
            if (LoginManager.getInstance().isLoggedIn()) {
                if (!followed) {
                    presenter.follow(recruitId, currentLocation());
                } else {
                    presenter.unfollow(recruitId);
                }
            } else {
                openActivity(LoginActivity.class);
            }
        });

        // Passes 0, the recruit id as a string and the locationCode captured in bindListeners.
        askLayout.setOnClickListener(v ->
                KnowAllQaActivity.start(getBaseContext(), 0, recruitId + "", locationCode));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Only request code 222 is handled here; an empty grantResults array, as when the request
        // is cancelled, gets the same toast as an explicit denial.
        switch (requestCode) {
            case 222: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPhotoDialog();
                } else {
                    ToastUtils.show("很遗憾你把相机权限禁用了。请务必开启相机权限享受我们提供的服务吧。");
                }
            }
            break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Falls back to the path generated for this instance when the bundle holds no "photoPath"
        // key.
        photoPath = savedInstanceState.getString("photoPath", photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from the camera branch of showPhotoDialog. The returned Intent is
        // ignored because EXTRA_OUTPUT made the camera write straight to photoPath, so the file
        // itself is checked instead.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            File file = new File(photoPath);
            if (file.exists()) {
                //压缩图片
                Luban.with(this).load(file)
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed copy, not the original photo, is sent as IMGPATH.
                                // ErrorType 1331 differs from the values 1 to 5 that
                                // openErrorCorrect sends, and MainType is whatever tab or section
                                // label was set last.
                                Intent intent = new Intent(JobDetailActivity.this, ErrorCorrectActivity.class);
                                intent.putExtra("ErrorName", UserSession.getInstance().getRecruitName());
                                intent.putExtra("RID", recruitId);
                                intent.putExtra("MainType", mainType);
                                intent.putExtra("IMGPATH", file.getAbsolutePath());
                                intent.putExtra("ErrorType", 1331);
                                startActivity(intent);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Compression failure only shows a toast, so the correction screen
                                // is not opened.
                                ToastUtils.show("图片压缩失败");

                            }
                        }).launch();


            } else {
                // Reached when the camera reported success but no file exists at photoPath.
                ToastUtils.show("图片文件不存在");
            }


        }
    }

    private void showPhotoDialog() {
        // Position 0 of this array is the camera and position 1 the album, which is what the
        // switch in the item listener relies on.
        final String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(JobDetailActivity.this, stringItems, null);
        dialog.title("图片上传").a(DensityUtils.dip2px(JobDetailActivity.this, 15)).b(10).show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            switch (position) {
                case 0:
                    Intent so = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File file = new File(photoPath);
                    // Creates the download folder first so the camera app can write the file
                    // there. getUriForFile throws IllegalArgumentException when the file lies
                    // outside the paths configured for this provider authority, which must match a
                    // provider declared in the manifest.
                    file.getParentFile().mkdirs();
                    Uri uriForFile = FileProvider.getUriForFile(this,
                            "com.brideza.mydagong.mywork.fileprovider", file);
                    so.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    so.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                    startActivityForResult(so, 1);
                    break;
                case 1:
                    //打开相册
                    Log.i("JobDetailActivity", "Tyranny.takePhotoCamera: " + photoPicker.getSelectedPhotos().size());
                    // The album result does not arrive in onActivityResult here; AvatarPicker
                    // delivers it through onPhotoPicked.
                    photoPicker.openAlbum();
                    break;
            }
            // Either choice closes the sheet, so it never stays open behind the camera or album
            // screen.
            dialog.dismiss();
        });
        dialog.show();
    }

    private void initHeader() {
        if (LoginManager.getInstance().isLoggedIn()) {
            // The broker label reflects login state only at the moment initHeader runs; later
            // logins are not reflected until the activity is created again.
            brokerText.setText("联系经纪人");
        } else {
            brokerText.setText("咨询");
        }
        scaleTitleText.setText("工厂规模");
        wealFareFloatText.setText(getString(R.string.salary_description));
        jobRequireFloatText.setText(getString(R.string.post_description));
        enterpriseFloatText.setText(getString(R.string.enterprise_description));
        wealFareText.setText(getString(R.string.salary_description));
        jobRequireText.setText(getString(R.string.post_description));
        enterpriseText.setText(getString(R.string.enterprise_description));
        showPositionName(locationCode);
        //返回键
        findViewById(R.id.iv_back).setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.iv_back:
                    Intent intent = new Intent(this, MainActivity.class);
                    if (getIntent() != null) {
                        int extra = getIntent().getIntExtra("go", 0);
                        if (extra > 0) {
                            closeActivity(this);
                        } else {
                            startActivity(intent);
                            overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                        }
                    } else {
                        startActivity(intent);
                        overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                    }
                    break;
            }
        });

        // Each tap builds a new popup; shareClickListener dismisses whichever one is current
        // through the sharePopup field.
        findViewById(R.id.iv_share).setOnClickListener(view -> {
            switch (view.getId()) {
                case R.id.iv_share:
                    sharePopup = new SharePopupWindow(this, shareClickListener);
                    sharePopup.showAtLocation(view,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
            }
        });
    }

    /**
     * Empty or null names leave the current title as it is. Names longer than 14 characters drop
     * to text size 15, so a 15-character name gets the smaller size and a 14-character one does
     * not. Every non-empty name, including the recruit name from bindRecruit, also clears the
     * stored location code.
     */
    private void showPositionName(String positionName) {
        if (!TextUtils.isEmpty(positionName)) {
            if (positionName.length() > 14) {
                ((TextView) findViewById(R.id.tv_position_name)).setTextSize(15);
            }
            ((TextView) findViewById(R.id.tv_position_name)).setText(positionName);
            AppSettings.setLocationCode(null);
        }
    }

    private void requestDetail() {
        // The loading indicator shown here is hidden in onRecruitLoaded once the presenter
        // answers.
        showLoading();
        presenter.loadDetail(recruitId);
    }

    /**
     * Fills the page from one RecruitNewResBean. Summary rows go into titles in a fixed order:
     * company, salary, subsidy and labour cost, age, then the warm tip. Each detail section starts
     * from a JobDetailFormatter template list whose values are then overwritten from JSON strings,
     * falling back to the bare template when parsing fails. Because onRecruitLoaded wraps this
     * call in a catch, an exception part-way leaves the later sections and the summary adapter
     * unset.
     */
    private void bindRecruit(RecruitNewResBean recruitNewResBean) {
        List<TitlePack> titles = new ArrayList<>();
        //岗位名称

        showPositionName(recruitNewResBean.getRecruitName());
        // The recruit name stored here is what both correction paths read back as "ErrorName".
        UserSession.getInstance().setRecruitName(recruitNewResBean.getRecruitName());
        UserSession.getInstance().setRecruitId(recruitId);

        // When the user-related part is absent, followed and applied keep their current values and
        // the bottom bar is left untouched.
        if (recruitNewResBean.getUserRelated() != null) {
            if (recruitNewResBean.getUserRelated().isFollowStatus()) {
                attentionIcon.setImageResource(R.mipmap.icon_attention_selected);
                concernText.setText("已关注");
                concernText.setTextColor(Color.parseColor("#fe6f18"));
                followed = true;
            } else {
                attentionIcon.setImageResource(R.mipmap.icon_attention);
                concernText.setText("关注");
                concernText.setTextColor(Color.parseColor("#707070"));
                followed = false;
            }
            if (recruitNewResBean.getUserRelated().isIsApply()) {
                applied = true;
                // Greys the button with alpha 80 out of 255; the same look is set in
                // onAlreadyApplied.
                freeRegistrationLayout.setBackgroundColor(Color.argb(80, 169, 169, 169));
                freeRegistrationText.setText("已报名");
            }
        }

        int payType = recruitNewResBean.getPayType();
        // Only pay type 1 shows the weekly-pay icon; any other value hides it and removes its
        // space.
        if (payType == 1) {
            weekPayIcon.setVisibility(View.VISIBLE);
        } else {
            weekPayIcon.setVisibility(View.GONE);
        }

        // Tags from the posting are preferred; with a null or empty list, the tags stored in
        // AppSettings are shown instead.
        if (recruitNewResBean.getRecruitTagList() != null && recruitNewResBean.getRecruitTagList().size() > 0) {
            showTags(recruitNewResBean);
        } else {
            JobDetailFormatter.showTags(AppSettings.getRecruitTags(), this, tagLayout);
        }

        RecruitNewResBean.EnterpriseInfoBean enterpriseInfo = recruitNewResBean.getEnterpriseInfo();
        if (enterpriseInfo != null) {
            JobDetailFormatter.showScale(scaleValueText, enterpriseInfo.getScale());
            // The factory title follows the description, so a company with only an address shows
            // the address block without the title.
            enterpriseDescText.setVisibility(TextUtils.isEmpty(enterpriseInfo.getEntDesc()) ? View.GONE : View.VISIBLE);
            enterpriseDescText.setText(enterpriseInfo.getEntDesc());
            factoryTitleText.setVisibility(TextUtils.isEmpty(enterpriseInfo.getEntDesc()) ? View.GONE : View.VISIBLE);
            factoryAddrLayout.setVisibility(TextUtils.isEmpty(enterpriseInfo.getAddress()) ? View.GONE : View.VISIBLE);
            enterpriseAddressText.setText(enterpriseInfo.getAddress());
            // The company row is labelled "企业名称" but shows the recruit name; without enterprise
            // info the row is still added with an empty value.
            titles.add(new TitlePack("企业名称", recruitNewResBean.getRecruitName()));

            // Each non-null picture category is handed to ImageLoader2 with its category number;
            // with no categories, setPictures(null, 0) is called instead. UpdateViewEvent(1) is
            // then posted directly and once more by selectTab(1), which also moves the tab
            // highlight back to the factory tab.
            List<RecruitNewResBean.EnterpriseInfoBean.ShowPictureCategorysBean> showPictureCategorys = recruitNewResBean.getEnterpriseInfo().getShowPictureCategorys();
            if (showPictureCategorys != null && showPictureCategorys.size() > 0) {
                for (int i = 0; i < showPictureCategorys.size(); i++) {
                    RecruitNewResBean.EnterpriseInfoBean.ShowPictureCategorysBean imgs = showPictureCategorys.get(i);
                    if (imgs != null) {
                        ImageLoader2.setPictures(imgs.getPicInfoList(), imgs.getCategory());
                    }
                }
            } else {
                ImageLoader2.setPictures(null, 0);
            }
            RxBus.getInstance().post(new UpdateViewEvent(1));//更新fragment
            selectTab(1, factoryTab, factoryIcon);
        } else {
            titles.add(new TitlePack("企业名称", ""));
        }


        //一、薪资数据
        QuoteDetailBean quoteDetailBean = recruitNewResBean.getQuoteDetail();
        if (quoteDetailBean != null) {
            // Both amounts are divided by 100 before display, so a minimum of 350000 and a maximum
            // of 600000 give "3500-6000元".
            salaryRange = (quoteDetailBean.getMinSalary() / 100) + "-" + (quoteDetailBean.getMaxSalary() / 100) + "元";
            titles.add(new TitlePack("综合薪资", String.valueOf(salaryRange)));

            //补贴
            List<SubsidyListBean> subsidyList = quoteDetailBean.getSubsidyList();
            StringBuilder buyu = new StringBuilder("");
            // The day count for the whole line comes from the first subsidy entry only. With
            // subsidy type 2 and 30 days the prefix is "补贴:满30个工作日，"; any other type gives
            // "补贴:入职30天，".
            boolean flagBu = (subsidyList != null && subsidyList.size() > 0);
            if (flagBu) {
                subsidyDetailLayout.setVisibility(View.GONE);
                buyu = buyu.append("补贴:");
                if (quoteDetailBean.getSubsidyType() == 2) {
                    buyu.append(String.format("满%s个工作日，", String.valueOf(subsidyList.get(0).getSubsidyDay())));
                } else {
                    buyu.append(String.format("入职%s天，", String.valueOf(subsidyList.get(0).getSubsidyDay())));
                }

                // Each non-null entry adds the gender prefix from JobDetailFormatter.genderText
                // and its amount divided by 100 with "元"; a "/" follows every entry except the one
                // at the last index, so an amount of 50000 becomes "500元".
                for (int i = 0; i < quoteDetailBean.getSubsidyList().size(); i++) {
                    SubsidyListBean subsidyListBean = subsidyList.get(i);
                    if (subsidyListBean != null) {
                        buyu.append(JobDetailFormatter.genderText(subsidyListBean.getGender(), ""))
                                .append(String.valueOf(subsidyListBean.getSubsidyAmount() / 100)).append("元");
                        if (i != subsidyList.size() - 1) {
                            buyu.append("/");
                        }
                    }
                }

                if (quoteDetailBean.getSubsidyType() == 2) {
                    workAllDayText.setText(String.format("满%s个工作日",
                            String.valueOf(subsidyList.get(0).getSubsidyDay())));
                } else {
                    workAllDayText.setText(String.format("入职满%s天",
                            String.valueOf(subsidyList.get(0).getSubsidyDay())));
                }


            } else {
                subsidyDetailLayout.setVisibility(View.GONE);
            }

            //工价
            StringBuilder gongjia = new StringBuilder("");
            List<LabourCostListBean> labourCostList = quoteDetailBean.getLabourCostList();
            boolean flagGong = (labourCostList != null && labourCostList.size() > 0);
            // The subsidy and fee lists and this one are built independently; a null or empty list
            // leaves its builder empty, and only the three flags decide where line breaks go
            // later.
            if (flagGong) {
                enrollDetailLayout.setVisibility(View.GONE);
                gongjia.append("工价:");
                for (int i = 0; i < labourCostList.size(); i++) {
                    LabourCostListBean labourCostListBean = labourCostList.get(i);
                    if (labourCostListBean != null) {

                        // Pay values are stored in hundredths: unit pay 2000 plus subsidy unit pay
                        // 500 gives 2500 × 0.01 = 25.0, shown as "25.00"; with valuation unit 2
                        // the entry reads "25.00/小时".
                        double value = (labourCostListBean.getUnitPay() + labourCostListBean.getSubsidyUnitPay()) * 0.01;
                        // The pattern prints at least one integer digit and exactly two decimals,
                        // so 0.5 becomes "0.50" and 1234.567 becomes "1234.57".
                        DecimalFormat df = new DecimalFormat("######0.00");//格式化小数
                        String out = df.format(value);

                        String danwei = "";
                        // Units 0, 1 and 2 map to month, day and hour; any other value leaves the
                        // unit text empty.
                        switch (labourCostListBean.getValuateUnit()) {
                            case 0:
                                danwei = "/月";
                                break;
                            case 1:
                                danwei = "/天";
                                break;
                            case 2:
                                danwei = "/小时";
                                break;
                        }

                        int gender = labourCostListBean.getGender();
                        String dai = JobDetailFormatter.genderText(gender, "");

                        // The loop stops after appending the entry at the last index or the first
                        // entry whose gender is 0; entries after a gender-0 entry are never shown,
                        // and only the non-final branch appends a "/".
                        if (i == labourCostList.size() - 1 || gender == 0) {
                            gongjia.append(dai).append(out).append(danwei);
                            break;
                        } else {
                            gongjia.append(dai).append(out).append(danwei).append("/");
                        }
                    }
                }
            } else {
                enrollDetailLayout.setVisibility(View.GONE);
            }

            //收费
            StringBuilder shoufei = new StringBuilder("");
            List<EnrollFeeListBean> enrollFeeList = quoteDetailBean.getEnrollFeeList();
            boolean flagShou = (enrollFeeList != null && enrollFeeList.size() > 0);
            // Built like the subsidy amounts: each non-null fee is divided by 100, so 20000 reads
            // "200元", with a "/" after every index except the last.
            if (flagShou) {
                shoufei.append("收费:");
                for (int i = 0; i < enrollFeeList.size(); i++) {
                    if (enrollFeeList.get(i) != null) {
                        shoufei.append(JobDetailFormatter.genderText(enrollFeeList.get(i).getGender(), ""))
                                .append(String.valueOf(enrollFeeList.get(i).getChargeAmount() / 100)).append("元");

                        if (i != enrollFeeList.size() - 1) {
                            shoufei.append("/");
                        }
                    }
                }
            }

            // A line break follows the subsidy text only when labour cost or fee text follows it,
            // and one follows the labour cost text only when fee text follows it. With only
            // subsidy and fee the value reads "补贴:…\n收费:…"; with labour cost alone there is no
            // break at all.
            String shuoming = "";
            if (flagBu && (flagGong || flagShou)) {
                shuoming = "\n";
            }
            String bu = buyu.append(shuoming).toString();
            if (flagGong && flagShou) {
                shuoming = "\n";
            } else {
                shuoming = "";
            }
            String gong = gongjia.append(shuoming).toString();
            String shou = shoufei.toString();

            titles.add(new TitlePack("补贴/工价", bu + gong + shou));

            // The remark block is shown only for a non-empty remark and hidden otherwise, so a
            // reused screen never keeps an old remark visible.
            if (!TextUtils.isEmpty(quoteDetailBean.getSubsidyRemark())) {
                subsidyRemarkText.setText(quoteDetailBean.getSubsidyRemark());
                subsidyRemarkLayout.setVisibility(View.VISIBLE);
            } else {
                subsidyRemarkLayout.setVisibility(View.GONE);
            }
        } else {
            // Without a quote detail both rows are still added with empty values, so the summary
            // keeps the same row order, and salaryRange stays as it was.
            titles.add(new TitlePack("综合薪资", ""));
            titles.add(new TitlePack("补贴/工价", ""));

        }


        //=======
        String remuneration = recruitNewResBean.getRemuneration();//基本情况
        // Only a string that starts with "[" and ends with "]" is parsed. Its first group fills
        // the basic template through fillValues and its second group fills the contract template;
        // anything else shows both templates unfilled.
        if (!TextUtils.isEmpty(remuneration) && remuneration.startsWith("[")
                && remuneration.endsWith("]")) {
            List<ValueBean> itemList = new ArrayList<>();
            JobDetailFormatter.fillBasicItems(itemList, salaryRange);
            List<ValueBean> items = new ArrayList<>();
            JobDetailFormatter.fillContractItems(items);
            Gson gson = new Gson();
            try {
                List<JobDetailNewItem> newItems = gson.fromJson(remuneration,
                        new TypeToken<List<JobDetailNewItem>>() {
                        }.getType());
                if (newItems != null && newItems.size() > 0) {
                    fillValues(itemList, newItems);
                    showBasicDetails(itemList);
                } else {
                    // Does the same as showBasicDetails: stores the unfilled basic list in
                    // UserSession and binds it.
                    basicRecycler.setAdapter(new JobdetailItemAdapter(this, itemList));
                    UserSession.getInstance().setBasicDetails(itemList);
                }
                if (newItems != null && newItems.size() > 1) {
                    List<ValueBean> values = newItems.get(1).getValue();
                    if (values != null && values.size() > 0) {
                        for (ValueBean valueItem : values) {
                            for (ValueBean item : items) {
                                // The template's keys must be non-null because equals is called on
                                // them. Keys that only appear in the JSON are dropped, and when a
                                // key appears twice the later value wins.
                                if (item.getKey().equals(valueItem.getKey())) {
                                    item.setValue(valueItem.getValue());
                                }
                            }
                        }
                    }
                    showContractDetails(items);
                } else {
                    showContractDetails(items);
                }
            } catch (JsonSyntaxException e) {
                showBasicDetails(itemList);
                showContractDetails(items);
            }

        } else {
            List<ValueBean> itemList = new ArrayList<>();
            JobDetailFormatter.fillBasicItems(itemList, salaryRange);
            List<ValueBean> items = new ArrayList<>();
            JobDetailFormatter.fillContractItems(items);
            showBasicDetails(itemList);
            showContractDetails(items);
        }


        //========
        String roomBoardInfo = recruitNewResBean.getRoomBoardInfo();//食宿信息
        // The room and board string is first read as a flat list of key and value pairs. Any
        // exception from that attempt, not only a syntax error, falls through to a second attempt
        // that reads the same text in the grouped format and uses its first group.
        if (!TextUtils.isEmpty(roomBoardInfo) && roomBoardInfo.startsWith("[")
                && roomBoardInfo.endsWith("]")) {
            try {
                Gson gson = new Gson();
                List<ValueBean> itemLists = gson.fromJson(roomBoardInfo,
                        new TypeToken<List<ValueBean>>() {
                        }.getType());
                List<ValueBean> items = new ArrayList<>();
                JobDetailFormatter.fillRoomBoardItems(items);
                if (itemLists != null && itemLists.size() > 0) {
                    for (ValueBean valueItem : itemLists) {
                        for (ValueBean item : items) {
                            if (item.getKey().equals(valueItem.getKey())) {
                                item.setValue(valueItem.getValue());
                            }
                        }
                    }
                    showEatDetails(items);
                } else {
                    showEatDetails(items);
                }

            } catch (Exception e) {
                List<ValueBean> itemList = new ArrayList<>();
                JobDetailFormatter.fillRoomBoardItems(itemList);
                Gson gson = new Gson();
                List<JobDetailNewItem> items = null;
                try {
                    items = gson.fromJson(roomBoardInfo,
                            new TypeToken<List<JobDetailNewItem>>() {
                            }.getType());
                } catch (com.google.gson.JsonSyntaxException e1) {
                    e1.printStackTrace();
                }

                if (items != null && items.size() > 0) {
                    fillValues(itemList, items);
                    showEatDetails(itemList);
                } else {
                    showEatDetails(itemList);
                }
            }
        } else {
            List<ValueBean> itemList = new ArrayList<>();
            JobDetailFormatter.fillRoomBoardItems(itemList);
            showEatDetails(itemList);
        }


        String jobRequire = recruitNewResBean.getJobRequire();
        // Here a parse failure is only logged; items then stays null and the job requirement
        // template is shown without values.
        if (!TextUtils.isEmpty(jobRequire) && jobRequire.startsWith("[") && jobRequire.endsWith("]")) {
            Gson gson = new Gson();
            List<JobDetailNewItem> items = null;
            try {
                items = gson.fromJson(jobRequire,
                        new TypeToken<List<JobDetailNewItem>>() {
                        }.getType());
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            List<ValueBean> items1 = new ArrayList<>();
            JobDetailFormatter.fillJobRequireItems(items1);
            if (items != null && items.size() > 0) {
                fillValues(items1, items);
                showEnrollStatus(items1);
            } else {
                showEnrollStatus(items1);
            }
        } else {
            List<ValueBean> itemList = new ArrayList<>();
            JobDetailFormatter.fillJobRequireItems(itemList);
            showEnrollStatus(itemList);
        }


        // Other details come from a bean rather than a JSON string;
        // JobDetailFormatter.fillOtherItems turns it into rows, which are stored in UserSession
        // and bound without a template merge.
        RecruitNewResBean.OtherDetailBean otherDetail = recruitNewResBean.getOtherDetail();
        List<ValueBean> otherItemList = new ArrayList<>();
        JobDetailFormatter.fillOtherItems(otherDetail, otherItemList);
        UserSession.getInstance().setOtherDetails(otherItemList);
        JobdetailItemAdapter jobdetailItemAdapter = new JobdetailItemAdapter(this, otherItemList);
        otherDetailRecycler.setAdapter(jobdetailItemAdapter);

        RecruitNewResBean.AgeDetailBean ageDetail = recruitNewResBean.getAgeDetail();
        // The age text from formatAge is stored in UserSession and shown as a row; without age
        // data the row reads "无要求" while the stored description becomes an empty string.
        if (ageDetail != null) {
            String s = JobDetailFormatter.formatAge(ageDetail);
            UserSession.getInstance().setAgeDesc(s);
            titles.add(new TitlePack("年龄", s));
        } else {
            titles.add(new TitlePack("年龄", "无要求"));
            UserSession.getInstance().setAgeDesc("");
        }

        DemandDetailBean demandDetail = recruitNewResBean.getDemandDetail();
        // Rows with empty values are filtered out. Each remaining row is added to one shared list
        // and that list is emitted again, so the subscriber binds a new adapter per row and the
        // last one shows them all. If every value is empty nothing is emitted and the recycler
        // gets no adapter.
        if (demandDetail != null) {
            List<ValueBean> employments = new ArrayList<>();
            Observable.from(DemandUtils.toValueList(demandDetail))
                    .filter(itemBO -> !TextUtils.isEmpty(itemBO.getValue()))
                    .map(itemBO -> {
                        employments.add(itemBO);
                        return employments;
                    }).subscribe(items ->
                    employmentRecycler.setAdapter(new JobdetailItemAdapter(this, items)));
        }

        String warmTip = recruitNewResBean.getWarmTip();
        // The warm tip is added as it comes, so a null tip still produces a row.
        titles.add(new TitlePack("温馨提示", warmTip));
        //标签Adapter
        baseLabelRecycler.setAdapter(new BaseLabelAdapter(this, titles));

    }

    /**
     * This helper and the three after it each store a section's list in UserSession under its own
     * setter and bind a new JobdetailItemAdapter to the matching recycler.
     */
    private void showEnrollStatus(List<ValueBean> items1) {
        UserSession.getInstance().setEnrollStatus(items1);
        enrollStatusRecycler.setAdapter(new JobdetailItemAdapter(this, items1));
    }

    private void showEatDetails(List<ValueBean> items) {
        UserSession.getInstance().setEatDetails(items);
        eatRecycler.setAdapter(new JobdetailItemAdapter(this, items));
    }

    private void showBasicDetails(List<ValueBean> itemList) {
        UserSession.getInstance().setBasicDetails(itemList);
        basicRecycler.setAdapter(new JobdetailItemAdapter(this, itemList));
    }

    private void showContractDetails(List<ValueBean> items) {
        UserSession.getInstance().setContractDetails(items);
        contractRecycler.setAdapter(new JobdetailItemAdapter(this, items));
    }

    /**
     * Only the first group of the parsed list is used, so callers must pass a non-empty list, as
     * every caller checks. For example, template keys A and B with first-group values B="x" and
     * C="y" end as A unchanged and B="x", while C is dropped.
     */
    private void fillValues(List<ValueBean> itemList, List<JobDetailNewItem> items) {
        List<ValueBean> values = items.get(0).getValue();
        if (values != null && values.size() > 0) {
            for (ValueBean valueItem : values) {
                for (ValueBean item : itemList) {
                    if (item.getKey().equals(valueItem.getKey())) {
                        item.setValue(valueItem.getValue());
                    }
                }
            }
        }

    }


    private void showTags(RecruitNewResBean recruitNewResBean) {
        // Clears old tag views first so a second bind does not append duplicates.
        tagLayout.removeAllViews();
        JobDetailFormatter.showTags(recruitNewResBean.getRecruitTagList(), this, tagLayout);
    }

    @Override
    public void onClick(View view) {
        // Correction links open the correction screen with section numbers 1 to 5. Tab buttons set
        // mainType, highlight the tab and post an ErrorBus with the same label on RxBus2 under
        // code 1995. Each section link, in the page or in the floating bar, scrolls to its
        // section.
        switch (view.getId()) {
            case R.id.basic_error:
                openErrorCorrect(1);//基本情况
                break;
            case R.id.eat_error:
                openErrorCorrect(2);//食宿信息
                break;
            case R.id.contact_error:
                openErrorCorrect(3);//合同介绍
                break;
            case R.id.status_error:
                openErrorCorrect(4);//岗位状态
                break;
            case R.id.other_error:
                openErrorCorrect(5);//其他
                break;
            case R.id.txt_payroll:
                mainType = "工资条";
                selectTab(0, payrollTab, payrollIcon);
                RxBus2.getInstance().post(1995, new ErrorBus("工资条"));
                break;
            case R.id.txt_factory:
                mainType = "厂区";
                selectTab(1, factoryTab, factoryIcon);
                RxBus2.getInstance().post(1995, new ErrorBus("厂区"));
                break;
            case R.id.txt_accommodation:
                mainType = "住宿";
                selectTab(2, accommodationTab, accommodationIcon);
                RxBus2.getInstance().post(1995, new ErrorBus("住宿"));
                break;
            case R.id.txt_eat:
                mainType = "吃饭";
                selectTab(3, eatTab, eatIcon);
                RxBus2.getInstance().post(1995, new ErrorBus("吃饭"));
                break;
            case R.id.tv_wealFare:
                scrollToSection(1);
                break;
            case R.id.tv_wealFare_float:
                scrollToSection(1);
                break;
            case R.id.tv_jobRequire:
                scrollToSection(2);
                break;
            case R.id.tv_jobRequire_float:
                scrollToSection(2);
                break;
            case R.id.tv_enterprise:
                scrollToSection(3);
                break;
            case R.id.tv_enterprise_float:
                scrollToSection(3);
                break;
        }
    }

    private void openErrorCorrect(int errorType) {
        // Overwrites mainType with a section label, so a photo uploaded later is also labelled
        // with this section until another tab is tapped; numbers outside 1 to 5 send an empty
        // label.
        switch (errorType) {
            case 1:
                mainType = "基本情况";
                break;
            case 2:
                mainType = "食宿介绍";
                break;
            case 3:
                mainType = "合同介绍";
                break;
            case 4:
                mainType = "岗位状态";
                break;
            case 5:
                mainType = "其他信息";
                break;
            default:
                mainType = "";
                break;
        }
        Intent intent = new Intent(this, ErrorCorrectActivity.class);
        intent.putExtra("ErrorName", UserSession.getInstance().getRecruitName());
        intent.putExtra("RID", recruitId);
        intent.putExtra("MainType", mainType);
        intent.putExtra("ErrorType", errorType);
        startActivity(intent);
    }

    /**
     * Jumping always lands past the header and tab area, so the first floating bar is hidden and
     * the second shown before scrolling, and the highlight is set right away. With a header of 400
     * px and a tab area of 100 px, section 1 goes to y = 500 and section 2 to 500 plus the top of
     * enrollMoveLayout.
     */
    private void scrollToSection(int index) {
        if (scrollView != null) {
            titleFloatLayout.setVisibility(View.GONE);
            titleFloat2Layout.setVisibility(View.VISIBLE);
            updateTagIcons(index);
            switch (index) {
                case 1:
                    //薪资描述“距离顶部”距离计算，=顶部区域"滚出区域"高+中间标签区域"滚出区域"高
                    int y = itemTwoLayout.getHeight() + headerLayout.getHeight();
                    scrollView.scrollTo(0, y);
                    break;
                case 2:
                    //岗位描述“距离顶部”距离计算，=顶部区域"滚出区域"高+中间标签区域"滚出区域"高+ view2的top
                    y = headerLayout.getHeight() + itemTwoLayout.getHeight() +
                            enrollMoveLayout.getTop();
                    scrollView.scrollTo(0, y);
                    break;
                case 3:
                    //工厂描述“距离顶部”距离计算，=顶部区域"滚出区域"高+中间标签区域"滚出区域"高+ 下面大布局的top
                    y = headerLayout.getHeight() + itemTwoLayout.getHeight() +
                            factoryDescLayout.getTop();

                    scrollView.scrollTo(0, y);
                    break;
            }
        }
    }

    /**
     * Index 0 is payroll, 1 factory, 2 accommodation and 3 eat. The event is posted first; then
     * all four tabs are reset to white text on a transparent background before the chosen one is
     * turned dark on white. Unselected icons become INVISIBLE, so they keep their space and the
     * tab row does not shift.
     */
    private void selectTab(int index, TextView tabButton, ImageView tabIcon) {
        RxBus.getInstance().post(new UpdateViewEvent(index));
        payrollTab.setTextColor(Color.parseColor("#ffffff"));
        payrollTab.setBackgroundColor(Color.TRANSPARENT);
        factoryTab.setTextColor(Color.parseColor("#ffffff"));
        factoryTab.setBackgroundColor(Color.TRANSPARENT);
        accommodationTab.setTextColor(Color.parseColor("#ffffff"));
        accommodationTab.setBackgroundColor(Color.TRANSPARENT);
        eatTab.setTextColor(Color.parseColor("#ffffff"));
        eatTab.setBackgroundColor(Color.TRANSPARENT);
        tabButton.setTextColor(Color.parseColor("#333333"));
        tabButton.setBackgroundColor(Color.parseColor("#ffffff"));

        payrollIcon.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        factoryIcon.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        accommodationIcon.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        eatIcon.setVisibility(index == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Uses the platform FragmentManager and replace, so any fragment already in pnlMain is swapped
     * for this new instance.
     */
    private void showFragment() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        tabFragment = new JobDetailTabFragment();
        fragmentTransaction.replace(R.id.pnlMain, tabFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (titleLayout != null) {
            titleLayout.setY(0);
            //滚出头部区域
            if (y >= headerLayout.getHeight() && y <= headerLayout.getHeight() + itemTwoLayout.getHeight()) {
                titleLayout.setY(-(y - headerLayout.getHeight()));

                titleFloatLayout.setVisibility(View.VISIBLE);
                titleFloat2Layout.setVisibility(View.GONE);
            } else if (y > headerLayout.getHeight() + itemTwoLayout.getHeight()) {
                titleFloatLayout.setVisibility(View.GONE);
                titleFloat2Layout.setVisibility(View.VISIBLE);
            } else {
                titleFloatLayout.setVisibility(View.VISIBLE);
                titleFloat2Layout.setVisibility(View.GONE);
            }
            //设置悬浮按钮滚动标记
            //岗位描述“距离顶部”距离计算，=顶部区域"滚出区域"高+中间标签区域"滚出区域"高+ view2的top
            int y2 = headerLayout.getHeight() + itemTwoLayout.getHeight() +
                    enrollMoveLayout.getTop();
            //工厂描述“距离顶部”距离计算，=顶部区域"滚出区域"高+中间标签区域"滚出区域"高+ 下面大布局的top
            int y3 = headerLayout.getHeight() + itemTwoLayout.getHeight() +
                    factoryDescLayout.getTop();
            // Sections are marked by where they start: below y2 the salary link is highlighted,
            // from y2 up to y3 the job link, and from y3 on the company link; y2 and y3 add the
            // tops of enrollMoveLayout and factoryDescLayout to the same header and tab area
            // offset.
            if (y >= y2 && y < y3)
                updateTagIcons(2);
            else if (y >= y3)
                updateTagIcons(3);
            else if (y < y2)
                updateTagIcons(1);
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
     * from the drawable's minimum size first. One drawable instance is shared by the in-page and
     * floating links; exactly one link in each set gets the icon, the selected colour and 5 dp
     * padding.
     */
    private void updateTagIcons(int position) {
        Drawable leftDrawable = getResources().getDrawable(R.mipmap.icon_location);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        int paddingBottom = DensityUtils.dip2px(this, 5);
        int unselectedColor = ContextCompat.getColor(this, R.color.deep_gray_text_color_77);
        int selectedColor = ContextCompat.getColor(this, R.color.detail_blue);
        wealFareText.setCompoundDrawables(position == 1 ? leftDrawable : null, null, null, null);
        wealFareText.setTextColor(position == 1 ? selectedColor : unselectedColor);
        wealFareText.setCompoundDrawablePadding(position == 1 ? paddingBottom : 0);
        jobRequireText.setCompoundDrawables(position == 2 ? leftDrawable : null, null, null, null);
        jobRequireText.setTextColor(position == 2 ? selectedColor : unselectedColor);
        jobRequireText.setCompoundDrawablePadding(position == 2 ? paddingBottom : 0);
        enterpriseText.setCompoundDrawables(position == 3 ? leftDrawable : null, null, null, null);
        enterpriseText.setTextColor(position == 3 ? selectedColor : unselectedColor);
        enterpriseText.setCompoundDrawablePadding(position == 3 ? paddingBottom : 0);
        //同上
        wealFareFloatText.setCompoundDrawables(position == 1 ? leftDrawable : null, null, null, null);
        wealFareFloatText.setTextColor(position == 1 ? selectedColor : unselectedColor);
        wealFareFloatText.setCompoundDrawablePadding(position == 1 ? paddingBottom : 0);
        jobRequireFloatText.setCompoundDrawables(position == 2 ? leftDrawable : null, null, null, null);
        jobRequireFloatText.setTextColor(position == 2 ? selectedColor : unselectedColor);
        jobRequireFloatText.setCompoundDrawablePadding(position == 2 ? paddingBottom : 0);
        enterpriseFloatText.setCompoundDrawables(position == 3 ? leftDrawable : null, null, null, null);
        enterpriseFloatText.setTextColor(position == 3 ? selectedColor : unselectedColor);
        enterpriseFloatText.setCompoundDrawablePadding(position == 3 ? paddingBottom : 0);
    }


    /**
     * Each coordinate becomes 0 when AppSettings holds null or Double.MIN_VALUE for it, so the
     * presenter always receives two numbers; for example, a latitude of 31.2 with an unset
     * longitude is sent as 31.2 and 0.0.
     */
    @NonNull
    private LongLat currentLocation() {
        LongLat jobInfoResBean = new LongLat();
        if (AppSettings.getLatitude() != null) {
            if (AppSettings.getLatitude() != Double.MIN_VALUE) {
                jobInfoResBean.setLatitude(AppSettings.getLatitude());
            } else {
                jobInfoResBean.setLatitude(0d);
            }
        } else {
            jobInfoResBean.setLatitude(0d);
        }
        if (AppSettings.getLongitude() != null) {
            if (AppSettings.getLongitude() != Double.MIN_VALUE) {
                jobInfoResBean.setLongitude(AppSettings.getLongitude());
            } else {
                jobInfoResBean.setLongitude(0d);
            }
        } else {
            jobInfoResBean.setLongitude(0d);
        }
        return jobInfoResBean;
    }

    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed and the window alpha restored before any install check, so
            // the popup is already gone even when sharing stops with a toast.
            sharePopup.dismiss();
            sharePopup.setBackgroundAlpha(JobDetailActivity.this, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou: {
                    if (!PhoneUtils.isWeixinInstalled(JobDetailActivity.this)) {
                        Toast.makeText(JobDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Both WeChat targets send the same page, with locationCode as the first
                    // argument, the fixed share text, the share URL and the app logo; only the
                    // final argument to shareByWebchat differs, 0 here and 1 in the next case.
                    WXShareHelper.ShareContentWebpage shareContentWebpage =
                            (WXShareHelper.ShareContentWebpage) wxShareHelper.getShareContentWebpag
                                    (locationCode, shareContent,
                                            shareUrl, R.mipmap.icon_logo);
                    wxShareHelper.shareByWebchat(shareContentWebpage, 0);
                }
                break;
                case R.id.pengyouquan: {
                    if (!PhoneUtils.isWeixinInstalled(JobDetailActivity.this)) {
                        Toast.makeText(JobDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    WXShareHelper.ShareContentWebpage shareContentWebpage =
                            (WXShareHelper.ShareContentWebpage) wxShareHelper.getShareContentWebpag
                                    (locationCode, shareContent,
                                            shareUrl, R.mipmap.icon_logo);
                    wxShareHelper.shareByWebchat(shareContentWebpage, 1);
                }
                break;
                case R.id.qqhaoyou:
                    if (!PhoneUtils.isQQInstalled(JobDetailActivity.this)) {
                        Toast.makeText(JobDetailActivity.this, "请先安装QQ", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Both QQ targets build the same content with a remote icon URL and differ
                    // only in the last argument to shareWebPage, 1 here and 2 for the second
                    // target.
                    QQShareHelper.ShareContent qqShareContent =
                            qqShareHelper.createContent(locationCode,
                                    shareContent, shareUrl, "http://images.example/Logo/icon.png");
                    qqShareHelper.shareWebPage(JobDetailActivity.this, qqShareContent, 1);
                    break;
                case R.id.qqkongjian:
                    if (!PhoneUtils.isQQInstalled(JobDetailActivity.this)) {
                        Toast.makeText(JobDetailActivity.this, "请先安装QQ", Toast.LENGTH_LONG).show();
                        return;
                    }
                    QQShareHelper.ShareContent qzoneContent =
                            qqShareHelper.createContent(locationCode,
                                    shareContent, shareUrl, "http://images.example/Logo/icon.png");
                    qqShareHelper.shareWebPage(JobDetailActivity.this, qzoneContent, 2);
                    break;
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Page statistics are paired: onResume starts the "企业详情" page and onPause ends it, so each
        // visible period is counted once.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("企业详情");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("企业详情");
    }


    @Override
    protected void initListeners() {
        bindListeners();
    }

    /**
     * The animation overlay is hidden at start and becomes visible only through
     * playEntranceAnimation.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {

        animAllLayout = (RelativeLayout) findViewById(R.id.rl_show_anim_all);
        rlLayout = (RelativeLayout) findViewById(R.id.rl);
        bubbleIcon = (ImageView) findViewById(R.id.bubble);
        threeIcon = (ImageView) findViewById(R.id.three);
        twoIcon = (ImageView) findViewById(R.id.two);
        buttonIcon = (ImageView) findViewById(R.id.button);
        animAllLayout.setVisibility(View.GONE);

        factoryAddrLayout = (LinearLayout) findViewById(R.id.ll_factory_addr);  //工厂地址
        heartBtnLayout = (RelativeLayout) findViewById(R.id.rl_heart_and_btn);
        scrollView = (MyScrollView) findViewById(R.id.scrollView);
        headerLayout = (LinearLayout) findViewById(R.id.lin_v1);
        //常规Item
        baseLabelRecycler = (AlMostRecyclerView) findViewById(R.id.recycler_base_label);
        weekPayIcon = (ImageView) findViewById(R.id.iv_week_pay);
        factoryTab = (TextView) findViewById(R.id.txt_factory);
        eatTab = (TextView) findViewById(R.id.txt_eat);
        accommodationTab = (TextView) findViewById(R.id.txt_accommodation);
        payrollTab = (TextView) findViewById(R.id.txt_payroll);
        factoryIcon = (ImageView) findViewById(R.id.iv_factory);
        eatIcon = (ImageView) findViewById(R.id.iv_eat);
        accommodationIcon = (ImageView) findViewById(R.id.iv_accommodation);
        payrollIcon = (ImageView) findViewById(R.id.iv_payroll);

        uploadPicText = (TextView) findViewById(R.id.tv_up_load_pic);

        itemTwoLayout = (RelativeLayout) findViewById(R.id.rel_itme2);
        wealFareText = (TextView) findViewById(R.id.tv_wealFare);
        jobRequireText = (TextView) findViewById(R.id.tv_jobRequire);
        enterpriseText = (TextView) findViewById(R.id.tv_enterprise);

        view3Layout = (LinearLayout) findViewById(R.id.view3);
        basicErrorText = (TextView) findViewById(R.id.basic_error);
        basicRecycler = (AlMostRecyclerView) findViewById(R.id.recycler_detail_basic);
        eatErrorText = (TextView) findViewById(R.id.eat_error);
        eatRecycler = (AlMostRecyclerView) findViewById(R.id.recycler_detail_eat);
        contactErrorText = (TextView) findViewById(R.id.contact_error);
        contractRecycler = (AlMostRecyclerView) findViewById(R.id.recycler_detail_contract);
        statusErrorText = (TextView) findViewById(R.id.status_error);
        enrollStatusRecycler = (AlMostRecyclerView) findViewById(R.id.recycler_enroll_status);
        otherErrorText = (TextView) findViewById(R.id.other_error);
        otherDetailRecycler = (AlMostRecyclerView) findViewById(R.id.recycler_other_detail);
        employmentRecycler = (AlMostRecyclerView) findViewById(R.id.recycler_detail_employment);

        factoryDescLayout = (LinearLayout) findViewById(R.id.ll_factory_desc);
        enterpriseDescText = (TextView) findViewById(R.id.tv_enterpriseInfo_desc);
        enterpriseAddressText = (TextView) findViewById(R.id.tv_enterpriseInfo_add);

        //浮动标签
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        titleFloatLayout = (RelativeLayout) findViewById(R.id.rl_title1);
        tagLayout = (LinearLayout) findViewById(R.id.lin_tag);
        scaleTitleText = (TextView) findViewById(R.id.tv_title3);
        scaleValueText = (TextView) findViewById(R.id.tv_title4);
        titleFloat2Layout = (RelativeLayout) findViewById(R.id.rel_title2);
        wealFareFloatText = (TextView) findViewById(R.id.tv_wealFare_float);
        jobRequireFloatText = (TextView) findViewById(R.id.tv_jobRequire_float);
        enterpriseFloatText = (TextView) findViewById(R.id.tv_enterprise_float);

        //关注，我要报名
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_view);
        concernLayout = (LinearLayout) findViewById(R.id.lin_concer);
        attentionIcon = (ImageView) findViewById(R.id.iv_attention);
        concernText = (TextView) findViewById(R.id.txt_concer);
        askLayout = (LinearLayout) findViewById(R.id.lin_ask);
        consultationLayout = (LinearLayout) findViewById(R.id.lin_consultation);
        brokerText = (TextView) findViewById(R.id.txt_broker);
        freeRegistrationLayout = (LinearLayout) findViewById(R.id.lin_free_registration);
        freeRegistrationText = (TextView) findViewById(R.id.txt_free_registration);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        //标题
        backIcon = (ImageView) findViewById(R.id.iv_back);
        positionNameText = (TextView) findViewById(R.id.tv_position_name);
        shareIcon = (ImageView) findViewById(R.id.iv_share);

        photoPicker = new AvatarPicker(this, 1);
        enrollMoveLayout = (RelativeLayout) findViewById(R.id.rl_enroll_move);
        uploadPicText = (TextView) findViewById(R.id.tv_up_load_pic);
        factoryTitleText = (TextView) findViewById(R.id.tv_factory_title);

        subsidyDetailLayout = (LinearLayout) findViewById(R.id.ll_subsidy_detail);
        maleFemaleSubsidyText = (TextView) findViewById(R.id.male_female_subsidy);
        workAllDayText = (TextView) findViewById(R.id.work_all_day);
        subsidyRemarkLayout = (LinearLayout) findViewById(R.id.ll_subsidy_remark);
        subsidyRemarkText = (TextView) findViewById(R.id.subsidy_remark);
        enrollDetailLayout = (LinearLayout) findViewById(R.id.ll_enroll_detail);
        enrollFeeRemarkText = (TextView) findViewById(R.id.enrollFee_remark);

        // Every list on the page gets the same vertical, non-nested setup, so the page scrolls as
        // one view and the scroll offsets stay valid.
        initRecycler(baseLabelRecycler);

        initRecycler(basicRecycler);
        initRecycler(eatRecycler);
        initRecycler(contractRecycler);
        initRecycler(enrollStatusRecycler);
        initRecycler(otherDetailRecycler);
        initRecycler(employmentRecycler);

    }

    @Override
    protected void initData() {
        // Loading starts only here; the page stays mostly empty until onRecruitLoaded runs.
        requestDetail();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.job_detail_activity;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }

    @Override
    public void onPhotoPicked(String path) {
        //压缩图片
        Luban.with(this).load(path)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        Intent intent = new Intent(JobDetailActivity.this, ErrorCorrectActivity.class);
                        intent.putExtra("ErrorName", UserSession.getInstance().getRecruitName());
                        intent.putExtra("RID", recruitId);
                        intent.putExtra("MainType", mainType);
                        intent.putExtra("IMGPATH", file.getAbsolutePath());
                        intent.putExtra("ErrorType", 1331);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("图片压缩失败");

                    }
                }).launch();
    }

    /***
     * 入场动画
     */
    private void playEntranceAnimation(int lint_v3_to_bottom) {
        // The argument is the distance from the top of the content down to the bottom of the
        // summary list, as computed by onRecruitLoaded; it sets how far down the heart-and-button
        // block is placed.
        animAllLayout.setVisibility(View.VISIBLE);
        // UNSPECIFIED specs with size 0 let each view report its natural size, which is needed
        // because the overlay was GONE and has no measured size yet.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //lin_v3到底部的距离
        heartBtnLayout.measure(w, h);
        titleLayout.measure(w, h);
        ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(heartBtnLayout.getLayoutParams());
        int height = heartBtnLayout.getMeasuredHeight();
        int midMargins = DensityUtils.dip2px(this, 16);
        // The block sits 16 dp from the right edge: on a 1080 px screen at 3x density, a 300 px
        // wide block gets a left margin of 1080 − 300 − 48 = 732 px. Its top is the given distance
        // minus its own height plus the title height and 75 dp, and it is then fixed at 190 by 174
        // dp.
        marginParams.setMargins(com.brideza.mydagong.mywork.utils.DensityUtil.getScreenWidth(this) - heartBtnLayout.getMeasuredWidth() - midMargins,
                lint_v3_to_bottom - height + titleLayout.getMeasuredHeight() + DensityUtils.dip2px(this
                        , 75), midMargins, 0);
        RelativeLayout.LayoutParams layoutParamKeep = new RelativeLayout.LayoutParams(marginParams);
        layoutParamKeep.width = DensityUtils.dip2px(this, 190);
        layoutParamKeep.height = DensityUtils.dip2px(this, 174);
        heartBtnLayout.setLayoutParams(layoutParamKeep);

        rlLayout.measure(w, h);
        int height1 = rlLayout.getMeasuredHeight();
        int width = rlLayout.getMeasuredWidth();
        threeIcon.measure(w, h);
        int height2 = threeIcon.getMeasuredHeight();
        int width2 = threeIcon.getMeasuredWidth();
        twoIcon.measure(w, h);
        // When the target point is on screen, the bubble scales and rotates around its
        // bottom-right corner; otherwise the default centre pivot is kept.
        if (lint_v3_to_bottom < com.brideza.mydagong.mywork.utils.DensityUtil.getScreenHeight(this)) {
            rlLayout.setPivotX(width);
            rlLayout.setPivotY(height1);
        }
        // The three icon pivots at its bottom centre, so its later rotations swing from the base.
        threeIcon.setPivotX(width2 / 2);
        threeIcon.setPivotY(height2);


        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rlLayout, "scaleX",
                0.5f, 1f);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(rlLayout, "scaleY",
                0.5f, 1f);
        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(rlLayout, "rotation",
                0f, -10f);
        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(rlLayout, "rotation",
                -10f, 10f);

        AnimatorSet animatorSet2 = new AnimatorSet();
        // Scale-up and the first tilt run together and the swing to +10° starts after them;
        // setDuration(500) on the set applies to each child, so this first stage takes about 1000
        // ms.
        animatorSet2.play(objectAnimator).with(objectAnimator2).with(objectAnimator3).before(objectAnimator4);
        animatorSet2.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Second stage, started when the first ends: both icons shrink to 0.8 and back
                // while turning to −20° and settling at −5°, all in 1000 ms.
                ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(threeIcon, "scaleX",
                        1f, 0.8f, 1f);
                ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(twoIcon, "scaleX",
                        1f, 0.8f, 1f);
                ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(threeIcon, "scaleY",
                        1f, 0.8f, 1f);
                ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(twoIcon, "scaleY",
                        1f, 0.8f, 1f);
                ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(threeIcon, "rotation",
                        0f, -20f, -5f);
                ObjectAnimator objectAnimator6 = ObjectAnimator.ofFloat(twoIcon, "rotation",
                        0f, -20f, -5f);
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.play(objectAnimator1).with(objectAnimator2).with(objectAnimator3)
                        .with(objectAnimator4).with(objectAnimator5).with(objectAnimator6);
                animatorSet.setDuration(1000);
                animatorSet.start();
                // The listener is added just after start, but the set runs asynchronously, so its
                // end callback still fires.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Third stage: both icons move up and left and grow to 1.1 in 1000 ms, and
                        // the whole overlay hides 3000 ms after this stage starts, about 2000 ms
                        // after it ends.
                        AnimatorSet animatorSet1 = new AnimatorSet();
                        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(threeIcon,
                                "translationX",
                                0f, -20f, -10f);
                        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(threeIcon,
                                "translationY",
                                0f, -20f, -10f);
                        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(twoIcon,
                                "translationX",
                                0f, -20f, -10f);
                        ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(twoIcon,
                                "translationY",
                                0f, -20f, -10f);
                        ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(threeIcon,
                                "scaleX", 1f, 1.1f);
                        ObjectAnimator objectAnimator6 = ObjectAnimator.ofFloat(twoIcon,
                                "scaleX", 1f, 1.1f);
                        ObjectAnimator objectAnimator7 = ObjectAnimator.ofFloat(threeIcon,
                                "scaleY", 1f, 1.1f);
                        ObjectAnimator objectAnimator8 = ObjectAnimator.ofFloat(twoIcon,
                                "scaleY", 1f, 1.1f);
                        animatorSet1.play(objectAnimator1).with(objectAnimator2).with(objectAnimator3)
                                .with(objectAnimator4).with(objectAnimator6).with(objectAnimator5)
                                .with(objectAnimator8).with(objectAnimator7);
                        animatorSet1.setDuration(1000);
                        animatorSet1.start();
                        new Handler().postDelayed(() ->
                                animAllLayout.setVisibility(View.GONE), 3000);
                    }
                });
            }
        });
        animatorSet2.setDuration(500);
        animatorSet2.start();

        // Tapping the bubble hides the overlay at once; running animators are not cancelled, and
        // the delayed hide later sets GONE again.
        rlLayout.setOnClickListener(view -> animAllLayout.setVisibility(View.GONE));

        buttonIcon.setOnClickListener(view -> {
        });
    }


    @Override
    public void onRecruitLoaded(RecruitNewResBean recruit) {
        hideLoading();
        // A null result only removes the loading indicator. Binding errors are caught and logged,
        // so the guide animation can still be scheduled on a partly filled page.
        if (recruit != null) {
            try {
                bindRecruit(recruit);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 播放动画
            uploadPicText.post(() -> baseLabelRecycler.post(() -> {
                if (LoginManager.getInstance().shouldShowGuide(getBaseContext())) {
                    playEntranceAnimation(uploadPicText.getBottom() + baseLabelRecycler.getHeight());
                }
            }));
        }
    }

    @Override
    public void showMessage(String message) {
        PhoneUtils.callPhone(this, message);
    }

    @Override
    public void onAlreadyApplied() {
        // Sets the same greyed "已报名" state that bindRecruit applies and opens a RegisteredDialog;
        // applied now blocks further registration taps.
        applied = true;
        freeRegistrationLayout.setBackgroundColor(Color.argb(80, 169, 169, 169));
        freeRegistrationText.setText("已报名");
        new RegisteredDialog(this).show();
    }

    @Override
    public void onFollowSuccess() {
        // The icon and label change first, then followed is updated so the next tap on
        // concernLayout calls unfollow.
        updateFollowState("关注成功", R.mipmap.icon_attention_selected, "已关注", Color.parseColor("#fe6f18"));
        followed = true;
    }

    /**
     * The String parameter named followed hides the boolean field of the same name, so this method
     * only changes the toast, icon and label; each caller sets the boolean field itself
     * afterwards.
     */
    private void updateFollowState(String toast, int icon, String followed, int parseColor) {
        ToastUtils.show(toast);
        attentionIcon.setImageResource(icon);
        concernText.setText(followed);
        concernText.setTextColor(parseColor);
    }

    @Override
    public void onUnfollowSuccess() {
        // Restores the grey label and plain icon, then clears followed so the next tap calls
        // follow again.
        updateFollowState("取消成功", R.mipmap.icon_attention, "关注", Color.parseColor("#707070"));
        followed = false;
    }

    @Override
    public void showError(int code, String message) {
        // The base class handles the error first, and the server message is then also shown as a
        // toast.
        super.showError(code, message);
        ToastUtils.show(message);
    }
}
