/*
 * Signs in, opens the job detail for recruit 1003, and waits until the job's name has loaded. It
 * then taps follow and waits for the followed label. Next it opens the followed-jobs page, checks
 * its single row, and clicks the row. The started intent must target JobDetailActivity with the
 * same RecruitId. The two screens share state only through the server.
 */
package com.brideza.mydagong.mywork.personal.concerned;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.CScreenBase;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.route.RouteTargets;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A job followed on its detail shows among the user's followed jobs, whose row opens it again. */
public class ConcernedWorkFragmentTest extends CScreenBase {
    @Test
    public void listsTheJobFollowedOnItsDetail() throws Exception {
        signIn("13800000051");
        JobDetailActivity detail = track(Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("RecruitId", 1003)).setup()).get();
        TextView follow = detail.findViewById(R.id.txt_concer);
        // Waiting for the loaded name first makes the follow click act on a loaded job.
        waitFor(() -> "华通光电".equals(((TextView) detail.findViewById(R.id.tv_position_name)).getText().toString()));
        detail.findViewById(R.id.lin_concer).performClick();
        // The label changes only after the follow reply has been handled.
        waitFor(() -> "已关注".equals(follow.getText().toString()));

        ContainerActivity page = track(Robolectric.buildActivity(ContainerActivity.class,
                new Intent().putExtra("fragmentkey", RouteTargets.AppRouteTarget.CONCERN)).setup()).get();
        RecyclerView list = page.findViewById(R.id.lv_concernedlist);
        // The adapter may be null before the reply; exactly one row is expected, the job just
        // followed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // After the layout above, findViewByPosition(0) returns the first row's view.
        android.view.View row = list.getLayoutManager().findViewByPosition(0);
        assertEquals("华通光电", ((TextView) row.findViewById(R.id.tv_concerned_name)).getText().toString());
        row.performClick();
        Intent again = shadowOf(page).getNextStartedActivity();
        assertEquals(JobDetailActivity.class.getName(), again.getComponent().getClassName());
        // RecruitId is read as an int and would read 0 if absent, so 1003 shows the id was passed
        // on.
        assertEquals(1003, again.getIntExtra("RecruitId", 0));
    }
}
