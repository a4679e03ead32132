/*
 * Opens the manufacturing-zone screen as a signed-in user and checks two things. The first tab's
 * list must fill with ten companies from the backend. Tapping iv_zzy_mfbm must copy the broker's
 * WeChat id to the clipboard and show a confirming toast. The broker data is read straight from
 * the activity's brokerInfoRes field, so the test waits for it before anything else.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ManufacturingZoneActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
        support.login("13812345678");
    }

    /** The zone lists the server's companies; the broker's WeChat id is copied for the user. */
    @Test
    public void listsCompaniesAndCopiesBrokerWechat() {
        ManufacturingZoneActivity zone = Robolectric.buildActivity(ManufacturingZoneActivity.class).setup().get();
        // brokerInfoRes is filled once the broker request answers; the clipboard check later
        // compares against it.
        ZpTestSupport.waitUntil(() -> zone.brokerInfoRes != null);
        Fragment page = zone.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.contentRecycleView);
        ZpTestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Exactly ten rows are expected from the backend's seeded companies.
        assertEquals(10, list.getAdapter().getItemCount());

        zone.findViewById(R.id.iv_zzy_mfbm).performClick();
        assertEquals("微信号复制成功", ShadowToast.getTextOfLatestToast());
        // The first item of the primary clip is what the activity copied, and it is compared with
        // the broker's WeChat id.
        ClipboardManager clipboard = (ClipboardManager) zone.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .equals(zone.brokerInfoRes.getBrokerWechat()));
    }
}
