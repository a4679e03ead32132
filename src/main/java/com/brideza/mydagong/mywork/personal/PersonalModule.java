/*
 * Dagger module that builds PersonalPresenter for either the personal tab or the info page. Each
 * constructor stores one view and leaves the other null. The presenter gets both and answers
 * through the one it has, and it sends errors to view unless view is null.
 */
package com.brideza.mydagong.mywork.personal;

import com.brideza.mydagong.mywork.basetool.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class PersonalModule {
    private final PersonalContract.View view;
    private final PersonalContract.View2 infoView;

    public PersonalModule(Object host, PersonalContract.View view) {
        this.view = view;
        this.infoView = null;
    }

    public PersonalModule(Object host, PersonalContract.View2 infoView) {
        // With view null, the presenter's errors reach infoView.
        this.view = null;
        this.infoView = infoView;
    }

    @Provides
    PersonalContract.Presenter providePresenter(ApiService api) {
        return new PersonalPresenter(view, infoView, api);
    }
}
