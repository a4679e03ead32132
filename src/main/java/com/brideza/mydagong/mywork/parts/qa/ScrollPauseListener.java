/*
 * Connects the photo picker's scroll listener to Universal Image Loader. The base class gets the
 * two flags and decides when to call pause and resume. Each call goes to the shared ImageLoader
 * instance, so it affects every load that goes through that instance.
 */
package com.brideza.mydagong.mywork.parts.qa;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

/**
 * Pauses Universal Image Loader while the photo picker's grid moves.
 */
public class ScrollPauseListener extends PauseOnScrollListener {

    public ScrollPauseListener(boolean pauseOnScroll, boolean pauseOnFling) {
        super(pauseOnScroll, pauseOnFling);
    }

    @Override
    public void resume() {
        ImageLoader.getInstance().resume();
    }

    @Override
    public void pause() {
        ImageLoader.getInstance().pause();
    }
}
