/*
 * Dagger component that injects RecommendFriendFragment from the activity module and
 * RecommendFriendModule.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend.single;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, RecommendFriendModule.class})
public interface RecommendFriendComponent {
    void inject(RecommendFriendFragment fragment);
}
