/*
 * Shows an UpdateAppDialog over a bare activity, reports the storage permission as granted through
 * the dialog's callback, and checks that the activity then recorded an intent for DownloadService.
 */
package com.brideza.mydagong.mywork.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.brideza.mydagong.mywork.service.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class UpdateAppDialogTest {

    /** The storage grant starts the download: the dialog binds the download service. */
    @Test
    public void theGrantBindsTheDownloadService() {
        // A plain Activity is enough to host the dialog and to record the service intent it
        // produces.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateAppDialog dialog = new UpdateAppDialog(activity);
        dialog.show();
        // Calls the grant callback directly with request code 1 and the storage permission,
        // instead of going through a permission prompt.
        dialog.onPermissionsGranted(1, Collections.singletonList("android.permission.WRITE_EXTERNAL_STORAGE"));
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the next service intent the activity recorded, which must be the one for
        // DownloadService.
        assertEquals(DownloadService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }
}
