/*
 * Dagger component that assembles ActivityModule and CareerModule and fills the injected members
 * of both the career list fragment and the add-career fragment.
 */
package com.brideza.mydagong.mywork.personal.career;

import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.personal.career.add.AddCareerFragment;
import com.brideza.mydagong.mywork.personal.career.list.CareerFragment;

import dagger.Component;

/**
 * Both fragments are injected from this one component, so they share the same module setup.
 */
@Component(modules = {ActivityModule.class, CareerModule.class})
public interface CareerComponent {
    void inject(CareerFragment fragment);

    void inject(AddCareerFragment fragment);
}
