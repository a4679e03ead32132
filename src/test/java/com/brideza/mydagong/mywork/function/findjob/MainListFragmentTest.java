/*
 * Tests the home tab fragment against a local job server, with Shenzhen as the current city and
 * the city list stored in the app state holder before the fragment is shown. It covers the tab
 * count and switching, the search and city screens started for results, and taking a chosen city
 * from onActivityResult. It also covers opening a store from a scanned code and a factory click
 * after the view is rebuilt opening one detail screen. The last test covers the privacy and
 * preset-city dialogs shown when the location event holds no place.
 */
package com.brideza.mydagong.mywork.function.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.entity.request.DetailBus;
import com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailActivity;
import com.brideza.mydagong.mywork.function.citychoose.CityChooseActivity;
import com.brideza.mydagong.mywork.function.intermediarydetail.InterWebDetailActivity;
import com.brideza.mydagong.mywork.function.search.SearchActivity;
import com.brideza.mydagong.mywork.manager.AppStateHolder;
import com.brideza.mydagong.mywork.network.FactoryRepository;
import com.brideza.mydagong.mywork.ui.EnhanceTabLayout;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.RxEventBus;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.JobServer;

@RunWith(RobolectricTestRunner.class)
public class MainListFragmentTest {
    private JobServer server;
    private MainListFragment fragment;

    @Before
    public void setUp() {
        server = FindJobTests.startServer();
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
        // The city list is fetched synchronously and stored before show, so the fragment finds it
        // already in place.
        AppStateHolder.getInstance().setCityList(new FactoryRepository().getCityList().toBlocking().first().getData());
        fragment = FindJobTests.show(MainListFragment.newInstance());
    }

    @After
    public void tearDown() {
        FindJobTests.stopServer(server);
    }

    @Test
    public void theHomeTabOpensSearchAndCityAndTakesTheChosenCity() {
        // Four tabs are expected, and clicking the factory tab must move the pager to index 1.
        assertEquals(4, ((EnhanceTabLayout) fragment.getView().findViewById(R.id.tabLayout)).getTabLayout().getTabCount());
        fragment.getView().findViewById(R.id.factoryTab).performClick();
        FindJobTests.idle();
        assertEquals(1, ((ViewPager) fragment.getView().findViewById(R.id.viewpager)).getCurrentItem());

        fragment.getView().findViewById(R.id.lpi_my_search).performClick();
        Intent search = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());

        fragment.getView().findViewById(R.id.tv_city).performClick();
        Intent city = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(CityChooseActivity.class.getName(), city.getComponent().getClassName());

        CityEntity kunshan = new CityEntity("320583", "昆山");
        // The result is passed with request code 2 and the city under city_chosen; it must update
        // both the label and the saved current city.
        fragment.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("city_chosen", kunshan));
        assertEquals("昆山", ((TextView) fragment.getView().findViewById(R.id.tv_city)).getText().toString());
        assertEquals("320583", PersistenceUtil.getCurrentCity().getCityId());
    }

    @Test
    public void aScannedStoreCodeOpensTheStore() {
        // The scan result goes in under qr_scan_result with request code 1, and store 2002 is
        // looked up on the server, so the start is awaited.
        fragment.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "2002"));
        FindJobTests.waitFor(() -> shadowOf(fragment.getActivity()).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult opened = shadowOf(fragment.getActivity()).getNextStartedActivityForResult();
        assertEquals(InterWebDetailActivity.class.getName(), opened.intent.getComponent().getClassName());
        assertEquals(2002L, opened.intent.getLongExtra("intermediary_lcid", 0));
        // A request started from a fragment reaches the activity with the fragment's index in the
        // upper bits, so only the low 16 bits are compared with 6.
        assertEquals(6, opened.requestCode & 0xffff);
    }

    @Test
    public void aFactoryClickAfterTheViewIsMadeAgainOpensTheFactoryOnce() {
        // Detaching and attaching again destroys the fragment's view and builds a new one, which
        // is the case being tested.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();
        FindJobTests.idle();

        // An event posted under code 90007 with factory 1001 must start the factory detail screen.
        RxEventBus.getInstance().post(90007, new DetailBus(1001, "宏达电子科技", 0, 0, 0));
        FindJobTests.idle();

        Intent opened = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(FactoryDetailActivity.class.getName(), opened.getComponent().getClassName());
        // No second start follows, so the event was acted on exactly once after the rebuild.
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivityForResult());
    }

    @Test
    public void withoutALocationTheUserAgreesToPrivacyAndPicksAPresetCity() {
        // The event of type 3 carries an empty bundle, so there is no location in it and the
        // privacy dialog is expected.
        MessageEvent located = new MessageEvent(3);
        located.bundle = new Bundle();
        EventBus.getDefault().post(located);
        FindJobTests.idle();

        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.button_agree).performClick();
        FindJobTests.idle();
        assertFalse(privacy.isShowing());
        // Agreeing closes the dialog and saves the consent, and then an AlertDialog follows whose
        // positive button is pressed.
        assertTrue(PersistenceUtil.isPrivacyAgreed());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        FindJobTests.idle();
        // The label shows 深圳, the city saved in setUp.
        assertEquals("深圳", ((TextView) fragment.getView().findViewById(R.id.tv_city)).getText().toString());
    }
}
