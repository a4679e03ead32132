/*
 * Checks the home web page fragment with Shenzhen saved as the current city. The URL it loads
 * carries the city and the platform. The page's JavaScript bridge can save a picture, which asks
 * for storage permission. systemWebView finds the android WebView inside whatever view the layout
 * holds, so the shadow can inspect the loaded URL and the registered bridge.
 */
package com.brideza.mydagong.mywork.function.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.function.findjob.FindJobTests;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class WebMainFragmentTest {

    @Test
    public void theHomePageIsLoadedForTheCurrentCity() {
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
        WebMainFragment fragment = FindJobTests.show(new WebMainFragment());
        WebView page = systemWebView(fragment.getView().findViewById(R.id.webView));
        String url = shadowOf(page).getLastLoadedUrl();
        // The latitude and everything up to the platform parameter are left unchecked, so only the
        // start and end of the URL are fixed.
        assertTrue(url, url.startsWith("https://jobs.example/wdHome?city=%E6%B7%B1%E5%9C%B3&lat="));
        assertTrue(url, url.endsWith("&platform=android"));
    }

    @Test
    public void thePageSavesAPictureThroughTheAppBridge() throws Exception {
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
        WebMainFragment fragment = FindJobTests.show(new WebMainFragment());
        WebView page = systemWebView(fragment.getView().findViewById(R.id.webView));
        // The bridge object registered under _dsbridge is taken from the shadow, and its call
        // method is invoked reflectively, the way the page's script would call it.
        Object bridge = shadowOf(page).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);

        // The method name is namespaced as app.saveImage, and the argument is JSON with the image
        // URL under data.
        String answer = (String) call.invoke(bridge, "app.saveImage", "{\"data\":{\"imgUrl\":\"https://jobs.example/a.png\"}}");

        assertTrue(answer, answer.contains("\"code\":0"));
        // Saving the picture leads to a request for write access to external storage, which is the
        // first permission asked.
        String[] asked = shadowOf(fragment.getActivity()).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
    }

    /** The system web view the X5 view draws with when its own core is absent. */
    private static WebView systemWebView(View view) {
        // Depth-first search: a WebView is returned as it is, a group's children are searched in
        // order, and the first match wins.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no WebView lies under this view.
        return null;
    }
}
