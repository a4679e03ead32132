/*
 * Tests BarCodeActivity, which shows the barcode of the user's sign-ups, against a JobServer
 * shared by the class. signInAndSignUp makes a fresh user, stores the session and submits each
 * sign-up through the app's own FactoryRepository, blocking until each one is answered. With one
 * sign-up the switch control stays hidden. With two, it opens a dialog, and choosing a row sets
 * the activity's result and shown name.
 */
package com.brideza.mydagong.mywork.function.attention.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.EnrollData;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.network.FactoryRepository;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class BarCodeActivityTest {
    private static final JobServer SERVER = JobServer.start(0);
    /**
     * Counter that gives each call a new mobile: 13800000001 for the first, 13800000002 for the
     * second.
     */
    private static int users;

    /** A new signed-in user who signed up at the given stores through the app's sign-up call. */
    private static void signInAndSignUp(long... storeIds) {
        System.setProperty("jobhub.server", SERVER.url());
        Store.User user = SERVER.store().userFor("1380000" + String.format("%04d", ++users));
        UserInfoEntity entity = new UserInfoEntity();
        entity.setUserId(user.id);
        entity.setUserMobile(user.mobile);
        entity.setToken(SERVER.store().signIn(user).token);
        PersistenceUtil.saveToken(entity.getToken());
        PersistenceUtil.saveUid(user.id);
        PersistenceUtil.saveUserInfo(entity);
        for (long id : storeIds) {
            // Blocks on the first emission, so every sign-up is on the server before the activity
            // is built; a code of 0 is required for each.
            ResultEntity result = new FactoryRepository().submitRecord("", id, 6).toBlocking().first();
            assertEquals(0, result.getCode());
        }
    }

    /**
     * Idles the main looper 20 ms before each check and fails with "timed out" after 10 s.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    @Test
    public void showsTheBarcodeOfTheSignUp() {
        signInAndSignUp(2001);
        Activity activity = Robolectric.buildActivity(BarCodeActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.ent_name_tv);
        // The name is filled from the server's answer, so the test waits for it before checking
        // the container and the barcode image.
        waitFor(() -> "深圳龙华劳务中心".contentEquals(name.getText()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.data_container).getVisibility());
        assertNotNull(((ImageView) activity.findViewById(R.id.code_image)).getDrawable());
        // One sign-up: nothing to switch between.
        assertEquals(View.GONE, activity.findViewById(R.id.switch_layout).getVisibility());
    }

    @Test
    public void anotherSignUpIsChosenAndReturned() {
        signInAndSignUp(2001, 2002);
        ActivityController<BarCodeActivity> controller = Robolectric.buildActivity(BarCodeActivity.class).setup();
        BarCodeActivity activity = controller.get();
        View switcher = activity.findViewById(R.id.switch_layout);
        // The switcher only becomes visible once the two sign-ups have loaded.
        waitFor(() -> switcher.getVisibility() == View.VISIBLE);

        switcher.performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.chose_recycler);
        // The dialog's list is laid out by hand, as Robolectric does not do it, so view holders
        // exist for both positions.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 1 is the second sign-up; the result and the shown name must both switch to it.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The choice is returned as the serializable USER_ENROLL extra with RESULT_OK, and the
        // activity's own name field is updated too.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        EnrollData chosen = (EnrollData) shadowOf(activity).getResultIntent().getSerializableExtra("USER_ENROLL");
        assertEquals("宝安人力资源服务部", chosen.getSPEntName());
        assertEquals("宝安人力资源服务部", ((TextView) activity.findViewById(R.id.ent_name_tv)).getText().toString());
    }
}
