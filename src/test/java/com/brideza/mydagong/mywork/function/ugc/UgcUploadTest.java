/*
 * Checks the two ways a signed-in user submits a correction for a company, and the uploader behind
 * photo submissions. A text correction goes from the amend screen into the test server's per-user
 * "ugc" list, then to a result page that counts down before closing. A photo goes through the
 * picker result to object storage and into the same list with its type name. The last test checks
 * that overlapping uploads on the shared OssUploader keep their results apart.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.function.login.LoginTestSupport;
import com.brideza.mydagong.mywork.oss.OssUploader;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.JobServer;

import static android.os.Looper.getMainLooper;
import static com.brideza.mydagong.mywork.function.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UgcUploadTest {

    @Test
    public void correctionIsStoredAndTheResultPageGoesBackAfterThreeSeconds() {
        String mobile = "13800138040";
        JobServer server = LoginTestSupport.server();
        LoginTestSupport.signIn(mobile);
        List<Map<String, String>> pre = new ArrayList<>();
        // Each previous-content entry maps one type name to its current text. tag_index 1 selects
        // the second entry, so the original text shown and the stored type name are both the
        // address.
        pre.add(new HashMap<>(Collections.singletonMap("工资", "4800-6800")));
        pre.add(new HashMap<>(Collections.singletonMap("地址", "深圳市工业园区1号")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UgcAmendActivity.class)
                .putExtra("eid", 1001L).putExtra("tag_index", 1).putExtra("ent_title", "宏达电子科技").putExtra("sort", "企业信息");
        Bundle bundle = new Bundle();
        bundle.putSerializable("pre_content", (Serializable) pre);
        intent.putExtras(bundle);
        UgcAmendActivity activity = Robolectric.buildActivity(UgcAmendActivity.class, intent).setup().get();
        assertEquals("原文: 深圳市工业园区1号", ((TextView) activity.findViewById(R.id.pre_content_text_view)).getText().toString());

        // Submitting with the text box still empty leaves the screen open.
        activity.findViewById(R.id.submit_text_view).performClick();
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.content_edit_text)).setText("地址已搬到二号园区");
        waitUntil(() -> true);
        activity.findViewById(R.id.submit_text_view).performClick();
        waitUntil(activity::isFinishing);
        List<JsonObject> uploads = server.store().userByMobile(mobile).state("ugc", ArrayList::new);
        JsonObject stored = uploads.get(0);
        assertEquals("地址已搬到二号园区", stored.get("SMemberUpCont").getAsString());
        assertEquals("地址", stored.get("SDnTypeName").getAsString());

        // The amend screen starts the result page, and building it from that intent runs it as the
        // user would reach it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity result = Robolectric.buildActivity(UgcUploadResultActivity.class, next).setup().get();
        // After two seconds of the main looper the label shows one second left, which fits a
        // three-second countdown. Three more seconds carry it past the end, and only then does the
        // page finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("返回继续吐槽（1S）", ((TextView) result.findViewById(R.id.tv_back_ugc_history)).getText().toString());
        assertFalse(result.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(result.isFinishing());
    }

    @Test
    public void photoIsUploadedToOssAndSubmittedWithItsType() throws Exception {
        String mobile = "13800138041";
        JobServer server = LoginTestSupport.server();
        LoginTestSupport.signIn(mobile);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UgcPicUploadActivity.class)
                .putExtra("pic_group_index", 2).putExtra("eid", 1001L).putExtra("pic_title", "宏达电子科技");
        UgcPicUploadActivity activity = Robolectric.buildActivity(UgcPicUploadActivity.class, intent).setup().get();
        File photo = new File(activity.getCacheDir(), "dorm.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 30 PNG written to the cache directory gives the uploader a real image file
            // to read.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(photo.getAbsolutePath()));
        // On start the screen opens the picture picker for a result. The test waits for that
        // request and answers it as the picker would, with the photo's path under pic_paths.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("pic_paths", paths));

        activity.findViewById(R.id.factory_tag_confirm).performClick();
        waitUntil(activity::isFinishing);
        JsonObject stored = server.store().userByMobile(mobile).<List<JsonObject>>state("ugc", ArrayList::new).get(0);
        // Group index 2 is stored with the type name 住宿图片, and the submitted picture path is a
        // storage key under wodedagong/material/.
        assertEquals("住宿图片", stored.get("SDnTypeName").getAsString());
        assertTrue(stored.get("SCommitPicPath").getAsString().startsWith("wodedagong/material/"));
    }

    /** Two photo uploads that overlap each hand back the key of their own photo. */
    @Test
    public void overlappingUploadsEachGetTheirOwnKey() throws Exception {
        LoginTestSupport.signIn("13800138042");
        OssUploader uploader = OssUploader.getInstance(RuntimeEnvironment.getApplication());
        List<String> photos = new ArrayList<>();
        for (String name : new String[] {"dorm.png", "canteen.png"}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            photos.add(photo.getAbsolutePath());
        }
        Map<String, Object> keys = new ConcurrentHashMap<>();
        // A single upload must report code 0 before the overlapping pair is started.
        uploader.upload(null, new ArrayList<>(photos.subList(0, 1)), false, (code, msg, obj) -> keys.put("first", code));
        waitUntil(() -> Integer.valueOf(0).equals(keys.get("first")));   // the client has its credentials

        // Both uploads start back to back without waiting. Each callback stores the returned
        // object under its own photo's path, or the message if no object came back.
        for (String photo : photos) {
            uploader.upload(null, new ArrayList<>(Collections.singletonList(photo)), false,
                    (code, msg, obj) -> keys.put(photo, obj == null ? msg : obj));
        }
        // Three entries means the first upload and both overlapping callbacks have reported.
        waitUntil(() -> keys.size() == 3);
        // Each result is a one-element list and the two lists differ, so neither callback received
        // the other's key or both keys.
        assertEquals(1, ((List<?>) keys.get(photos.get(0))).size());
        assertEquals(1, ((List<?>) keys.get(photos.get(1))).size());
        assertFalse(keys.get(photos.get(0)).equals(keys.get(photos.get(1))));
    }
}
