/*
 * Tests the city chooser against a fresh JobServer for each test, started before the test and
 * stopped after it. The activity loads its cities from the server and groups them under area
 * headers, so the test waits until the expected city text appears. find searches the view tree for
 * a text and returns the clickable row around it; tapping that row must return the city and finish
 * the activity.
 */
package com.brideza.mydagong.mywork.function.citychoose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.JobServer;

@RunWith(RobolectricTestRunner.class)
public class CityChooseActivityTest {
    private JobServer server;

    @Before
    public void startServer() {
        // A new server per test; its URL goes into the property the app reads to reach it.
        server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
        // The property is cleared after stopping, so later tests do not send requests to a stopped
        // server.
        System.clearProperty("jobhub.server");
    }

    @Test
    public void citiesOfTheServerAreListedByAreaAndATapReturnsTheCity() {
        // A current city is saved before the activity starts, since the chooser may read it at
        // creation.
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
        CityChooseActivity activity = Robolectric.buildActivity(CityChooseActivity.class).setup().get();
        View grid = activity.findViewById(com.brideza.mydagong.mywork.R.id.list_view);
        // Waits for the city loaded from the server, then checks that its area header is also
        // shown.
        waitFor(() -> find(grid, "昆山") != null);
        assertNotNull(find(grid, "华东区域"));

        find(grid, "昆山").performClick();
        idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CityEntity chosen = (CityEntity) shadowOf(activity).getResultIntent().getSerializableExtra("city_chosen");
        assertEquals("昆山", chosen.getName());
        assertTrue(activity.isFinishing());
    }

    /** The view showing exactly this text, or (for a city cell) its clickable parent row. */
    static View find(View view, String text) {
        // Views that are not visible are skipped together with all their children, so hidden cells
        // never match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // Climbs from the matching text to the nearest ancestor with a click listener; if none
            // exists up to the root, the text view itself is returned.
            View row = view;
            while (row.getParent() instanceof View && !row.hasOnClickListeners()) {
                row = (View) row.getParent();
            }
            return row.hasOnClickListeners() ? row : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so the first visible match wins when several views show
            // the same text.
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void idle() {
        // Advances the main looper by 500 ms of its clock, which runs the delayed work the UI has
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Lets the server answer and the main thread take the answer until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        // Checks first, so a met condition returns at once; otherwise it sleeps 50 ms and idles
        // each round, fails after about 10 s, and an interrupt also fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }
}
