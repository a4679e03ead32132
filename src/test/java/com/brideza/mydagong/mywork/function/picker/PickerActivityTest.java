/*
 * Exercises the picture pickers the way the screens use them. Each test starts a picker from a
 * fragment through open(), taps an option, and answers the activity the picker started. The chosen
 * options are written to the shared PickerManager singleton, so the tests read the pick limit and
 * camera flag there right after the tap. Results come back as PictureItem lists under
 * PictureGridActivity.EXTRA_RESULT and leave the picker as plain paths under pic_paths.
 */
package com.brideza.mydagong.mywork.function.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brideza.mydagong.mywork.R;
import com.common.app.base.picturepicker.activity.PictureGridActivity;
import com.common.app.base.picturepicker.helper.pick.PickerManager;
import com.common.app.base.picturepicker.javabean.PictureItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerActivityTest {

    @Before
    public void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Builds picker results that hold only an absolute path per item, in the order given.
     */
    private static ArrayList<PictureItem> pictures(String... paths) {
        ArrayList<PictureItem> items = new ArrayList<>();
        for (String path : paths) {
            PictureItem item = new PictureItem();
            item.pictureAbsPath = path;
            items.add(item);
        }
        return items;
    }

    /** Starts the picker from a fragment, as the screens do, and returns the started picker. */
    private static <T extends Activity> T open(Class<T> picker, java.util.function.Consumer<Fragment> start) {
        // The fragment is added without a container, so it has no view; it only has to be attached
        // for its starts to go through the host.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        // A fragment's startActivityForResult is recorded on its host activity, so the started
        // intent is read from the host's shadow; only the intent is reused, since the fragment
        // layer changes the request code the host sees.
        start.accept(fragment);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(picker, intent).setup().get();
    }

    /** "从相册选择" opens the album for one picture and hands its path back as pic_paths. */
    @Test
    public void albumPictureComesBackAsPicPaths() {
        PickerActivity activity = open(PickerActivity.class, f -> PickerActivity.start(f, 777));
        activity.findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureGridActivity.class.getName(), album.intent.getComponent().getClassName());
        // The album option limits the pick to a single picture.
        assertEquals(1, PickerManager.getInstance().getOptions().getPickMaxCount());

        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureGridActivity.EXTRA_RESULT, pictures("/sdcard/DCIM/a.jpg")));
        // The main looper is run so any work queued while handling the result finishes before the
        // picker's own result is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> paths = shadowOf(activity).getResultIntent().getStringArrayListExtra("pic_paths");
        assertEquals(1, paths.size());
        assertEquals("/sdcard/DCIM/a.jpg", paths.get(0));
    }

    /** "拍照" asks for a photo only; coming back without one is a cancel. */
    @Test
    public void cameraWithoutAPhotoCancels() {
        PickerActivity activity = open(PickerActivity.class, f -> PickerActivity.start(f, 777));
        activity.findViewById(R.id.tv_take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera option switches the shared options to photo-taking only.
        assertEquals(true, PickerManager.getInstance().getOptions().isJustTakePhoto());
        // A cancel with no data intent comes back as the picker's own cancel.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** "拍照": the screen turns while the camera is open; the photo taken still comes back. */
    @Test
    public void photoTakenWhileTheScreenTurnsComesBack() {
        // Robolectric's package manager resolves no app for the capture intent by default, so a
        // camera activity is registered for it before the grid tries to start one.
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.android.camera";
        cameraApp.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
        PickerActivity activity = open(PickerActivity.class, f -> PickerActivity.start(f, 777));
        activity.findViewById(R.id.tv_take_photo).performClick();
        // The grid is built from the picker's intent, and with photo-only options it starts the
        // camera itself.
        ActivityController<PictureGridActivity> grid = Robolectric.buildActivity(PictureGridActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup();
        Intent camera = shadowOf(grid.get()).getNextStartedActivityForResult().intent;
        // Puts 1234 bytes behind the output uri given to the camera, as if the camera had written
        // the photo there.
        shadowOf(grid.get().getContentResolver()).registerInputStream(
                camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), new ByteArrayInputStream(new byte[1234]));

        // recreate plays the screen turn: the grid is destroyed and rebuilt, so the result below
        // can report the photo only if the rebuilt grid still knows that output uri.
        grid.recreate();
        // The camera answers with null data, so the photo can be found only through the output
        // uri, not through the result intent.
        shadowOf(grid.get()).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(grid.get()).getResultCode());
        List<PictureItem> taken = (List<PictureItem>) shadowOf(grid.get()).getResultIntent()
                .getSerializableExtra(PictureGridActivity.EXTRA_RESULT);
        // The picture size equals the 1234 bytes registered above, which shows the picture was
        // read from that uri.
        assertEquals(1234, taken.get(0).pictureSize);
    }

    /** With two pictures already chosen, up to four more may be picked; they all come back. */
    @Test
    public void sixPickerAllowsTheRestOfSix() {
        // Two pictures are already chosen under a limit of six, so 6 - 2 = 4 may still be picked.
        Picker6Activity activity = open(Picker6Activity.class, f -> Picker6Activity.startPicker(f, 911, 2));
        activity.findViewById(R.id.tv_open_picker).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4, PickerManager.getInstance().getOptions().getPickMaxCount());
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureGridActivity.EXTRA_RESULT, pictures("/p/1.jpg", "/p/2.jpg", "/p/3.jpg")));
        // All three picks fit within the four allowed, so all three come back as paths.
        assertEquals(3, shadowOf(activity).getResultIntent().getStringArrayListExtra("pic_paths").size());
    }
}
