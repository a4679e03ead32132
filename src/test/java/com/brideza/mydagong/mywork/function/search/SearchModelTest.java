/*
 * Checks the search history that SearchModel persists. Each check reads through a new SearchModel,
 * so it proves the data was stored and not just held by the first model.
 */
package com.brideza.mydagong.mywork.function.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchModelTest {

    @Test
    public void historyKeepsTheTenNewestKeywordsOnceEach() {
        SearchModel model = new SearchModel();
        model.getSearchHistory().toBlocking().first();
        for (int i = 0; i < 12; i++) {
            model.saveHistory("k" + i);
        }
        // The twelve saves kept only k2 to k11, so k0 and k1 are gone. Saving k5 again moves it to
        // the front and keeps one copy, and the list stays at ten.
        model.saveHistory("k5");

        List<String> stored = new SearchModel().getSearchHistory().toBlocking().first().getData();
        assertEquals(Arrays.asList("k5", "k11", "k10", "k9", "k8", "k7", "k6", "k4", "k3", "k2"), stored);

        model.deleteHistory("k9", "", "").toBlocking().first();
        assertFalse(new SearchModel().getSearchHistory().toBlocking().first().getData().contains("k9"));
        model.clearHistory("", "", "").toBlocking().first();
        // Deleting one keyword and clearing both finish before the next fresh read, because each
        // result is awaited with toBlocking().first().
        assertEquals(0, new SearchModel().getSearchHistory().toBlocking().first().getData().size());
    }
}
