/*
 * Settings screen with a push toggle, voice and move sub-toggles, and a logout action confirmed
 * through an action sheet. initView builds the dialog and initData attaches every listener, so
 * initData must run after initView. Logout posts LogoutEvent, clears the cached user and the login
 * data, then finishes the activity.
 */
package com.brideza.mydagong.mywork.personal.personal;

import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.data.session.LoginManager;
import com.brideza.mydagong.mywork.domain.event.LogoutEvent;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.view.WdToolBar;

public class SettingFragment extends BaseNoPagerFragment {
    private WdToolBar toolBar;
    private LinearLayout voiceLayout, moveLayout,exitLayout;
    private Switch pushSwitch, voiceSwitch, moveSwitch;

    private ActionSheetDialog actionSheetDialog;

    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        // Builds no Dagger component for this screen.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.setting_fragment;
    }

    @Override
    protected void initView(View fragmentView) {
        voiceLayout = fragmentView.findViewById(R.id.ll_voice);

        moveLayout = fragmentView.findViewById(R.id.ll_move);

        toolBar = fragmentView.findViewById(R.id.tb_feedback);
        pushSwitch = fragmentView.findViewById(R.id.switch_push);

        voiceLayout = fragmentView.findViewById(R.id.ll_voice);
        voiceSwitch = fragmentView.findViewById(R.id.swi_voice);

        moveLayout = fragmentView.findViewById(R.id.ll_move);
        moveSwitch = fragmentView.findViewById(R.id.swi_move);

        exitLayout = fragmentView.findViewById(R.id.lin_exit);

        // The single item confirms logout. Its click handler is attached in initData.
        final String[] stringItems = {"确定"};
        actionSheetDialog = new ActionSheetDialog(getActivity(), stringItems, null);
        actionSheetDialog.title("确定要退出登录吗？")
                .titleTextSize_SP(14.5f);

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        actionSheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears both the in-memory user cache and the stored login data. The dialog is
                // dismissed and the activity finished only if the fragment is still attached.
                RxBus.getInstance().post(new LogoutEvent());
                RecruitCacheManager.getInstance().setUserInfo(null);
                LoginManager.getInstance().clearLoginInfo();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    actionSheetDialog.dismiss();
                    activity.finish();
                }
            }
        });


        toolBar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AppSettings.setPushEnabled(true);
                } else {
                    AppSettings.setPushEnabled(false);
                }
            }
        });
        // Restores the stored push state. If it differs from the switch's initial state, the
        // listener above fires and writes the same value back.
        pushSwitch.setChecked(AppSettings.isPushEnabled());

        // Shows the logout row no matter what visibility the layout gives it.
        exitLayout.setVisibility(View.VISIBLE);
        exitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });

        // Replaces the listener above, so the push setting is saved here as well
        this.pushSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AppSettings.setPushEnabled(isChecked);

                // Turning push off unchecks, disables and hides the voice and move rows. Turning
                // it on only re-enables and shows them, leaving them unchecked.
                if (!isChecked) {
                    moveSwitch.setChecked(false);
                    voiceSwitch.setChecked(false);
                    moveSwitch.setEnabled(false);
                    voiceSwitch.setEnabled(false);
                } else {
                    moveSwitch.setEnabled(true);
                    voiceSwitch.setEnabled(true);
                }
                voiceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                moveLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);

            }
        });
    }

    private void showLogoutDialog() {
        // Any exception from show() is logged at info level and not rethrown.
        try {
            actionSheetDialog.show();
        } catch (Exception e) {
            Log.i("SettingFragment", "Orwin.actionSheetDialog: " + e.getMessage());
        }


    }
}
