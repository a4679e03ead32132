/*
 * Opens the city picker on the address screen, accepts its selection without moving any wheel,
 * confirms, and checks the four names saved through CommonSpUtils. The expected names are
 * therefore the place the picker shows before any wheel moves, down to the street level.
 */
package com.brideza.mydagong.mywork.home.work.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ChoiseAddrActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
    }

    /** A place picked in the four-level picker (from province.json) is kept as the chosen city. */
    @Test
    public void pickedCityIsKept() {
        ChoiseAddrActivity addr = Robolectric.buildActivity(ChoiseAddrActivity.class).setup().get();
        addr.findViewById(R.id.tv_choiseCity).performClick();
        ZpTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // tv_finish closes the picker with its current choice; tv_choise_ok then saves that choice
        // and closes the screen.
        picker.findViewById(R.id.tv_finish).performClick();
        ZpTestSupport.waitUntil(() -> true);
        addr.findViewById(R.id.tv_choise_ok).performClick();

        // isFinishing is checked right after the click, so confirming closes the screen
        // synchronously.
        assertTrue(addr.isFinishing());
        assertEquals(Arrays.asList("广东省", "深圳市", "宝安区", "新安街道"), CommonSpUtils.getChoiseCityInfos(addr).getAddrNames());
    }
}
