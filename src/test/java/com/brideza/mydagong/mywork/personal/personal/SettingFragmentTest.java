/*
 * Drives the settings fragment inside ContainerActivity through its real views. Flipping the push
 * switch must write the push setting and enable or disable the swi_voice and swi_move switches.
 * Tapping the logout row must show an action sheet whose first item clears the stored token and
 * finishes the activity. Each test seeds its settings before opening the page, because the page
 * reads them when it is created.
 */
package com.brideza.mydagong.mywork.personal.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.utils.AppSettings;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.flyco.dialog.widget.ActionSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Version C's settings page: the push switch governs its two sub-switches, and logging out
 * forgets the login and closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SettingFragmentTest {

    /**
     * Opens the settings page the way the app routes to it: ContainerActivity picks the fragment
     * from the fragmentkey extra. Idling the main looper afterwards runs work the setup posted, so
     * the page's views can be found at once.
     */
    private static ContainerActivity open() {
        Intent intent = new Intent().putExtra("fragmentkey", RouteTargets.AppRouteTarget.SETTING);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pushOffDisablesTheSubSwitches() {
        // Set before opening, because the expected checked state at open comes from this setting.
        AppSettings.setPushEnabled(true);
        ContainerActivity activity = open();
        CompoundButton push = activity.findViewById(R.id.switch_push);
        assertTrue(push.isChecked());
        // setChecked calls the switch's listener at once, so the setting and the sub-switches can
        // be checked on the next lines without idling.
        push.setChecked(false);
        assertFalse(AppSettings.isPushEnabled());
        assertFalse(activity.findViewById(R.id.swi_voice).isEnabled());
        assertFalse(activity.findViewById(R.id.swi_move).isEnabled());
        // Switching push off hides the ll_voice row as well as disabling the switches.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_voice).getVisibility());
        push.setChecked(true);
        assertTrue(AppSettings.isPushEnabled());
        assertTrue(activity.findViewById(R.id.swi_voice).isEnabled());
    }

    @Test
    public void logoutForgetsTheLoginAndClosesThePage() {
        // Seeds a login so the test can show that logout clears it.
        SpUtils.put("Token", "t-1");
        SpUtils.put("Uid", 7);
        ContainerActivity activity = open();
        activity.findViewById(R.id.lin_exit).performClick();
        // The tap on the exit row is expected to have shown this action sheet as the latest
        // dialog; the cast fails if another kind of dialog was shown instead.
        ActionSheetDialog sheet = (ActionSheetDialog) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ListView items = sheet.getListView();
        // Clicks the sheet's first item, position 0, which is the one expected to confirm logout;
        // the idle then runs whatever the click posts to the main thread.
        items.performItemClick(items, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", SpUtils.getString("Token", ""));
        assertTrue(activity.isFinishing());
    }
}
