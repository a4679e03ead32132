/*
 * Robolectric tests for the factory detail screen, which loads a factory by the id passed in its
 * intent from the in-process job server. Each test opens the activity, then polls with waitFor
 * until the loaded text appears, because the data arrives asynchronously. The first test signs a
 * user in and checks that sign-up and follow requests reach that user's lists in the store. The
 * other two seed a subsidy period in the store under the factory id before opening the screen and
 * check how the period is printed; one also fetches each listed picture from the server.
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.other.Configuration;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EnterpriseDetailInfoActivityTest {

    /** The factory from the server shows; a signed-in worker signs up for it and follows it. */
    @Test
    public void showsTheFactorySignsUpAndFollows() throws Exception {
        JobServer server = DServer.get();
        Store.User me = server.store().userFor("13900000401");
        // Storing the token signs the app in as this user, so the sign-up and follow below are
        // recorded in this user's state.
        new UserCache(RuntimeEnvironment.getApplication()).seveSessionKey(server.store().signIn(me).token);

        Intent intent = new Intent().putExtra(EnterpriseDetailInfoActivity.EXTRA_EID, "1001")
                .putExtra(EnterpriseDetailInfoActivity.EXTRA_NAME, "宏达电子科技");
        EnterpriseDetailInfoActivity activity = Robolectric.buildActivity(EnterpriseDetailInfoActivity.class, intent).setup().get();
        TextView fullName = activity.findViewById(R.id.activity_enterprise_tv_full_name);
        // The intent carries only the short name, so the full company name appearing shows that
        // the server's record has been loaded.
        waitFor(() -> "宏达电子科技有限公司".contentEquals(fullName.getText()));
        assertEquals("4800-6800元", ((TextView) activity.findViewById(R.id.activity_enterprise_tv_wage)).getText().toString());
        assertEquals("已报名257人", ((TextView) activity.findViewById(R.id.activity_enterprise_tv_apply)).getText().toString());

        // Sign-up completes asynchronously; the test waits both for the factory id in the user's
        // sign-up list and for the button's success text.
        activity.findViewById(R.id.activity_enterprise_btn_sign).performClick();
        List<String> signed = me.state("d.signUps", ArrayList::new);
        waitFor(() -> signed.contains("1001"));
        waitFor(() -> "报名成功".contentEquals(((TextView) activity.findViewById(R.id.activity_enterprise_btn_sign)).getText()));

        activity.findViewById(R.id.activity_enterprise_btn_attention).performClick();
        List<String> followed = me.state("d.follows", ArrayList::new);
        waitFor(() -> followed.contains("1001"));
        // After a follow succeeds the follow button is disabled, which ends the wait.
        waitFor(() -> !activity.findViewById(R.id.activity_enterprise_btn_attention).isEnabled());
    }

    /** The factory's subsidy period is the one the server keeps for it; its pictures are served. */
    @Test
    public void showsTheKeptSubsidyPeriodAndThePictures() throws Exception {
        JobServer server = DServer.get();
        // Seeded before the activity starts, so the period is present when the screen requests the
        // factory; start and end are in yyyy/MM/dd HH:mm:ss form.
        server.store().<Map<String, String[]>>state("d.subsidyPeriods", HashMap::new)
                .put("1003", new String[]{"2099/01/01 08:00:00", "2099/02/28 08:00:00"});

        Intent intent = new Intent().putExtra(EnterpriseDetailInfoActivity.EXTRA_EID, "1003");
        EnterpriseDetailInfoActivity activity = Robolectric.buildActivity(EnterpriseDetailInfoActivity.class, intent).setup().get();
        TextView condition = activity.findViewById(R.id.activity_enterprise_tv_self_condition);
        // Worked example: "2099/01/01 08:00:00" is shown as 2099-01-01, so the slashes become
        // dashes and the time of day is dropped.
        waitFor(() -> "自2099-01-01至2099-02-28入职满30天，即可领取".contentEquals(condition.getText()));
        // Every picture name in the store's record for factory 1003 must be served at the URL
        // Configuration builds for enterprise pictures.
        for (JsonElement picture : server.store().find("factories", "id", "1003").getAsJsonArray("pictures")) {
            assertNotNull(DServer.fetch(Configuration.getPicUrlFormate(Configuration.api_one.enterprisepic, picture.getAsString())));
        }
    }

    /** A subsidy period whose end is a date without a time of day shows (it ends with that day). */
    @Test
    public void showsASubsidyPeriodEndingOnADateWithoutATime() throws Exception {
        DServer.get().store().<Map<String, String[]>>state("d.subsidyPeriods", HashMap::new)
                .put("1004", new String[]{"2099/01/01 08:00:00", "2099/02/28"});

        Intent intent = new Intent().putExtra(EnterpriseDetailInfoActivity.EXTRA_EID, "1004");
        EnterpriseDetailInfoActivity activity = Robolectric.buildActivity(EnterpriseDetailInfoActivity.class, intent).setup().get();
        TextView condition = activity.findViewById(R.id.activity_enterprise_tv_self_condition);
        waitFor(() -> "自2099-01-01至2099-02-28入职满30天，即可领取".contentEquals(condition.getText()));
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about three seconds; each sleep lets background
     * work progress and each idle runs what it posted to the main thread. The final assertion
     * makes a timeout fail the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
