/*
 * Dagger component that injects the opinion feedback activity from ActivityModule and a
 * FeedbackModule instance.
 */
package com.brideza.mydagong.mywork.personal.about.opinion;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, FeedbackModule.class})
public interface FeedbackComponent {
    void inject(OpinionFeedbackActivity activity);
}
