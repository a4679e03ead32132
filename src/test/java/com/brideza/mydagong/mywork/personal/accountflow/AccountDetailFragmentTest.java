/*
 * Seeds one account flow line for a user, signs that user in, and opens the account detail
 * fragment in ContainerActivity. It polls until the list fills, then lays the list out to check
 * how the row formats the amount and that the no-message view is hidden. The server is started
 * once for the class, with its URL set in "jobhub.server".
 */
package com.brideza.mydagong.mywork.personal.accountflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.google.gson.JsonObject;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AccountDetailFragmentTest {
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

    @Test
    public void showsTheAccountFlowTheServerKeeps() throws Exception {
        Store.User user = server.store().userFor("13800000001");
        // The store's own list for this user, so the line added below is what the server returns.
        List<JsonObject> flow = user.state("c.accountFlow", ArrayList::new);
        JsonObject line = new JsonObject();
        line.addProperty("Title", "返费到账");
        // The amount is in cents: 12050.
        line.addProperty("Amount", 12050);
        line.addProperty("CreateTime", "2024-05-01 10:00:00");
        flow.add(line);
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);

        Intent intent = new Intent().putExtra("fragmentkey", RouteTargets.AppRouteTarget.ACCOUNT_DETAIL);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.lv_list);
        // The adapter can still be null before the first reply, so both cases keep the loop
        // waiting, up to 100 rounds of 20 ms.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());
        // measure(0, 0) passes unspecified specs. The layout to 1000x1000 then makes the first row
        // view exist for getChildAt(0).
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView amount = list.getChildAt(0).findViewById(R.id.tv_account_amount);
        // 12050 cents shows as "+120.50": divided by 100, with two decimals and a plus sign.
        assertEquals("+120.50", amount.getText().toString());
        // The empty-state view must be hidden once a line is shown.
        assertTrue(activity.findViewById(R.id.lin_nomsg).getVisibility() != View.VISIBLE);
    }
}
