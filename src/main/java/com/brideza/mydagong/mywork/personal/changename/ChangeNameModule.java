/*
 * Supplies the change-name presenter to Dagger, tied to the view given at module construction and
 * to the graph's ApiService.
 */
package com.brideza.mydagong.mywork.personal.changename;

import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.personal.PersonalContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangeNameModule {
    private final PersonalContract.ChangeNameView view;

    public ChangeNameModule(Object host, PersonalContract.ChangeNameView view) {
        this.view = view;
    }

    @Provides
    PersonalContract.ChangeNamePresenter providePresenter(ApiService api) {
        // The provider is unscoped, so every request builds a new presenter.
        return new ChangeNamePresenter(view, api);
    }
}
