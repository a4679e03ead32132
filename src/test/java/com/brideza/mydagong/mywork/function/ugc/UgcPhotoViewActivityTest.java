/*
 * Checks the photo viewer opened from a company's picture group. The intent carries the pictures,
 * one PhotoBounds per picture, the company id and the group index. The first test follows the
 * caption and provider line as the pager moves. It then presses the upload button, which leads to
 * login until a user is signed in and afterwards to the upload screen for the same group and
 * company. The second test taps a photo and checks that it shrinks to its thumbnail's size while
 * the screen finishes.
 */
package com.brideza.mydagong.mywork.function.ugc;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.entity.FactoryPicEntity;
import com.brideza.mydagong.mywork.function.login.LoginActivity;
import com.brideza.mydagong.mywork.function.login.LoginTestSupport;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.brideza.mydagong.mywork.function.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UgcPhotoViewActivityTest {

    @Test
    public void photosSwipeWithTheirCaptionsAndUploadNeedsALogin() throws Exception {
        ArrayList<FactoryPicEntity> pictures = new ArrayList<>();
        pictures.add(picture(1, "宿舍四人间", "wodedagong/material/a.png", "小王"));
        pictures.add(picture(0, "", "wodedagong/material/b.png", ""));
        ArrayList<Parcelable> bounds = new ArrayList<>();
        // The nested PhotoBounds is loaded by its binary name and built through its no-argument
        // constructor, one per picture, with its fields left at their defaults.
        Constructor<?> make = Class.forName(UgcPhotoViewActivity.class.getName() + "$PhotoBounds").getDeclaredConstructor();
        make.setAccessible(true);
        bounds.add((Parcelable) make.newInstance());
        bounds.add((Parcelable) make.newInstance());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UgcPhotoViewActivity.class)
                .putExtra("eid", 1001L).putExtra("picGroupIndex", 2).putExtra("title", "宏达电子科技")
                .putParcelableArrayListExtra("picInfos", pictures).putParcelableArrayListExtra("imageBeans", bounds);
        UgcPhotoViewActivity activity = Robolectric.buildActivity(UgcPhotoViewActivity.class, intent).setup().get();
        TextView desc = activity.findViewById(R.id.desc_text);
        TextView provider = activity.findViewById(R.id.provider_text);
        assertEquals("宿舍四人间", desc.getText().toString());
        // The first picture is a user upload (isUgc 1), and its provider line is the provider's
        // name followed by a fixed suffix.
        assertEquals("小王宝宝杰作", provider.getText().toString());

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        // The second picture has isUgc 0 and an empty caption and provider. Its caption becomes
        // invisible and keeps its space, while the row holding the provider is removed from
        // layout.
        assertEquals(View.INVISIBLE, desc.getVisibility());
        assertEquals(View.GONE, ((View) provider.getParent()).getVisibility());

        activity.findViewById(R.id.upload_btn).performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Once signed in, the same button starts the upload screen at once. Group index 2 and eid
        // 1001 are passed on, the index under a new extra name.
        LoginTestSupport.signIn("13800138042");
        activity.findViewById(R.id.upload_btn).performClick();
        Intent upload = shadowOf(activity).getNextStartedActivity();
        assertEquals(UgcPicUploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(2, upload.getIntExtra("pic_group_index", -1));
        assertEquals(1001L, upload.getLongExtra("eid", 0));
    }

    @Test
    public void aTapClosesThePhotoOntoTheThumbnailTheCallerGave() {
        ArrayList<FactoryPicEntity> pictures = new ArrayList<>();
        pictures.add(picture(0, "", "wodedagong/material/a.png", ""));
        // A thumbnail at (20, 40), 160 pixels wide and 90 high, is the rectangle the photo must
        // close onto.
        UgcPhotoViewActivity.PhotoBounds thumbnail = new UgcPhotoViewActivity.PhotoBounds();
        thumbnail.left = 20;
        thumbnail.top = 40;
        thumbnail.width = 160;
        thumbnail.height = 90;
        ArrayList<UgcPhotoViewActivity.PhotoBounds> bounds = new ArrayList<>();
        bounds.add(thumbnail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UgcPhotoViewActivity.class)
                .putParcelableArrayListExtra("picInfos", pictures).putParcelableArrayListExtra("imageBeans", bounds);
        UgcPhotoViewActivity activity = Robolectric.buildActivity(UgcPhotoViewActivity.class, intent).setup().get();
        View photo = ((ViewPager) activity.findViewById(R.id.pager)).getChildAt(0);
        photo.performClick();
        waitUntil(activity::isFinishing);
        // The end scale on each axis is the thumbnail size over the photo size. For a photo 1080
        // pixels wide, scaleX would be 160 / 1080 ≈ 0.148, checked within 0.001.
        assertEquals(160F / photo.getWidth(), photo.getScaleX(), 0.001F);
        assertEquals(90F / photo.getHeight(), photo.getScaleY(), 0.001F);
    }

    private static FactoryPicEntity picture(int isUgc, String desc, String url, String provider) {
        // The entity is built through its Parcelable creator from an empty parcel, and the setters
        // then fill in the fields the viewer reads.
        FactoryPicEntity picture = FactoryPicEntity.CREATOR.createFromParcel(Parcel.obtain());
        picture.setIsUgc(isUgc);
        picture.setPicDesc(desc);
        picture.setPicUrl(url);
        picture.setProviderName(provider);
        return picture;
    }
}
