/*
 * Shows the user's profile (avatar, real name and sex) and lets them edit each item or open the
 * settings screen. The presenter is created in initPresenter and started from initData when the
 * network is up. Results come back through the MeView callbacks, and showStatus then reads the
 * persisted user info and fills the views through showUserInfo. The name is edited in
 * PersonnelSettingActivity (request 12, which reloads), the avatar in PickerActivity (request
 * 8887, which uploads the first picked path), and sex through a dialog that calls the presenter
 * directly. Coming back from the settings screen (request 1) clears the avatar, reports RESULT_OK
 * and closes this screen.
 */
package com.brideza.mydagong.mywork.function.me.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.common.app.base.commonutils.NetworkUtil;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.base.DgzsBaseActivity;
import com.brideza.mydagong.mywork.entity.EnrollResEntity;
import com.brideza.mydagong.mywork.entity.RecommendListBean;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.function.me.MePresenter;
import com.brideza.mydagong.mywork.function.me.MePresenterImpl;
import com.brideza.mydagong.mywork.function.me.MeView;
import com.brideza.mydagong.mywork.function.persnnelsetting.PersonnelSettingActivity;
import com.brideza.mydagong.mywork.function.picker.PickerActivity;
import com.brideza.mydagong.mywork.util.AnalyticsEvents;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.UserSession;
import com.brideza.mydagong.mywork.utils.OneUtil;

import app.util.ToastUtils2;
import app.util.image.ImageLoader;
import app.menu.listener.ItemSelectListener;
import lib.ui.dialog.widget.ItemListDialog;

import java.util.List;

public class InfoDetailActivity extends DgzsBaseActivity<MePresenter> implements MeView {

    private RelativeLayout backLayout;

    private ImageView avatarView;
    private RelativeLayout avatarLayout;
    private RelativeLayout nameLayout;

    private TextView nameText;
    private RelativeLayout sexLayout;
    private TextView sexText;
    /**
     * Last real name read from the user info, passed as the "name" extra to the name editor; it is
     * overwritten even when empty.
     */
    private String realName;
    /**
     * Path of the image most recently picked for the avatar.
     */
    private String avatarPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_info_detail_activity);
    }

    @Override
    public void initPresenter() {
        presenter = new MePresenterImpl();
        presenter.setView(this);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        backLayout = findViewById(R.id.back_layout);
        TextView titleText = findViewById(R.id.title_text);

        avatarLayout = findViewById(R.id.avatar_layout);
        avatarView = findViewById(R.id.iv_avatar);
        nameLayout = findViewById(R.id.name_layout);
        ImageView nameIcon = findViewById(R.id.name_icon);
        nameText = findViewById(R.id.tv_name);
        sexLayout = findViewById(R.id.sex_layout);
        ImageView sexIcon = findViewById(R.id.sex_icon);
        sexText = findViewById(R.id.sex_text);
    }

    @Override
    public void initListener() {
        backLayout.setOnClickListener(v -> finish());

        // When logged in, the current name goes to the editor under request 12; otherwise loading
        // is shown and one-key login starts, and InfoDetailLoginObserver hides the loading on each
        // outcome.
        nameLayout.setOnClickListener(v -> {
            if (UserSession.isLoggedIn()) {
                AnalyticsEvents.logEvent(AnalyticsEvents.myEditName,null);
                Intent intent = new Intent(getApplicationContext(), PersonnelSettingActivity.class);
                intent.putExtra("name", realName);
                startActivityForResult(intent, 12);
            } else {
                showLoading();
                OneUtil.goLogin(new InfoDetailLoginObserver(this));
            }
        });

        findViewById(R.id.setting_layout).setOnClickListener(v -> {
            AnalyticsEvents.logEvent(AnalyticsEvents.mySetting,null);
            // Request 1 is handled in onActivityResult, which clears the avatar and closes this
            // screen.
            openActivityForResult(QuitActivity.class,1);
        });

        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 点击事件数据集
                AnalyticsEvents.logEvent(AnalyticsEvents.myEditHeadPortrait,null);
                // Request 8887 is matched both in onActivityResult and in handlePickResult.
                PickerActivity.start(InfoDetailActivity.this,8887);
            }
        });

        sexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnalyticsEvents.logEvent(AnalyticsEvents.myEditGender,null);
                String[] sexArray = {"男","女"};
                final ItemListDialog dialog = new ItemListDialog(InfoDetailActivity.this, sexArray,null);
                dialog.setTitle("选择性别");
                dialog.setTextSize(14.5F);
                dialog.setItemSelectListener(new ItemSelectListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 maps to sex code 1 and position 1 to code 2, the same codes
                        // showUserInfo turns back into labels; any other position would leave 0.
                        int sex = 0;
                        switch (position) {
                            case 0:
                                sex = 1;
                                break;
                            case 1:
                                sex = 2;
                                break;
                        }

                        // When checkNetwork fails nothing is sent, but the dialog below is still
                        // dismissed.
                        if (checkNetwork()) {
                            presenter.setLoginState(sex);
                        }

                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

    }

    @Override
    public void initData() {
        // Without a connection only a toast is shown, and the views keep whatever they showed
        // before.
        if (NetworkUtil.isConnected(this)) {
            presenter.start();
        } else {
            ToastUtils2.showResToast(this, R.string.no_net_warning);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it and not the one that first
        // started the activity.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, so each branch runs whatever result code the launched
        // screen set.
        switch (requestCode) {
            case 1:
                // Loads an empty path to clear the avatar before this screen closes.
                ImageLoader.loadTransformedImage(getApplication(), 0, "", avatarView);//清空头像
                setResult(RESULT_OK);
                finish();
                break;
            case 12:
                // Re-runs initData so the edited name is fetched again.
                initData();
                break;
            case 8887:
                if (checkNetwork()) {
                    // Loading is shown before handlePickResult, which hides it only when data is
                    // null.
                    showLoading();
                    handlePickResult(requestCode,data);
                }

            default:break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the "pic_paths" list and uses only its first entry, showing it at once and then
     * uploading it; a missing or empty list does nothing and leaves the loading shown.
     */
    public void handlePickResult(int requestCode, Intent data) {
        if (data == null) {
            hideLoading();
            return;
        }
        List<String> list = data.getStringArrayListExtra("pic_paths");
        if (list != null && list.size() > 0) {
            if (requestCode == 8887){
                avatarPath = list.get(0);
                ImageLoader.loadTransformedImage(getApplication(), 0, avatarPath, avatarView);
                presenter.enrollByMobile(avatarPath);//上传头像
            }
        }
    }

    @Override
    public void showLoading(boolean isSucceed) {
        if (isSucceed) {
            MobclickAgent.onProfileSignOff();
            finish();
        }
    }

    @Override
    public void showLogoutResult(boolean b, int status, String msg) {
        ToastUtils2.showCustomToast(getBaseContext(), msg);
        hideLoading();
    }

    @Override
    public void showEnrollResult(boolean b, String name, int code, EnrollResEntity enrollResEntity) {}

    @Override
    public void showVerifyResult(boolean b, String msg, int status) {
        hideLoading();
        if (!b) {
            ToastUtils2.showCustomToast(this, msg);
        }
        if (NetworkUtil.isConnected(getBaseContext())) {
            presenter.start();
        }
    }

    @Override
    public void showRecommendList(boolean b, RecommendListBean recommendListBean, String msg, int status) {}

    /**
     * Does nothing when isLogin is false; when the person info isn't fetched yet it calls
     * presenter.start again instead of rendering.
     */
    private void showUserInfo(boolean isLogin,UserInfoEntity entity) {
        if (isLogin) {
            if (entity.isPersonInfoFetched()) {
                realName = entity.getRealName();
                // An empty name leaves the previous text in place.
                if (!TextUtils.isEmpty(realName)) {
                    nameText.setText(realName);
                }
                String sex = "";
                // Code 1 or 2 picks a label; any other code clears the sex text.
                switch (entity.getSex()) {
                    case 1:
                        sex = "男";
                        break;
                    case 2:
                        sex = "女";
                        break;
                }
                sexText.setText(sex);
                if (!TextUtils.isEmpty(entity.getHead())) {
                    // The stored head value is turned into a full URL before loading; an empty
                    // value leaves the current avatar.
                    ImageLoader.loadTransformedImage(getApplication(), 0, com.brideza.mydagong.mywork.util.ImageLoader.getFullUrl(entity.getHead(), new String[0]), avatarView);
                }
            } else {
                presenter.start();
            }
        }
    }

    @Override
    public void showStatus(boolean isLogin, String code, int operating_status, String msg) {
        // After the base handling, the views are filled from the persisted user info; when none is
        // stored, nothing is shown.
        super.showStatus(isLogin, code, operating_status, msg);
        UserInfoEntity userInfo = PersistenceUtil.getUserInfo();
        if(userInfo != null){
            showUserInfo(true,userInfo);
            TextUtils.isEmpty(userInfo.getRealName());
        }
    }
}
