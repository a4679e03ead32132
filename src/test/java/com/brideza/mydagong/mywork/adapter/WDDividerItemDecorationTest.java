/*
 * Checks that WDDividerItemDecoration, built for a vertical list, reserves space below a row and
 * none to its right.
 */
package com.brideza.mydagong.mywork.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WDDividerItemDecorationTest {

    @Test
    public void aVerticalListHasItsDividerBelowEachRow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        Rect offsets = new Rect();
        // Calls the RecyclerView getItemOffsets overload that takes a position, here 0, with an
        // empty RecyclerView, so no adapter or layout is needed.
        new WDDividerItemDecoration(activity, LinearLayoutManager.VERTICAL).getItemOffsets(offsets, 0, new RecyclerView(activity));
        assertEquals(0, offsets.right);
        // The bottom offset is only required to be positive, since its size depends on the divider
        // drawable.
        assertTrue(offsets.bottom > 0);
    }
}
