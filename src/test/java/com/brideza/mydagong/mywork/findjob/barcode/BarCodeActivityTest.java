/*
 * Starts its own JobServer for the class and publishes the server's url in the jobhub.server
 * property before any activity is built. The test signs a user in by storing a token and uid
 * through SpUtils. It then opens BarCodeActivity and waits until the SAVE_UID preference is
 * written. Then it checks the padded id, the masked phone and the code bitmap. The profile cache
 * and phone held by singletons are saved when each test instance is built and restored after each
 * test.
 */
package com.brideza.mydagong.mywork.findjob.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.utils.PrefsUtils;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.SpUtils;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/** Version C's sign-up code: once the profile is loaded, the code carries the user's id over the masked phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BarCodeActivityTest {
    private static JobServer server;
    /**
     * Field initialisers run when JUnit builds the test instance, so the values are captured
     * before the test changes them.
     */
    private final UserInfoResBean cachedBefore = RecruitCacheManager.getInstance().getUserInfo();
    private final String phoneBefore = UserSession.getInstance().getPhone();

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
    public void restoreSession() {
        RecruitCacheManager.getInstance().setUserInfo(cachedBefore);
        UserSession.getInstance().setPhone(phoneBefore);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 150 times at 20 ms, about 3 s, then asserts, so a timeout fails with "timed
        // out".
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void showsTheUsersCode() throws Exception {
        Store.User user = server.store().userFor("13800000061");
        // The token from the store's sign-in and the user's id are put where the activity reads
        // them, standing in for a real sign-in.
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);

        BarCodeActivity activity = Robolectric.buildActivity(BarCodeActivity.class).setup().get();
        waitFor(() -> !PrefsUtils.getString("SAVE_UID", "").isEmpty());
        // SAVE_UID holds the id zero-padded to nine digits; for example, id 42 gives "000000042".
        assertEquals(String.format("%09d", user.id), PrefsUtils.getString("SAVE_UID", ""));
        // The masked phone keeps the first three and last four digits: 13800000061 becomes
        // 138****0061.
        assertEquals("138****0061", ((TextView) activity.findViewById(R.id.user_c_phone)).getText().toString());
        // A bitmap was drawn into the big code image.
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.big_bar_code)).getDrawable()).getBitmap());
    }
}
