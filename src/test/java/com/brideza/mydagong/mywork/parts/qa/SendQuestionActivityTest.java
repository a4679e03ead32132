package com.brideza.mydagong.mywork.parts.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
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

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.QaEndpoints;
import backend.Store;
import cn.finalteam.galleryfinal.PhotoPickActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SendQuestionActivityTest {
    static String photo;
    private JobServer server;
    private ActivityController<SendQuestionActivity> screen;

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

    @After
    public void tearDown() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        SpUtils.remove("Token");
        SpUtils.remove("Uid");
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
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "canteen.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photo = file.getAbsolutePath();
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);

        Intent intent = new Intent().putExtra("eid", "88").putExtra("name", "三号厂");
        screen = Robolectric.buildActivity(SendQuestionActivity.class, intent).setup();
        SendQuestionActivity activity = screen.get();
        activity.findViewById(R.id.send_activity_tv_type_eat).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        activity.findViewById(R.id.send_activity_btn).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, picker).setup().get();
        ListView photos = find(pick.getWindow().getDecorView(), ListView.class);
        photos.setItemChecked(0, true);
        ((View) find(pick.getWindow().getDecorView(), "完成")).performClick();
        GridView grid = activity.findViewById(R.id.send_activity_rv);
        waitFor(() -> grid.getAdapter().getCount() == 1);

        ((EditText) activity.findViewById(R.id.send_activity_et_content)).setText("食堂几点开饭？");
        ((WdToolBar) activity.findViewById(R.id.tb_feedback)).getmRightButton().performClick();
        List<JsonObject> asked = QaEndpoints.questions(server.store());
        waitFor(activity::isFinishing);
        JsonObject q = asked.get(0);
        assertEquals("食堂几点开饭？", q.get("Ask").getAsString());
        assertEquals(2, q.get("AskType").getAsInt());
        assertEquals(88, q.get("RecruitID").getAsLong());
        assertEquals(me.id, q.get("Uid").getAsLong());
        assertTrue(q.get("PicPath").getAsJsonArray().get(0).getAsString().matches("c/\\w+\\.jpg"));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(View v, Object what) {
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
