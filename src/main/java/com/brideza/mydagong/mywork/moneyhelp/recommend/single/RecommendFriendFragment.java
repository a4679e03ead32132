/*
 * Lets the user recommend one friend, either by typing a name and phone number or by opening the
 * contact-list screen after the contacts permission is granted. handleClick validates the typed
 * number, shows a loading state and passes a one-item list to the presenter that Dagger injects in
 * initInjector. The presenter's answer comes back through showImportResult, which hides the
 * loading state and shows a result dialog whose buttons lead to authentication or back to the
 * recommend list. Both screen changes replace the fragment in the host activity's fl_recommend
 * container, so this fragment expects to live inside that container.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend.single;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.flyco.dialog.listener.OnBtnClickL;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.bean.ImportRecommendBean;
import com.brideza.mydagong.mywork.bean.RecommendUser;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.moneyhelp.BankUtils;
import com.brideza.mydagong.mywork.moneyhelp.MoneyHelpContract;
import com.brideza.mydagong.mywork.moneyhelp.recommend.contact.FriendListFragment;
import com.brideza.mydagong.mywork.moneyhelp.recommend.list.RecommendFragment;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.utils.ButtonEnabler;
import com.brideza.mydagong.mywork.utils.InputUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.ActionDialog;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RecommendFriendFragment extends
        BaseNoPagerFragment<MoneyHelpContract.RecommendFriendPresenter> implements
        MoneyHelpContract.RecommendFriendView, EasyPermissions.PermissionCallbacks {

    private WdToolBar toolbar;

    private ImageView friendNameIcon;
    private EditText friendNameInput;
    private ImageView friendPhoneIcon;
    private EditText friendPhoneInput;
    private Button addFriendButton;

    private RelativeLayout addBookLayout;
    private ImageView addBookIcon;

    /**
     * Holds the one permission the contact-list button needs; it is passed both to the
     * hasPermissions check and to the request.
     */
    protected String[] permissions = {Manifest.permission.READ_CONTACTS};

    /**
     * Starts page analytics under the same page name that onPause ends, so each visible period is
     * counted as one page session.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onPageStart("单独推荐");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("单独推荐");
    }

    @Override
    protected void initData()
    {
    }

    /**
     * Builds the Dagger component with this fragment passed to RecommendFriendModule as both
     * constructor arguments, then injects the presenter that handleClick and the import flow use.
     */
    @Override
    protected boolean initInjector(ActivityModule activityComponent)
    {
        DaggerRecommendFriendComponent
                .builder()
                .activityModule(activityComponent)
                .recommendFriendModule(new RecommendFriendModule(this, this))
                .build()
                .inject(this);
        return true;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_recommend_friend;
    }

    /**
     * Caches the views that initListener and handleClick read later; each id must exist in
     * fragment_recommend_friend or the casts and later calls fail.
     */
    @Override
    protected void initView(View rootView)
    {
        toolbar = ((WdToolBar) rootView.findViewById(R.id.tb_feedback));

        friendNameIcon = (ImageView) rootView.findViewById(R.id.iv_friend_name);
        friendNameInput = (EditText) rootView.findViewById(R.id.ed_input_friend_name);

        friendPhoneIcon = (ImageView) rootView.findViewById(R.id.iv_friend_phone);
        friendPhoneInput = (EditText) rootView.findViewById(R.id.ed_input_friend_phone);

        addFriendButton = (Button) rootView.findViewById(R.id.btn_add_friend);

        addBookLayout = (RelativeLayout) rootView.findViewById(R.id.rl_add_book_list);
        addBookIcon = (ImageView) rootView.findViewById(R.id.iv_add_book);

    }

    /**
     * Toolbar back, input filtering, button enabling and both click handlers are wired here; both
     * clicks go through SafeClickListener and end in handleClick, which branches on the view id.
     */
    @Override
    protected void initListener()
    {
        toolbar.getmLeftButton().setOnClickListener(view ->
        {
            showRecommendFragment();
        });

        // The name filter pattern matches anything other than ASCII letters, digits and characters
        // in the CJK range 4E00 to 9FA5; the phone filter matches anything other than digits.
        InputUtils.setRegexFilter(friendNameInput, "[^a-zA-Z0-9\u4E00-\u9FA5]");
        InputUtils.setRegexFilter(friendPhoneInput, "[^0-9]");

        // Ties the add button's enabled state and background to the contents of the name and phone
        // inputs.
        ButtonEnabler.create().bindButton(addFriendButton)
                .addInput(friendNameInput)
                .addInput(friendPhoneInput)
                .enabledBackground(R.drawable.withdraw_bg)
                .disabledBackground(R.drawable.withdraw_bg_normal)
                .build();

        InputUtils.init(friendNameInput);

        addBookLayout.setOnClickListener(new SafeClickListener()
        {
            @Override
            public void onSafeClick(View v)
            {
                handleClick(addBookLayout);
            }
        });
        addFriendButton.setOnClickListener(new SafeClickListener()
        {
            @Override
            public void onSafeClick(View v)
            {
                handleClick(addFriendButton);
            }
        });
    }

    /**
     * Returns to the recommend list, reusing the instance already registered under its class-name
     * tag when there is one. The same tag is passed to replace, so later lookups find it.
     */
    private void showRecommendFragment()
    {
        RecommendFragment fragment = ((RecommendFragment) getActivity()
                .getSupportFragmentManager()
                .findFragmentByTag(RecommendFragment.class.getName()));

        if (fragment == null)
        {
            fragment = new RecommendFragment();
        }

        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_translate_left_back, R.anim
                        .anim_translate_right_two)
                .replace(R.id.fl_recommend, fragment, RecommendFragment.class.getName())
                .commit();
    }

    /**
     * Handles both clickable views by id. The add branch validates and submits the typed friend;
     * the contact-list branch checks the permission before opening the list.
     */
    public void handleClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_add_friend:
                // The length check below uses this trimmed text before quotes and spaces are
                // removed, so "138 0013 8000" has length 13 and is rejected even though the
                // stripped number has 11 digits.
                String phone = friendPhoneInput.getText().toString().trim();
                final String userName = friendNameInput.getText().toString().trim().replaceAll
                        ("'", "").replaceAll(" ", "");
                final String userPhone = phone.replaceAll("'", "").replaceAll(" ", "");

                if (TextUtils.isEmpty(userPhone) || (phone.length() != 11) ||
                        (!PhoneUtils.isPhoneNumber(userPhone)))
                {
                    ToastUtils.show("请输入正确的11位手机号");
                    return;
                }

                // The presenter takes a list even though this screen always submits exactly one
                // friend.
                ArrayList<RecommendUser> recommendUsers = new ArrayList<>();

                // Only a checkPhone result of 1 lets the friend be submitted; any other value
                // shows the same invalid-number toast as the earlier check.
                int ruleRetVal = InputUtils.checkPhone(userPhone);
                switch (ruleRetVal)
                {
                    case 1:
                        recommendUsers.add(new RecommendUser(userName, userPhone));

                        // Loading is shown before the request; showImportResult calls hideLoading
                        // as its first step, so the two calls stay paired.
                        showLoading();

                        presenter.importRecommendUsers(recommendUsers);
                        break;
                    default:
                        ToastUtils.show("请输入正确的11位手机号");
                        break;
                }

                break;
            case R.id.rl_add_book_list:
                // Without the permission, EasyPermissions shows its rationale and asks. The answer
                // arrives in onRequestPermissionsResult and is forwarded to onPermissionsGranted
                // or onPermissionsDenied, which decide what happens next.
                boolean getListPerm = EasyPermissions.hasPermissions(getActivity(), permissions);

                if (!getListPerm)
                {
                    EasyPermissions.requestPermissions(this, "应用需要这些权限", 233, permissions);
                } else
                {
                    showFriendListFragment();
                }
                break;
        }
    }

    /**
     * Opens the contact list in the same container, reusing a tagged instance when one exists. The
     * slide animations here differ from the ones used when going back to the recommend list.
     */
    private void showFriendListFragment()
    {
        FriendListFragment fragment = ((FriendListFragment) getActivity().getSupportFragmentManager
                ()
                .findFragmentByTag(FriendListFragment.class.getName()));

        if (fragment == null)
        {
            fragment = new FriendListFragment();
        }

        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one)
                .replace(R.id.fl_recommend, fragment, FriendListFragment.class.getName())
                .commit();
    }

    /**
     * Runs when the requested contacts permission is granted and opens the list that the click
     * asked for.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms)
    {
        showFriendListFragment();
    }

    /**
     * After a denial the user is sent to a dialog that explains how to turn the permission on,
     * instead of being asked again here.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms)
    {
        showPermissionDialog();

    }

    /**
     * The dialog cannot be cancelled, so the user must choose either the cancel button or the
     * settings button.
     */
    private void showPermissionDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限，请点击\"设置\"-\"权限\"-打开所需权限");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                openAppSettings();
            }
        });

        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Opens the general system settings screen rather than this app's own details page, so the
     * user has to go from there to the permissions page.
     */
    private void openAppSettings()
    {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults)
    {
        //转发结果
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Hides loading before the null check, so a null result still clears the loading state. Four
     * message variants are built, and all of them are handed with the bean to
     * BankUtils.setImportMessage. Counts and the first name come from the bean.
     */
    @Override
    public void showImportResult(ImportRecommendBean bean)
    {
        hideLoading();

        if (bean == null)
        {
            return;
        }

        ActionDialog dialog = new ActionDialog(getActivity());

        String messageMany = bean.getfirstImportName() + " 等" +
                bean.getimportedCount() + getString(R.string
                .already_exist) + bean
                .getimportSuccessCount() + "位好友。";
        String messageOne = bean.getfirstImportName() + " 这" + getString(R.string
                .already_exist) + bean
                .getimportSuccessCount() + "位好友。";
        String messageExist = bean.getfirstImportName() + " 等" + bean.getimportedCount()
                + "位" + getString(R.string.already_exist_one);
        String messageSuccess = "本次" + "成功导入" + bean.getimportSuccessCount() + "位好友";

        // Reads the cached user's authentication info; the branch below depends on getUserInfo and
        // getAuthenInfo both returning objects.
        UserInfoResBean.AuthenInfoBean authenInfo = RecruitCacheManager.getInstance().getUserInfo().getAuthenInfo();

        // 未认证时提示用户去认证
        if (authenInfo.getAuditStatus() != 1 && authenInfo.getAuditStatus() != 3)
        {
            String msgMany = messageMany + "\n宝宝，赶紧完成认证推荐费才不会跑哦~";
            String msgOne = messageOne + "\n宝宝，赶紧完成认证推荐费才不会跑哦~";
            String msgNotMany = messageExist + "\n宝宝，赶紧完成认证推荐费才不会跑哦~";
            String msgSuccess = messageSuccess + "\n宝宝，赶紧完成认证推荐费才不会跑哦~";

            BankUtils.setImportMessage(bean, dialog, msgMany, msgOne, msgNotMany, msgSuccess);

            dialog.btnNum(2)
                    .cornerRadius(10f)
                    .btnText(new String[]{"立即认证", "稍后提醒我"})
                    .contentGravity(Gravity.CENTER)
                    .contentTextSize(16f)
                    .isTitleShow(false)
                    .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.recommend_blue_118),
                            ContextCompat.getColor(getActivity(), R.color
                                    .light_gray_text_color_191)})
                    .setOnBtnClickL(new OnBtnClickL[]{() ->
                    {
                        dialog.dismiss();

                        openFragment(RouteTargets.AppRouteTarget.AUTHENTICATION);
                    }, () ->
                    {
                        dialog.dismiss();

                        showRecommendFragment();
                    }
                    });

            // setCancelable is applied after show, so the finished dialog can only be closed
            // through its buttons.
            dialog.show();
            dialog.setCancelable(false);
        } else
        {
            // Authenticated users get the plain messages and a single acknowledge button that
            // returns to the recommend list.
            BankUtils.setImportMessage(bean, dialog, messageMany, messageOne, messageExist, messageSuccess);

            dialog.btnNum(1)
                    .cornerRadius(10f)
                    .btnText(new String[]{getString(R.string.i_know)})
                    .contentGravity(Gravity.CENTER)
                    .contentTextSize(16f)
                    .isTitleShow(false)
                    .btnTextColor(new int[]{ContextCompat.getColor(getActivity(), R.color.recommend_blue_118)})
                    .setOnBtnClickL(new OnBtnClickL[]{() ->
                    {
                        dialog.dismiss();

                        showRecommendFragment();
                    }});

            dialog.show();
            dialog.setCancelable(false);
        }
    }

}
