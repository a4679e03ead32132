/*
 * Tests version C's business cooperation form against a JobServer started once for the class. The
 * store collects every request received under "c.cooperations". The first test fills in the form,
 * picks the second role and submits. It then waits for one entry and checks each field, and waits
 * for the thank-you dialog. The second test picks a gallery photo and installs an HTTP hook that
 * holds the C_UploadFile request. It then submits, clicks through both dialogs and destroys the
 * activity. Only after that does it release the hook, so the upload is answered after the form is
 * gone. Both tests share the server's state, so the second finds its entry by name.
 */
package com.brideza.mydagong.mywork.findjob.businesscooperate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.GalleryPhotos;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.view.ConfirmDialog;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.JobServer;

/**
 * Version C's business cooperation form: a request with the role chosen reaches the server, one
 * with a picture even when the form is closed before it is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BusinessCooperateTest {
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
    public void sendsARequest() throws Exception {
        // Grants camera, storage and audio permissions so that any permission check the form makes
        // succeeds under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        ActivityController<BusinessCooperate> form = Robolectric.buildActivity(BusinessCooperate.class).setup();
        BusinessCooperate activity = form.get();
        ((EditText) activity.findViewById(R.id.ed_name)).setText("王经理");
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13912345678");
        ((EditText) activity.findViewById(R.id.ed_content)).setText("我们厂招50名普工");

        activity.findViewById(R.id.rlbc_role).performClick();
        ActionSheetDialog roles = (ActionSheetDialog) ShadowDialog.getLatestDialog();
        // Item position 1 of the role sheet is shown as 企业 and is sent to the server as Role 2
        // (checked below).
        roles.getListView().performItemClick(null, 1, 1);                                       // 企业
        assertEquals("企业", ((TextView) activity.findViewById(R.id.tv_role)).getText().toString());
        activity.findViewById(R.id.btn_business_commit).performClick();

        // The store's list for this key, which the wait below polls as requests arrive; the
        // supplier gives its first value.
        List<JsonObject> received = server.store().state("c.cooperations", java.util.ArrayList::new);
        waitFor(() -> received.size() == 1);
        JsonObject c = received.get(0);
        assertEquals("王经理", c.get("Name").getAsString());
        assertEquals("13912345678", c.get("Phone").getAsString());
        assertEquals(2, c.get("Role").getAsInt());
        assertEquals("我们厂招50名普工", c.get("Text").getAsString());
        // Waits for the confirmation dialog before closing the form, so the submit has finished on
        // the screen.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);                // 感谢你的留言
        // Runs the form through pause, stop and destroy so the activity is torn down.
        form.pause().stop().destroy();
    }

    @Test
    public void aRequestWithAPictureIsSentAfterTheFormCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        // Queues a photo that the pick call below hands to the form.
        GalleryPhotos.feed("factory_gate.jpg");
        ActivityController<BusinessCooperate> form = Robolectric.buildActivity(BusinessCooperate.class).setup();
        BusinessCooperate activity = form.get();
        ((EditText) activity.findViewById(R.id.ed_name)).setText("李经理");
        ((EditText) activity.findViewById(R.id.ed_phone)).setText("13912345679");
        activity.findViewById(R.id.rlbc_role).performClick();
        ((ActionSheetDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        activity.findViewById(R.id.tv_up_img).performClick();
        GalleryPhotos.pick();
        // The picture list becomes visible once the chosen photo is shown in the form.
        waitFor(() -> activity.findViewById(R.id.recycler_img).getVisibility() == android.view.View.VISIBLE);

        // The picture's upload is answered only once the form is gone (the hook stays for the class; once counted down it waits no more).
        CountDownLatch closed = new CountDownLatch(1);
        // The await's result is ignored, so after 5 s the upload goes on whether or not the latch
        // was counted down. Returning null for every request adds no reply of the hook's own.
        server.onHttp("POST", req -> {
            if ("C_UploadFile".equals(req.name)) {
                closed.await(5, TimeUnit.SECONDS);
            }
            return null;
        });
        activity.findViewById(R.id.btn_business_commit).performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getButton(0).performClick();   // 非WIFI: 确定
        // Moves the main looper's clock 1.6 s ahead so delayed work due in that time runs, letting
        // the next dialog appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).getButton(0).performClick();   // 我知道了
        // The form is destroyed before the latch is released, which is the order that keeps the
        // upload unanswered while the form is open.
        form.pause().stop().destroy();
        closed.countDown();

        List<JsonObject> received = server.store().state("c.cooperations", java.util.ArrayList::new);
        // Matches by name, because the list also holds requests from the other test in the class.
        waitFor(() -> received.stream().anyMatch(c -> "李经理".equals(c.get("Name").getAsString())));
        // Exactly one picture was sent with the request.
        assertEquals(1, received.stream().filter(c -> "李经理".equals(c.get("Name").getAsString()))
                .findFirst().get().getAsJsonArray("PictureList").size());
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 300 times at 10 ms, about 3 s, and fails with "timed out" if the condition
        // never holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
