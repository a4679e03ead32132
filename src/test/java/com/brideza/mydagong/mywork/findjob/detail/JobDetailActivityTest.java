/*
 * Tests version C's job detail screen with the server, signIn, track and waitFor inherited from
 * CScreenBase. A test either opens the detail from the find-job list through openFromTheList, or
 * builds it directly with RecruitId 1001 or 1002. Those two ids are recruits the server's store
 * already holds. Follows and sign-ups are kept in the signed-in user's "c.follows" and "c.enrolls"
 * lists. The tests read these lists directly to check what reached the server. Signed-out tests go
 * through signInFrom: clicking follow starts LoginActivity, where the SMS code is requested, the
 * agreement is ticked and login is clicked. The last test stops at the security check that a user
 * with an id card on record meets. There it reads the pending login from a sticky RxBus2 event.
 */
package com.brideza.mydagong.mywork.findjob.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.CScreenBase;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.bean.UserLogin;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.mydagong.mywork.login.securit.SecurityVerificationActivity;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.main.MainActivity;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import backend.Store;

/**
 * Version C's job detail, opened from the find-job list: the recruit from the server, follow and
 * sign-up stored for the user (a second sign-up refused), the broker's phone dialled.
 */
public class JobDetailActivityTest extends CScreenBase {
    /**
     * Clicks the second row of the main list and returns the intent that click started, after
     * checking that it targets JobDetailActivity.
     */
    private Intent openFromTheList() throws InterruptedException {
        // The flag is stored before MainActivity is built.
        SpUtils.put("GuideShown", true);
        MainActivity main = track(Robolectric.buildActivity(MainActivity.class).setup()).get();
        RecyclerView list = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        // Row 1 is clicked below, so at least two items must be present.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        // Robolectric does not lay views out on its own; measuring and laying the list out at 1080
        // by 4000 makes the layout manager create the rows, so findViewByPosition(1) has a view to
        // click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getLayoutManager().findViewByPosition(1).performClick();
        // The shadow records the started intent instead of launching the activity, which the test
        // then builds itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void followsAndSignsUpForTheRecruitChosenInTheList() throws Exception {
        Store.User user = signIn("13800000031");
        Intent intent = openFromTheList();
        int recruitId = intent.getIntExtra("RecruitId", 0);
        // The expected title is the name the store keeps for this recruit in "factories".
        String name = server.store().find("factories", "id", recruitId).get("name").getAsString();

        JobDetailActivity detail = track(Robolectric.buildActivity(JobDetailActivity.class, intent).setup()).get();
        TextView title = detail.findViewById(R.id.tv_position_name);
        waitFor(() -> name.equals(title.getText().toString()));
        TextView follow = detail.findViewById(R.id.txt_concer);
        assertEquals("关注", follow.getText().toString());

        detail.findViewById(R.id.lin_concer).performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        // The user's live follows list, whose first entry names the recruit followed.
        List<JsonObject> follows = user.state("c.follows", ArrayList::new);
        assertEquals(recruitId, follows.get(0).get("RecruitTmpID").getAsInt());

        TextView apply = detail.findViewById(R.id.txt_free_registration);
        detail.findViewById(R.id.lin_free_registration).performClick();
        waitFor(() -> "已报名".equals(apply.getText().toString()));
        List<JsonObject> enrolls = user.state("c.enrolls", ArrayList::new);
        assertEquals(1, enrolls.size());
        // A second sign-up is refused at once with a toast, without a wait, and the enrolls list
        // still holds one entry.
        detail.findViewById(R.id.lin_free_registration).performClick();
        assertEquals("不能重复报名", ShadowToast.getTextOfLatestToast());
        assertEquals(1, enrolls.size());

        // Clicking follow again unfollows, and the server's list is emptied.
        detail.findViewById(R.id.lin_concer).performClick();
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertTrue(follows.isEmpty());
    }

    @Test
    public void aFactoryPictureOpensInThePreview() throws Exception {
        JobDetailActivity detail = track(Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("RecruitId", 1001)).setup()).get();
        TextView title = detail.findViewById(R.id.tv_position_name);
        waitFor(() -> "宏达电子科技".equals(title.getText().toString()));
        com.youth.banner.Banner banner = detail.findViewById(R.id.banner);
        // Recruit 1001 has three pictures in its banner.
        waitFor(() -> banner.getCount() == 3);
        // The banner's first child is its pager; it is laid out by hand so that its first page
        // exists and can be clicked.
        android.view.ViewGroup pager = (android.view.ViewGroup) banner.getChildAt(0);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 600);
        pager.getChildAt(0).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());

        GPreviewActivity page = track(Robolectric.buildActivity(GPreviewActivity.class, preview).setup()).get();
        int position = preview.getIntExtra("position", -1);
        // The counter is 1-based over the three pictures: position 0 shows "1/3".
        assertEquals((position + 1) + "/3", ((TextView) page.findViewById(R.id.ltAddDot)).getText().toString());
        assertEquals("厂区", ((TextView) page.findViewById(R.id.txt_desc)).getText().toString());
        // Back finishes the preview.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aSignedInUserCallsTheirBrokerAndSharesTheJob() throws Exception {
        Store.User user = signIn("13800000032");
        Intent intent = new Intent().putExtra("RecruitId", 1002);
        JobDetailActivity detail = track(Robolectric.buildActivity(JobDetailActivity.class, intent).setup()).get();
        assertEquals("联系经纪人", ((TextView) detail.findViewById(R.id.txt_broker)).getText().toString());
        detail.findViewById(R.id.lin_consultation).performClick();
        // The dial intent is started asynchronously, so the test waits until one is recorded.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        // The dial uri ends with the mobile of the broker the store assigns to this user.
        assertTrue(dial.getDataString().endsWith(server.store().find("brokers", "id", user.brokerId).get("mobile").getAsString()));
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.iv_share).performClick();
        // The share button opens a popup window, fetched from the application's shadow.
        android.widget.PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        // The friend-share entry closes the popup and, with the app not installed, shows a toast
        // asking to install it.
        share.getContentView().findViewById(R.id.weixinghaoyou).performClick();
        assertFalse(share.isShowing());
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** The login page the job opens for a signed-out user, under C's Application, signing in by SMS code. */
    private LoginActivity signInFrom(JobDetailActivity detail, String mobile) throws InterruptedException {
        // For a signed-out user, follow starts LoginActivity instead of following.
        detail.findViewById(R.id.lin_concer).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = track(Robolectric.buildActivity(LoginActivity.class, intent).setup()).get();
        ((EditText) login.findViewById(R.id.et_sjh)).setText(mobile);
        login.findViewById(R.id.tv_hqyzm).performClick();
        EditText code = login.findViewById(R.id.et_yzm);
        // The requested code is filled into the field without typing, so the test waits until the
        // field has text.
        waitFor(() -> code.getText().length() > 0);
        ((CheckBox) login.findViewById(R.id.cb_button)).setChecked(true);
        // Login is clicked only after the agreement box is ticked.
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    @Test
    public void aSignedOutUserSignsInFromTheJobAndFollowsIt() throws Exception {
        JobDetailActivity detail = track(Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("RecruitId", 1001)).setup()).get();
        LoginActivity login = signInFrom(detail, "13800000033");
        // A finished login page means the sign-in completed, and the stored Token then maps to the
        // new user's session.
        waitFor(login::isFinishing);
        Store.User user = server.store().userByMobile("13800000033");
        assertEquals(user, server.store().session(SpUtils.getString("Token", "")));

        TextView follow = detail.findViewById(R.id.txt_concer);
        detail.findViewById(R.id.lin_concer).performClick();
        // Following now works for the user who has just signed in.
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        assertEquals(1, user.state("c.follows", ArrayList::new).size());
    }

    @Test
    public void aUserWithAnIdCardOnRecordSignsInThroughTheSecurityCheck() throws Exception {
        Store.User user = server.store().userFor("13800000034");
        // Giving the user an id card number and name on record makes the login go through the
        // security check instead of finishing.
        user.idCardNum = "11010119900307123X";
        user.name = "张三丰";
        JobDetailActivity detail = track(Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("RecruitId", 1001)).setup()).get();
        LoginActivity login = signInFrom(detail, "13800000034");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent check = shadowOf(login).getNextStartedActivity();
        assertEquals(SecurityVerificationActivity.class.getName(), check.getComponent().getClassName());
        SecurityVerificationActivity page = track(Robolectric.buildActivity(SecurityVerificationActivity.class, check).setup()).get();
        // The warning masks the middle character of the recorded name: 张三丰 becomes 张X丰.
        waitFor(() -> "张X丰, 是你嘛?".equals(((TextView) page.findViewById(R.id.tv_user_warn)).getText().toString()));
        AtomicReference<UserLogin> pending = new AtomicReference<>();
        // Subscribing to sticky event 1991 delivers the pending login into the reference, after
        // which the subscription is dropped. Removing the sticky event keeps it from reaching
        // later subscribers.
        RxBus2.getInstance().<UserLogin>toStickyObservable(1991).subscribe(pending::set).unsubscribe();
        RxBus2.getInstance().removeStickyEvent(1991);
        // The pending token is a live session for the user and is also held as temporary info. It
        // is not stored as Token, and the login page stays open until the check is passed.
        assertEquals(user, server.store().session(pending.get().getToken()));
        assertEquals(pending.get().getToken(), UserSession.getInstance().getTempInfo().getToken());
        assertEquals("", SpUtils.getString("Token", ""));
        assertFalse(login.isFinishing());
    }
}
