/*
 * Writes a real JPEG into the app cache and opens the full-screen picture screen on its path. It
 * waits for the drag view to get a drawable, feeds it a synthetic downward drag, and expects the
 * screen to be finishing.
 */
package com.brideza.mydagong.mywork.function.fee;

import static com.brideza.mydagong.mywork.function.fee.FeeTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.brideza.mydagong.mywork.R;
import com.wc.dragphoto.widget.DragPhotoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ImgDetailActivityTest {

    /** The picture shows full screen; dragging it down closes the screen. */
    @Test
    public void pictureShowsAndADragDownCloses() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "detail.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 300×200 bitmap compressed at quality 90 gives a file that decodes; the screen
            // loads the picture by path, so the file must exist before the intent is built.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImgDetailActivity.class)
                .putExtra("IMG_URL", photo.getAbsolutePath());
        ImgDetailActivity activity = Robolectric.buildActivity(ImgDetailActivity.class, intent).setup().get();
        DragPhotoView view = activity.findViewById(R.id.photoView);
        // The picture loads asynchronously; touching before the drawable arrives would drag an
        // empty view.
        waitFor(() -> view.getDrawable() != null);

        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        // The move jumps 600 pixels down at once, from y 100 to 700, with all three events sharing
        // one timestamp; the test expects that to count as a drag far enough to close.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 700, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 700, 0));
        assertTrue(activity.isFinishing());
    }
}
