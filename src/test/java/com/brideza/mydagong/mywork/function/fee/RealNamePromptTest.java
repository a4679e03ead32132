/*
 * Signs in a user with no real name, shows the fee tab in a bare host and starts its presenter,
 * then waits for the name dialog. Typing a name and confirming must write it into the store's user
 * and dismiss the dialog.
 */
package com.brideza.mydagong.mywork.function.fee;

import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.click;
import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.brideza.mydagong.mywork.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Store;

@RunWith(RobolectricTestRunner.class)
public class RealNamePromptTest {

    /**
     * When the profile comes back without a real name, the base screen asks for it
     * (WDReceiveDialogUtil's INPUTNAME dialog); the name given is saved and the prompt closes.
     */
    @Test
    public void missingRealNameIsAskedForAndSaved() {
        Store.User user = FeeTestSupport.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FeeFragment tab = FeeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // The presenter is started by hand so that the profile request leading to the prompt is
        // made now.
        tab.presenter.start();
        // Requiring the name input field tells this dialog apart from any other dialog that is
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.name_input) != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((EditText) prompt.findViewById(R.id.name_input)).setText("张三");
        click(prompt.findViewById(R.id.confirm_button));
        // The name reaches the store user only when the save request is handled, so the wait
        // repeats until the name is there and the dialog is gone.
        waitFor(() -> "张三".equals(user.name) && !prompt.isShowing());
        assertEquals("张三", user.name);
    }
}
