package com.brideza.mydagong.mywork.personal.bank.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.utils.NativeLibLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Scanning a bank card: with the engine's library downloaded (here a library the host can load
 * stands in for it), the engine's licence has run out, so the page tells the user the scanner
 * is not ready and opens no scanner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AddBankCardScanTest {

    @Test
    public void expiredEngineRefusesTheScan() throws Exception {
        BaseApplication app = BaseApplication.getInstance();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        File lib = new File(NativeLibLoader.getLibraryPath(app));
        Files.copy(new File(System.getProperty("java.home"), "lib/" + System.mapLibraryName("syslookup")).toPath(),
                lib.toPath(), StandardCopyOption.REPLACE_EXISTING);

        Intent intent = new Intent().putExtra("fragmentkey", RouteTargets.AppRouteTarget.BANK_CARD_UNBOUND);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        activity.findViewById(R.id.lin_takePhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("智能识别系统正在初始化中,请稍候再试......", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
