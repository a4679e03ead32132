/*
 * Supplies the followed-jobs presenter to Dagger, bound to the view passed in at construction and
 * to the graph's ApiService.
 */
package com.brideza.mydagong.mywork.personal.concerned;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.personal.PersonalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ConcernedModule {
    private final PersonalContract.ConcernedView view;

    public ConcernedModule(Object host, PersonalContract.ConcernedView view) {
        this.view = view;
    }

    @Provides
    PersonalContract.ConcernedPresenter providePresenter(ApiService api) {
        // The provider is unscoped, so each request creates a new presenter.
        return new ConcernedPresenter(view, api);
    }
}
