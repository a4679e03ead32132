/*
 * Drives the Me tab fragment inside bare AppCompatActivity hosts under Robolectric and checks what
 * it shows and where its rows lead. Each test builds a host, attaches the fragment through show()
 * or by hand, and asserts on views or on the activity the host was asked to start. Sign-in state
 * and server data come from LoginTestSupport and the JobServer it returns. In the first test the
 * signed-out checks must run before signIn, because the second host is built only after the
 * session has changed.
 */
package com.brideza.mydagong.mywork.function.me;

import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.MessageEvent;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.function.login.LoginTestSupport;
import com.brideza.mydagong.mywork.function.me.about.AboutAndUpdateActivity;
import com.brideza.mydagong.mywork.function.ugc.MyUgcHistoryActivity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.util.PrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import backend.JobServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static com.brideza.mydagong.mywork.function.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    /**
     * Adds a new fragment to the host's content frame with commitNow, so onCreateView has already
     * run and getView() is non-null when this returns; a plain commit would leave the view unbuilt
     * until the main looper ran.
     */
    private static View show(AppCompatActivity host) {
        MeFragment fragment = MeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    @Test
    public void signedOutTabAsksForLoginAndSignedInTabShowsTheUser() {
        LoginTestSupport.server();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View tab = show(host);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_logged_out).getVisibility());
        assertEquals("登录/注册", ((TextView) tab.findViewById(R.id.mNameTextView)).getText().toString());
        // While signed out, the upload row does not open the upload history but sends the user to
        // LoginActivity.
        tab.findViewById(R.id.myUploadView).performClick();
        ShadowActivity shadow = shadowOf(host);
        // peek leaves the intent queued, so the getNext call on the next line still finds it;
        // getNext then removes it.
        waitUntil(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        LoginTestSupport.signIn("13800138050");
        // A fresh host is built after signIn so the new fragment reads the signed-in state from
        // the start instead of depending on the old tab to refresh.
        AppCompatActivity signedIn = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        View me = show(signedIn);
        TextView name = me.findViewById(R.id.mNameTextView);
        // The name is filled in after the view is built, so the test waits for the mobile number
        // to appear rather than asserting at once.
        waitUntil(() -> "13800138050".equals(name.getText().toString()));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_logged_in).getVisibility());
        // On a manufacturer other than HUAWEI the weekly pay download row stays visible; the
        // HUAWEI case is checked separately below.
        assertEquals(View.VISIBLE, me.findViewById(R.id.mZhouxinxinView).getVisibility());

        me.findViewById(R.id.myUploadView).performClick();
        // Each getNextStartedActivity call removes the intent it returns, so the about row's start
        // below is checked on its own.
        waitUntil(() -> shadowOf(signedIn).peekNextStartedActivity() != null);
        assertEquals(MyUgcHistoryActivity.class.getName(), shadowOf(signedIn).getNextStartedActivity().getComponent().getClassName());
        me.findViewById(R.id.aboutUsView).performClick();
        waitUntil(() -> shadowOf(signedIn).peekNextStartedActivity() != null);
        assertEquals(AboutAndUpdateActivity.class.getName(), shadowOf(signedIn).getNextStartedActivity().getComponent().getClassName());
    }

    /** A login change while the tab's view is gone (its views unbound) fails in no handler. */
    @Test
    public void aLoginChangeWithoutTheTabsViewFailsNowhere() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MeFragment fragment = MeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Detaching destroys the fragment's view while the fragment itself stays in the manager,
        // which is the state the test's comment describes.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        EventBus.getDefault().post(new MessageEvent(2));
        // EventBus catches exceptions thrown in subscriber methods and logs them at error level
        // under its own tag, so a handler that touches unbound views shows up here as an ERROR
        // entry rather than as a thrown exception.
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void weeklyPayDownloadIsHiddenOnHuawei() {
        // Set before the host and tab are built so the fragment sees HUAWEI as the device maker
        // from its first layout.
        ShadowBuild.setManufacturer("HUAWEI");
        View tab = show(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        assertEquals(View.GONE, tab.findViewById(R.id.mZhouxinxinView).getVisibility());
    }

    @Test
    public void enrollmentCardShowsTheChosenSignUp() throws Exception {
        JobServer server = LoginTestSupport.server();
        LoginTestSupport.signIn("13800138051");
        // Signs the user up at two stores directly through the API, so the tab later has two
        // enrollments to choose between.
        for (String store : new String[] {"2001", "2002"}) {
            // Data holds a JSON string nested inside the outer JSON, hence the escaped quotes; for
            // store 2001 the body is {"Token":"<token>","Data":"{\"BussID\":2001}"}.
            String body = "{\"Token\":\"" + PersistenceUtil.getToken() + "\",\"Data\":\"{\\\"BussID\\\":" + store + "}\"}";
            new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/api/Woda_AttentionManager/NowApply")
                    .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
        }
        View tab = show(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        TextView company = tab.findViewById(R.id.tv_company);
        waitUntil(() -> "深圳龙华劳务中心".equals(company.getText().toString()));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_switch_enroll).getVisibility());

        tab.findViewById(R.id.rl_switch_enroll).performClick();
        // Running the main looper lets the switch dialog show and its list lay out, so
        // findViewHolderForAdapterPosition(1) returns a holder for the second enrollment.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The barcode is the user id followed by the store id, each zero-padded to six digits: a
        // user id of 7 with store 2002 gives 000007002002.
        String code = String.format("%06d%06d", server.store().userByMobile("13800138051").id, 2002);
        assertEquals(code, PrefsUtil.getString("BARCODE"));
        assertEquals("宝安人力资源服务部", company.getText().toString());
        ViewGroup digits = tab.findViewById(R.id.ll_digits);
        StringBuilder shown = new StringBuilder();
        // Each child of ll_digits holds one piece of the code, so joining their texts in order
        // must rebuild the same string as the stored barcode.
        for (int i = 0; i < digits.getChildCount(); i++) {
            shown.append(((TextView) digits.getChildAt(i)).getText());
        }
        assertEquals(code, shown.toString());
    }
}
