/*
 * Dagger component that injects RecommendFragment from the activity module and RecommendModule.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend.list;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, RecommendModule.class})
public interface RecommendComponent {
    void inject(RecommendFragment fragment);
}
