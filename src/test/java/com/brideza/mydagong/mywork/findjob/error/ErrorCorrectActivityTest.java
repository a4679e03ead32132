package com.brideza.mydagong.mywork.findjob.error;

import org.robolectric.android.controller.ActivityController;
import android.app.Activity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;
import com.brideza.mydagong.mywork.imageloader.ImageLoader2;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/**
 * Corrections of a recruit: the text of a section of the job detail, and a picture of the
 * factory, which is uploaded first; the server keeps each for the user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ErrorCorrectActivityTest {
    private static JobServer server;

    private final List<ActivityController<?>> opened = new ArrayList<>();

    private <T extends Activity> ActivityController<T> track(ActivityController<T> screen) {
        opened.add(screen);
        return screen;
    }

    /** Closes the screens a test opened, so their subscriptions to the app's buses end with it. */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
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

    @After
    public void resetCaches() {
        UserSession.getInstance().clear();
        ImageLoader2.clear();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<JsonObject> signIn(String mobile) {
        Store.User user = server.store().userFor(mobile);
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        return user.state("c.corrections", ArrayList::new);
    }

    @Test
    public void correctsTheTextOfASectionOfTheDetail() throws Exception {
        List<JsonObject> corrections = signIn("13800000041");
        JobDetailActivity detail = track(Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("RecruitId", 1001)).setup()).get();
        TextView title = detail.findViewById(R.id.tv_position_name);
        waitFor(() -> "宏达电子科技".equals(title.getText().toString()));
        detail.findViewById(R.id.basic_error).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ErrorCorrectActivity.class.getName(), intent.getComponent().getClassName());

        ErrorCorrectActivity page = track(Robolectric.buildActivity(ErrorCorrectActivity.class, intent).setup()).get();
        ((EditText) page.findViewById(R.id.ed_input_you_desc)).setText("工作时间是两班倒");
        page.findViewById(R.id.btn_submit_content).performClick();
        waitFor(() -> !corrections.isEmpty());
        JsonObject c = corrections.get(0);
        assertEquals(1001, c.get("RecruitTmpID").getAsInt());
        assertEquals("工作时间是两班倒", c.get("SetContent").getAsString());
        assertEquals("基本情况", c.get("UpType").getAsString());
        waitFor(() -> ((EditText) page.findViewById(R.id.ed_input_you_desc)).getText().length() == 0);
    }

    @Test
    public void uploadsAPictureOfTheFactoryWithItsDescription() throws Exception {
        List<JsonObject> corrections = signIn("13800000042");
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "factory.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        Intent intent = new Intent().putExtra("ErrorName", "宏达电子科技").putExtra("RID", 1001)
                .putExtra("MainType", "厂区").putExtra("IMGPATH", picture.getAbsolutePath()).putExtra("ErrorType", 1331);
        ErrorCorrectActivity page = track(Robolectric.buildActivity(ErrorCorrectActivity.class, intent).setup()).get();
        ((EditText) page.findViewById(R.id.ed_input_you_desc)).setText("新建了食堂");
        page.findViewById(R.id.btn_submit_content).performClick();
        waitFor(() -> !corrections.isEmpty());
        JsonObject c = corrections.get(0);
        assertEquals("新建了食堂", c.get("SetContent").getAsString());
        assertEquals("企业环境图片", c.get("DpType").getAsString());
        assertTrue(c.get("PicPath").getAsString().endsWith(".jpg"));
    }
}
