package com.brideza.mydagong.mywork.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import backend.JobServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WithdrawFragmentTest {

    @Test
    public void submitsTheWithdrawalDetails() throws Exception {
        JobServer server = DServer.get();
        Store.User user = server.store().userFor("13900000021");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        new UserCache(activity).clear();
        new UserCache(activity).seveSessionKey(server.store().signIn(user).token);
        WithdrawFragment fragment = new WithdrawFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        ((EditText) fragment.getView().findViewById(R.id.withdraw_et_name)).setText("李四");
        ((EditText) fragment.getView().findViewById(R.id.withdraw_et_card_num)).setText("6222020000000001");
        fragment.onActivityResult(WithdrawFragment.REQUEST_CODE_BANK, Activity.RESULT_OK, new Intent()
                .putExtra(WithdrawFragment.BANK_ID_KEY, "3").putExtra(WithdrawFragment.BANK_NAME_KEY, "中国银行"));
        fragment.onActivityResult(WithdrawFragment.REQUEST_CODE_AREA, Activity.RESULT_OK, new Intent()
                .putExtra(WithdrawFragment.PROVINCE_ID_KEY, "32").putExtra(WithdrawFragment.PROVINCE_NAME_KEY, "江苏")
                .putExtra(WithdrawFragment.CITY_ID_KEY, "3205").putExtra(WithdrawFragment.CITY_NAME_KEY, "苏州"));
        fragment.getView().findViewById(R.id.withdraw_btn_commit).performClick();

        Map<String, String> details = null;
        for (int i = 0; i < 300 && (details == null || details.isEmpty()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            details = user.state("d.withdrawDetails", java.util.HashMap::new);
        }
        assertEquals("李四", details.get("UserName"));
        assertEquals("6222020000000001", details.get("CardNum"));
        assertEquals("3", details.get("BankID"));
        assertEquals("3205", details.get("CityID"));
    }
}
