/*
 * Checks WebViewActivity as started through its static start method from a plain host activity.
 * The tests cover the page and title from the intent, a tel: link sent to the dialer, and the back
 * key following the BackAction passed in. open takes the intent that start produced and builds the
 * activity from it, so each test sees the extras just as start wrote them.
 */
package com.brideza.mydagong.mywork.function.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brideza.mydagong.mywork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String URL = "https://jobs.example/help.html";

    private WebViewActivity open(BackAction action) {
        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WebViewActivity.start(host, URL, "帮助", true, true, action);
        // start hands its intent to the host, so the host's shadow holds the intent to build the
        // activity from.
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
    }

    @Test
    public void thePageOfTheIntentIsShownUnderItsTitle() {
        WebViewActivity activity = open(BackAction.USE_DEFAULT);
        WebView web = activity.findViewById(R.id.web_fragment);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertEquals("帮助", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
    }

    @Test
    public void aPhoneLinkOpensTheDialer() {
        WebViewActivity activity = open(BackAction.USE_DEFAULT);
        WebView web = activity.findViewById(R.id.web_fragment);
        // Robolectric's package manager resolves nothing unless told to, so a dialer activity is
        // registered for ACTION_DIAL on this number to give the link a place to go.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "com.android.dialer";
        dialer.activityInfo.name = "com.android.dialer.DialtactsActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10086")), dialer);

        // The client is called directly, as the WebView would on a navigation. The dial intent is
        // then read from the application's shadow.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086");
        Intent dial = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
    }

    @Test
    public void backFollowsTheBackAction() {
        // USE_JAVASCRIPT hands back to the page by loading javascript:backBtn() and keeps the
        // activity open.
        WebViewActivity script = open(BackAction.USE_JAVASCRIPT);
        script.onBackPressed();
        assertEquals("javascript:backBtn()", shadowOf((WebView) script.findViewById(R.id.web_fragment)).getLastLoadedUrl());
        assertFalse(script.isFinishing());

        WebViewActivity silent = open(BackAction.NO_RESPOND);
        silent.onBackPressed();
        assertFalse(silent.isFinishing());

        // NO_RESPOND above ignores back entirely, while WEB_DEFAULE here ends with the activity
        // finishing.
        WebViewActivity web = open(BackAction.WEB_DEFAULE);
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
