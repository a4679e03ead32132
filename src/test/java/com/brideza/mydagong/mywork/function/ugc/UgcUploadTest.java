package com.brideza.mydagong.mywork.function.ugc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.function.login.LoginTestSupport;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.JobServer;

import static android.os.Looper.getMainLooper;
import static com.brideza.mydagong.mywork.function.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UgcUploadTest {

    @Test
    public void correctionIsStoredAndTheResultPageGoesBackAfterThreeSeconds() {
        String mobile = "13800138040";
        JobServer server = LoginTestSupport.server();
        LoginTestSupport.signIn(mobile);
        List<Map<String, String>> pre = new ArrayList<>();
        pre.add(new HashMap<>(Collections.singletonMap("工资", "4800-6800")));
        pre.add(new HashMap<>(Collections.singletonMap("地址", "深圳市工业园区1号")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UgcAmendActivity.class)
                .putExtra("eid", 1001L).putExtra("tag_index", 1).putExtra("ent_title", "宏达电子科技").putExtra("sort", "企业信息");
        Bundle bundle = new Bundle();
        bundle.putSerializable("pre_content", (Serializable) pre);
        intent.putExtras(bundle);
        UgcAmendActivity activity = Robolectric.buildActivity(UgcAmendActivity.class, intent).setup().get();
        assertEquals("原文: 深圳市工业园区1号", ((TextView) activity.findViewById(R.id.pre_content_text_view)).getText().toString());

        activity.findViewById(R.id.submit_text_view).performClick();
        assertFalse(activity.isFinishing());
        ((EditText) activity.findViewById(R.id.content_edit_text)).setText("地址已搬到二号园区");
        waitUntil(() -> true);
        activity.findViewById(R.id.submit_text_view).performClick();
        waitUntil(activity::isFinishing);
        List<JsonObject> uploads = server.store().userByMobile(mobile).state("ugc", ArrayList::new);
        JsonObject stored = uploads.get(0);
        assertEquals("地址已搬到二号园区", stored.get("SMemberUpCont").getAsString());
        assertEquals("地址", stored.get("SDnTypeName").getAsString());

        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity result = Robolectric.buildActivity(UgcUploadResultActivity.class, next).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("返回继续吐槽（1S）", ((TextView) result.findViewById(R.id.tv_back_ugc_history)).getText().toString());
        assertFalse(result.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(result.isFinishing());
    }
}
