package com.brideza.mydagong.mywork.home.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.MyApplication;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.ZpTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.ZpEndpoints;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class FeedBackActivityTest {
    @Rule
    public final ZpTestSupport support = new ZpTestSupport();

    @Before
    public void setUp() {
        support.handshake();
        support.login("13812345678");
    }

    /** Feedback of the chosen type reaches the server and the screen closes. */
    @Test
    public void submittedFeedbackIsStored() {
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView types = feedBack.findViewById(R.id.rv_type);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 600);
        types.findViewHolderForAdapterPosition(2).itemView.performClick();
        ((EditText) feedBack.findViewById(R.id.et_input)).setText("经纪人电话打不通");
        feedBack.findViewById(R.id.bt_submit).performClick();

        List<JsonObject> stored = ZpEndpoints.feedbacks(support.store());
        ZpTestSupport.waitUntil(feedBack::isFinishing);
        assertEquals(1, stored.size());
        assertEquals("经纪人电话打不通", stored.get(0).get("Opinion").getAsString());
        assertEquals(3, stored.get(0).get("MessageType").getAsInt());
        assertEquals("13812345678", stored.get(0).get("Phone").getAsString());
    }

    /** Blank feedback is refused before anything is sent. */
    @Test
    public void blankFeedbackIsNotSent() {
        FeedBackActivity feedBack = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) feedBack.findViewById(R.id.et_input)).setText("   ");
        feedBack.findViewById(R.id.bt_submit).performClick();

        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(ZpEndpoints.feedbacks(support.store()).isEmpty());
    }
}
