/*
 * Chainable shadow setters for color, radius and x/y offsets; each returns this same builder so
 * the calls can be chained.
 */
package com.brideza.mydagong.mywork.widget.shadow;

import androidx.annotation.ColorInt;

public class ShadowBuilder {

    public ShadowBuilder setShadowColor(@ColorInt int color){
        return this ;
    }

    public ShadowBuilder setRadius(int shadowRadius){

        return this ;
    }

    public ShadowBuilder setOffsetX(int offsetX) {

        return this ;
    }

    public ShadowBuilder setOffsetY(int offsetY) {

        return this ;
    }
}
