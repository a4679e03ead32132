/*
 * Tests the sifted recruit list, built with the SIFT extra 2 and loaded from the test server. The
 * first test checks the single row returned and the detail it opens. The second test filters the
 * loaded rows by a keyword that no row holds, and checks that the empty page replaces the list.
 */
package com.brideza.mydagong.mywork.findjob.sift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.CScreenBase;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The sifted list: the recruits of one kind (2: weekly pay) from the server; a row opens its
 * detail.
 */
public class SiftRecruitActivityTest extends CScreenBase {
    @Test
    public void listsTheWeeklyPaidRecruits() throws Exception {
        SiftRecruitActivity sift = track(Robolectric.buildActivity(SiftRecruitActivity.class,
                new Intent().putExtra("SIFT", 2)).setup()).get();
        RecyclerView list = sift.findViewById(R.id.recycler_sift);
        // The rows arrive from the server, so the test waits for any row and only then asserts
        // that there is exactly one.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        TextView name = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_jobname);
        assertEquals("立信服装", name.getText().toString());
        // Tapping the row starts the detail screen; the recruit id of the row, 1005, travels in
        // the RecruitId extra.
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent detail = shadowOf(sift).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1005, detail.getIntExtra("RecruitId", 0));
    }

    @Test
    public void aKeywordNoRecruitHoldsShowsTheEmptyPage() throws Exception {
        SiftRecruitActivity sift = track(Robolectric.buildActivity(SiftRecruitActivity.class,
                new Intent().putExtra("SIFT", 2)).setup()).get();
        RecyclerView list = sift.findViewById(R.id.recycler_sift);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        EditText search = sift.findViewById(R.id.sift_search_edit);
        search.setText("电子");
        // Calls the editor action directly, as the keyboard's search key would; the list is then
        // checked with no wait, so the filter runs on the rows already loaded.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, sift.findViewById(R.id.ll_no_job_data_sift).getVisibility());
        // When nothing matches, the refresh layout that holds the list is hidden as well as
        // emptied, and the empty-data layout is shown.
        assertEquals(View.GONE, sift.findViewById(R.id.srl_refresh).getVisibility());
    }
}
