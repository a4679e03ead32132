/*
 * Tests the my-broker screen after the login helper has stored a broker. It checks the broker's
 * name, decodes the QR image with ZXing and compares it with the broker's store id. A long press
 * must save exactly one picture to the public Pictures directory. Finally the stores list must
 * fill with two items from the server.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import static com.brideza.mydagong.mywork.function.factoryDetail.DetailTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.function.login.LoginTestSupport;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** My broker: the broker that login stored, the QR of the store id (saved on long press), the stores. */
@RunWith(RobolectricTestRunner.class)
public class MyAgentActivityTest {

    @Test
    public void showsTheBrokerTheStoreQrAndTheStores() throws Exception {
        LoginTestSupport.signIn("13400000031");
        // Saves Shenzhen as the current city, which is done here by hand since this test signs in
        // through LoginTestSupport.
        PersistenceUtil.saveCurrentCity(new CityEntity("440300", "深圳"));
        int storeId = PersistenceUtil.getBrokerInfo().getStoreID();

        MyAgentActivity activity = Robolectric.buildActivity(MyAgentActivity.class).setup().get();
        assertEquals(PersistenceUtil.getBrokerInfo().getName(), ((TextView) activity.findViewById(R.id.broker_name)).getText().toString());
        ImageView qr = activity.findViewById(R.id.qr_image);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Copies the QR bitmap's ARGB pixels row by row into one array; RGBLuminanceSource takes
        // that array with the width and height, and HybridBinarizer turns it into the
        // black-and-white image MultiFormatReader decodes.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The QR must encode the store id as a plain decimal string.
        assertEquals(String.valueOf(storeId), text);

        qr.performLongClick();
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // listFiles gives null when the directory is missing, so both checks are needed; exactly
        // one file means the long press saved the QR once.
        assertTrue(saved != null && saved.length == 1);

        RecyclerView list = activity.findViewById(R.id.my_agent_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }
}
