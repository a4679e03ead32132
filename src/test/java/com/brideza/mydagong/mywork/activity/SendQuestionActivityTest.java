package com.brideza.mydagong.mywork.activity;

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
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;
import backend.VersionD2Endpoints;
import cn.finalteam.galleryfinal.PhotoPickActivity;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SendQuestionActivityTest {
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

    /** A worker picks a photo in the gallery and asks a question with it: the server keeps both. */
    @Test
    public void sendsAQuestionWithAPhoto() throws Exception {
        JobServer server = DServer.get();
        Store.User me = server.store().userFor("13900000301");
        new UserCache(RuntimeEnvironment.getApplication()).seveSessionKey(server.store().signIn(me).token);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dorm.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        photo = file.getAbsolutePath();
        Robolectric.setupContentProvider(Photos.class, MediaStore.AUTHORITY);

        Intent intent = new Intent().putExtra("eid", "sq-1").putExtra("name", "二号厂");
        SendQuestionActivity activity = Robolectric.buildActivity(SendQuestionActivity.class, intent).setup().get();
        activity.findViewById(R.id.send_activity_tv_type_gz).performClick();
        activity.findViewById(R.id.send_activity_btn).performClick();
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, picker).setup().get();
        ListView photos = find(pick.getWindow().getDecorView(), ListView.class);
        photos.setItemChecked(0, true);
        ((android.view.View) find(pick.getWindow().getDecorView(), "完成")).performClick();
        GridView grid = activity.findViewById(R.id.send_activity_rv);
        waitFor(() -> grid.getAdapter().getCount() == 1);

        ((EditText) activity.findViewById(R.id.send_activity_et_content)).setText("工资几号发？");
        activity.findViewById(R.id.include_toolbar_right_tv).performClick();
        List<JsonObject> asked = VersionD2Endpoints.questions(server.store());
        // a copy: the server adds to the list on its own thread
        waitFor(() -> java.util.Arrays.stream(asked.toArray()).anyMatch(q -> ((JsonObject) q).get("EnterpriseID").getAsString().equals("sq-1")));
        JsonObject q = (JsonObject) java.util.Arrays.stream(asked.toArray())
                .filter(x -> ((JsonObject) x).get("EnterpriseID").getAsString().equals("sq-1")).findFirst().get();
        assertEquals("工资几号发？", q.get("Question").getAsString());
        assertEquals("3", q.get("Filed4").getAsString());
        String stored = q.get("WorkID").getAsString();
        assertTrue(stored, stored.matches("q\\d+\\.jpg"));
        java.util.Map<String, byte[]> files = server.store().state("d.questionPhotos", java.util.HashMap::new);
        assertTrue(files.get(stored).length > 100);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    private static <T> T find(android.view.View v, Object what) {
        if (what instanceof Class ? ((Class<?>) what).isInstance(v)
                : v instanceof android.widget.TextView && what.equals(((android.widget.TextView) v).getText().toString())) {
            return (T) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) v).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
