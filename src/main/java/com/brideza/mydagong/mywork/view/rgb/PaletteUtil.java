/*
 * Turns a Palette result into a rounded diagonal gradient background and a matching text color,
 * and hands both to a ColorCallback. onGenerated picks the main swatch, and createBackground
 * builds the gradient from it plus an optional light vibrant swatch, using brighten or darken to
 * derive the end color.
 */
package com.brideza.mydagong.mywork.view.rgb;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.graphics.Palette;

public class PaletteUtil implements Palette.PaletteAsyncListener {
    private ColorCallback listener;

    public PaletteUtil(ColorCallback listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void onGenerated(Palette palette) {
        Palette.Swatch vibrant = palette.getVibrantSwatch();
        // Falls back to the muted swatch; if neither exists, the listener is not called for this
        // palette.
        if (vibrant == null) {
            vibrant = palette.getMutedSwatch();
        }
        if (vibrant == null) {
            return;
        }
        Palette.Swatch lightVibrant = palette.getLightVibrantSwatch();

        // Zero marks a missing light vibrant swatch, which createBackground treats as no secondary
        // color.
        int lightVibrantRGB = lightVibrant != null ? lightVibrant.getRgb() : 0;
        listener.onColorsReady(createBackground(vibrant.getRgb(), lightVibrantRGB),
                vibrant.getTitleTextColor());
    }

    private Drawable createBackground(int mainRGB, int secondaryRGB) {

        int[] gradColors = new int[2];

        gradColors[0] = mainRGB;

        // Without a secondary color the gradient ends in a brightened main color
        gradColors[1] = secondaryRGB != 0 ? darken(secondaryRGB) : brighten(mainRGB);

        GradientDrawable shape = new GradientDrawable(GradientDrawable.Orientation.TL_BR, gradColors);
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        shape.setCornerRadius(5f);
        return shape;
    }

    private int brighten(int color) {
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;

        // Zero channels are raised to 10 so the 1.1 factor can lift them; for 0x000080, red and
        // green go from 0 to 10 to 11, and blue goes from 128 to 140.
        if (red == 0) {
            red = 10;
        }

        if (green == 0) {
            green = 10;
        }

        if (blue == 0) {
            blue = 10;
        }

        // Compound assignment truncates to int, and channels of 233 or more pass 255 (240 becomes
        // 264), hence the clamp below.
        red *= 1.1;
        green *= 1.1;
        blue *= 1.1;

        return Color.rgb(Math.min(255, (int)Math.floor(red)), Math.min(255, (int)Math.floor(green)),
                Math.min(255, (int)Math.floor(blue)));
    }

    private int darken(int color) {
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;

        // Scaling by 0.9 keeps every channel within 0 to 255, so no clamp is needed; 200 becomes
        // 180.
        red *= .9;
        green *= .9;
        blue *= .9;

        return Color.rgb((int)Math.floor(red), (int)Math.floor(green), (int)Math.floor(blue));
    }

    public interface ColorCallback{
        void onColorsReady(Drawable gradient, int textColor);
    }
}
