/*
 * Tests the feedback page against a JobServer started once per class, whose store keeps each
 * user's feedback in the user's 'c.feedbacks' state list. Tests sign in by saving the server's
 * token and uid through SpUtils, and give GalleryPhotos a photo before the page asks for one. They
 * then drive the page and use waitFor, which runs the main looper while the server thread answers.
 * The three tests cover a full send, the loading dialog after a picked picture, and a send with a
 * token the server does not know.
 */
package com.brideza.mydagong.mywork.main.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.GalleryPhotos;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/** Version C's feedback page: text and a picture from the gallery reach the server and its history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OpinionFeedNewActivityTest {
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
    public void sendsTextAndAPicture() throws Exception {
        Store.User user = server.store().userFor("13800000061");
        // Token and Uid are saved before the page is built, so the page's requests carry this
        // user's session.
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        // The photo is fed before the click, and pick() is called after it, so the gallery returns
        // this file once the page has asked for one.
        GalleryPhotos.feed("broken_bed.jpg");

        OpinionFeedNewActivity activity = Robolectric.buildActivity(OpinionFeedNewActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_input)).setText("宿舍的床坏了");
        activity.findViewById(R.id.tv_up_img).performClick();
        GalleryPhotos.pick();
        View pictures = activity.findViewById(R.id.recycler_img);
        // recycler_img turning visible is the sign that the picked photo was taken into the page.
        waitFor(() -> pictures.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.btn_feed).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getButton(0).performClick();   // 非WIFI: 确定
        // Advances the looper by 1.6 s of simulated time, so delayed main-thread steps after the
        // confirm run before the server's list is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // The test holds the user's 'c.feedbacks' list and polls its size, so the server must add
        // the feedback to this same list.
        List<JsonObject> feedbacks = user.state("c.feedbacks", ArrayList::new);
        waitFor(() -> feedbacks.size() == 1);
        JsonObject f = feedbacks.get(0);
        assertEquals("宿舍的床坏了", f.get("Content").getAsString());
        // One entry in Pictures matches the single photo that was picked.
        assertEquals(1, f.getAsJsonArray("Pictures").size());
        assertTrue(((ConfirmDialog) ShadowDialog.getLatestDialog()).isShowing());      // 反馈已收到
    }

    /** Once a picked picture is compressed, its loading dialog goes and the page takes input again. */
    @Test
    public void aPickedPictureTakesItsLoadingAway() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        GalleryPhotos.feed("broken_bed.jpg");
        // No Token is saved in this test, because only the picture pick and its dialog are
        // checked.
        OpinionFeedNewActivity activity = Robolectric.buildActivity(OpinionFeedNewActivity.class).setup().get();
        activity.findViewById(R.id.tv_up_img).performClick();
        GalleryPhotos.pick();
        View pictures = activity.findViewById(R.id.recycler_img);
        waitFor(() -> pictures.getVisibility() == View.VISIBLE);
        // The latest dialog is the loading one that the pick opened, and it must be dismissed once
        // the picture list is visible.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Text sent with a session the server no longer knows: the page says why and keeps the text. */
    @Test
    public void aRefusedFeedbackIsNotShownAsReceived() throws Exception {
        // The server store never issued 'expired' as a token.
        SpUtils.put("Token", "expired");
        OpinionFeedNewActivity activity = Robolectric.buildActivity(OpinionFeedNewActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_input)).setText("宿舍的床坏了");
        activity.findViewById(R.id.btn_feed).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());                        // no 反馈已收到
        assertEquals("宿舍的床坏了", ((EditText) activity.findViewById(R.id.ed_input)).getText().toString());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs up to 300 rounds of a 10 ms sleep and a looper idle, about 3 s of real time. If the
        // condition never held, the final assert fails with "timed out".
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
