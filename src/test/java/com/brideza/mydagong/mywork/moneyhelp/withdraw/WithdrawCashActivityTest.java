/*
 * Seeds one user's store on a local JobServer with a bank card and a balance in cents, signs that
 * user in through SpUtils, then drives WithdrawCashActivity under Robolectric and checks both the
 * screen and the store. The server is started once for the class, and its URL is set as the
 * "jobhub.server" system property before any test builds an activity. Each test signs in under its
 * own mobile number, so the store state of one test never meets the other's. The session's card
 * lists are cleared after each test. waitFor ties the replies that arrive off the main thread to
 * the assertions.
 */
package com.brideza.mydagong.mywork.moneyhelp.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.view.MessageDialog;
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/** Version C's withdrawal: the default card and the balance from the server, and a withdrawal to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WithdrawCashActivityTest {
    /**
     * Shared by both tests and stopped once all of them have run.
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
    public void clearSession() {
        // Cleared after every test so cards a screen put into the session do not carry over to the
        // next screen built in this class.
        UserSession.getInstance().setBindingBankCards(null);
        UserSession.getInstance().setBankList(null);
    }

    /**
     * Polls at most 150 times, sleeping 20 ms and then draining the main looper each time, so it
     * gives up after about 3 s. The condition is checked before each round, so a condition that
     * already holds costs nothing. A miss fails with "timed out".
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Robolectric does not run the main looper on its own here, so UI work posted to it
            // would never run without this idle.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void withdrawsToTheDefaultCard() throws Exception {
        Store.User user = server.store().userFor("13800000031");
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        // state returns the object the store keeps under that key, creating it with the supplier
        // if absent, so adding to this list seeds the server's cards.
        List<JsonObject> cards = user.state("c.bankCards", ArrayList::new);
        JsonObject card = new JsonObject();
        card.addProperty("BankAccountID", 101);
        card.addProperty("AccountNum", "6222020200112233445");
        card.addProperty("BankName", "工商银行");
        card.addProperty("Defaut", true);
        cards.add(card);
        AtomicLong balance = user.state("c.balance", AtomicLong::new);
        // The balance is in cents: 12050 is 120.50, matching the totalAmount extra below.
        balance.set(12050);

        Intent intent = new Intent().putExtra("totalAmount", "120.50");
        org.robolectric.android.controller.ActivityController<WithdrawCashActivity> controller = Robolectric.buildActivity(WithdrawCashActivity.class, intent).setup();
        WithdrawCashActivity activity = controller.get();
        TextView bank = activity.findViewById(R.id.tv_bank_info);
        // The label ends with the last four digits of AccountNum, 3445, once the card reply has
        // reached the screen.
        waitFor(() -> bank.getText().toString().contains("3445"));
        assertEquals("工商银行(3445)", bank.getText().toString());

        EditText amount = activity.findViewById(R.id.ed_withdraw_money);
        // 150 is more than the 120.50 balance, so the prompt switches to the over-limit text.
        amount.setText("150");
        assertEquals("转出金额超限", ((TextView) activity.findViewById(R.id.tv_withdraw_prompted)).getText().toString());
        // 100 is within the balance, so the withdraw button goes ahead.
        amount.setText("100");
        activity.findViewById(R.id.btn_withdraw_cash).performClick();

        List<JsonObject> withdrawals = user.state("c.withdrawals", ArrayList::new);
        // The MessageDialog is taken as the sign that the withdrawal reply has come back; only
        // then is the store read.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        assertEquals(1, withdrawals.size());
        // 100 yuan travels as 10000 cents.
        assertEquals(10000, withdrawals.get(0).get("Amount").getAsInt());
        assertEquals(101, withdrawals.get(0).get("BankAccountID").getAsInt());
        // 12050 - 10000 = 2050 cents are left.
        assertEquals(2050, balance.get());
        controller.pause().stop().destroy();
    }

    @Test
    public void withdrawAllTakesTheWholeYuanOfTheBalance() throws Exception {
        Store.User user = server.store().userFor("13800000032");
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        // 12051 cents is 120.51.
        user.state("c.balance", AtomicLong::new).set(12051);

        Intent intent = new Intent().putExtra("totalAmount", "120.51");
        org.robolectric.android.controller.ActivityController<WithdrawCashActivity> controller = Robolectric.buildActivity(WithdrawCashActivity.class, intent).setup();
        WithdrawCashActivity activity = controller.get();
        TextView hint = activity.findViewById(R.id.tv_withdraw_prompted);
        // The hint shows the balance once the server's reply is on screen, so the click below acts
        // on a loaded balance.
        waitFor(() -> hint.getText().toString().equals("账户余额120.51元"));
        activity.findViewById(R.id.tv_withdraw_all).performClick();
        // Withdraw-all keeps only whole yuan: 120.51 becomes 120, and the 0.51 is dropped. The
        // hint keeps the balance text and the button stays enabled, since 120 is within the limit.
        assertEquals("120", ((EditText) activity.findViewById(R.id.ed_withdraw_money)).getText().toString());
        assertEquals("账户余额120.51元", hint.getText().toString());
        assertTrue(activity.findViewById(R.id.btn_withdraw_cash).isEnabled());
        controller.pause().stop().destroy();
    }
}
