/*
 * Runs the store page's daily recruiting-pages flow in three steps, without opening the store
 * page. IntermediaryDetailPresenter2 fetches store 2001's answer and reports it to a proxy view.
 * RecruitImageExporter draws the first city's entries into picture files.
 * YellowImageDialogFragment then shows one of those files. Each step feeds the next: the answer's
 * first city supplies the exporter's only group and name, and the exporter's first path becomes
 * the viewer's single page.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import static com.brideza.mydagong.mywork.function.factoryDetail.DetailTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.brideza.mydagong.mywork.entity.FactoryRecruitYellowEntity;
import com.brideza.mydagong.mywork.entity.YPicInfo;
import com.brideza.mydagong.mywork.entity.YellowCityPicsEntity;
import com.brideza.mydagong.mywork.entity.YellowPicsEntity;
import com.brideza.mydagong.mywork.function.factoryDetail.DetailTestSupport;
import com.brideza.mydagong.mywork.util.RecruitImageExporter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The store page's recruiting pages of the day: the server's answer, drawn into pictures and
 * opened in the viewer. (The store page itself shows its thumbnails with ImageView.setImageURI,
 * which the host cannot decode, so the steps run here one by one.)
 */
@RunWith(RobolectricTestRunner.class)
public class YellowPagesTest {

    @Test
    public void todaysPageOfTheStoreIsDrawnAndOpened() {
        DetailTestSupport.signIn("13400000081");
        // Set before the exporter runs, so it sees external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AtomicReference<YellowPicsEntity> answer = new AtomicReference<>();
        IntermediaryDetailPresenter2 presenter = new IntermediaryDetailPresenter2();
        // The proxy keeps only the fourth argument of onPicsLoaded and returns null for every view
        // call.
        presenter.setView((IntermediaryDetailView) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IntermediaryDetailView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onPicsLoaded")) {
                        answer.set((YellowPicsEntity) args[3]);
                    }
                    return null;
                }));
        presenter.updateTotal(2001, 0);
        // The presenter answers on the main looper, which waitFor keeps running until onPicsLoaded
        // has been called.
        waitFor(() -> answer.get() != null);
        assertEquals(2, answer.get().getTimeRemark());
        // Only the first city is used: the test expects it to be 深圳, with 3 entries.
        YellowCityPicsEntity city = answer.get().getAns().get(0);
        assertEquals("深圳", city.getCity());
        assertEquals(3, city.getData().size());

        // The exporter takes two parallel lists: one group of entries per city, and the city names
        // in the same order.
        List<List<FactoryRecruitYellowEntity>> groups = new ArrayList<>();
        groups.add(city.getData());
        List<String> cities = new ArrayList<>();
        cities.add(city.getCity());
        RecruitImageExporter exporter = new RecruitImageExporter(Robolectric.buildActivity(AppCompatActivity.class).get());
        exporter.generateImages(groups, cities, 3);
        // Export runs in the background; a non-null getCityNames is taken as its end.
        waitFor(() -> exporter.getCityNames() != null);
        // First city, first page; a file longer than zero bytes shows that a picture was written.
        String page = exporter.getImagePaths()[0][0];
        assertTrue(new File(page).length() > 0);

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        YPicInfo info = new YPicInfo();
        info.setPath(page);
        info.setCity("");
        info.setTotalPages(1);
        List<YPicInfo> pages = new ArrayList<>();
        pages.add(info);
        // show adds the fragment through a transaction; idling the main looper commits it before
        // the lookup.
        YellowImageDialogFragment.show(host.getSupportFragmentManager(), new Rect(), pages, "12月16日", 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Found under the tag "ypic", the one show is expected to use.
        YellowImageDialogFragment viewer = (YellowImageDialogFragment) host.getSupportFragmentManager().findFragmentByTag("ypic");
        assertTrue(viewer.getDialog().isShowing());
    }
}
