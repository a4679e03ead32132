/*
 * Tests the keyword search reached from the find-job tab by driving real activities under
 * Robolectric against the shared test server. openMainWithJobs must run first in the local-search
 * tests, since it fills the tab whose recruits the search filters. A search result is checked in
 * three places: the result list, the report the server stores under "c.searches", and the history
 * row. Search2Activity is tested apart: it needs no main screen and waits for its results from the
 * server.
 */
package com.brideza.mydagong.mywork.findjob.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.CScreenBase;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The search of version C: from the find-job tab, a keyword finds the recruits of the list
 * whose name holds it, is kept in the history and reported to the server.
 */
public class SearchActivityTest extends CScreenBase {
    /** Opens the main screen and waits until its find-job tab has listed (and cached) the recruits. */
    private MainActivity openMainWithJobs() throws Exception {
        // Stored before the main screen is built, so the flag is already in preferences when setup
        // creates the activity.
        SpUtils.put("GuideShown", true);
        MainActivity main = track(Robolectric.buildActivity(MainActivity.class).setup()).get();
        View tab = main.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView jobs = tab.findViewById(R.id.recyclerview);
        // More than one item is required, so an adapter holding a single row does not count as
        // loaded; waitFor idles the main looper while it polls.
        waitFor(() -> jobs.getAdapter() != null && jobs.getAdapter().getItemCount() > 1);
        return main;
    }

    @Test
    public void findsTheRecruitsWhoseNameHoldsTheKeyword() throws Exception {
        MainActivity main = openMainWithJobs();
        View tab = main.getSupportFragmentManager().getFragments().get(0).getView();
        // Tapping the tab's search field does not search; it starts SearchActivity, and the
        // started intent is built below so the activity gets whatever extras the tab added.
        tab.findViewById(R.id.search_edit).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());

        SearchActivity search = track(Robolectric.buildActivity(SearchActivity.class, intent).setup()).get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("精密");
        // No wait is needed after the tap: the results are asserted at once, so the filter runs on
        // the main thread over recruits already loaded by openMainWithJobs.
        search.findViewById(R.id.text_go_search).performClick();
        RecyclerView results = search.findViewById(R.id.search_list);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_rela).getVisibility());
        assertEquals(2, results.getAdapter().getItemCount()); // of the big factories the tab lists
        // Robolectric does not lay views out by itself; measuring and laying out a 1080 by 4000
        // area creates both rows, so findViewByPosition does not return null.
        results.measure(0, 0);
        results.layout(0, 0, 1080, 4000);
        for (int i = 0; i < 2; i++) {
            TextView name = results.getLayoutManager().findViewByPosition(i).findViewById(R.id.company_name);
            assertTrue(name.getText().toString().contains("精密"));
        }
        // The report is sent in the background, so the list is polled until it is non-empty, and
        // only its last entry is checked in case earlier searches on the same server are also in
        // it.
        List<JsonObject> reports = server.store().state("c.searches", ArrayList::new);
        waitFor(() -> !reports.isEmpty());
        assertEquals("精密", reports.get(reports.size() - 1).get("Content").getAsString());
        // HasResult is 1 here because the search matched two recruits.
        assertEquals(1, reports.get(reports.size() - 1).get("HasResult").getAsInt());

        // Going back shows the history panel, where the newest keyword is the first child.
        search.findViewById(R.id.back).performClick();
        LinearLayout history = search.findViewById(R.id.linear_for_history);
        assertEquals("精密", ((TextView) history.getChildAt(0)).getText().toString());
    }

    @Test
    public void searchingEverythingThenAnAreaListsTheRecruitsOfThatArea() throws Exception {
        openMainWithJobs();
        SearchActivity search = track(Robolectric.buildActivity(SearchActivity.class).setup()).get();
        // An empty keyword matches every recruit, which gives the area filter below something to
        // narrow.
        search.findViewById(R.id.text_go_search).performClick();   // empty text: every recruit
        // Opens the filter panel, picks the second area and confirms; the results must still be
        // shown and non-empty.
        search.findViewById(R.id.linear_sift).performClick();
        search.findViewById(R.id.area_two).performClick();          // 320583
        search.findViewById(R.id.confirm).performClick();
        RecyclerView results = search.findViewById(R.id.search_list);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_rela).getVisibility());
        assertTrue(results.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theServerSideSearchNarrowsToTheAreaChosen() throws Exception {
        // Search2Activity is built without the main screen, so its results come from the server;
        // that is why both counts are waited for instead of asserted at once.
        Search2Activity search = track(Robolectric.buildActivity(Search2Activity.class).setup()).get();
        ((EditText) search.findViewById(R.id.search_edit)).setText("精密");
        search.findViewById(R.id.text_go_search).performClick();
        RecyclerView results = search.findViewById(R.id.search_list);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getItemCount() == 3);

        search.findViewById(R.id.linear_sift).performClick();
        search.findViewById(R.id.area_two).performClick();
        search.findViewById(R.id.confirm).performClick();
        // Confirming the second area sends a new query, and the list shrinks from three rows to
        // one.
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        results.measure(0, 0);
        results.layout(0, 0, 1080, 2000);
        TextView name = results.getLayoutManager().findViewByPosition(0).findViewById(R.id.company_name);
        assertEquals("世硕精密", name.getText().toString());
    }
}
