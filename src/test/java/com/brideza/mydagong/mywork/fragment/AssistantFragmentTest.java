package com.brideza.mydagong.mywork.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.BaseApplication;
import com.brideza.mydagong.mywork.DServer;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.activity.EnterpriseQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AssistantFragmentTest {

    /** The assistant's six tiles show; 工厂百事通 opens every company's questions, no login needed. */
    @Test
    public void tilesOpenTheQuestionsOfAllCompanies() throws Exception {
        DServer.get();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        AssistantFragment fragment = new AssistantFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView tiles = fragment.getView().findViewById(R.id.fragment_assistant_rv);
        for (int i = 0; i < 300 && tiles.getAdapter().getItemCount() < 6; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(6, tiles.getAdapter().getItemCount());
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 1920);
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EnterpriseQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(EnterpriseQuestionActivity.QUESTION_IS_SEEKER, false));
    }
}
