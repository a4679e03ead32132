/*
 * Checks the correction-record screen against a local job server: a correction stored for a
 * signed-in user must appear as the list's first row, and tapping that row must open the job it
 * names. The server is started once for the class and its address is published as a system
 * property. Each test seeds the server's store, signs the user in through shared preferences,
 * builds the activity and polls the main looper until the list fills. Blanking the token after
 * each test keeps one test's login out of the next.
 */
package com.brideza.mydagong.mywork.personal.errorcorrent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.JobServer;
import backend.Store;

/** The user's correction records: a correction sent from a job's page shows under review and opens that job. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ErrorCorrRecordActivityTest {
    /**
     * Shared by every test in the class; it is started before the first test and stopped after the
     * last.
     */
    private static JobServer server;

    @BeforeClass
    public static void startServer() {
        server = JobServer.start(0);
        // The address goes into the jobhub.server system property before any activity is built, so
        // the screen's request reaches this server.
        System.setProperty("jobhub.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void signOut() {
        // Resets the stored token after each test so a login made in one test does not carry into
        // the next.
        SpUtils.put("Token", "");
    }

    @Test
    public void showsTheCorrectionAndOpensItsJob() throws Exception {
        // Gets the store's user for this mobile number; the seeded correction and the sign-in
        // below both belong to this user.
        Store.User user = server.store().userFor("13800000071");
        JsonObject correction = new JsonObject();
        correction.addProperty("RecruitTmpID", 1001);
        correction.addProperty("SetContent", "工资写错了");
        correction.addProperty("DpType", "薪资待遇");
        correction.addProperty("CreateTime", "2024-05-01 10:00:00");
        // Looks up the user's list under the c.corrections key, which the supplier creates if the
        // user has none yet, and adds the correction to it. RecruitTmpID 1001 is the value the
        // click check below expects back as RecruitId.
        user.<List<JsonObject>>state("c.corrections", ArrayList::new).add(correction);
        // Signs in on the server and stores the token and user id where the app reads them, so the
        // screen's request is made as this user.
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);

        ErrorCorrRecordActivity activity = Robolectric.buildActivity(ErrorCorrRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_error_record);
        // Polls at most 100 times, sleeping 20 ms and idling the main looper each time, which is
        // about two seconds in all, so a response delivered on the main thread can fill the
        // adapter. If the list is still empty afterwards, getChildAt(0) returns null and the row
        // checks fail.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Robolectric does not lay views out by itself. measure(0, 0) passes an UNSPECIFIED spec
        // of size 0, and layout then creates the child rows, so getChildAt(0) returns the first
        // one.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        // The expected name is not set anywhere in the correction, so it has to come from the
        // server's data for job 1001.
        assertEquals("宏达电子科技", ((TextView) row.findViewById(R.id.tv_r_name)).getText().toString());
        assertEquals("工资写错了", ((TextView) row.findViewById(R.id.tv_error_content)).getText().toString());
        // Only the month and day of the CreateTime string set above are expected on the row.
        assertEquals("05-01", ((TextView) row.findViewById(R.id.tv_error_date)).getText().toString());
        assertEquals("审核中...", ((TextView) row.findViewById(R.id.back_reason)).getText().toString());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail this check, since the expected id is 1001.
        assertEquals(1001, next.getIntExtra("RecruitId", 0));
    }
}
