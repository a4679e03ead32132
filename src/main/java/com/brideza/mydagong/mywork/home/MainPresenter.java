/*
 * Fetches startup data for the main screen through HttpData and caches it as JSON in shared
 * preferences, or reports failures through MainView.showFaild. Each public method builds a
 * BaseObserver whose callbacks check isViewAttached before touching the view, because a response
 * can arrive after the view has detached. Every request body is made by
 * ReqObjectToJson.createReqBodyZX with false. The presenter keeps no state of its own, so the four
 * requests do not depend on each other or on their order.
 */
package com.brideza.mydagong.mywork.home;

import com.cn.zenlenix.utils.GsonUtils;
import com.cn.zenlenix.utils.SharedPreferencesUtils;
import com.socks.library.KLog;
import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.EmptyReq;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.AvdListReq;
import com.brideza.networklib.pojo.zxzp.req.PersonalInfoReq;
import com.brideza.networklib.pojo.zxzp.res.AreaListRes;
import com.brideza.networklib.pojo.zxzp.res.AvdListRes;
import com.brideza.networklib.pojo.zxzp.res.PersonalInfoRes;
import com.brideza.networklib.pojo.zxzp.res.UserRes;
import com.brideza.networklib.pojo.zxzp.res.WorkTypeListRes;
import com.brideza.networklib.utils.UserSpUtils;

import java.util.List;

public class MainPresenter extends MvpBasePresenter<MainView> {

    @Override
    public void initialize() {

    }

    //获取专业类型
    public void getInitData() {

        // A success response is cached under the "work_type" key, a non-success response is
        // dropped without telling the view, and a transport failure shows the exception message.
        BaseObserver<WorkTypeListRes> baseObserver = new BaseObserver<WorkTypeListRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<WorkTypeListRes> entry) throws Exception {
                if (isViewAttached()) {
                    if (entry.isSuccess()) {
                        // The whole data object is stored as a Gson string, so readers of
                        // "work_type" must parse it back into the same shape.
                        SharedPreferencesUtils.saveString(getView().getContext(), "work_type", GsonUtils.jsonBeanToString(entry.getData()));
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr) throws Exception {
                if (isViewAttached()) {
                    getView().showFaild(e.getMessage());
                }
            }
        };
        HttpData.getInstance().getIndustryAndProfessionalTypeList(baseObserver, ReqObjectToJson.createReqBodyZX(new EmptyReq(), false));

    }

    //获取登录用户信息
    public void getPersonalInfo() {
        // Both reads call getView() straight away, so the view must be attached when this method
        // is called; when the user is not logged in, no request is sent.
        UserRes bean = UserSpUtils.getUserBean(getView().getContext());
        if (!UserSpUtils.isLogined(getView().getContext())) {
            return;
        }
        BaseObserver<PersonalInfoRes> baseObserver = new BaseObserver<PersonalInfoRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<PersonalInfoRes> entry) throws Exception {
                if (isViewAttached()) {
                    if (entry.isSuccess()) {
                        KLog.i(TAG, entry);
                        // The server's copy of the user replaces the stored one, so later reads
                        // through UserSpUtils see the fresh data.
                        UserSpUtils.updateUser(getView().getContext(), entry.getData());
                    } else {
                        // A non-success response is shown as a fixed login-failed prefix followed
                        // by the server's message.
                        getView().showFaild("登录失败，" + entry.getMessage());
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr) throws Exception {
                if (isViewAttached()) {
                    getView().showFaild("登录失败，" + e.getMessage());
                }
            }
        };
        // The request uses the id of the user that was read before the login check.
        HttpData.getInstance().getPersonalInfo(baseObserver, ReqObjectToJson.createReqBodyZX(new PersonalInfoReq(bean.getId()), false));
    }

    //获取招聘区县数据
    public void getZpAreaList() {
        BaseObserver<AreaListRes> baseObserver = new BaseObserver<AreaListRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<AreaListRes> entry) throws Exception {
                // A non-success response is dropped here just as a detached view is.
                if (isViewAttached()&&entry.isSuccess()) {
                    KLog.i(TAG, entry);
                    // Only the city list under getRecordList().getC() is cached, not the whole
                    // response; the chain relies on both data and recordList being present.
                    List<AreaListRes.RecordListDTO.CityDTO> cities = entry.getData().getRecordList().getC();
                    CommonSpUtils.saveZpAreaString(getView().getContext(), GsonUtils.jsonBeanToString(cities));
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr) throws Exception {
                // A failure is ignored and nothing is written to the cache.
                if (isViewAttached()) {
                }
            }
        };
        HttpData.getInstance().getZpAreaList(baseObserver, ReqObjectToJson.createReqBodyZX(new EmptyReq(), false));
    }

    /**
     * The caller builds the request; on success the whole response data is cached as JSON through
     * saveAvdListStr, and failures are ignored.
     */
    public void getAvdList(AvdListReq req) {
        BaseObserver<AvdListRes> baseObserver = new BaseObserver<AvdListRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<AvdListRes> entry) throws Exception {
                if (isViewAttached() && entry.isSuccess()) {
                    CommonSpUtils.saveAvdListStr(getView().getContext(), GsonUtils.jsonBeanToString(entry.getData()));
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkErr) throws Exception {
                if (isViewAttached()) {
                }
            }
        };
        HttpData.getInstance().getAvdList(baseObserver, ReqObjectToJson.createReqBodyZX(req, false));
    }

}
