/*
 * Fetches feedback pages by offset, forwards each non-empty page to the view, and keeps every page
 * received, in order, in loaded so deleteFeed can turn a list position into a record id. An offset
 * of 0 or less starts over by clearing loaded; an empty page only calls showNoMoreData. After a
 * successful delete the view is told to reload.
 */
package com.brideza.mydagong.mywork.main.feed.list;

import com.brideza.mydagong.mywork.basetool.ApiRequest;
import com.brideza.mydagong.mywork.basetool.ApiService;
import com.brideza.mydagong.mywork.basetool.RxPresenter;
import com.brideza.mydagong.mywork.bean.DelFeedReqBean;
import com.brideza.mydagong.mywork.bean.QryFeedReqBean;
import com.brideza.mydagong.mywork.bean.QryFeedResBean;
import com.brideza.mydagong.mywork.main.contract.FeedListPresenter;
import com.brideza.mydagong.mywork.main.contract.FeedListView;

import java.util.ArrayList;
import java.util.List;

/** Pages of the user's feedback records; a record to delete is named by its place among those loaded. */
public class FeedListPresenterImpl extends RxPresenter<FeedListView> implements FeedListPresenter {
    /**
     * Must keep the same order as the rows shown, or a position would name a different record.
     */
    private final List<QryFeedResBean.RecordListBean> loaded = new ArrayList<>();

    public FeedListPresenterImpl(FeedListView view, ApiService api) {
        super(view, api);
    }

    private void fail(int code, String message) {
        view.showError(code, message, "");
    }

    @Override
    public void queryFeedList(int offset) {
        call(api.getFeedbackList(new ApiRequest<>(new QryFeedReqBean(offset))), res -> {
            // Cleared only when the answer arrives, so earlier records stay addressable while the
            // first page loads.
            if (offset <= 0) {
                loaded.clear();
            }
            List<QryFeedResBean.RecordListBean> records = res == null ? null : res.getRecordList();
            if (records == null || records.isEmpty()) {
                view.showNoMoreData();
            } else {
                loaded.addAll(records);
                view.showFeedList(records);
            }
        }, this::fail);
    }

    @Override
    public void deleteFeed(int position) {
        // Out-of-range positions, including any before the first page arrives, are ignored and
        // send no request.
        if (position < 0 || position >= loaded.size()) {
            return;
        }
        int id = loaded.get(position).getFeedBackID();
        call(api.deleteFeedback(new ApiRequest<>(new DelFeedReqBean(id))), ok -> view.retryLoad(), this::fail);
    }
}
