/*
 * Dagger component that injects OpListActivity with bindings from ActivityModule and FeedModule.
 */
package com.brideza.mydagong.mywork.main.feed.list;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, FeedModule.class})
public interface FeedListComponent {
    void inject(OpListActivity activity);
}
