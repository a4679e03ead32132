// Stand-in for the youth banner 1.4 (not served): the page transformers under their shrunk names
// (Transformer); g is the plain slide.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class c {
    public static Class<? extends ViewPager.PageTransformer> g = Slide.class;

    public static class Slide implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
