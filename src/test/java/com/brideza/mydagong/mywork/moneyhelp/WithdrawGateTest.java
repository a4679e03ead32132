/*
 * Checks what a tap on the money tab's withdraw button leads to, with ContainerActivity running
 * against an in-process JobServer. Each test creates a server-side user and stores its token and
 * uid in SpUtils. It then builds ContainerActivity with the fragment class named in the
 * "fragmentkey" extra and marks that fragment visible so it loads the user info. waitFor polls the
 * main looper until RecruitCacheManager holds that info, and only then is the button tapped. The
 * server starts once per class, and the cache, token and uid are reset after every test.
 */
package com.brideza.mydagong.mywork.moneyhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.moneyhelp.withdraw.WithdrawCashActivity;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.SpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/**
 * The money tab's withdraw gate: a user whose ID card is not on record is sent to upload it, not to
 * the withdrawal; one whose ID card is on record (audit status 1) with a card and a balance gets it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WithdrawGateTest {
    private static JobServer server;
    /**
     * JUnit builds a new instance for every test, so this captures whatever the singleton cache
     * held just before that test; restoreCache puts it back.
     */
    private final UserInfoResBean cachedBefore = RecruitCacheManager.getInstance().getUserInfo();

    @BeforeClass
    public static void startServer() {
        // Started once for the whole class; its URL goes into the "jobhub.server" property before
        // any test builds an activity.
        server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void restoreCache() {
        // Undoes the test's changes to shared singletons so the next test does not start with this
        // user's info or session.
        RecruitCacheManager.getInstance().setUserInfo(cachedBefore);
        SpUtils.put("Token", "");
        SpUtils.put("Uid", 0L);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round checks the condition, sleeps 20 ms, then runs every task queued on the paused
        // main looper, so callbacks posted from other threads get delivered; 150 rounds give about
        // 150 × 20 = 3000 ms of sleep in all.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is checked once more here, so one that turns true during the last round
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Searches the view tree depth-first for a TextView whose whole text equals the given string;
     * a partial match does not count.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void withoutAnIdCardTheGateAsksForIt() throws Exception {
        // No ID card number is set on this user, unlike in the second test.
        Store.User user = server.store().userFor("13800000071");
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        Intent intent = new Intent().putExtra("fragmentkey", MoneyNewHelperFragment.class.getName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().getFragments().get(0).setUserVisibleHint(true);   // as the main pager shows the tab
        // The tap only happens after the tab's load has put user info into the cache.
        waitFor(() -> RecruitCacheManager.getInstance().getUserInfo() != null);

        activity.findViewById(R.id.ll_money_withdraw_cash).performClick();
        // Runs the click's queued work so that any dialog it opens is showing before it is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "宝宝, 提现请先上传身份证哦~"));
        // Nothing was started, so the gate stopped at the prompt and did not open the withdrawal.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aVerifiedUserWithACardGetsTheWithdrawal() throws Exception {
        Store.User user = server.store().userFor("13800000072");
        // Seeds the server user with an ID number, one bank card (id 101) and a balance of 80000,
        // each stored under its own state key.
        user.idCardNum = "11010119900307123X";
        JsonObject card = new JsonObject();
        card.addProperty("BankAccountID", 101);
        card.addProperty("AccountNum", "6225880212345678");
        user.state("c.bankCards", ArrayList::new).add(card);
        user.state("c.balance", AtomicLong::new).set(80000);
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        Intent intent = new Intent().putExtra("fragmentkey", MoneyNewHelperFragment.class.getName());
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        activity.getSupportFragmentManager().getFragments().get(0).setUserVisibleHint(true);
        waitFor(() -> RecruitCacheManager.getInstance().getUserInfo() != null);
        // Confirms that the server reported the ID as audited (status 1) before the tap, so a
        // failure further on cannot be blamed on the audit state.
        assertEquals(1, RecruitCacheManager.getInstance().getUserInfo().getAuthenInfo().getAuditStatus());

        activity.findViewById(R.id.ll_money_withdraw_cash).performClick();
        // peekNextStartedActivity leaves the intent queued, so the check can be repeated on every
        // round; polling is needed because the start may follow work that finishes on the looper.
        waitFor(() -> {
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && WithdrawCashActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
