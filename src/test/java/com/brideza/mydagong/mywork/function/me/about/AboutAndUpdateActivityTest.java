/*
 * Checks the about screen's version row against the server's update answer, and its links to the
 * agreement and privacy pages. Before each activity is built, the installed version name is
 * rewritten through the package manager shadow. This lets the same server produce either an
 * optional or a forced update dialog. The update dialog appears asynchronously, hence the waits,
 * while the agreement and privacy starts are read at once.
 */
package com.brideza.mydagong.mywork.function.me.about;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.download.ApkInstaller;
import com.brideza.mydagong.mywork.function.main.AgreementActivity;
import com.brideza.mydagong.mywork.function.main.PrivacyActivity;
import com.brideza.mydagong.mywork.function.login.LoginTestSupport;
import com.brideza.mydagong.mywork.view.UpdateApp2Dialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static com.brideza.mydagong.mywork.function.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutAndUpdateActivityTest {

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        LoginTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // Granted beforehand so the download that follows the update tap is not held up by a
        // storage permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 5.0 counts as older than the offered version but not below the minimum, so the normal,
        // cancelable layout is expected.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.0";
        AboutAndUpdateActivity activity = Robolectric.buildActivity(AboutAndUpdateActivity.class).setup().get();
        activity.findViewById(R.id.rl_version).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateApp2Dialog);
        UpdateApp2Dialog dialog = (UpdateApp2Dialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layoutNormal).getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());

        // Tapping update downloads the package and then reaches the installer step, which here
        // ends in a request for the unknown-sources settings screen under request code 10086.
        dialog.findViewById(R.id.btnUpdate).performClick();
        ShadowActivity shadow = shadowOf(activity);
        waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(10086, started.requestCode);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started.intent.getAction());
        File apk = new File(ApkInstaller.getApkDirectory(app), "business_platform.apk");
        // A non-empty file shows the download finished before the installer step was reached.
        assertTrue(apk.length() > 0);
    }

    @Test
    public void versionBelowTheMinimumGetsAForcedUpdate() {
        LoginTestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // 0.9 is below the minimum, so the dialog swaps the normal layout for the forced one and
        // cannot be dismissed.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        AboutAndUpdateActivity activity = Robolectric.buildActivity(AboutAndUpdateActivity.class).setup().get();
        activity.findViewById(R.id.rl_version).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateApp2Dialog);
        UpdateApp2Dialog dialog = (UpdateApp2Dialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layoutForce).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.layoutNormal).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void agreementAndPrivacyPagesOpenWithTheirTitles() {
        AboutAndUpdateActivity activity = Robolectric.buildActivity(AboutAndUpdateActivity.class).setup().get();
        activity.findViewById(R.id.llayUseAdgreement).performClick();
        // The agreement start happens synchronously on click, so no wait is needed; the intent is
        // reused to build the page so it receives the same extras the app sent.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The back arrow in the title bar finishes the page.
        page.findViewById(R.id.titleBack).performClick();
        assertTrue(page.isFinishing());

        activity.findViewById(R.id.llayPrivacyPolicy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        page = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        // The privacy page shows its title in a different view id than the agreement page.
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_text)).getText().toString());
    }
}
