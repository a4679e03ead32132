/*
 * Sets the installed version name to "5.0" through the package manager shadow and opens the about
 * fragment in ContainerActivity by its "fragmentkey". It then taps check-update, waits for the
 * NormalDialog and presses its second button. The started intent's data must be the apk URL on the
 * test server.
 */
package com.brideza.mydagong.mywork.personal.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brideza.mydagong.mywork.CScreenBase;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.route.RouteTargets;

import com.flyco.dialog.widget.NormalDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Version C's about page: an older app's update check offers the release the server stores. */
public class AboutWDFragmentTest extends CScreenBase {
    @Test
    public void anOlderAppIsOfferedTheStoredRelease() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 5.0 is older than the 5.5.8 release the server stores, which is what makes the check
        // offer an update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.0";
        Intent intent = new Intent().putExtra("fragmentkey", RouteTargets.AppRouteTarget.ABOUT);
        ContainerActivity activity = track(Robolectric.buildActivity(ContainerActivity.class, intent).setup()).get();

        activity.findViewById(R.id.lin_check_update).performClick();
        // The dialog appears only after the update reply has been handled on the main looper.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog);
        ((NormalDialog) ShadowDialog.getLatestDialog()).getButton(1).performClick();   // 立即下载
        // The download opens an activity whose data is the apk URL, built on the test server's own
        // url.
        assertEquals(server.url() + "/woda-app-public/apk/dgzs-5.5.8.apk",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
