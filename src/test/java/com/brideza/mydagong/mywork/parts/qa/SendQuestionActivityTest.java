/*
 * Starts its own JobServer inside the test and signs a user in. It feeds a gallery photo and
 * grants camera and storage permissions, then drives SendQuestionActivity: it picks the eat type,
 * adds the photo, types a question and sends it from the toolbar's right button. The assertions
 * read back the question the store recorded. tearDown undoes each global the test set: the
 * activity, the stored token and uid, the cached user info, the server and the system property.
 */
package com.brideza.mydagong.mywork.parts.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.GalleryPhotos;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.view.WdToolBar;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.QaEndpoints;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SendQuestionActivityTest {
    /**
     * Instance fields set inside the test so that tearDown can reach them; the server here lives
     * for one test, not the class.
     */
    private JobServer server;
    private ActivityController<SendQuestionActivity> screen;

    @After
    public void tearDown() {
        // The controller is null when the test fails before building the activity.
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        SpUtils.remove("Token");
        SpUtils.remove("Uid");
        // Drops the cached user so the next test does not see this one.
        RecruitCacheManager.getInstance().setUserInfo(null);
        server.stop();
        System.clearProperty("jobhub.server");
    }

    /** A signed-in worker picks a photo and asks about a recruit: the server keeps both. */
    @Test
    public void sendsAQuestionWithAPhoto() throws Exception {
        server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
        Store.User me = server.store().userFor("13900000401");
        SpUtils.put("Token", server.store().signIn(me).token);
        SpUtils.put("Uid", me.id);
        // The photo is queued here, and GalleryPhotos.pick hands it over once the add button has
        // been clicked.
        GalleryPhotos.feed("canteen.jpg");
        // Granted up front so the photo path is not stopped by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent intent = new Intent().putExtra("eid", "88").putExtra("name", "三号厂");
        screen = Robolectric.buildActivity(SendQuestionActivity.class, intent).setup();
        SendQuestionActivity activity = screen.get();
        activity.findViewById(R.id.send_activity_tv_type_eat).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        activity.findViewById(R.id.send_activity_btn).performClick();
        GalleryPhotos.pick();
        GridView grid = activity.findViewById(R.id.send_activity_rv);
        // One item in the grid means the photo has been added to the question.
        waitFor(() -> grid.getAdapter().getCount() == 1);

        ((EditText) activity.findViewById(R.id.send_activity_et_content)).setText("食堂几点开饭？");
        ((WdToolBar) activity.findViewById(R.id.tb_feedback)).getmRightButton().performClick();
        // Fetched before the wait: it is the store's own list, so it fills once the server handles
        // the post.
        List<JsonObject> asked = QaEndpoints.questions(server.store());
        waitFor(activity::isFinishing);
        JsonObject q = asked.get(0);
        assertEquals("食堂几点开饭？", q.get("Ask").getAsString());
        // The eat type is sent as AskType 2.
        assertEquals(2, q.get("AskType").getAsInt());
        // The "eid" extra "88" arrives as the number 88.
        assertEquals(88, q.get("RecruitID").getAsLong());
        assertEquals(me.id, q.get("Uid").getAsLong());
        // The stored path matches "c/<word characters>.jpg", the server's name for the upload
        // rather than canteen.jpg.
        assertTrue(q.get("PicPath").getAsJsonArray().get(0).getAsString().matches("c/\\w+\\.jpg"));
    }

    /**
     * Polls up to 500 times at 10 ms, about 5 s, idling the main looper each round; a miss fails
     * with no message.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
