/*
 * Robolectric test that signs a store user into the in-process job server, opens the broker
 * screen, replaces the broker through the change dialog with a written reason, and checks both the
 * shown name and the user's server-side record. The request completes off the main thread, so the
 * test alternates short sleeps with idling the main looper until the new name appears. The find
 * helper walks the dialog's view tree to reach its controls.
 */
package com.brideza.mydagong.mywork.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.data.cache.UserCache;
import com.brideza.mydagong.mywork.entity.ServicePeopleEntity;
import com.brideza.mydagong.mywork.entity.result.CommenResult;
import com.brideza.mydagong.mywork.fragment.WorkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import backend.JobServer;
import backend.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BrokerActivityTest {

    @Test
    public void theUserChangesBrokerOnceWithAReason() throws Exception {
        JobServer server = DServer.get();
        Store.User user = server.store().userFor("13900000012");
        // Saving the issued token in UserCache signs the app in as this user, so the change
        // request updates this user's record in the store.
        new UserCache(RuntimeEnvironment.getApplication()).seveSessionKey(server.store().signIn(user).token);
        // Seeds the static service person before the activity starts; the first assertion shows
        // the screen takes its name from this value.
        WorkFragment.servicePeople = CommenResult.fromJson("{\"ReturnData\":{\"ServicePeopleName\":\"张经理\","
                + "\"ServicePeoplePhone\":\"13800003001\",\"ChangeCount\":0}}", ServicePeopleEntity.class).getReturnData();
        // setupActivity runs the activity through create, start and resume, so its views exist and
        // hold the seeded data.
        BrokerActivity activity = Robolectric.setupActivity(BrokerActivity.class);
        TextView name = activity.findViewById(R.id.activity_broker_tv_name);
        assertEquals("张经理", name.getText().toString());

        activity.findViewById(R.id.activity_broker_si_modify).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With a null text the first EditText in the dialog matches, which is where the reason is
        // typed.
        find(dialog.getWindow().getDecorView(), EditText.class, null).setText("服务不及时");
        find(dialog.getWindow().getDecorView(), TextView.class, "无情抛弃").performClick();
        // Polls at most 300 times with 10 ms sleeps, about three seconds, idling the main looper
        // so callbacks posted by the request run; it stops early once the new name shows and does
        // not fail by itself, leaving that to the assertions.
        for (int i = 0; i < 300 && !"李经理".equals(name.getText().toString()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A last idle runs anything posted after the name changed, before the store's record is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3002, user.brokerId);
        assertEquals("服务不及时", user.<java.util.List<String>>state("d.changeReasons", java.util.ArrayList::new).get(0));
        assertEquals("李经理", name.getText().toString());
    }

    /**
     * Depth-first, pre-order search that returns the first view that is an instance of type and,
     * when text is not null, whose text equals it, or null when nothing matches. A non-null text
     * casts the view to TextView, so text may only be given with TextView types.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return (T) v;
        }
        // Only a ViewGroup has children; other views end their branch of the search.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
