/*
 * Supplies the career presenter to Dagger, bound to the view given when the module is built and to
 * the ApiService taken from the graph.
 */
package com.brideza.mydagong.mywork.personal.career;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.personal.PersonalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class CareerModule {
    private final PersonalContract.CareerView view;

    public CareerModule(Object host, PersonalContract.CareerView view) {
        this.view = view;
    }

    @Provides
    PersonalContract.CareerPresenter providePresenter(ApiService api) {
        // The provider has no scope, so each request for the presenter builds a new one around the
        // same view.
        return new CareerPresenter(view, api);
    }
}
