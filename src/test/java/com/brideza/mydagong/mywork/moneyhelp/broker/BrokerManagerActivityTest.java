/*
 * Tests BrokerManagerActivity against an in-process JobServer: the page shows the broker the
 * server assigned, and the manage button leads through a chain of dialogs. signIn stores a server
 * user's token and uid in SpUtils, open builds the activity and waits until the broker name is
 * filled, and latestDialog returns the dialog on top after checking that it is showing. The first
 * test clicks through three dialogs and then reads the server user's broker id and change log. The
 * second seeds an earlier change in the user's state and checks that only one button is offered
 * and no change is recorded.
 */
package com.brideza.mydagong.mywork.moneyhelp.broker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.view.InputDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/**
 * Version C's broker page: the broker the server gave the user, and a change of broker that the
 * server allows once in 30 days.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BrokerManagerActivityTest {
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

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns the server-side user so a test can seed its state beforehand and read its broker and
     * changes back afterwards.
     */
    private static Store.User signIn(String mobile) {
        Store.User user = server.store().userFor(mobile);
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        return user;
    }

    private static BrokerManagerActivity open() throws InterruptedException {
        BrokerManagerActivity activity = Robolectric.buildActivity(BrokerManagerActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_broker_info_name);
        // A non-empty broker name shows that the page's data has arrived; every test relies on it
        // before clicking anything.
        waitFor(() -> name.getText().length() > 0);
        return activity;
    }

    private static NormalDialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        // The cast throws ClassCastException if the dialog on top is of another kind, which also
        // fails the test.
        return (NormalDialog) d;
    }

    @Test
    public void changesTheBrokerAfterThreeConfirmations() throws Exception {
        Store.User user = signIn("13800000021");
        BrokerManagerActivity activity = open();
        TextView name = activity.findViewById(R.id.tv_broker_info_name);
        // The server's default broker for a new user; after the change it must be replaced by 李经理.
        assertEquals("张经理", name.getText().toString());
        assertEquals("13800003001", ((TextView) activity.findViewById(R.id.tv_broker_phone)).getText().toString());

        activity.findViewById(R.id.btn_manage_broker).performClick();
        // Polls instead of idling once, so a first dialog that shows only after queued work still
        // gets found.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        latestDialog().getButton(0).performClick();            // 确定更换
        shadowOf(Looper.getMainLooper()).idle();
        // Each confirmation brings up a new dialog, so latestDialog is fetched again; this one
        // asks a second time with the 坚持更换 button.
        NormalDialog warning = latestDialog();
        assertEquals("坚持更换", warning.getButton(0).getText().toString());
        warning.getButton(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The third dialog takes the reason; the text typed into its field must reach the server
        // unchanged.
        InputDialog reason = (InputDialog) latestDialog();
        EditText field = findEditText(reason.getWindow().getDecorView());
        field.setText("回复太慢");
        reason.getButton(0).performClick();

        // Waits for the new name on screen, then checks the server side: broker 3002 and exactly
        // one logged change carrying the typed reason.
        waitFor(() -> "李经理".equals(name.getText().toString()));
        assertEquals(3002, user.brokerId);
        List<JsonObject> changes = user.state("c.brokerChanges", java.util.ArrayList::new);
        assertEquals(1, changes.size());
        assertEquals("回复太慢", changes.get(0).get("Reason").getAsString());
    }

    @Test
    public void aSecondChangeWithin30DaysIsRefused() throws Exception {
        Store.User user = signIn("13800000022");
        List<JsonObject> changes = user.state("c.brokerChanges", java.util.ArrayList::new);
        JsonObject earlier = new JsonObject();
        // Dated ten days back, 10 × 24 × 3600 × 1000 = 864,000,000 ms, which is inside the 30-day
        // window; the 10L keeps the product in long arithmetic.
        earlier.addProperty("At", System.currentTimeMillis() - 10L * 24 * 3600 * 1000);
        earlier.addProperty("CreateTime", "2024-05-01 10:00:00");
        earlier.addProperty("Reason", "");
        JsonObject before = new JsonObject();
        before.addProperty("BrokerID", 3002);
        before.addProperty("NickName", "李经理");
        earlier.add("BrokerInfo", before);
        changes.add(earlier);
        BrokerManagerActivity activity = open();

        activity.findViewById(R.id.btn_manage_broker).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        NormalDialog dialog = latestDialog();
        // Counts the visible children of the first button's parent, so any second or third button
        // that is only hidden would still show up as a failure.
        android.view.ViewGroup buttons = (android.view.ViewGroup) dialog.getButton(0).getParent();
        int shown = 0;
        for (int i = 0; i < buttons.getChildCount(); i++) {
            if (buttons.getChildAt(i).getVisibility() == android.view.View.VISIBLE) {
                shown++;
            }
        }
        assertEquals(1, shown);
        assertEquals("我知道了", dialog.getButton(0).getText().toString());
        dialog.getButton(0).performClick();
        // Dismissing needs no looper idle: the dialog is closed right after the click.
        assertTrue(!dialog.isShowing());
        // Still one entry, the seeded one, so the refused attempt left the log untouched.
        assertEquals(1, changes.size());
    }

    /**
     * Returns the first EditText in a depth-first walk of the view tree, or null if there is none.
     */
    private static EditText findEditText(android.view.View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
