/*
 * Dagger component that injects FriendListFragment from the activity module and the single
 * package's RecommendFriendModule, so the contact list gets a RecommendFriendPresenter.
 */
package com.brideza.mydagong.mywork.moneyhelp.recommend.contact;

import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.moneyhelp.recommend.single.RecommendFriendModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, RecommendFriendModule.class})
public interface FriendListComponent {
    void inject(FriendListFragment fragment);
}
