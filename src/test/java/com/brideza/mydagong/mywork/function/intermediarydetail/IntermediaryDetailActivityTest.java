package com.brideza.mydagong.mywork.function.intermediarydetail;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.JobServer;

/** The native store detail shows the store's address from the server. */
@RunWith(RobolectricTestRunner.class)
public class IntermediaryDetailActivityTest {
    private static final JobServer SERVER = JobServer.start(0);

    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out");
    }

    @Test
    public void showsTheStore() {
        System.setProperty("jobhub.server", SERVER.url());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntermediaryDetailActivity.class);
        intent.putExtra("intermediary_name", "东莞长安劳务");
        intent.putExtra("intermediary_lcid", 2003L);
        IntermediaryDetailActivity activity = Robolectric.buildActivity(IntermediaryDetailActivity.class, intent).setup().get();
        TextView address = activity.findViewById(R.id.locTextView);
        waitFor(() -> address.getText().length() > 0);
    }
}
