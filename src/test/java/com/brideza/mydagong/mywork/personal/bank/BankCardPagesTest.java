/*
 * Seeds a default card on the server and puts the same card into UserSession's bank list. It opens
 * the card list fragment by class name and builds the detail page from the intent the row's click
 * starts. Unbinding goes through the first button of the ActionDialog, and the test waits until
 * the store's card list is empty. After each test, forgetSession overwrites the stored token and
 * uid and clears the session.
 */
package com.brideza.mydagong.mywork.personal.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.BankCardResBean;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.view.ActionDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.JobServer;
import backend.Store;

/**
 * Version C's bank card pages: the list shows the user's card, its detail page unbinds it on the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BankCardPagesTest {
    /**
     * Started once for the class, with its URL set in "jobhub.server".
     */
    private static JobServer server;

    @BeforeClass
    public static void startServer() {
        server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void forgetSession() {
        // Overwritten so the next test does not reuse this user's sign-in.
        SpUtils.put("Token", "");
        SpUtils.put("Uid", 0L);
        UserSession.getInstance().isBankListUpdate();
        UserSession.getInstance().isCheckingListUpdate();
        // Empties the session, including the bank list set in the test.
        UserSession.getInstance().clear();
    }

    @Test
    public void listShowsTheCardAndItsDetailUnbindsIt() throws Exception {
        Store.User user = server.store().userFor("13800000031");
        JsonObject card = new JsonObject();
        card.addProperty("BankAccountID", 101);
        card.addProperty("BankName", "招商银行");
        card.addProperty("AccountNum", "6225880212345678");
        card.addProperty("Defaut", true);
        List<JsonObject> cards = user.state("c.bankCards", ArrayList::new);
        cards.add(card);
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        // what the personal tab stores after asking the server for the cards
        UserSession.getInstance().setBankList(new ArrayList<>(Collections.singletonList(
                new Gson().fromJson(card, BankCardResBean.class))));
        UserSession.getInstance().setCheckingBankList(new ArrayList<>());

        Intent intent = new Intent().putExtra("fragmentkey", "com.brideza.mydagong.mywork.personal.bank.list.BankCardListFragment");
        ContainerActivity list = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        RecyclerView cardsView = list.findViewById(R.id.recycler_bankcard_list);
        // The rows appear without waiting for any reply, as the list is filled from the session
        // set above. Measure and layout only create the child views.
        cardsView.measure(0, 0);
        cardsView.layout(0, 0, 1000, 1000);
        assertEquals("招商银行", ((TextView) cardsView.getChildAt(0).findViewById(R.id.tv_bank_name)).getText().toString());
        // The list masks all but the last four digits, 5678 of 6225880212345678, with no space
        // before them; the detail page checked below has a space there.
        assertEquals("**** **** ****5678", ((TextView) cardsView.getChildAt(0).findViewById(R.id.tv_bank_number)).getText().toString());

        cardsView.getChildAt(0).performClick();
        // Robolectric only records the intent, so the test builds the detail screen from it.
        Intent next = shadowOf(list).getNextStartedActivity();
        ContainerActivity detail = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        assertEquals("**** **** **** 5678", ((TextView) detail.findViewById(R.id.tv_banck_number)).getText().toString());
        detail.findViewById(R.id.btn_relese).performClick();
        ((ActionDialog) ShadowDialog.getLatestDialog()).getButton(0).performClick();
        // Waits until the server has removed the card, up to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && !cards.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle, so the toast and session update queued after the reply run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cards.isEmpty());
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Unbinding must also empty the session's bank list, not just the server's.
        assertTrue(UserSession.getInstance().getBankList().isEmpty());
    }
}
