/*
 * Tests the factory detail's share sheet for two targets. For QQ, a fake QQ package is registered
 * whose activity accepts text/plain ACTION_SEND, and the started intent must carry the factory
 * link. For the WeChat mini program, the activity's wxApi is swapped for a proxy that captures the
 * sent request, and the request's thumbnail must decode as an image. Both tests first wait for the
 * detail's address so the factory data has loaded before sharing.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import static com.brideza.mydagong.mywork.function.factoryDetail.DetailTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicReference;

/** The factory detail's share sheet hands the factory's link to the QQ app and to WeChat. */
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
        // Registers com.tencent.mobileqq with a share activity matching ACTION_SEND, the default
        // category and text/plain, so a share resolved to that app finds a target.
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
        // Any non-empty address means the detail answer has arrived and the share has a factory to
        // link.
        waitFor(() -> address.getText().length() > 0);

        activity.findViewById(R.id.action_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.qqfriend).performClick();
        // The helper shares off the main thread.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mobileqq", sent.getPackage());
        // The shared text must link to this factory through entId=1001.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("entId=1001"));
    }

    @Test
    public void miniProgramShareSendsADecodableThumbnail() {
        DetailTestSupport.signIn("13400000062");
        FactoryDetailActivity activity = DetailTestSupport.openFactory1001();
        screen = activity;
        TextView address = activity.findViewById(R.id.addressTextView);
        waitFor(() -> address.getText().length() > 0);
        // WeChat stands installed and keeps the request it is sent.
        AtomicReference<Object> sent = new AtomicReference<>();
        // sendReq stores its argument; every method returning boolean answers true, so checks such
        // as whether the app is installed pass; all other methods return null.
        activity.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            if (method.getName().equals("sendReq")) {
                sent.set(args[0]);
            }
            return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
        });

        activity.findViewById(R.id.action_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wx_xcx).performClick();
        // The request is read right after the click with no wait, so this relies on the request
        // being sent during the click itself.
        byte[] thumb = ((SendMessageToWX.Req) sent.get()).message.thumbData;
        // decodeByteArray returns null for bytes it cannot decode, so a non-null bitmap shows the
        // thumbnail is a valid image.
        assertNotNull(BitmapFactory.decodeByteArray(thumb, 0, thumb.length));
    }
}
