/*
 * View contract the main presenter drives to show an update dialog and the attendance state.
 */
package com.brideza.mydagong.mywork.function.main;

import e.d.a.a.model.ShareInfo;
import app.mvp.PresenterView;

public interface UpdateView extends PresenterView {

    /**
     * 展示更新
     */
    void showUpdateDialog(boolean force, ShareInfo info);

    /**
     * 展示新的考勤规则
     */
    void showNewAttendance(boolean isNew);
}
