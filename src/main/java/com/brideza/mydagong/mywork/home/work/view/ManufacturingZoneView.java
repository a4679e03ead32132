/*
 * Callbacks for an enterprise-list screen: the list result, the broker-connection result, and
 * failures tagged with an index alongside the message.
 */
package com.brideza.mydagong.mywork.home.work.view;

import com.tt.baselib.base.mvp.view.MvpView;
import com.brideza.networklib.pojo.zxzp.res.GetEntListRes;
import com.brideza.networklib.pojo.zxzp.res.PersonalConnecBrokerRes;

public interface ManufacturingZoneView extends MvpView {


    void getEntListSuccess(GetEntListRes getEntListRes);

    void showFaild(int index,String message);

    void personalConnecBrokerSuccess(PersonalConnecBrokerRes personalConnecBrokerRes);
}
