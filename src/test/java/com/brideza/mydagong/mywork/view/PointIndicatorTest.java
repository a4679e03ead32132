package com.brideza.mydagong.mywork.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PointIndicatorTest {

    /** Colours set after the indicator is built are the ones its dots are drawn in. */
    @Test
    public void colorsSetLaterDrawTheDots() {
        PointIndicator indicator = new PointIndicator(RuntimeEnvironment.getApplication());
        indicator.setmNormalColor(Color.RED);
        indicator.setmSelectColor(Color.BLUE);
        List<Integer> colors = new ArrayList<>();
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                colors.add(paint.getColor());
            }
        });
        // Four normal dots, then the selected one.
        assertEquals(Color.RED, (int) colors.get(0));
        assertEquals(Color.BLUE, (int) colors.get(4));
    }
}
