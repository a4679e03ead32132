/*
 * Asks the user to confirm a masked form of the cached name. Its two buttons post TranBus type 2
 * or 3 on bus code 12300, and SecurityVerificationActivity turns those into page changes. Whenever
 * it is shown, it posts 2 on codes 1993 and 1994, which hides the shared keypad and disables the
 * back bar.
 */
package com.brideza.mydagong.mywork.login.securit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseWithPagerFragment;
import com.brideza.mydagong.mywork.bean.TranBus;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.login.securit.reinput.ReInputNameFragment;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SafeClickListener;

public class SelectVerificationFragment extends BaseWithPagerFragment {

    private TextView tvWarn;
    private Button btnIsMe;
    private Button btnWrong;

    @Override
    protected void initData() {
        // The pager also builds offscreen pages. Only the visible one sends these updates, so a
        // preloaded page does not change keypad or bar state.
        if (getUserVisibleHint()) {

            RxBus2.getInstance().post(1993, 2);
            RxBus2.getInstance().post(1994,2);
        }
        UserInfoResBean bean = RecruitCacheManager.getInstance().getUserInfo();
        if(bean != null){
            String name = bean.getName();
            // Names of three or more characters keep the first and last with X between, so "Abc"
            // becomes "AXc, 是你嘛?". One or two characters give the first character plus "X". An
            // empty name leaves the text unchanged.
            if(name.length()>2){
                tvWarn.setText(name.substring(0,1)+"X"+name.substring(name.length()-1,name.length())+", 是你嘛?");
            }else if(name.length()>0){
                tvWarn.setText(name.substring(0,1)+"X , 是你嘛?");
            }
        }
    }

    /**
     * 是否允许滑动返回
     *
     * @param sm
     * @return
     */
    @Override
    protected boolean initInjector(ActivityModule sm) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_verification;
    }

    @Override
    protected void initView(View mRootView) {
        tvWarn = (TextView) mRootView.findViewById(R.id.tv_user_warn);
        btnIsMe = (Button) mRootView.findViewById(R.id.btn_is_me);
        btnWrong = (Button) mRootView.findViewById(R.id.btn_you_wrong);
    }

    @Override
    protected void initListener() {
        setClickListeners();
    }

    /**
     * 两个按钮的监听
     */
    private void setClickListeners() {
        btnIsMe.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                // Type 2 makes the activity open the ID check page, or the name re-entry page if
                // re-input mode is already on.
                RxBus2.getInstance().post(12300, new TranBus(2));
            }
        });
        btnWrong.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                ReInputNameFragment rinfragment = new ReInputNameFragment();
                Bundle bundle = new Bundle();
                bundle.putString("fragmentkey", "");
                rinfragment.setArguments(bundle);

                // Type 3 makes the activity add a ReInputNameFragment of its own and move to page
                // 1.
                RxBus2.getInstance().post(12300, new TranBus(3));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted again on every resume, so the keypad is hidden each time this page comes back
        // into view.
        RxBus2.getInstance().post(1993, 2);
    }


}
