/*
 * Dagger module that gives the feedback page an OpinionPresenter wired to the view passed in at
 * construction.
 */
package com.brideza.mydagong.mywork.personal.about.opinion;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.personal.PersonalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class FeedbackModule {
    private final PersonalContract.OpinionView view;

    public FeedbackModule(Object host, PersonalContract.OpinionView view) {
        this.view = view;
    }

    @Provides
    PersonalContract.OpinionPresenter providePresenter(ApiService api) {
        return new OpinionPresenter(view, api);
    }
}
