/*
 * Hosts the withdrawal flow in the fl_withdraw_root container. It starts with a
 * WithdrawCashFragment that gets the totalAmount intent extra, and SelectCardFragment is swapped
 * in when a card is picked. The back key is handled by whichever page is visible: on the cash page
 * it closes the activity and clears the session bank list, and on the card list it swaps the same
 * cashFragment instance back in.
 */
package com.brideza.mydagong.mywork.moneyhelp.withdraw;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.moneyhelp.withdraw.card.SelectCardFragment;
import com.brideza.mydagong.mywork.moneyhelp.withdraw.cash.WithdrawCashFragment;
import com.brideza.mydagong.mywork.utils.RxBus;

import java.util.List;

public class WithdrawCashActivity extends BaseMvpActivity {

    private String totalAmount;
    private FragmentManager fragmentManager;
    private WithdrawCashFragment cashFragment;
    protected RxBus busManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_cash;
    }
    @Override
    protected boolean initInjector(ActivityModule activityModule) {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The extra is forwarded only when it is non-empty. Otherwise the fragment keeps the
        // static amount it already holds until its own balance request answers.
        totalAmount = getIntent().getStringExtra("totalAmount");
        fragmentManager = getSupportFragmentManager();
        cashFragment = new WithdrawCashFragment();
        if (!TextUtils.isEmpty(totalAmount)) {
            Bundle bundle = new Bundle();
            bundle.putString("totalAmount", totalAmount);
            cashFragment.setArguments(bundle);
        }
        // Tagging with the class name lets onKeyDown and SelectCardFragment find this instance
        // again.
        fragmentManager.beginTransaction().replace(R.id.fl_withdraw_root, cashFragment,
                WithdrawCashFragment.class.getName()).commit();
        busManager = RxBus.getInstance();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Both tags are looked up because either page may fill the container, and isVisible
            // picks the one on screen.
            if (fragmentManager.findFragmentByTag(WithdrawCashFragment.class.getName()) != null
                    && fragmentManager.findFragmentByTag(WithdrawCashFragment.class.getName()).isVisible()) {
                closeActivity(this);
                UserSession.getInstance().setBankList((List) null);
                return true;
            } else if (fragmentManager.findFragmentByTag(SelectCardFragment.class.getName()) != null
                    && fragmentManager.findFragmentByTag(SelectCardFragment.class.getName()).isVisible()) {
                // back from the card list returns to the withdraw page
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.anim_translate_left_back,
                        R.anim.anim_translate_right_two).replace(R.id.fl_withdraw_root,
                        cashFragment, WithdrawCashFragment.class.getName()).commit();
                return true;
            }
        }
        // Any other key, or back with neither page visible, gets the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initListeners() {

    }

}
