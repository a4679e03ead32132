/*
 * Tests that entering a new fee countdown while one is running replaces the old one. The test
 * seeds a countdown through FeeRepository, opens the fee tab in a bare host activity, and follows
 * its add link into AddFeeAlertActivity with the old countdown's id. The form is filled with a
 * date, days, amount, factory, name and phone, and two photos are returned as picker results.
 * Submitting and choosing delete in the dialog must finish the screen, leaving the server with
 * only the new countdown. The test then reads back the converted amount, the return date, the
 * broker name and both photo URLs.
 */
package com.brideza.mydagong.mywork.function.fee;

import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FeeAlertEntity;
import com.brideza.mydagong.mywork.network.FeeRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AddFeeAlertActivityTest {

    /** Clicks, then lets the main looper run (the bound clicks ignore a second tap until then). */
    private static void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Must follow the click on an upload panel: it writes a 300x200 JPEG to the cache, takes the
     * next activity started for a result (the picker that panel opened) and answers RESULT_OK with
     * the file's path in the pic_paths list.
     */
    private static void pick(Activity activity, String name) throws Exception {
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("pic_paths", paths));
    }

    /**
     * From the fee tab with a countdown running, a new one is entered with both photos; the old
     * one is deleted and the new one carries the uploaded photos.
     */
    @Test
    public void newCountdownReplacesTheOldOneWithItsPhotos() throws Exception {
        FeeTestSupport.signIn();
        // Creates the running countdown on the server and blocks until the first answer, so the
        // fee tab finds it when it loads.
        new FeeRepository().getFeeSettings("800", 0L, "老经理", "", "30", false, "老厂", "2024-01-01").toBlocking().first();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeeFragment tab = FeeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(() -> tab.getView().findViewById(R.id.add_fee_alert_layout).getVisibility() == android.view.View.VISIBLE);
        tab.getView().findViewById(R.id.add_fee_alert_textview).performClick();
        Intent add = shadowOf(host).getNextStartedActivity();
        // The add intent must carry the running countdown's id in LAST_CD_ID, which is how the new
        // screen learns which one it would replace.
        assertTrue(add.getLongExtra("LAST_CD_ID", 0) > 0);

        AddFeeAlertActivity activity = Robolectric.buildActivity(AddFeeAlertActivity.class, add).setup().get();
        activity.findViewById(R.id.my_work_dateView).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero, so month 2 is March and the field reads
        // 2024-03-01.
        date.updateDate(2024, 2, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-03-01", ((TextView) activity.findViewById(R.id.my_work_dateView)).getText().toString());
        ((EditText) activity.findViewById(R.id.denom_EditText)).setText("45");
        ((EditText) activity.findViewById(R.id.fee_amountEditText)).setText("2000");
        ((EditText) activity.findViewById(R.id.myEntEditText)).setText("富士康");
        ((EditText) activity.findViewById(R.id.name_EditText)).setText("王经理");
        ((EditText) activity.findViewById(R.id.phone_EditText)).setText("13812345678");
        click(activity.findViewById(R.id.work_card_upload_panel));
        pick(activity, "card.jpg");
        click(activity.findViewById(R.id.certificate_upload_panel));
        pick(activity, "voucher.jpg");

        click(activity.findViewById(R.id.submit_button));
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Waits with a bound of 30000 for the screen to finish, which comes after both photo
        // uploads and the submit are answered.
        waitFor(activity::isFinishing, 30000);

        FeeAlertEntity current = new FeeRepository().getFeeAlert("", "", "").toBlocking().first().getData();
        // The entered 2000 is expected back a hundredfold, as 200000.
        assertEquals(200000, current.getAmount());
        // The entered 45 days are added to the chosen date: 1 March 2024 plus 30 days is 31 March,
        // and 15 more gives 15 April.
        assertEquals("2024-04-15 00:00:00", current.getReturnDate());
        assertEquals("王经理", current.getIntermediaryName());
        assertFalse(current.getWorkCardUrl().isEmpty());
        assertFalse(current.getVoucherUrl().isEmpty());
        // Choosing delete in the dialog removes the old countdown without adding it to the
        // history, so the first history page is empty.
        assertTrue(new FeeRepository().getFeeHistory("", 0, 1, "", "").toBlocking().first().getData()
                .getGetRetFeeHisList().isEmpty());
    }
}
