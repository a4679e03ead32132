/*
 * Shows a paged list of subsidy entries with pull-to-refresh and load-more, and acts on a tapped
 * row according to its status. Setup creates the presenter and asks it for page 1. The presenter
 * answers through the SubsidyListView callbacks (showSubsidyList, setRecommendType, setPhotoUrl,
 * showWithdrawDialog, resetApplyState). A row click copies that row's ids, photo URL and position
 * into fields. Later callbacks read those fields: share success, the RxBus withdraw event, picture
 * upload and the status edits. Each of them therefore works on the most recently clicked row.
 */
package com.brideza.mydagong.mywork.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kymjs.rxvolley.rx.RxBus;
import com.qihuan.core.EasyButton;
import com.qihuan.core.EasyDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.SubsidyListAdapter;
import com.brideza.mydagong.mywork.activity.SubsidyListActivity;
import com.brideza.mydagong.mywork.presenter.SubsidyListPresenter;
import com.brideza.mydagong.mywork.entity.AllSubsidyEntity;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.view.SubsidyListView;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.other.ShareHelper;
import com.brideza.mydagong.mywork.other.StateHelper;

import frame.havery.com.ui.adapter.BGAOnRVItemClickListener;
import frame.havery.com.ui.fragment.BaseLazyFragment;
import frame.havery.com.ui.haorefresh.HaoRecyclerView;
import frame.havery.com.ui.haorefresh.LoadMoreListener;
import frame.havery.com.ui.utils.ImageHelper;
import frame.havery.com.ui.viewbind.BindView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.phelps.library.PopZoomGallery;
import me.phelps.library.ZoomGalleryAdapter;
import me.phelps.library.ZoomImageModel;

import rx.Subscriber;

import uk.co.senab.photoview.PhotoView;

/**
 * 补贴列表
 */

public class SubsidyListFragment extends BaseLazyFragment<SubsidyListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, SubsidyListView , StateHelper.PictureListener ,ShareHelper.ShareListener , BGAOnRVItemClickListener , LoadMoreListener{
    /**
     * Chooses how showSubsidyList treats a response. True (the start value, and after onRefresh)
     * builds a new adapter and replaces the data. False (after onLoadMore) appends to the current
     * adapter.
     */
    private boolean isRefresh = true;
    /**
     * pageIndex is the 1-based page last asked for. totalPage comes from the latest
     * showSubsidyList and stays 0 until the first response arrives.
     */
    private int pageIndex = 1, totalPage;

    @BindView(id = R.id.common_swiperrefresh)
    private SwipeRefreshLayout swipeRefreshLayout;
    @BindView(id = R.id.hao_recycleview)
    private HaoRecyclerView recyclerView;
    @BindView(id = R.id.fragment_my_recommend_list_root)
    private View rootView;
    @BindView(id = R.id.fragment_my_recommend_list_empty)
    private View emptyView;
    @BindView(id = R.id.fragment_my_recommend_list_loading)
    private View loadingView;

    private SubsidyListAdapter adapter;

    private StateHelper withdrawHelper;

    /**
     * Position of the last clicked row. setEntityStatus edits the adapter item at this index.
     */
    private int selectedPosition;
    private int recommendType ;
    /**
     * oid, rid, aid and photoUrl are overwritten on every row click. oid and rid are later sent by
     * onShareSuccess and by the withdraw event handler, and rid by uploadPicture.
     */
    private String spareTextA, spareTextY , spareTextZ  , photoUrl , oid , rid , aid;
    private ShareHelper shareHelper;
    private EasyDialog.Builder dialogBuilder;
    private ImageHelper imageLoader;

    @Override
    protected void initViewsAndEvents() {
        imageLoader = ImageHelper.getInstance(getContext());
        // The recycler and swipe views are wired before the first request, so the first response
        // has a list to fill.
        initRecyclerView();
        initSwipeRefresh();
        shareHelper = new ShareHelper();
        shareHelper.setShareListener(this);
        emptyView.setVisibility(View.GONE);
        // The loading view stays visible until showSubsidyList hides it, and the empty view is
        // hidden until a response proves the list empty.
        loadingView.setVisibility(View.VISIBLE);
        // The presenter must exist before loadSubsidyList here, and before the RxBus handler below
        // can call it.
        mPresenter = new SubsidyListPresenter(this,getContext());
        mPresenter.loadSubsidyList(pageIndex);

        withdrawHelper = new StateHelper(mContext);
        withdrawHelper.setPictureListener(this);

        // Listens on the RxBus for MessageEventEntity posts. The subscription is handed to
        // addViewSubscription, and errors and completion are ignored.
        addViewSubscription(RxBus.getDefault().take(MessageEventEntity.class).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleEvent((MessageEventEntity) o);
            }

            private void handleEvent(MessageEventEntity event) {
                // isAdded() skips events that arrive while the fragment is not attached. Only the
                // "event_withdraw_recommend" name triggers an update, using the last clicked row's
                // oid and rid.
                if (isAdded() && event.getEventName().equals("event_withdraw_recommend")) {
                    mPresenter.hideLoading();
                    mPresenter.updateRecommendState(oid,rid);
                }
            }
        }));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my_recommend_list;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return rootView;
    }

    private void initSwipeRefresh() {
        // The same primary colour is passed for all four slots, so the refresh spinner shows a
        // single colour.
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private void initRecyclerView() {
        // A progress view is set as the loading footer, then a hotline footer is added below the
        // rows.
        recyclerView.setFootLoadingView(createProgressView());
        addHotlineFooter(recyclerView);
        recyclerView.setLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void showSubsidyList(List<AllSubsidyEntity> data, int totalPage) {
        // A refresh replaces the adapter with a new one, and its click listener is reattached. A
        // load-more keeps the existing adapter so rows can be appended.
        if (adapter == null || isRefresh) {
            adapter = new SubsidyListAdapter(recyclerView);
            adapter.setOnRVItemClickListener(this);
            recyclerView.setAdapter(adapter);
        }
        mPresenter.hideLoading();
        // Stored so onLoadMore can tell when the last page has been reached.
        this.totalPage = totalPage;
        swipeRefreshLayout.setRefreshing(false);
        // Both the swipe spinner and the load-more footer are stopped whatever the response holds.
        recyclerView.loadMoreComplete();
        if (isRefresh) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }

        loadingView.setVisibility(View.GONE);

        // Judged by this response's size alone, not by how many rows the adapter now holds.
        if (data.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRecommendType(int recommendType) {
        adapter.setRecommendType(recommendType);
        // Kept here as well because onRVItemClick uses it to pick which amount to share.
        this.recommendType = recommendType;
    }

    @Override
    public void setPhotoUrl(String url) {
        this.photoUrl = url;
    }


    @Override
    public void showWithdrawDialog() {

        // Marks the clicked row as applied (isApply 1, status 0) before the dialog opens.
        setEntityStatus(1);

        new EasyDialog.Builder<>(mContext)
                .title("提示")
                .content("请核对你的提现资料！\n" +
                        "温馨提示:你申请的补贴，将根据实际在职情况，在上传提现资料并审核通过后 7个工作日之内将费用转入到你指定的银行卡。 提供考勤或者打卡记录会加速审核哦！")
                .positiveText("核对提现资料")
                .negativeText("知道了")
                .onPositive(new EasyDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull EasyDialog easyDialog, @NonNull EasyButton.EasyButtonType easyButtonType) {
                        openSubsidyActivity();
                    }
                })
                .show();

    }

    /**
     * Writes isApply = new_status and always sets status to 0, then redraws the whole list. If the
     * adapter returns no item for selectedPosition, nothing changes.
     */
    private void setEntityStatus(int new_status) {
        AllSubsidyEntity newEntity = adapter.getItem(selectedPosition);
        if (null != newEntity) {
            newEntity.setIsApply(new_status);
            newEntity.setStatus(0);
            adapter.notifyDataSetChanged();
        }
    }

    public void openSubsidyActivity() {
        Bundle bundle = new Bundle();
        // Opens the subsidy list screen with "subsidy_type" set to 2.
        bundle.putInt("subsidy_type", 2);
        readyGo(SubsidyListActivity.class, bundle);
    }

    @Override
    public void resetApplyState() {
        // Sets isApply back to 0 for the last clicked row. Status is set to 0 as in
        // showWithdrawDialog.
        setEntityStatus(0);
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page number advances before the check. Example: with totalPage 3 and pageIndex 3,
        // the next scroll makes pageIndex 4 > 3, so only loadMoreEnd runs and no request is sent.
        // pageIndex stays 4 until onRefresh resets it to 1.
        pageIndex++;
        if (pageIndex > totalPage) {
            recyclerView.loadMoreEnd();
        } else {
            mPresenter.loadSubsidyList(pageIndex);
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        pageIndex = 1;
        // Only the recycler's refresh state ends here. The swipe spinner is stopped later, by
        // showSubsidyList.
        recyclerView.refreshComplete();
        mPresenter.loadSubsidyList(pageIndex);
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {

        // Recorded before the null check, so setEntityStatus targets this index even if the
        // adapter returns no item for it.
        selectedPosition = position;
        AllSubsidyEntity clickModel = adapter.getItem(position);
        AllSubsidyEntity topModel = adapter.getItem(0);

        if (null != clickModel) {

            aid = clickModel.getAid();
            oid = clickModel.getOid();
            rid = clickModel.getRid();
            photoUrl = clickModel.getPhotoUrl();
            // Status -1 shares, -3 opens the picture picker, and -2 shows the uploaded picture.
            // Any other status does nothing beyond storing the fields above.
            switch (clickModel.getStatus()){
                case -1:
                    // recommendType 1 shares getRecommendAmount. Any other value, for example 2,
                    // shares getRecommendAmountF. The int is passed to share as a string.
                    int amount = (recommendType == 1) ? clickModel.getRecommendAmount() :clickModel.getRecommendAmountF();
                    shareHelper.share(mContext,clickModel.getEnterpriseName(),amount + "");
                    break;
                case -3:
                    startApply();
                    break;
                case -2:
                    showWorkNumberPopup(photoUrl);
                    break;

            }

        }
    }

    /**
     * Builds a full-screen popup over a translucent black background that shows the image at the
     * URL built from url. "Update" reopens the picture picker. "Close" just dismisses. Tapping the
     * image swaps the popup for a zoom gallery.
     */
    private void showWorkNumberPopup(final String url){
        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.alpha_80_black));

        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_work_number, null);

        ImageView imageView = (ImageView) layout.findViewById(R.id.dialog_work_number_iv);
        TextView textView_update = (TextView) layout.findViewById(R.id.dialog_work_number_tv_update);
        TextView textView_close = (TextView) layout.findViewById(R.id.dialog_work_number_tv_close);

        popupWindow.setContentView(layout);
        imageLoader.loadImage(Configuration.getPicUrlFormate(Configuration.api_one.inverviewpic,url),imageView);

        //设置点击监听
        textView_update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startApply();
                popupWindow.dismiss();
            }

        });
        textView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                ArrayList<ZoomImageModel> imageModels = new ArrayList<>();
                ZoomImageModel model1 = new ZoomImageModel();
                // Screen bounds of the tapped image. Example: a view at (40, 200) sized 100×80
                // gives Rect(40, 200, 140, 280).
                int[] location = new int[2];
                v.getLocationOnScreen(location);
                model1.rect = new Rect(location[0], location[1], location[0] + v.getWidth(), location[1] + v.getHeight());
                // The small and big paths use the same URL, so the gallery holds one picture
                // loaded at the same address.
                model1.smallImagePath = Configuration.getPicUrlFormate(Configuration.api_one.inverviewpic,url);
                model1.bigImagePath = Configuration.getPicUrlFormate(Configuration.api_one.inverviewpic,url);
                imageModels.add(model1);
                PopZoomGallery mPopZoomGallery = new PopZoomGallery(mContext, imageModels, new ZoomGalleryAdapter.ZoomGalleryInstantiateItem() {
                    @Override
                    public void onItemInstantiate(ViewGroup container, int position, PhotoView photoView, ZoomImageModel imageModel) {
                        // The gallery loads each page's picture through the same ImageHelper used
                        // by the popup.
                        imageLoader.loadImage(imageModel.bigImagePath, photoView);
                    }
                });
                mPopZoomGallery.showPop(getLoadingTargetView(), 0);
            }
        });
        // Both axes are centred over rootView, which is also the anchor the zoom gallery uses.
        popupWindow.showAtLocation(getLoadingTargetView(), Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,0 , 0);

    }

    private void startApply() {
        // Opens the StateHelper with true. The chosen picture comes back through uploadPicture,
        // because this fragment is its PictureListener.
        withdrawHelper.show(true);
    }

    @Override
    public void onShareSuccess(SHARE_MEDIA shareMedia) {
        // Uses the oid and rid of the row whose share was started. A failed share changes nothing.
        mPresenter.updateRecommendState(oid,rid);
    }

    @Override
    public void onShareFailed(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void uploadPicture(String path) {
        // Uploads the chosen picture under the rid of the last clicked row.
        mPresenter.uploadPicture(new File(path),rid);
    }
}
