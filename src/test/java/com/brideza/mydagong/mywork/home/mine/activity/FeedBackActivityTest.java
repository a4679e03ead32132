/*
 * Drives the feedback screen and the shared upload helper under Robolectric against the backend
 * that the ZpTestSupport rule provides. Each test first runs the rule's handshake and signs in one
 * phone number. It then either submits feedback through the real views and reads what the backend
 * stored, or calls UploadFileUtil directly twice in overlap and checks that each callback receives
 * its own key list. Results arrive asynchronously, so the assertions follow waitUntil polls rather
 * than running right after a click.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.utils.UploadFileUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.ZpEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FeedBackActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        // The handshake runs before the login, and every test here then acts as 13812345678, which
        // the first test expects to find as the Phone of the stored feedback.
        support.handshake();
        support.login("13812345678");
    }

    /** Feedback of the chosen type reaches the server and the screen closes. */
    @Test
    public void submittedFeedbackIsStored() {
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView types = feedBack.findViewById(R.id.rv_type);
        // The RecyclerView has no real window, so it is measured and laid out by hand to create
        // its view holders; otherwise findViewHolderForAdapterPosition(2) would have no holder to
        // return.
        types.measure(0, 0);
        types.layout(0, 0, 1080, 600);
        // Clicking adapter position 2 is expected to store MessageType 3, as asserted below.
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((EditText) feedBack.findViewById(R.id.et_input)).setText("经纪人电话打不通");
        feedBack.findViewById(R.id.bt_submit).performClick();

        List<JsonObject> stored = ZpEndpoints.feedbacks(support.store());
        // The assertions run only after the screen finishes, by which time the submission has been
        // handled.
        ZpTestSupport.waitUntil(feedBack::isFinishing);
        assertEquals(1, stored.size());
        assertEquals("经纪人电话打不通", stored.get(0).get("Opinion").getAsString());
        assertEquals(3, stored.get(0).get("MessageType").getAsInt());
        assertEquals("13812345678", stored.get(0).get("Phone").getAsString());
    }

    /** Blank feedback is refused before anything is sent. */
    @Test
    public void blankFeedbackIsNotSent() {
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedBack.findViewById(R.id.et_input)).setText("   ");
        feedBack.findViewById(R.id.bt_submit).performClick();

        // The toast is checked at once, so the blank-input check (three spaces count as blank)
        // happens on the click itself, before any request.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(ZpEndpoints.feedbacks(support.store()).isEmpty());
    }

    /** Two feedbacks whose pictures upload at the same time each get the key of their own picture. */
    @Test
    public void overlappingPictureUploadsEachGetTheirOwnKey() throws Exception {
        List<String> photos = new ArrayList<>();
        for (String name : new String[] {"screen.png", "card.png"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A 40x30 ARGB bitmap written as PNG gives each file real image content; the two
                // files differ only in name.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getAbsolutePath());
        }
        UploadFileUtil upload = UploadFileUtil.getInstance(RuntimeEnvironment.getApplication());
        // The first photo is uploaded repeatedly until a non-empty key list comes back, and only
        // then do the overlapping uploads start.
        ZpTestSupport.waitUntil(() -> !upload(upload, photos.get(0)).isEmpty());   // the client has its credentials

        Map<String, List<String>> keys = new ConcurrentHashMap<>();
        for (String photo : photos) {
            // Both uploads start back to back without waiting, so their work overlaps. Each
            // callback stores its key list under its own photo path, and the ConcurrentHashMap
            // tolerates callbacks arriving from other threads.
            upload.uploadFiles(new ArrayList<>(Collections.singletonList(photo)), k -> keys.put(photo, k));
        }
        ZpTestSupport.waitUntil(() -> keys.size() == 2);
        // One file per upload must yield exactly one key, and the two keys must differ, so neither
        // callback got the other's result.
        assertEquals(1, keys.get(photos.get(0)).size());
        assertEquals(1, keys.get(photos.get(1)).size());
        assertNotEquals(keys.get(photos.get(0)), keys.get(photos.get(1)));
    }

    /**
     * Uploads one file and blocks until its callback fires, returning the first key list
     * delivered; the CopyOnWriteArrayList lets the callback add from another thread while the poll
     * reads it.
     */
    private static List<String> upload(UploadFileUtil upload, String photo) {
        List<List<String>> keys = new CopyOnWriteArrayList<>();
        upload.uploadFiles(new ArrayList<>(Collections.singletonList(photo)), keys::add);
        ZpTestSupport.waitUntil(() -> !keys.isEmpty());
        return keys.get(0);
    }
}
