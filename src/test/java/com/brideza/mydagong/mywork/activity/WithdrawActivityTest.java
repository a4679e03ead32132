/*
 * Drives the withdrawal form in two ways. The first test fills name and card, opens the bank
 * picker that the form starts for a result, runs CityInfoActivity from the captured intent, and
 * taps its first bank. It then hands the result back by hand and checks the bank name, and a
 * submit must end in the toast asking for the bank's province and city. The second test signs in,
 * sets bank and area directly, picks the card front twice and the back once, and submits. It waits
 * for the server's per-user withdrawal details to hold the city id and a card photo value
 * containing "|".
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.GalleryPhotos;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WithdrawActivityTest {

    @Test
    public void theBankIsPickedFromTheServersListAndTheAreaIsStillAskedFor() throws Exception {
        DServer.get();
        WithdrawActivity withdraw = Robolectric.setupActivity(WithdrawActivity.class);
        ((EditText) withdraw.findViewById(R.id.withdraw_et_name)).setText("张三");
        ((EditText) withdraw.findViewById(R.id.withdraw_et_card_num)).setText("6222020200112233445");
        withdraw.findViewById(R.id.withdr_content_bank).performClick();
        // Robolectric records the for-result launch instead of running it, and pick.intent is
        // replayed to build the picker.
        ShadowActivity.IntentForResult pick = shadowOf(withdraw).getNextStartedActivityForResult();

        CityInfoActivity banks = Robolectric.buildActivity(CityInfoActivity.class, pick.intent).setup().get();
        RecyclerView list = banks.findViewById(R.id.activity_city_rv);
        // Waits until the adapter exists and has rows, since either can still be missing right
        // after setup.
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent result = shadowOf(banks).getResultIntent();
        // The same request intent is passed back, which lets Robolectric route the picker's result
        // code and data to the form's result handling.
        shadowOf(withdraw).receiveResult(pick.intent, shadowOf(banks).getResultCode(), result);
        assertEquals("中国工商银行", ((TextView) withdraw.findViewById(R.id.withdraw_tv_bank_name)).getText().toString());

        withdraw.findViewById(R.id.include_toolbar_right_tv).performClick();
        // Polls the latest toast text for up to about 3 s, because the validation message may be
        // shown after the click returns.
        for (int i = 0; i < 300 && !"请选择开户银行省市".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("请选择开户银行省市", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theIdCardSidesPickedAgainAreBothSent() throws Exception {
        Store.User user = DServer.get().store().userFor("13900000051");
        UserCache cache = new UserCache(BaseApplication.getInstance());
        cache.clear();
        cache.seveSessionKey(DServer.get().store().signIn(user).token);
        ActivityController<WithdrawActivity> controller = Robolectric.buildActivity(WithdrawActivity.class).setup();
        WithdrawActivity withdraw = controller.get();
        try {
            ((EditText) withdraw.findViewById(R.id.withdraw_et_name)).setText("张三");
            ((EditText) withdraw.findViewById(R.id.withdraw_et_card_num)).setText("6222020200112233445");
            // Setting bank and area through the activity's setters skips both picker screens, so
            // only the photos remain to supply.
            withdraw.setBankName("中国银行", "3");
            withdraw.setProviceAndCityName("江苏", "32", "苏州", "3205");
            GalleryPhotos.feed("idcard.jpg");
            // the front picked, picked again, then the back
            for (int side : new int[]{R.id.withdr_card_front, R.id.withdr_card_front, R.id.withdr_card_back}) {
                withdraw.findViewById(side).performClick();
                GalleryPhotos.pick();
                // Idling after each pick lets the picked image be handled before the next side is
                // tapped.
                shadowOf(Looper.getMainLooper()).idle();
            }
            withdraw.findViewById(R.id.include_toolbar_right_tv).performClick();

            // The server fills this per-user map on submit, so the loop waits while it is empty.
            Map<String, String> details = user.state("d.withdrawDetails", HashMap::new);
            for (int i = 0; i < 300 && details.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("3205", details.get("CityID"));
            // The value itself is the failure message. String.valueOf turns a missing entry into
            // "null" instead of throwing.
            assertTrue(details.get("CardPhoto"), String.valueOf(details.get("CardPhoto")).contains("|"));
        } finally {
            // Runs even when an assertion fails, so the activity is destroyed and the session does
            // not carry into other tests.
            controller.pause().stop().destroy();
            cache.clear();
        }
    }
}
