/*
 * Dagger component for the correction pages. The detail fragment and the image fragment are
 * injected from the same modules, and each gets a presenter bound to the view its module was
 * given.
 */
package com.brideza.mydagong.mywork.findjob.error.desc;

import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.findjob.error.ErrorDescModule;
import com.brideza.mydagong.mywork.findjob.error.image.ErrorDescImageFragment;

import dagger.Component;

@Component(modules = {ActivityModule.class, ErrorDescModule.class})
public interface ErrorDescPresenterComponent {
    void injectErrorDescPresenter(ErrorDescDetailFragment fragment);

    void inject(ErrorDescImageFragment fragment);
}
