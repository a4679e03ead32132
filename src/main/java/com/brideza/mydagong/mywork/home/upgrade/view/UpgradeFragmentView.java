/*
 * Callback contract through which the presenter hands the fragment its loaded list of entries.
 */
package com.brideza.mydagong.mywork.home.upgrade.view;

import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.mydagong.mywork.home.upgrade.entity.UpgradeEntity;

import java.util.ArrayList;

public interface UpgradeFragmentView extends MvpView {
    void getListDataSuccess(ArrayList<UpgradeEntity> result);
}
