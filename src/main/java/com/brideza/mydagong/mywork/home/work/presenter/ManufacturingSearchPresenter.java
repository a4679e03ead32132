/*
 * Makes two independent search requests and reports each to the view through its own pair of
 * success and failure methods. Request bodies come from ReqObjectToJson. Both callbacks check
 * isViewAttached, and neither request depends on the other's result.
 */
package com.brideza.mydagong.mywork.home.work.presenter;

import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.work.view.ManufacturingSearchView;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.SearchEntListByKeyReq;
import com.brideza.networklib.pojo.zxzp.req.SearchHotListReq;
import com.brideza.networklib.pojo.zxzp.res.SearchHotListRes;
import com.brideza.networklib.pojo.zxzp.res.SearchListRes;

import java.util.ArrayList;

public class ManufacturingSearchPresenter extends MvpBasePresenter<ManufacturingSearchView> {

    @Override
    public void initialize() {

    }


    /**
     * Sends a SearchEntListByKeyReq built with no arguments, so the request carries only that
     * type's default fields.
     */
    public void searchEntListBySearchKey() {
        HttpData.getInstance().searchEntListBySearchKey(new BaseObserver<ArrayList<SearchListRes>>() {
            @Override
            protected void onSuccees(BaseHttpEntry<ArrayList<SearchListRes>> t) throws Exception {
                // An empty or null list counts as failure. For example, a successful reply with
                // zero items calls searchEntListBySearchKeyFaild, the same as a network error.
                if (t.isSuccess() && isViewAttached() && t.getData() != null && t.getData().size() > 0) {
                    getView().searchEntListBySearchKeySuccess(t.getData());
                } else if (isViewAttached()) {
                    getView().searchEntListBySearchKeyFaild();
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().searchEntListBySearchKeyFaild();
                }
            }
        }, ReqObjectToJson.createReqBodyZX(new SearchEntListByKeyReq(), false));
    }

    /**
     * Sends the given latitude and longitude inside SearchHotListReq.
     */
    public void getSearchHotEntList(Double lat, Double lng) {
        HttpData.getInstance().getSearchHotEntList(new BaseObserver<SearchHotListRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<SearchHotListRes> t) throws Exception {
                // Non-null data is enough here, and an empty result still counts as success. A
                // rejected reply shows fixed text, while a request failure shows the exception
                // message.
                if (t.isSuccess() && isViewAttached() && t.getData() != null) {
                    getView().getSearchHotEntListSuccess(t.getData());
                } else if (isViewAttached()) {
                    getView().getSearchHotEntListFaild("获取热门推荐失败");
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    getView().getSearchHotEntListFaild(e.getMessage());
                }
            }
        }, ReqObjectToJson.createReqBodyZX(new SearchHotListReq(lat, lng), false));
    }
}
