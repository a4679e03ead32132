package com.brideza.mydagong.mywork.function.factoryDetail;

import static com.brideza.mydagong.mywork.function.factoryDetail.DetailTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The factory detail's share sheet hands the factory's link to the QQ app. */
@RunWith(RobolectricTestRunner.class)
public class FactoryShareTest {
    private Object screen;

    @After
    public void release() {
        DetailTestSupport.release(screen);
    }


    @Test
    public void shareToQqReachesTheQqApp() throws Exception {
        DetailTestSupport.signIn("13400000061");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        pm.installPackage(qq);
        ComponentName share = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.ShareActivity");
        pm.addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        pm.addIntentFilterForActivity(share, filter);

        FactoryDetailActivity activity = DetailTestSupport.openFactory1001();
        screen = activity;
        TextView address = activity.findViewById(R.id.addressTextView);
        waitFor(() -> address.getText().length() > 0);

        activity.findViewById(R.id.action_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.qqfriend).performClick();
        // The helper shares off the main thread.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("entId=1001"));
    }
}
