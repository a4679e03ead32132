/*
 * Supplies the upgrade list: three fixed entries, each holding a title, an image URL built by
 * CommonUtils from a relative path, and a web page link.
 */
package com.brideza.mydagong.mywork.home.upgrade.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.upgrade.entity.UpgradeEntity;
import com.brideza.mydagong.mywork.home.upgrade.view.UpgradeFragmentView;
import com.brideza.mydagong.mywork.utils.CommonUtils;

import java.util.ArrayList;

public class UpgradeFragmentPresenter extends MvpBasePresenter<UpgradeFragmentView> {
    @Override
    public void initialize() {

    }

    public void getListData() {
        // The list is built fresh on every call, so repeated refreshes deliver equal but separate
        // lists.
        ArrayList<UpgradeEntity> mOrderNameList = new ArrayList<>();
        mOrderNameList.add(new UpgradeEntity("升学历",
                CommonUtils.getUrlForAliOssPublic("tmp/"+"202303081933597119xl.jpg"),"https://jobs.example/xltsForApp?page_id=2"));
        mOrderNameList.add(new UpgradeEntity("学技能",
                CommonUtils.getUrlForAliOssPublic("tmp/"+"20230308193248357jn.jpg"),"https://jobs.example/xltsForApp?page_id=3"));
        mOrderNameList.add(new UpgradeEntity("考驾照",
                CommonUtils.getUrlForAliOssPublic("tmp/"+"202303081933269048jz.jpg"),"https://jobs.example/xltsForApp?page_id=1"));
        // When no view is attached, the result is dropped without notice.
        if (isViewAttached()) {
            getView().getListDataSuccess(mOrderNameList);
        }
    }
}
