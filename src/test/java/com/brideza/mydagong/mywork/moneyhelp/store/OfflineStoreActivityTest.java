/*
 * Builds OfflineStoreActivity against an in-process JobServer, with location permissions granted
 * and a fixed position in AppSettings. It waits for the store list, lays it out, and reads the
 * first city and its nearest hub. Tapping that hub must start ContainerActivity; the test builds
 * an activity from that very intent to check the detail page. It then switches the list's tab and
 * checks the map view and bottom_view. After each test the sticky RxBus2 event keyed 1997 is
 * removed so it is not carried into another test.
 */
package com.brideza.mydagong.mywork.moneyhelp.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.RxBus2;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import backend.JobServer;

/** Version C's offline stores: the server's hubs by city, nearest first, and a hub's detail page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OfflineStoreActivityTest {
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

    @After
    public void dropStickyStore() {
        RxBus2.getInstance().removeStickyEvent(1997);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void listsTheStoresAndOpensOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // These coordinates decide which hub sorts first, so they are set before the activity is
        // built.
        AppSettings.setLatitude(22.55);       // 宝安
        AppSettings.setLongitude(113.91);

        OfflineStoreActivity activity = Robolectric.buildActivity(OfflineStoreActivity.class).setup().get();
        RecyclerView areas = activity.findViewById(R.id.recycler_store_list);
        waitFor(() -> areas.getAdapter().getItemCount() > 0);
        // An AT_MOST height of 8000 leaves room for every area row, so the first area and its
        // nested hub list are laid out and have child views.
        areas.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        areas.layout(0, 0, 1080, 8000);
        View firstArea = areas.getChildAt(0);
        assertEquals("深圳", ((TextView) firstArea.findViewById(R.id.hub_city)).getText().toString());
        RecyclerView hubs = firstArea.findViewById(R.id.recycler_sublist);
        View nearest = hubs.getChildAt(0);
        assertEquals("宝安人力资源服务部", ((TextView) nearest.findViewById(R.id.tv_store_name)).getText().toString());

        nearest.performClick();
        // getNextStartedActivity takes the intent off the queue, so it is read once and kept in
        // next.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        // Building from the same intent carries over its extras, which is how the detail page
        // knows which hub to show.
        ContainerActivity detail = Robolectric.buildActivity(ContainerActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("宝安人力资源服务部", ((TextView) detail.findViewById(R.id.tv_store_detail_name)).getText().toString());
        assertEquals("深圳市人民路2号", ((TextView) detail.findViewById(R.id.tv_store_exactly_address)).getText().toString());

        ((android.support.design.widget.TabLayout) activity.findViewById(R.id.st_select)).getTabAt(1).select();
        // Runs the work queued by the tab switch before the map and bottom_view are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.mTexturemap));
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_view).getVisibility());
    }
}
