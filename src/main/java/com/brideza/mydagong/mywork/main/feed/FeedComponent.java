/*
 * Dagger component that injects the feedback page activity from the activity module and the
 * feedback module.
 */
package com.brideza.mydagong.mywork.main.feed;

import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.main.FeedModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, FeedModule.class})
public interface FeedComponent {
    void inject(OpinionFeedNewActivity activity);
}
