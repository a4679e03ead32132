/*
 * Shows the store list for Shenzhen against a local job server and waits until the server's two
 * stores are listed and the named row is bound. It then clicks that row and checks that the store
 * detail screen starts with the store's id, 2002.
 */
package com.brideza.mydagong.mywork.function.findjob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.function.intermediarydetail.InterWebDetailActivity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.JobServer;

@RunWith(RobolectricTestRunner.class)
public class ServiceListFragmentTest {
    private JobServer server;

    @Before
    public void setUp() {
        server = FindJobTests.startServer();
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
    }

    @After
    public void tearDown() {
        FindJobTests.stopServer(server);
    }

    @Test
    public void storesOfTheCityAreListedAndARowOpensTheStore() {
        ServiceListFragment fragment = FindJobTests.show(new ServiceListFragment());
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerview);
        FindJobTests.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The count can arrive before the rows are bound, so the row's text is awaited separately
        // before clicking.
        FindJobTests.waitFor(() -> FindJobTests.text(list, "宝安人力资源服务部") != null);

        // click finds the text view and climbs to the nearest parent with a click listener, which
        // is the row.
        FindJobTests.click(list, "宝安人力资源服务部");

        // The started screen is read from the application's shadow.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InterWebDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2002L, opened.getLongExtra("intermediary_lcid", 0));
    }
}
