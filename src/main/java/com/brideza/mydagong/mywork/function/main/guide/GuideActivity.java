/*
 * Shows a three-page image guide in a ViewPager and moves on to MainActivity when gotoMain is
 * called. Each page is an ImageFragment given its drawable, whether it is the last page, and its
 * position.
 */
package com.brideza.mydagong.mywork.function.main.guide;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.function.main.ImageFragment;
import com.brideza.mydagong.mywork.function.main.MainActivity;

/**
 * First-use guide: the ImageFragment pages in a pager; the last page's button calls gotoMain.
 */
public class GuideActivity extends AppCompatActivity {

    private static final int[] GUIDE_IMAGES = {R.drawable.dgzs_guide_1, R.drawable.dgzs_guide_2, R.drawable.dgzs_guide_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dgzs_activity_guide);
        ViewPager pager = findViewById(R.id.guide_pager);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches the resumed
        // state.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // With three images only position 2 gets true for the last-page flag; adding a
                // drawable moves that flag and the page count with it.
                return ImageFragment.newInstance(GUIDE_IMAGES[position], position == GUIDE_IMAGES.length - 1, position);
            }

            @Override
            public int getCount() {
                return GUIDE_IMAGES.length;
            }
        });
    }

    /**
     * Leaves the guide for the main screen.
     */
    public void gotoMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the guide, so Back from MainActivity does not return here.
        finish();
    }
}
