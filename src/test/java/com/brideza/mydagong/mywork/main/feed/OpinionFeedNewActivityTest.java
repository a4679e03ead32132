package com.brideza.mydagong.mywork.main.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;
import cn.finalteam.galleryfinal.PhotoPickActivity;

/** Version C's feedback page: text and a picture from the gallery reach the server and its history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OpinionFeedNewActivityTest {
    private static JobServer server;
    static String photo;

    /** The phone's pictures, as the picker reads them: one photo. */
    public static class Photos extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(columns);
            c.addRow(new Object[]{1, photo});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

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
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken_bed.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photo = file.getAbsolutePath();
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);

        OpinionFeedNewActivity activity = Robolectric.buildActivity(OpinionFeedNewActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_input)).setText("宿舍的床坏了");
        activity.findViewById(R.id.tv_up_img).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, picker).setup().get();
        ListView list = find(pick.getWindow().getDecorView(), ListView.class);
        list.setItemChecked(0, true);
        ((View) find(pick.getWindow().getDecorView(), "完成")).performClick();
        View pictures = activity.findViewById(R.id.recycler_img);
        waitFor(() -> pictures.getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.btn_feed).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getButton(0).performClick();   // 非WIFI: 确定
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        List<JsonObject> feedbacks = user.state("c.feedbacks", ArrayList::new);
        waitFor(() -> feedbacks.size() == 1);
        JsonObject f = feedbacks.get(0);
        assertEquals("宿舍的床坏了", f.get("Content").getAsString());
        assertEquals(1, f.getAsJsonArray("Pictures").size());
        assertTrue(((ConfirmDialog) ShadowDialog.getLatestDialog()).isShowing());      // 反馈已收到
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    static <T> T find(View v, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof TextView && what.equals(((TextView) v).getText().toString())) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
