/*
 * Shows a work-status card, a recommendation card and a four-item shortcut grid, filled in by
 * PossessionPresenter through the PossessionView callbacks. The presenter is built in
 * initViewsAndEvents and asked for data. Its callbacks draw text and also store state in fields:
 * statusCode, recommendStatusCode, isVerified, the enterprise name and id, the amount and the QR
 * code URL. onClick and onRVItemClick then branch on those fields. RxBus events and
 * pull-to-refresh trigger reloads. onDestroy ends the event subscription and the countdown timer,
 * which both live as long as the fragment.
 */
package com.brideza.mydagong.mywork.fragment;

import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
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
import com.brideza.mydagong.mywork.adapter.AssisItemAdapter;
import com.brideza.mydagong.mywork.activity.BrokerActivity;
import com.brideza.mydagong.mywork.activity.EnterpriseDetailInfoActivity;
import com.brideza.mydagong.mywork.activity.RecommendRankingListActivity;
import com.brideza.mydagong.mywork.activity.SubsidyListActivity;
import com.brideza.mydagong.mywork.dialog.LoginAndRegisterDialog;
import com.brideza.mydagong.mywork.presenter.PossessionPresenter;
import com.brideza.mydagong.mywork.entity.AssistantItemEntity;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.view.PossessionView;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.other.CountDownTimerHelper;
import com.brideza.mydagong.mywork.other.ShareHelper;
import com.brideza.mydagong.mywork.other.StateHelper;

import frame.havery.com.ui.adapter.BGAOnRVItemClickListener;
import frame.havery.com.ui.fragment.BaseLazyFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import frame.havery.com.ui.utils.ImageHelper;
import frame.havery.com.ui.utils.text.spand.SpanBuilder;
import frame.havery.com.ui.utils.text.spand.style.SpanText;
import frame.havery.com.ui.viewbind.BindView;
import frame.havery.com.ui.widget.AutoGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.phelps.library.PopZoomGallery;
import me.phelps.library.ZoomGalleryAdapter;
import me.phelps.library.ZoomImageModel;

import rx.Subscription;
import rx.Subscriber;

import uk.co.senab.photoview.PhotoView;

/**
 * The fragment is its own callback target for swipe-refresh, presenter results, StateHelper
 * picture events, share results and grid item clicks, so each interface method here is called from
 * outside rather than by this class.
 */
public class MyPossessionFragment extends BaseLazyFragment<PossessionPresenter> implements
        SwipeRefreshLayout.OnRefreshListener, PossessionView, StateHelper.PictureListener,
        ShareHelper.ShareListener, BGAOnRVItemClickListener {
    @BindView(id = R.id.common_swiperrefresh)
    private SwipeRefreshLayout refreshLayout;

    /**
     * Holds the most recent dialog from showLoading; each call replaces it with a new instance.
     */
    private LoginAndRegisterDialog loadingDialog;

    private AssisItemAdapter assistantAdapter;
    @BindView(id = R.id.fragment_assistant_rv)
    private RecyclerView assistantRecyclerView;

    @BindView(id = R.id.fragment_possession_tv_desc, click = true)
    private TextView possessionDescText;

    @BindView(id = R.id.fragment_possession_recommend_card, click = true)
    private View recommendCard;

    @BindView(id = R.id.fragment_possession_subsidy_card, click = true)
    private View subsidyCard;


    /**
     * Runs the share flow for the status button when statusCode is -1, reporting back through
     * onShareSuccess and onShareFailed.
     */
    private ShareHelper transferHelper;

    /**
     * Stays false until the presenter calls setVerified. While false, the subsidy cards and grid
     * items 1 and 3 open the login/register dialog instead of navigating.
     */
    private boolean isVerified;

    /**
     * Set together with enterpriseName by setEnterprise. Both go into the Bundle for the
     * enterprise detail screen when statusCode is -4 or -6.
     */
    private String enterpriseId;
    private String enterpriseName;

    /**
     * Last amount passed to showAmount, reused as share content when the status button is tapped
     * in state -1.
     */
    private String amountText;

    private String pendingSubtitle;
    private String pendingNote;

    private ImageHelper imageLoader;

    // 工作状态
    @BindView(id = R.id.tab_assistant_tv_type_name)
    private TextView typeNameText;
    @BindView(id = R.id.tab_assistant_tv_desc, click = true)
    private TextView descriptionText;
    @BindView(id = R.id.tab_assistant_top_tv_count_time)
    private TextView countTimeText;
    @BindView(id = R.id.tab_assistant_top_tv_statue, click = true)
    private TextView statusText;
    @BindView(id = R.id.tab_assistant_top_tv_statue_rocket)
    private ImageView rocketIcon;
    @BindView(id = R.id.tab_assistant_tv_desc_view)
    private View descView;
    @BindView(id = R.id.tab_assistant_iv_dash_line)
    private View dashLine;
    @BindView(id = R.id.tab_assistant_tv_money)
    private TextView moneyText;
    @BindView(id = R.id.tab_assistant_tv_money_desc)
    private TextView moneyDescText;
    @BindView(id = R.id.tab_assistant_tv_createTime)
    private TextView createTimeText;
    @BindView(id = R.id.tab_assistant_tv_more, click = true)
    private TextView moreText;
    // 佣金
    @BindView(id = R.id.tab_assistant_recommend_tv_more)
    private TextView recommendMoreText;
    @BindView(id = R.id.tab_assistant_top_recommend_tv_statue, click = true)
    private TextView recommendStatusText;
    @BindView(id = R.id.tab_assistant_recommend_tv_desc)
    private TextView recommendDescText;
    @BindView(id = R.id.tab_assistant_recommend_tv_money)
    private TextView recommendMoneyText;
    @BindView(id = R.id.tab_assistant_tv_recommend_money_desc)
    private TextView recommendMoneyDescText;

    /**
     * Set by setQrCodeUrl and read only when the description is tapped in state -3, to build the
     * image address for the popup.
     */
    private String qrCodeUrl;
    private StateHelper stateHelper;
    /**
     * Kept so it can be unsubscribed before re-subscribing and in onDestroy.
     */
    private Subscription eventSubscription;


    /**
     * -9 matches no case in onClick and fails the statusCode >= 0 test in setWithdrawable. Until
     * the presenter reports a real code, taps on the status and description views do nothing and
     * no withdraw dialog appears.
     */
    private int statusCode = -9;
    private int recommendStatusCode = -9;
    /**
     * Created lazily by showCountdown and only cleared on logout or in onDestroy; while non-null,
     * later countdown calls reuse it.
     */
    CountDownTimerHelper countDownTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_possession;
    }

    protected void initView() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The presenter must exist before the load calls below and before any RxBus event arrives,
        // because both call into mPresenter.
        imageLoader = ImageHelper.getInstance(getContext());
        // 下面开始加载页面状态信息
        mPresenter = new PossessionPresenter(this, getContext());
        // Binds the grid adapter, hides the description text and wires the refresh layout; it
        // relies on the bound views being ready.
        setupRecyclerView();
        transferHelper = new ShareHelper();
        transferHelper.setShareListener(this);
        // The first load passes 0 where refreshData passes 1 for the same two calls; loadInfo
        // supplies account data such as verification.
        mPresenter.loadPossession(0, 1);
        mPresenter.loadPossessionState(0);
        mPresenter.loadInfo();

        // Created after the initial load calls, so a presenter callback that reaches
        // markWorkNumberViewed before this line would see a null stateHelper.
        stateHelper = new StateHelper(mContext);
        stateHelper.setPictureListener(this);
        // register for the event.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
        }
        eventSubscription = RxBus.getDefault().take(MessageEventEntity.class).subscribe(new Subscriber<Object>() {
            @Override
            public void onNext(Object o) {
                MessageEventEntity entity = (MessageEventEntity) o;
                handleEvent(entity);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            // Login and refresh events reload both the possession data and the account info.
            // Upload and withdraw events reload only the possession data. Logout also cancels the
            // countdown so the next showCountdown starts a new timer.
            public void handleEvent(MessageEventEntity entity) {
                // Skips events that arrive while the fragment is detached, when view updates from
                // the presenter would have nothing to act on.
                if (isAdded()) {
                    if (entity.getEventName().equals("event_login") || entity.getEventName().equals("event_assis_refresh")) {
                        refreshData();
                        mPresenter.loadInfo();
                    } else if (entity.getEventName().equals("event_upload_word")) {
                        refreshData();
                    }else if (entity.getEventName().equals("event_withdraw")){
                        refreshData();
                    }else if (entity.getEventName().equals("event_login_out")){
                        refreshData();
                        mPresenter.loadInfo();
                        if (countDownTimer!=null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                    }
                }
            }
        });
    }

    protected void initListener() {

    }

    /**
     * Shared by swipe-refresh and the RxBus handler; unlike the first load it passes 1 to both
     * presenter calls.
     */
    private void refreshData() {
        mPresenter.loadPossession(1, 1);
        mPresenter.loadPossessionState(1);
    }

    private void setupRefreshLayout() {
        // All four spinner colours are the same primary colour, so the spinner does not change
        // colour as it turns.
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorPrimary),
                ContextCompat.getColor(getContext(), R.color.colorPrimary));
        refreshLayout.setOnRefreshListener(this);
    }

    private void setupRecyclerView() {
        assistantAdapter = new AssisItemAdapter(assistantRecyclerView);
        assistantRecyclerView.setAdapter(assistantAdapter);
        // Four columns, so the four entries from buildAssistantItems fill exactly one row.
        assistantRecyclerView.setLayoutManager(new AutoGridLayoutManager(mContext, 4));
        // Orientation 1 is RecyclerView's vertical constant, so dividers are drawn between rows.
        assistantRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        assistantAdapter.setOnRVItemClickListener(this);
        // Fills the adapter asynchronously; the grid is empty until onPostExecute runs.
        new AssistantLoadTask().execute();
        // hide possession desc
        possessionDescText.setVisibility(View.GONE);

        setupRefreshLayout();
    }

    public void showTestMessage() {
        showToast("测试");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Subsidy card and the "more" link go to the same list, and the recommend status button
        // goes to the ranking list only when recommendStatusCode is 0. Taps on the description and
        // status buttons do nothing unless statusCode matches one of their listed cases.
        switch (v.getId()) {
            case R.id.fragment_possession_recommend_card:
                onRecommendCardClick();
                break;
            case R.id.fragment_possession_subsidy_card:
                onSubsidyCardClick();
                break;
            case R.id.tab_assistant_tv_more:
                onSubsidyCardClick();
                break;
            case R.id.tab_assistant_top_recommend_tv_statue:
                if (recommendStatusCode == 0) {
                    readyGo(RecommendRankingListActivity.class);
                } else {
                    onRecommendCardClick();
                }
                break;
            case R.id.tab_assistant_tv_desc:
                // In -2 the tap only records that the work number was viewed; in -3 it opens the
                // QR code popup using qrCodeUrl.
                switch (statusCode) {
                    case -2:
                        markWorkNumberViewed();
                        break;
                    case -3:
                        showWorkNumberPopup(qrCodeUrl);
                }
                break;
            case R.id.tab_assistant_top_tv_statue:
                // -1 shares the enterprise name and amount; -4 and -6 open the enterprise detail
                // screen with the stored id and name; other codes are ignored.
                switch (statusCode) {
                    case -1:
                        transferHelper.share(mContext, enterpriseName, amountText);
                        transferHelper.setShareListener(this);
                        break;
                    case -4:
                    case -6:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("eid", enterpriseId);
                        bundle1.putString("name", enterpriseName);
                        readyGo(EnterpriseDetailInfoActivity.class, bundle1);
                        break;
                }
                break;
        }
    }

    /**
     * Unverified users get the login/register dialog; verified ones open the subsidy list with
     * type 1.
     */
    private void onRecommendCardClick() {
        if (!isVerified) {
            showLoading();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("subsidy_type", 1);
            readyGo(SubsidyListActivity.class, bundle);
        }
    }

    /**
     * Same gate as onRecommendCardClick but opens the list with type 0.
     */
    private void onSubsidyCardClick() {
        if (!isVerified) {
            showLoading();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("subsidy_type", 0);

            readyGo(SubsidyListActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so events stop reaching a destroyed fragment, and cancels
        // the timer so it stops writing to countTimeText.
        if (eventSubscription != null) {
            eventSubscription.unsubscribe();
            eventSubscription = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    public void showLoading() {
        // Despite the method name, this builds and shows a LoginAndRegisterDialog; every
        // unverified tap in this class lands here.
        loadingDialog = new LoginAndRegisterDialog(getContext());
        loadingDialog.show();
    }

    @Override
    protected View getLoadingTargetView() {
        // Also used as the anchor view for the work-number popup and the zoom gallery.
        return refreshLayout;
    }

    @Override
    public void showAmount(String amount) {
        // Stored before drawing so the share action in state -1 can use the same value. For "30"
        // the view shows 30 followed by a smaller grey 元.
        amountText = amount;

        SpanBuilder builder = new SpanBuilder(mContext, moneyText);
        builder.append("" + amount).append(new SpanText("元", ContextCompat.getColor(mContext, R.color.colorText666), 12.0F));
        moneyText.setText(builder.build());
    }

    @Override
    public void showStatusText(String desc) {
        // Shares one slot with showCountdown: each hides the other's view, so the last call wins.
        countTimeText.setVisibility(View.GONE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(desc);
    }

    @Override
    public void setStatusCode(int code) {
        statusCode = code;
        // The button background is drawn only for codes that onClick acts on from the status
        // button (-1, -4, -6); every other code gets a transparent background.
        if (code == -6 || code == -4 || code == -1) {
            statusText.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        } else {
            statusText.setBackgroundColor(0x00000000);
        }
        // -4 and -6 swap the description, amount and time for the single promotional line filled
        // by showMoneyDesc.
        if (code == -6 || code == -4) {
            descriptionText.setVisibility(View.GONE);
            moneyText.setVisibility(View.GONE);
            moneyDescText.setVisibility(View.VISIBLE);
            createTimeText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            moneyText.setVisibility(View.VISIBLE);
            moneyDescText.setVisibility(View.GONE);
            createTimeText.setVisibility(View.VISIBLE);
            // statusCode was assigned from code above, so these checks see the new value. -2 shows
            // the upload-attendance prompt and hides the rocket. -3 shows the view-attendance
            // prompt with the rocket and hides the create time.
            if (statusCode == -2) {
                rocketIcon.setVisibility(View.GONE);
                SpanBuilder builder = new SpanBuilder(mContext, descriptionText);
                builder.append(new SpanText("亲,点这", ContextCompat.getColor(mContext, R.color.colorText666), 12.0F))
                        .append(new SpanText(" 上传考勤 ", ContextCompat.getColor(mContext, R.color.colorPrimary)).bold())
                        .append(new SpanText(",可加速审核哦！", ContextCompat.getColor(mContext, R.color.colorText666), 12.0F));
                descriptionText.setText(builder.build());
            } else if (statusCode == -3) {
                SpanBuilder builder = new SpanBuilder(mContext, descriptionText);
                builder.append(new SpanText("加速审核中,点这", ContextCompat.getColor(mContext, R.color.colorText666), 12.0F))
                        .append(new SpanText(" 查看考勤 ", ContextCompat.getColor(mContext, R.color.colorPrimary)).bold());
                descriptionText.setText(builder.build());
                rocketIcon.setVisibility(View.VISIBLE);
                createTimeText.setVisibility(View.GONE);
            }else
                rocketIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDescription(String desc) {
        descriptionText.setText(desc);
    }

    @Override
    public void showCountdown(long time) {
        statusText.setVisibility(View.GONE);
        countTimeText.setVisibility(View.VISIBLE);
        // A timer already running keeps going, and the new time value is ignored.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimerHelper(time, 60L, countTimeText, mContext);
            countDownTimer.start();
        }
    }

    @Override
    public void showRecommendMoney(String money) {
        recommendMoneyText.setText(money);
    }

    @Override
    public void showRecommendStatus(String desc) {
        // The only place the refresh spinner is stopped, so a pull-to-refresh ends when the
        // presenter reports the recommendation status.
        refreshLayout.setRefreshing(false);
        recommendStatusText.setText(desc);
    }

    @Override
    public void setRecommendStatusCode(int code) {
        recommendStatusCode = code;
        // Code 0 and 1 get the highlighted button. Code 0 also hides the amount and description in
        // favour of the promotional text, matching the onClick rule that sends code 0 to the
        // ranking list.
        if (code == 0 || code == 1) {
            recommendStatusText.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        } else {
            recommendStatusText.setBackgroundColor(0x00000000);
        }
        if (code == 0) {
            recommendMoneyText.setVisibility(View.GONE);
            recommendDescText.setVisibility(View.GONE);
            recommendMoneyDescText.setVisibility(View.VISIBLE);
        } else {
            recommendMoneyText.setVisibility(View.VISIBLE);
            recommendDescText.setVisibility(View.VISIBLE);
            recommendMoneyDescText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRecommendDesc(String desc) {
        recommendDescText.setText(desc);
    }

    @Override
    public void showRecommendMoneyDesc() {
        SpanBuilder builder = new SpanBuilder(mContext, recommendMoneyDescText);
        builder.append("推荐好友入职领")
                .append(new SpanText("100元", ContextCompat.getColor(mContext, R.color.colorAccent)))
                .append(",入职3天就可以领取");
        recommendMoneyDescText.setText(builder.build());
    }

    @Override
    public void showTypeName(String typeName) {
        typeNameText.setText(typeName);
    }

    @Override
    public void showMoneyDesc(String text, String amount) {
        SpanBuilder builder = new SpanBuilder(mContext, moneyDescText);
        // Reads statusCode, so setStatusCode must run first. For any code other than -4 or -6
        // nothing is appended before build, and the view gets the empty result.
        if (statusCode == -4) {
            builder.append("宝宝们:推荐入职企业")
                    .append(text)
                    .append("工资")
                    .append(new SpanText(amount, ContextCompat.getColor(mContext, R.color.colorAccent)))
                    .append("元!不要错过呦");
        } else if (statusCode == -6) {
            builder.append("宝宝们:现在入职")
                    .append(text)
                    .append("可以领取补贴")
                    .append(new SpanText(amount, ContextCompat.getColor(mContext, R.color.colorAccent)))
                    .append("元,这是工资之外的补贴呦");
        }
        moneyDescText.setText(builder.build());
    }

    @Override
    public void setEnterprise(String name, String id) {
        enterpriseName = name;
        enterpriseId = id;
    }

    @Override
    public void showCreateTime(String time) {
        createTimeText.setText(time);
    }

    /**
     * Opens the subsidy list with type 2; reached from the withdraw dialog's positive button.
     */
    public void openWithdrawList() {
        Bundle bundle = new Bundle();
        bundle.putInt("subsidy_type", 2);
        readyGo(SubsidyListActivity.class, bundle);
    }

    @Override
    public void showWithdrawDialog() {
        new EasyDialog.Builder<>(mContext)
                .title("提示")
                .content("请核对你的提现资料！\n温馨提示:你申请的补贴，将根据实际在职情况，在上传提现资料并审核通过后 7个工作日之内将费用转入到你指定的银行卡。" +
                        " 提供考勤或者打卡记录会加速审核哦！")
                .positiveText("核对提现资料")
                .negativeText("知道了")
                .onPositive(new EasyDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType
                            which) {
                        openWithdrawList();
                    }
                })
                .show();
    }

    @Override
    public void setQrCodeUrl(String url) {
        qrCodeUrl = url;
    }

    @Override
    public void setWithdrawable(boolean yesOrNo) {
        // Requires a non-negative statusCode, so the initial -9 and every negative status suppress
        // the dialog even when withdrawal is allowed.
        if (yesOrNo && statusCode >= 0) {
            showWithdrawDialog();
        }
    }

    @Override
    public void setVerified(boolean yesOrNo) {
        isVerified = yesOrNo;
    }

    /**
     * Builds a full-screen popup over a translucent black background and loads the QR image from a
     * URL built by Configuration from the stored code.
     */
    private void showWorkNumberPopup(String qrCode) {
        PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.alpha_80_black));
        View dialog = LayoutInflater.from(getContext()).inflate(R.layout.dialog_work_number, null);
        ImageView qrCodeImage = (ImageView) dialog.findViewById(R.id.dialog_work_number_iv);
        TextView updateBtn = (TextView) dialog.findViewById(R.id.dialog_work_number_tv_update);
        TextView closeBtn = (TextView) dialog.findViewById(R.id.dialog_work_number_tv_close);
        popupWindow.setContentView(dialog);
        imageLoader.display(Configuration.getPicUrlFormate(Configuration.api_one.inverviewpic, qrCode), qrCodeImage);

        updateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update button records the viewed flag exactly as the -2 description tap
                // does, then closes the popup.
                markWorkNumberViewed();
                popupWindow.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        qrCodeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image closes the popup and reopens the same URL in a zoom gallery.
                // The gallery gets the image's on-screen bounds as its start rectangle, taken from
                // getLocationOnScreen plus the view size.
                popupWindow.dismiss();
                ArrayList<ZoomImageModel> list = new ArrayList<>();
                ZoomImageModel model = new ZoomImageModel();
                int[] point = new int[2];
                v.getLocationOnScreen(point);
                Rect rect = new Rect(point[0], point[1], point[0] + v.getWidth(), point[1] + v.getHeight());
                model.rect = rect;
                model.smallImagePath = Configuration.getPicUrlFormate(Configuration.api_one.inverviewpic, qrCode);
                // Small and big paths are the same URL, so the gallery shows no higher-resolution
                // image.
                model.bigImagePath = Configuration.getPicUrlFormate(Configuration.api_one.inverviewpic, qrCode);
                list.add(model);
                PopZoomGallery gallery = new PopZoomGallery(mContext, list, new ZoomGalleryAdapter.ZoomGalleryInstantiateItem() {
                    @Override
                    public void onItemInstantiate(ViewGroup container, int position, PhotoView view, ZoomImageModel item) {
                        imageLoader.display(item.bigImagePath, view);
                    }
                });
                gallery.showPop(getLoadingTargetView(),0);
            }
        });

        // Centred on the refresh layout; with both dimensions MATCH_PARENT it covers the whole
        // window.
        popupWindow.showAtLocation(getLoadingTargetView(), Gravity.CENTER, 0, 0);
    }

    private void markWorkNumberViewed() {
        stateHelper.setWorkNumberViewed(true);
    }

    @Override
    public void onShareSuccess(SHARE_MEDIA media) {
        // Only the presenter is told of a successful share; a failure shows a toast and changes no
        // state.
        mPresenter.shareSuccess();
    }

    @Override
    public void onShareFailed(SHARE_MEDIA media) {
        showToast("分享失败");
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void uploadPicture(String url) {
        // StateHelper delivers a path, which is wrapped in a File for the presenter's upload.
        mPresenter.uploadPhoto(new File(url));
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View view, int position) {
        // Positions follow the order built in buildAssistantItems: 0 recommend friends, 1 my
        // broker, 2 factory guide, 3 my questions. Positions 1 and 3 require verification; 0 and 2
        // do not.
        switch (position) {
            case 0:
                readyGo(RecommendRankingListActivity.class);
                break;
            case 1:
                if (isVerified) {
                    readyGo(BrokerActivity.class);
                } else {
                    showLoading();
                }
                break;
            case 2:
                Bundle bundle = new Bundle();
                bundle.putInt("subsidy_type", 4);
                readyGo(SubsidyListActivity.class, bundle);
                break;
            case 3:
                if (!isVerified) {
                    showLoading();
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("subsidy_type", 5);
                    readyGo(SubsidyListActivity.class, bundle1);
                }
                break;
        }
    }

    /**
     * Builds the fixed grid entries off the main thread and hands them to the adapter in
     * onPostExecute, which runs on the main thread.
     */
    class AssistantLoadTask extends AsyncTask<Void, Void, List<AssistantItemEntity>> {
        @Override
        protected List<AssistantItemEntity> doInBackground(Void... params) {
            return buildAssistantItems();
        }

        @Override
        protected void onPostExecute(List<AssistantItemEntity> assistantItemEntities) {
            super.onPostExecute(assistantItemEntities);
            assistantAdapter.setData(assistantItemEntities);
        }
    }

    @NonNull
    private List<AssistantItemEntity> buildAssistantItems() {
        List<AssistantItemEntity> list = new ArrayList<>();
        AssistantItemEntity recommend = new AssistantItemEntity();
        recommend.setIcon(R.drawable.recommend);
        recommend.setTitle("推荐好友");
        list.add(recommend);

        AssistantItemEntity jingjiren = new AssistantItemEntity();
        jingjiren.setIcon(R.drawable.jingjiren);
        jingjiren.setTitle("我的经纪人");
        list.add(jingjiren);

        AssistantItemEntity factory = new AssistantItemEntity();
        factory.setIcon(R.drawable.factory);
        factory.setTitle("工厂百事通");
        list.add(factory);

        AssistantItemEntity question = new AssistantItemEntity();
        question.setIcon(R.drawable.question);
        question.setTitle("我的提问");
        list.add(question);
        return list;
    }
}
