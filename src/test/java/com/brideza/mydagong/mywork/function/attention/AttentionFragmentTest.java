/*
 * Tests the follow tab hosted in a plain AppCompatActivity against a JobServer shared by the
 * class. openFollowing2003 signs the user in, seeds one followed store on the server and waits
 * until the tab shows that store's single row. A test then unfollows through the row's button and
 * the confirm dialog, and checks both the list and the server-side followed set. The second test
 * signs the session out first, so the unfollow is refused and the row stays.
 */
package com.brideza.mydagong.mywork.function.attention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.UserInfoEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/** The follow tab lists the followed stores and unfollows one after the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class AttentionFragmentTest {
    private static final JobServer SERVER = JobServer.start(0);

    /**
     * Idles the main looper for 20 ms before each check, so a condition that is already met
     * returns after one round; after 10 s the test fails with "timed out".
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

    /**
     * Signs in the user of this mobile, who follows 东莞长安劳务 (2003), and opens the tab on its one
     * row; returns the list.
     */
    private static RecyclerView openFollowing2003(Store.User user) {
        // Set before the fragment is created, so its requests go to this server.
        System.setProperty("jobhub.server", SERVER.url());
        UserInfoEntity entity = new UserInfoEntity();
        entity.setUserId(user.id);
        entity.setUserMobile(user.mobile);
        entity.setToken(SERVER.store().signIn(user).token);
        PersistenceUtil.saveToken(entity.getToken());
        PersistenceUtil.saveUid(user.id);
        PersistenceUtil.saveUserInfo(entity);
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
        // The follow of store 2003 is written to the server's state before the tab loads, so the
        // first fetch lists it.
        user.state("followedStores", HashSet::new).add(2003L);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AttentionFragment.newInstance()).commitNow();
        // The tab's pages are made by the pager on its first layout.
        waitFor(() -> host.findViewById(R.id.recycler_att) != null
                && ((RecyclerView) host.findViewById(R.id.recycler_att)).getChildCount() == 1);
        return host.findViewById(R.id.recycler_att);
    }

    @Test
    public void followedStoreIsListedAndUnfollowed() {
        Store.User user = SERVER.store().userFor("13500000001");
        RecyclerView list = openFollowing2003(user);
        Set<Long> stores = user.state("followedStores", HashSet::new);
        TextView name = list.getChildAt(0).findViewById(R.id.name);
        assertEquals("东莞长安劳务", name.getText().toString());

        list.getChildAt(0).findViewById(R.id.btn_attention).performClick();
        // Runs the click's posted work so the confirm dialog exists before ShadowDialog looks it
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ed_btn_positive).performClick();
        // The unfollow is answered asynchronously, so the test waits for the adapter to drop the
        // row before it checks the server-side set.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(stores.contains(2003L));
    }

    /** An unfollow the server does not take (the session ran out) leaves the store listed. */
    @Test
    public void failedUnfollowKeepsTheStore() {
        Store.User user = SERVER.store().userFor("13500000002");
        RecyclerView list = openFollowing2003(user);
        Set<Long> stores = user.state("followedStores", HashSet::new);

        // Ending the stored session on the server makes the unfollow request fail.
        SERVER.store().signOut(PersistenceUtil.getToken());
        // Clears earlier toasts, so the wait below can only be met by a toast from this unfollow.
        ShadowToast.reset();
        list.getChildAt(0).findViewById(R.id.btn_attention).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ed_btn_positive).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast must not be the success text, and both the row and the server-side follow must
        // remain.
        assertNotEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(stores.contains(2003L));
    }
}
