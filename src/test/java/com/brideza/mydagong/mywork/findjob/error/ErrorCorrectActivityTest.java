/*
 * Tests correction of a recruit with the server, signIn, track and waitFor inherited from
 * CScreenBase. Each test signs a user in and keeps that user's "c.corrections" list, where the
 * server stores what it receives. The first test opens ErrorCorrectActivity from the basic section
 * of JobDetailActivity for recruit 1001, submits text and checks the stored fields. The second
 * passes a picture path in the intent and checks that the stored correction refers to an uploaded
 * .jpg. The third submits with no picture path and checks that the buttons stay enabled.
 */
package com.brideza.mydagong.mywork.findjob.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brideza.mydagong.mywork.CScreenBase;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.findjob.detail.JobDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Corrections of a recruit: the text of a section of the job detail, and a picture of the
 * factory, which is uploaded first; the server keeps each for the user.
 */
public class ErrorCorrectActivityTest extends CScreenBase {
    @Test
    public void correctsTheTextOfASectionOfTheDetail() throws Exception {
        // Taken before submitting; the server adds to this live list, which the wait below polls.
        List<JsonObject> corrections = signIn("13800000041").state("c.corrections", ArrayList::new);
        JobDetailActivity detail = track(Robolectric.buildActivity(JobDetailActivity.class,
                new Intent().putExtra("RecruitId", 1001)).setup()).get();
        TextView title = detail.findViewById(R.id.tv_position_name);
        waitFor(() -> "宏达电子科技".equals(title.getText().toString()));
        // The basic section's correction link starts ErrorCorrectActivity, recorded by the shadow
        // instead of launched.
        detail.findViewById(R.id.basic_error).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ErrorCorrectActivity.class.getName(), intent.getComponent().getClassName());

        ErrorCorrectActivity page = track(Robolectric.buildActivity(ErrorCorrectActivity.class, intent).setup()).get();
        ((EditText) page.findViewById(R.id.ed_input_you_desc)).setText("工作时间是两班倒");
        page.findViewById(R.id.btn_submit_content).performClick();
        waitFor(() -> !corrections.isEmpty());
        JsonObject c = corrections.get(0);
        assertEquals(1001, c.get("RecruitTmpID").getAsInt());
        assertEquals("工作时间是两班倒", c.get("SetContent").getAsString());
        // A correction from the basic section is stored with UpType 基本情况.
        assertEquals("基本情况", c.get("UpType").getAsString());
        // The input box is cleared once the submit has succeeded.
        waitFor(() -> ((EditText) page.findViewById(R.id.ed_input_you_desc)).getText().length() == 0);
    }

    @Test
    public void uploadsAPictureOfTheFactoryWithItsDescription() throws Exception {
        List<JsonObject> corrections = signIn("13800000042").state("c.corrections", ArrayList::new);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "factory.jpg");
        // Writes a few bytes to factory.jpg in the cache directory, giving the form a file to
        // upload.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        // Builds the intent by hand with the recruit's name and id, section, picture path and
        // error type.
        Intent intent = new Intent().putExtra("ErrorName", "宏达电子科技").putExtra("RID", 1001)
                .putExtra("MainType", "厂区").putExtra("IMGPATH", picture.getAbsolutePath()).putExtra("ErrorType", 1331);
        ErrorCorrectActivity page = track(Robolectric.buildActivity(ErrorCorrectActivity.class, intent).setup()).get();
        ((EditText) page.findViewById(R.id.ed_input_you_desc)).setText("新建了食堂");
        page.findViewById(R.id.btn_submit_content).performClick();
        waitFor(() -> !corrections.isEmpty());
        JsonObject c = corrections.get(0);
        assertEquals("新建了食堂", c.get("SetContent").getAsString());
        // A picture correction is stored as 企业环境图片. Its PicPath is the path of the uploaded file,
        // which ends in .jpg.
        assertEquals("企业环境图片", c.get("DpType").getAsString());
        assertTrue(c.get("PicPath").getAsString().endsWith(".jpg"));
    }

    @Test
    public void aSubmitBeforeAPictureIsChosenLeavesTheFormUsable() throws Exception {
        signIn("13800000043");
        // Unlike the test above, this intent has no IMGPATH extra, so there is no picture to
        // upload.
        Intent intent = new Intent().putExtra("ErrorName", "宏达电子科技").putExtra("RID", 1001)
                .putExtra("MainType", "厂区").putExtra("ErrorType", 1331);
        ErrorCorrectActivity page = track(Robolectric.buildActivity(ErrorCorrectActivity.class, intent).setup()).get();
        // Submitting with no picture leaves both the submit and the reload controls enabled, so
        // the form can still be used.
        page.findViewById(R.id.btn_submit_content).performClick();
        assertTrue(page.findViewById(R.id.btn_submit_content).isEnabled());
        assertTrue(page.findViewById(R.id.tv_re_load).isEnabled());
    }
}
