/*
 * Runs three requests for a work-list screen and reports to an attached WorkFragmentView.
 * getWorkList fetches job records and overwrites each type-1 record's display fields with the
 * entry at that record's index in the list from CommonSpUtils.getAvdListItems. getAvdList stores
 * its response as JSON through CommonSpUtils.saveAvdListStr, and saveEventPoint only logs. Each
 * callback acts only while a view is attached, since the stored list and every result go through
 * getView().
 */
package com.brideza.mydagong.mywork.home.work.presenter;

import com.cn.zenlenix.utils.GsonUtils;
import com.socks.library.KLog;
import com.tt.baselib.base.mvp.presenter.MvpBasePresenter;
import com.brideza.mydagong.mywork.home.work.view.WorkFragmentView;
import com.brideza.mydagong.mywork.utils.CommonSpUtils;
import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.EmptyReq;
import com.brideza.networklib.pojo.base.EmptyRes;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.req.AvdListReq;
import com.brideza.networklib.pojo.zxzp.req.WorkListReq;
import com.brideza.networklib.pojo.zxzp.res.AvdListRes;
import com.brideza.networklib.pojo.zxzp.res.WorkListRes;

import java.util.List;

public class WorkFragmentPresenter extends MvpBasePresenter<WorkFragmentView> {



    @Override
    public void initialize() {

    }


    /**
     * Sends the request and, on a successful response with data, fills in type-1 records from the
     * stored list; any other outcome reaches the view as getDataFaild with index 1.
     */
    public void getWorkList(WorkListReq workListReq) {
        HttpData.getInstance().getWorkList(new BaseObserver<WorkListRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<WorkListRes> entry) throws Exception {
                // A successful response whose data is null falls to the failure branch and carries
                // the entry's own message.
                if (isViewAttached() && entry.isSuccess() && entry.getData() != null) {
                   List<WorkListRes.RecordListDTO> list=entry.getData().getRecordList();
                   // Records of any type other than 1 pass through untouched.
                   for (int i=0;i<list.size();i++){
                       if (list.get(i).getType() == 1) {
                           // The stored list is read again for each type-1 record.
                           List<AvdListRes.EntListDTO> entList = CommonSpUtils.getAvdListItems(getView().getContext());
                           if (entList != null && entList.size() > 0) {
                               // The record's index picks the stored entry by position: index 2
                               // with three stored entries takes the third, while index 3 gives
                               // null and the record keeps its server values.
                               AvdListRes.EntListDTO entList1 = list.get(i).getIndex() < entList.size() ? entList.get(list.get(i).getIndex()) : null;
                               if (entList1 != null) {
                                   // The record object is changed in place: the shop name comes
                                   // from the entry's short name, followed by the money, wages,
                                   // description, title and tag list.
                                   WorkListRes.RecordListDTO recordListDTO = list.get(i);
                                   recordListDTO.setShopName(entList1.getEntShortName());
                                   recordListDTO.setMonthMoneyString(entList1.getMonthMoneyString());
                                   recordListDTO.setWagesString(entList1.getWagesString());
                                   recordListDTO.setDescString(entList1.getDescString());
                                   recordListDTO.setTitleString(entList1.getTitleString());
                                   recordListDTO.setRecruitTagList(entList1.getRecruitTagList());
                                   list.set(i, recordListDTO);
                               }
                           } else {
                               // With no stored entries the loop stops at the first type-1 record,
                               // so the whole list goes on to the view as the server sent it.
                               break;
                           }
                       }
                   }
                    entry.getData().setRecordList(list);
                    getView().getWorkListSuccess(entry.getData());
                } else if (isViewAttached()) {
                    // Index 1 marks this request in getDataFaild, both here and for transport
                    // failures below.
                    getView().getDataFaild(1, entry.getMessage());
                }
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {

                    getView().getDataFaild(1, e.getMessage());
                }
            }
        }, ReqObjectToJson.createReqBodyZX(workListReq, false));
    }


    /**
     * Only stores the response, and only while a view is attached because its Context is what
     * CommonSpUtils is given; a failed call writes nothing.
     */
    public void getAvdList(AvdListReq avdListReq) {
        HttpData.getInstance().getAvdList(new BaseObserver<AvdListRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<AvdListRes> entry) throws Exception {
                if (isViewAttached() && entry.isSuccess()) {
                    CommonSpUtils.saveAvdListStr(getView().getContext(), GsonUtils.jsonBeanToString(entry.getData()));
                }
            }
            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                }
            }
        }, ReqObjectToJson.createReqBodyZX(avdListReq, false));

    }

    /**
     * Posts an empty request body; the outcome is only logged, and only while a view is attached.
     */
    public void saveEventPoint() {
        HttpData.getInstance().saveEventPoint(new BaseObserver<EmptyRes>() {
            @Override
            protected void onSuccees(BaseHttpEntry<EmptyRes> entry) throws Exception {
                if (isViewAttached() && entry.isSuccess()) {
                    KLog.i(TAG,entry.toString() );

                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (isViewAttached()) {
                    KLog.e(TAG,e.getMessage() );
                }
            }
        }, ReqObjectToJson.createReqBodyZX(new EmptyReq(), false));

    }

}
