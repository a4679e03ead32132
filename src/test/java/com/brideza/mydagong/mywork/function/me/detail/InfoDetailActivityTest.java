/*
 * Covers editing the signed-in user's profile on the detail screen, checking each change both on
 * screen and in the test server's stored user. Gender is chosen in a list dialog and the name in
 * PersonnelSettingActivity, started for result. The avatar arrives as a picker result that carries
 * file paths.
 */
package com.brideza.mydagong.mywork.function.me.detail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.function.login.LoginTestSupport;
import com.brideza.mydagong.mywork.function.persnnelsetting.PersonnelSettingActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.JobServer;

import static com.brideza.mydagong.mywork.function.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoDetailActivityTest {
    private static final String MOBILE = "13800138010";

    @Test
    public void genderAndNameAreSavedAndShown() {
        JobServer server = LoginTestSupport.server();
        LoginTestSupport.signIn(MOBILE);
        InfoDetailActivity activity = Robolectric.buildActivity(InfoDetailActivity.class).setup().get();

        activity.findViewById(R.id.sex_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = LoginTestSupport.findList(dialog.getWindow().getDecorView());
        // Position 1 is the second choice in the gender list; it shows as 女 and is stored as
        // gender 2.
        list.performItemClick(list.getChildAt(1), 1, 1);
        TextView sex = activity.findViewById(R.id.sex_text);
        waitUntil(() -> "女".equals(sex.getText().toString()));
        assertEquals(2, server.store().userByMobile(MOBILE).gender);

        activity.findViewById(R.id.name_layout).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PersonnelSettingActivity.class.getName(), edit.intent.getComponent().getClassName());
        // Robolectric does not pass results between separately built activities, so the settings
        // screen is run by hand with the same intent and its result is delivered below with
        // receiveResult.
        PersonnelSettingActivity setting = Robolectric.buildActivity(PersonnelSettingActivity.class, edit.intent).setup().get();
        ((EditText) setting.findViewById(R.id.name_et)).setText("张三");
        setting.findViewById(R.id.save_btn).performClick();
        waitUntil(setting::isFinishing);
        // An empty result intent is enough here: after RESULT_OK the name shown must match what
        // the settings screen saved to the server.
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, new Intent());
        TextView name = activity.findViewById(R.id.tv_name);
        waitUntil(() -> "张三".equals(name.getText().toString()));
        assertEquals("张三", server.store().userByMobile(MOBILE).name);
    }

    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        String mobile = "13800138011";
        JobServer server = LoginTestSupport.server();
        LoginTestSupport.signIn(mobile);
        InfoDetailActivity activity = Robolectric.buildActivity(InfoDetailActivity.class).setup().get();
        activity.findViewById(R.id.avatar_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The avatar row starts the picker with request code 8887; that same intent is answered
        // below.
        assertEquals(8887, pick.requestCode);
        File photo = new File(activity.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 40 by 40 PNG is written so the upload has a decodable image file at the
            // returned path.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(photo.getAbsolutePath()));
        // The picker's answer carries the chosen file paths under pic_paths, the key the picker
        // activities return.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("pic_paths", paths));
        // Passes only once the upload has finished and the server has stored a head picture path
        // for this user.
        waitUntil(() -> server.store().userByMobile(mobile).avatarUrl.startsWith("wodedagong/head/"));
    }
}
