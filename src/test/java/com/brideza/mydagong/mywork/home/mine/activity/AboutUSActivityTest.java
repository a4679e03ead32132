/*
 * Checks the update check on the about screen against the test server, whose newest version is
 * 5.5.8. With 5.5.8 installed the user is told it is the newest. With an older version the update
 * dialog appears. Both tests grant read and write storage permission before opening the screen.
 */
package com.brideza.mydagong.mywork.home.mine.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.download.VersionCheckDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AboutUSActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
    }

    /** The update check asks the server; the installed 5.5.8 is the newest, which the user is told. */
    @Test
    public void updateCheckSaysNewest() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AboutUSActivity about = Robolectric.buildActivity(AboutUSActivity.class).setup().get();
        about.findViewById(R.id.ll_update).performClick();

        // String.valueOf turns a missing toast into the text "null", so the wait keeps polling
        // until the expected message arrives.
        ZpTestSupport.waitUntil(() -> "已是最新版本！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** An installed 5.4.10 is older than the server's 5.5.8 (though its digits run longer), so the update is offered. */
    @Test
    public void olderVersionIsOfferedTheUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The installed package info is changed in place through the package manager shadow, so
        // the screen reads 5.4.10 as its version name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "5.4.10";
        AboutUSActivity about = Robolectric.buildActivity(AboutUSActivity.class).setup().get();
        about.findViewById(R.id.ll_update).performClick();

        // The check passes once the latest dialog shown is a VersionCheckDialog; no toast is
        // awaited here.
        ZpTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof VersionCheckDialog);
    }
}
