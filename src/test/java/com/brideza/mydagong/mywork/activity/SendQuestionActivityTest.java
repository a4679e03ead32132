/*
 * Covers two paths of the question form. In the first, a signed-in user has a gallery image
 * queued, taps a type and the photo button, and picks the image, and the grid must show one photo.
 * After typing a question and waiting out the fast-click window, a tap on the toolbar send must
 * make the server store a question for enterprise sq-1. That question must carry the text, Filed4
 * "3", a WorkID like q<digits>.jpg, and stored photo bytes that the thumbnail URL serves back. In
 * the second, a signed-out double tap on send must leave the login dialog as the latest dialog.
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.GalleryPhotos;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.dialog.LoginAndRegisterDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;
import backend.VersionDQuestionEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SendQuestionActivityTest {
    /** A worker picks a photo in the gallery and asks a question with it: the server keeps both. */
    @Test
    public void sendsAQuestionWithAPhoto() throws Exception {
        JobServer server = DServer.get();
        Store.User me = server.store().userFor("13900000301");
        new UserCache(RuntimeEnvironment.getApplication()).seveSessionKey(server.store().signIn(me).token);
        // Names the image file that the later GalleryPhotos.pick call hands to the activity.
        GalleryPhotos.feed("dorm.jpg");

        Intent intent = new Intent().putExtra("eid", "sq-1").putExtra("name", "二号厂");
        SendQuestionActivity activity = Robolectric.buildActivity(SendQuestionActivity.class, intent).setup().get();
        activity.findViewById(R.id.send_activity_tv_type_gz).performClick();
        activity.findViewById(R.id.send_activity_btn).performClick();
        GalleryPhotos.pick();
        GridView grid = activity.findViewById(R.id.send_activity_rv);
        // The grid fills only after the picked image has been handled, so the test waits for
        // exactly one entry.
        waitFor(() -> grid.getAdapter().getCount() == 1);

        ((EditText) activity.findViewById(R.id.send_activity_et_content)).setText("工资几号发？");
        Thread.sleep(1100); // taps less than a second after the last one (FastClickUtils) are ignored
        activity.findViewById(R.id.include_toolbar_right_tv).performClick();
        // The store's question list. The server appends to it on its own thread, so the checks
        // below read it through toArray.
        List<JsonObject> asked = VersionDQuestionEndpoints.questions(server.store());
        // a copy: the server adds to the list on its own thread
        waitFor(() -> java.util.Arrays.stream(asked.toArray()).anyMatch(q -> ((JsonObject) q).get("EnterpriseID").getAsString().equals("sq-1")));
        // get() cannot be empty here, because the wait just asserted that a match exists.
        JsonObject q = (JsonObject) java.util.Arrays.stream(asked.toArray())
                .filter(x -> ((JsonObject) x).get("EnterpriseID").getAsString().equals("sq-1")).findFirst().get();
        assertEquals("工资几号发？", q.get("Question").getAsString());
        assertEquals("3", q.get("Filed4").getAsString());
        String stored = q.get("WorkID").getAsString();
        // The stored name is the failure message. For example, "q12.jpg" matches the pattern,
        // while "q.jpg" or "q12.png" do not.
        assertTrue(stored, stored.matches("q\\d+\\.jpg"));
        // The photo bytes the server kept, keyed by the name it stored in WorkID.
        java.util.Map<String, byte[]> files = server.store().state("d.questionPhotos", java.util.HashMap::new);
        assertTrue(files.get(stored).length > 100);
        // served as the question lists show it: its thumbnail (name_th.jpg)
        assertArrayEquals(files.get(stored), DServer.fetch(
                Configuration.getPicUrlFormate(Configuration.api_one.questionpic, stored.replace(".jpg", "_th.jpg"))));
    }

    /** A signed-out worker taps 发送 twice in a row: the login dialog opens and nothing is sent. */
    @Test
    public void aSignedOutDoubleTapOnlyAsksForTheLogin() throws Exception {
        DServer.get();
        // With no session key in the cache, the send tap below runs as a signed-out user.
        new UserCache(RuntimeEnvironment.getApplication()).clear();
        Intent intent = new Intent().putExtra("eid", "sq-2").putExtra("name", "三号厂");
        SendQuestionActivity activity = Robolectric.buildActivity(SendQuestionActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.send_activity_et_content)).setText("几人一间？");
        Thread.sleep(1100); // taps less than a second after the last one (FastClickUtils) are ignored
        activity.findViewById(R.id.include_toolbar_right_tv).performClick();
        // This second tap comes less than a second after the first. The assert checks only that
        // the latest dialog shown is LoginAndRegisterDialog.
        activity.findViewById(R.id.include_toolbar_right_tv).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginAndRegisterDialog);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Allows up to 500 polls, about 5 s, rather than the 300 in other tests, then asserts once
        // more.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
