/*
 * Two tests on the career pages, each opened in ContainerActivity through "fragmentkey" against a
 * server shared by the class. signIn stores a user's token and uid and returns the user, so a test
 * can seed or read that user's store state. One test seeds a career and reads its list row. The
 * other fills the add form and checks what the store saved. Each test signs in with its own mobile
 * number.
 */
package com.brideza.mydagong.mywork.personal.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.JobServer;
import backend.Store;

/**
 * Version C's careers: the list the server keeps, and a new career saved from the add page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CareerPagesTest {
    /**
     * Started once for the class, with its URL set in "jobhub.server".
     */
    private static JobServer server;

    @BeforeClass
    public static void startServer() {
        server = JobServer.start(0);
        System.setProperty("jobhub.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 150 times at 20 ms, about 3 s, idling the main looper each round, and fails with
     * "timed out".
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Returns the user so the caller can reach its store state by key.
     */
    private static Store.User signIn(String mobile) {
        Store.User user = server.store().userFor(mobile);
        SpUtils.put("Token", server.store().signIn(user).token);
        SpUtils.put("Uid", user.id);
        return user;
    }

    /**
     * Returns the set-up activity; it is not destroyed afterwards.
     */
    private static ContainerActivity open(String key) {
        Intent intent = new Intent().putExtra("fragmentkey", key);
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheCareersTheServerKeeps() throws Exception {
        Store.User user = signIn("13800000031");
        List<JsonObject> careers = user.state("c.careers", ArrayList::new);
        JsonObject c = new JsonObject();
        c.addProperty("CareerId", 1);
        c.addProperty("EntryDate", "2022-03-01");
        c.addProperty("LeaveDate", "");
        c.addProperty("IsWoda", false);
        // The company name sits in the nested ThirdpartCareer object, and its Name is what the row
        // shows.
        JsonObject third = new JsonObject();
        third.addProperty("Name", "龙华电子厂");
        c.add("ThirdpartCareer", third);
        careers.add(c);

        ContainerActivity activity = open(RouteTargets.AppRouteTarget.CAREER);
        RecyclerView list = activity.findViewById(R.id.lv_careerlist);
        // The adapter is null before the first reply, which also keeps the loop waiting.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Measure and layout create the first row view for getChildAt(0).
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        TextView company = list.getChildAt(0).findViewById(R.id.tv_career_company);
        assertEquals("龙华电子厂", company.getText().toString());
        TextView leave = list.getChildAt(0).findViewById(R.id.tv_career_leave);
        assertEquals("填写离职时间", leave.getText().toString());
    }

    @Test
    public void savesANewCareer() throws Exception {
        Store.User user = signIn("13800000032");
        ContainerActivity activity = open(RouteTargets.AppRouteTarget.ADD_CAREER);
        ((EditText) activity.findViewById(R.id.edt_companyName)).setText("富士康 观澜");
        ((EditText) activity.findViewById(R.id.edt_income)).setText("4500");
        ((EditText) activity.findViewById(R.id.edt_serviceProvider)).setText("我的打工");
        ((TextView) activity.findViewById(R.id.tv_entrytime)).setText("2023-03-01");
        ((TextView) activity.findViewById(R.id.tv_turnovertime)).setText("2023-09-30");
        // The save is sent to the server, so the store is read only after waiting below.
        activity.findViewById(R.id.btn_save_caree).performClick();

        // The store's own list: the wait sees the server append the new career to it.
        List<JsonObject> careers = user.state("c.careers", ArrayList::new);
        waitFor(() -> careers.size() == 1);
        JsonObject saved = careers.get(0);
        assertEquals("2023-03-01", saved.get("EntryDate").getAsString());
        assertEquals("2023-09-30", saved.get("LeaveDate").getAsString());
        JsonObject third = saved.getAsJsonObject("ThirdpartCareer");
        // The space typed in the company name is gone in the saved name: "富士康 观澜" becomes "富士康观澜".
        assertEquals("富士康观澜", third.get("Name").getAsString());
        // An income of 4500 is saved as 450000, that is, times 100.
        assertEquals(450000, third.get("Salary").getAsInt());
    }
}
