/*
 * Dagger component that injects the correction-records activity from ActivityModule and
 * ErrorCorrModule.
 */
package com.brideza.mydagong.mywork.personal.errorcorrent;

import com.brideza.mydagong.mywork.basetool.ActivityModule;

import dagger.Component;

@Component(modules = {ActivityModule.class, ErrorCorrModule.class})
public interface ErrorCorrComponent {
    void inject(ErrorCorrRecordActivity activity);
}
