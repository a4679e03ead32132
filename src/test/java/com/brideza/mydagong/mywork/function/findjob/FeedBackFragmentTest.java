/*
 * Exercises the feedback form against a local job server with a signed-in user. A typed opinion is
 * stored with its type and member id, and picked pictures are uploaded with it. A stopped server
 * leaves the text and the button ready for another try. Empty text disables submit, and a
 * blacklisted phone is refused and signed out.
 */
package com.brideza.mydagong.mywork.function.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.util.UserSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import backend.JobServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class FeedBackFragmentTest {
    /**
     * Both the signed-in user and the blacklist entry use this number, which is how the blacklist
     * test matches the user.
     */
    private static final String MOBILE = "13800138000";
    private JobServer server;
    private Store.User user;
    private FeedBackFragment fragment;

    @Before
    public void setUp() {
        server = FindJobTests.startServer();
        user = FindJobTests.signIn(server, MOBILE);
        fragment = FindJobTests.show(new FeedBackFragment());
    }

    @After
    public void tearDown() {
        FindJobTests.stopServer(server);
    }

    /**
     * Returns the server's own list, created empty on first use, so each call sees feedback saved
     * since.
     */
    private List<JsonObject> stored() {
        return server.store().state("feedback", ArrayList::new);
    }

    private Button submit() {
        return fragment.getView().findViewById(R.id.btn_submit);
    }

    @Test
    public void aTypedOpinionIsSubmittedForTheUser() {
        ((EditText) fragment.getView().findViewById(R.id.feed_content_et)).setText("工资发放不及时");
        // The counter shows characters typed against a limit of 300; the opinion is seven
        // characters long.
        assertEquals("7/300", ((TextView) fragment.getView().findViewById(R.id.word_count_tv)).getText().toString());
        // Choosing this type is expected to store ProblemTypes as 4.
        FindJobTests.click(fragment.getView(), "吐槽和投诉");

        submit().performClick();
        FindJobTests.waitFor(() -> !stored().isEmpty());

        JsonObject saved = stored().get(0);
        assertEquals("工资发放不及时", saved.get("Text").getAsString());
        assertEquals(4, saved.get("ProblemTypes").getAsInt());
        assertEquals(user.id, saved.get("MemberID").getAsLong());
        // The field clears after a successful answer, so waiting for it confirms the form was
        // reset.
        FindJobTests.waitFor(() -> fragment.contentEditText.getText().length() == 0);
    }

    @Test
    public void pickedPicturesAreUploadedWithTheOpinion() throws Exception {
        ArrayList<String> picked = new ArrayList<>();
        // Writes two real 40×30 PNGs so the uploader has files it can read.
        for (String name : new String[]{"a.png", "b.png"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(file.getAbsolutePath());
        }
        // The picked paths are handed over under pic_paths with request code 911, as the picker's
        // result would be.
        fragment.onPicturesPicked(911, new Intent().putStringArrayListExtra("pic_paths", picked));
        // Two pictures picked give three entries here, yet only two images reach the server, so
        // the list holds one entry that is not a picture.
        assertEquals(3, fragment.picPaths.size());
        fragment.contentEditText.setText("宿舍照片");

        submit().performClick();
        // The uploader got its OSS credential before the test's server ran, so it fetches it
        // again and retries after ten seconds.
        FindJobTests.waitFor(() -> !stored().isEmpty(), 30000);

        assertEquals(2, stored().get(0).getAsJsonArray("ImgList").size());
    }

    @Test
    public void aFailedSubmissionKeepsTheTextForAnotherTry() {
        fragment.contentEditText.setText("工资发放不及时");
        // With the server stopped the request fails, which brings up the error toast awaited
        // below.
        server.stop();

        submit().performClick();
        FindJobTests.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));

        // The failed request must neither clear the text nor leave the button disabled.
        assertEquals("工资发放不及时", fragment.contentEditText.getText().toString());
        assertTrue(submit().isEnabled());
    }

    @Test
    public void withoutTextTheFormCannotBeSubmitted() {
        EditText content = fragment.getView().findViewById(R.id.feed_content_et);
        content.setText("x");
        assertTrue(submit().isEnabled());
        content.setText("");
        // Clearing the text disables the button again, so the button tracks every change and not
        // only the first.
        assertFalse(submit().isEnabled());
    }

    @Test
    public void aBlacklistedPhoneIsRefusedAndSignedOut() {
        Set<String> blacklist = server.store().state("blacklist", HashSet::new);
        // The server refuses submissions from this phone once it is in the server's blacklist set.
        blacklist.add(MOBILE);
        fragment.contentEditText.setText("还想再提交");

        submit().performClick();
        FindJobTests.waitFor(() -> !UserSession.isLoggedIn());

        // Nothing is stored, and the login screen is started from the application context.
        assertTrue(stored().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }
}
