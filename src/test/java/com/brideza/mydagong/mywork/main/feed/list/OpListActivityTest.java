/*
 * Seeds two feedback records directly into a server user's 'c.feedbacks' list and opens the
 * history page signed in as that user. It checks that the list shows them newest first, and that
 * deleting the top one removes it both on the server and in the adapter. A JobServer started once
 * per class serves the page through the jobhub.server property, and waitFor runs the main looper
 * while the server thread answers.
 */
package com.brideza.mydagong.mywork.main.feed.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.view.ConfirmDialog;
import com.google.gson.JsonObject;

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
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/** Version C's feedback history: the user's records from the server, newest first, and deleting one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OpListActivityTest {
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
        // Runs 150 rounds of 20 ms, about 3 s, after which "timed out" fails the test if the
        // condition is still false.
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void listsAndDeletesFeedback() throws Exception {
        Store.User user = server.store().userFor("13800000051");
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        List<JsonObject> feedbacks = user.state("c.feedbacks", ArrayList::new);
        // The records are added in this order, so 宿舍太远 is the later one and the page must show it
        // first.
        for (String text : new String[]{"工资没按时发", "宿舍太远"}) {
            JsonObject f = new JsonObject();
            f.addProperty("Content", text);
            f.addProperty("VoiceUrl", "");
            feedbacks.add(f);
        }

        OpListActivity activity = Robolectric.buildActivity(OpListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_error_record);
        // Waits until both records have come from the server before laying out, so getChildAt(0)
        // below is a real row.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A manual measure and layout at 1080 by 1800 creates the row views; without it the
        // RecyclerView has no children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1800);
        View newest = list.getChildAt(0);
        assertEquals("宿舍太远", ((TextView) newest.findViewById(R.id.tv_feed_text)).getText().toString());

        newest.findViewById(R.id.tv_feed_delete).performClick();
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(0).performClick();                 // 确定
        // Both the server list and the adapter must reach one entry, because checking only one
        // could pass before the other catches up.
        waitFor(() -> feedbacks.size() == 1 && list.getAdapter().getItemCount() == 1);
        // The remaining record is the older one, which shows the delete hit the clicked row and
        // not the first stored record.
        assertEquals("工资没按时发", feedbacks.get(0).get("Content").getAsString());
    }
}
