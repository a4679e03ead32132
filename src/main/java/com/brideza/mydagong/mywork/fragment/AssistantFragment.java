/*
 * Runs the assistant tab: a three-column grid of six fixed shortcut tiles and two cards, one for
 * the recommendation fee and one for the user's own subsidy. The presenter fills both cards
 * through the AssistantView callbacks. Two of those callbacks also store status codes
 * (recommendType, selfType), and each card's status button switches on its code to pick an action.
 * Login, logout, badge-upload, withdraw and refresh events on RxBus send the presenter to fetch
 * again. A work-badge upload runs in three steps: a gallery pick, image compression on a
 * background thread, then a presenter upload keyed by CCID. Most navigation goes through isLogin
 * first and falls back to showLogin.
 */
package com.brideza.mydagong.mywork.fragment;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.kymjs.rxvolley.rx.RxBus;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.activity.BrokerActivity;
import com.brideza.mydagong.mywork.activity.EnterpriseQuestionActivity;
import com.brideza.mydagong.mywork.activity.MyRecommendListActivity;
import com.brideza.mydagong.mywork.activity.RecommendRankingListActivity;
import com.brideza.mydagong.mywork.activity.SubsidyListActivity;
import com.brideza.mydagong.mywork.activity.WithdrawActivity;
import com.brideza.mydagong.mywork.adapter.AssisItemAdapter;
import com.brideza.mydagong.mywork.dialog.LoginAndRegisterDialog;
import com.brideza.mydagong.mywork.entity.AssistantItemEntity;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.other.Configuration;
import com.brideza.mydagong.mywork.presenter.AssistantPresenter;
import com.brideza.mydagong.mywork.presenter.impl.AssistantPresenterImpl;
import com.brideza.mydagong.mywork.view.AssistantView;

import frame.havery.com.ui.adapter.BGAOnRVItemClickListener;
import frame.havery.com.ui.fragment.BaseLazyFragment;
import frame.havery.com.ui.utils.BitmapUtil;
import frame.havery.com.ui.utils.ImageLoaderTools;
import frame.havery.com.ui.utils.FastClickUtils;
import frame.havery.com.ui.utils.StringUtils;
import frame.havery.com.ui.viewbind.BindView;
import frame.havery.com.ui.widget.AutoGridLayoutManager;
import frame.havery.com.ui.widget.loading.ProgressView;
import frame.havery.com.ui.widget.other.TimeTextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.phelps.library.PopZoomGallery;
import me.phelps.library.ZoomGalleryAdapter;
import me.phelps.library.ZoomImageModel;

import rx.Observer;

import uk.co.senab.photoview.PhotoView;

/**
 * 助手界面
 */

public class AssistantFragment extends BaseLazyFragment<AssistantPresenter> implements
        BGAOnRVItemClickListener, AssistantView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Root of the layout; it is also the loading target and the anchor for the badge and zoom
     * popups.
     */
    @BindView(id = R.id.fragment_assistant_root)
    private View fragment_assistant_root;
    @BindView(id = R.id.fragment_assistant_rv)
    private RecyclerView fragment_assistant_rv;
    /**
     * tjfCardView reassigns this to the progress view found inside the recommendation-fee card, so
     * that card's own copy is the one shown and hidden.
     */
    @BindView(id = R.id.tab_assistant_top_tv_progress_view, click = false)
    private ProgressView tjf_assistant_top_tv_progress_view;
    /**
     * Taps on the card body are handled by id in widgetClick; the status button inside the card
     * has its own listener.
     */
    @BindView(id = R.id.fragment_assistant_tjf_card, click = true)
    private RelativeLayout fragment_assistant_tjf_card;
    @BindView(id = R.id.fragment_assistant_zjf_card, click = true)
    private RelativeLayout fragment_assistant_zjf_card;
    private AssisItemAdapter assisItemAdapter;
    private ImageLoaderTools mImageLoaderTools;
    /**
     * Created lazily by the refresh event when logged out; showLogin replaces it with a new dialog
     * on every call.
     */
    private LoginAndRegisterDialog loginAndRegisterDialog;
    // 推荐费上面按钮的事件类型 -6：加载中  -5：待提现  -4：请先登录账号    -3：点击重新刷新   -2：查看总的推荐金额排名
    private int recommendType;
    // 自己推荐的类型状态 -6：加载中 -5:待提现 -4：请先登录账号    -3：点击重新刷新   -1：上传工牌
    private int selfType;
    // 是否登录
    private boolean isLogin;
    /**
     * Both cards reuse the same child ids (tab_assistant_tv_money and others), so each of these is
     * looked up inside one card, and the tjf_/zjf_ prefix tells which card it belongs to.
     */
    private TextView tjf_tab_assistant_tv_desc;
    private TextView zjf_tab_assistant_tv_desc;
    private TextView tjf_tab_assistant_tv_money;
    private TextView zjf_tab_assistant_tv_money;
    private TextView zjf_tab_assistant_tv_type_name;
    private TimeTextView tjf_tab_assistant_top_tv_statue;
    private TimeTextView zjf_tab_assistant_top_tv_statue;
    /**
     * Request code passed to GalleryFinal; the result callback does not check it.
     */
    private final static int PHOTO_CODE = 0x7b;
    private TextView zjf_assistant_tv_type_work_number;

    /**
     * Server path of the uploaded work badge, set by the presenter and cleared on logout; a
     * non-empty value turns on the badge button on the subsidy card.
     */
    private String selfRecommendWorkNumberPath;
    // 待补贴
    private String CCID;
    private String selfEnterpriseName;

    /**
     * Both codes start at -6 (loading). No switch case matches it, so a tap before the presenter
     * answers goes to the default branch: a login prompt, or the list activity if already logged
     * in.
     */
    public AssistantFragment() {
        selfType = -6;
        recommendType = -6;
    }

    /**
     * Builds the six tiles in a fixed order; onRVItemClick switches on the same positions, 0 to 5,
     * so reordering here changes what each tap does.
     */
    @NonNull
    private List<AssistantItemEntity> getDisplayBeen() {
        List<AssistantItemEntity> assistantItemEntityList = new ArrayList<>();
        AssistantItemEntity assistantItemEntity = new AssistantItemEntity();
        assistantItemEntity.setIcon(R.drawable.recommend);
        assistantItemEntity.setTitle("推好友领100");
        assistantItemEntityList.add(assistantItemEntity);
        AssistantItemEntity assistantItemEntity1 = new AssistantItemEntity();
        assistantItemEntity1.setIcon(R.drawable.factory);
        assistantItemEntity1.setTitle("工厂百事通");
        assistantItemEntityList.add(assistantItemEntity1);
        AssistantItemEntity assistantItemEntity2 = new AssistantItemEntity();
        assistantItemEntity2.setIcon(R.drawable.question);
        assistantItemEntity2.setTitle("我的提问");
        assistantItemEntityList.add(assistantItemEntity2);
        AssistantItemEntity assistantItemEntity3 = new AssistantItemEntity();
        assistantItemEntity3.setIcon(R.drawable.jingjiren);
        assistantItemEntity3.setTitle("我的经纪人");
        assistantItemEntityList.add(assistantItemEntity3);
        AssistantItemEntity assistantItemEntity4 = new AssistantItemEntity();
        assistantItemEntity4.setIcon(R.drawable.docment);
        assistantItemEntity4.setTitle("修改提现资料");
        assistantItemEntityList.add(assistantItemEntity4);
        AssistantItemEntity assistantItemEntity5 = new AssistantItemEntity();
        assistantItemEntity5.setIcon(R.drawable.phone);
        // This title is only display text; the phone tile dials the number from
        // R.string.free_phone_number, not this string.
        assistantItemEntity5.setTitle("4000-000-000");
        assistantItemEntityList.add(assistantItemEntity5);
        return assistantItemEntityList;
    }

    /**
     * The cards' child views are looked up before the presenter is created and asked for data,
     * because its callbacks write straight into those views.
     */
    @Override
    protected void initViewsAndEvents() {
        // The progress shown here stays up until the tile task's onPostExecute calls hideProgress.
        showProgress();
        initRvAdaptetr();
        zjfCardView();// 待补贴
        tjfCardView();// 推荐费
        mImageLoaderTools = ImageLoaderTools.getInstance(getContext());
        mPresenter = new AssistantPresenterImpl(this, getContext());
        mPresenter.getRecommendFee();
        mPresenter.getSelfRecommend();
    }

    private void initRvAdaptetr() {
        assisItemAdapter = new AssisItemAdapter(fragment_assistant_rv);
        // With three columns, the six tiles fill two rows.
        AutoGridLayoutManager gridLayoutManager = new AutoGridLayoutManager(getActivity(), 3);
        fragment_assistant_rv.setLayoutManager(gridLayoutManager);
        // One divider per orientation draws both the row lines and the column lines of the grid.
        fragment_assistant_rv.addItemDecoration(divider(LinearLayoutManager.VERTICAL));
        fragment_assistant_rv.addItemDecoration(divider(LinearLayoutManager.HORIZONTAL));
        fragment_assistant_rv.setAdapter(assisItemAdapter);

        assisItemAdapter.setOnRVItemClickListener(this);

        // Builds the tile list off the main thread; the adapter is filled and progress hidden in
        // onPostExecute, back on the main thread.
        new AssisItemDataAsynck().execute();

        // Listens for MessageEventEntity events by name and asks the presenter to reload. The
        // subscription is handed to the base fragment through addViewSubscription.
        addViewSubscription(RxBus.getDefault().take(MessageEventEntity.class).subscribe(new Observer<MessageEventEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(MessageEventEntity messageEventEntity) {
                // Events can arrive while the fragment is detached; reloading then would have
                // presenter callbacks write into views of a fragment that is not shown.
                if (!isAdded()) {
                    return;
                }
                // Login and logout both reload the two cards and the user info, so the stored
                // codes and the isLogin flag are refreshed from the server.
                if (messageEventEntity.getEventName().equals("event_login")) {
                    mPresenter.getRecommendFee();
                    mPresenter.getSelfRecommend();
                    mPresenter.getUserInfo();
                } else if (messageEventEntity.getEventName().equals("event_upload_word")) {
                    // 上传工牌成功直接修改状态
                    mPresenter.getSelfRecommend();
                } else if (messageEventEntity.getEventName().equals("event_withdraw")) {
                    mPresenter.getSelfRecommend();
                } else if (messageEventEntity.getEventName().equals("event_assis_refresh")) {
                    // Logged in: shows a loading dialog, which setRecommendStatue or
                    // setSelfRecomendStatue hides when the reload answers. Logged out: shows the
                    // stored login dialog, creating one if none exists yet.
                    if (isLogin) {
                        showDialogLoading("正在刷新数据...");
                        mPresenter.getRecommendFee();
                        mPresenter.getSelfRecommend();
                    } else {
                        if (loginAndRegisterDialog == null) {
                            loginAndRegisterDialog = new LoginAndRegisterDialog(getContext());
                        }
                        loginAndRegisterDialog.show();
                    }
                } else if (messageEventEntity.getEventName().equals("event_login_out")) {
                    mPresenter.getRecommendFee();
                    mPresenter.getSelfRecommend();
                    mPresenter.getUserInfo();
                    // Passing null takes the empty branch, which hides the badge button and resets
                    // the card name to 补贴.
                    setSelfRecommendWorkNumberPath(null);
                }
            }
        }));
    }

    private void zjfCardView() {
        zjf_tab_assistant_tv_money = (TextView) fragment_assistant_zjf_card.findViewById(R.id.tab_assistant_tv_money);
        zjf_tab_assistant_top_tv_statue = (TimeTextView) fragment_assistant_zjf_card.findViewById(R.id.tab_assistant_top_tv_statue);
        zjf_tab_assistant_top_tv_statue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts on the last code from setSelfRecomendStatue. For example, after the
                // presenter reports -1 a tap opens the badge picker, and -3 fetches the subsidy
                // card again. Any other code, including the initial -6, opens the subsidy list or
                // asks for login.
                switch (selfType) {
                    case -5://待提现
                        readyGo(WithdrawActivity.class);
                        break;
                    case -4://登录
                        showLogin();
                        break;
                    case -3://刷新
                        mPresenter.getSelfRecommend();
                        break;
                    case -1://升级
                        updateWorkNumber();
                        break;
                    default:
                        if (!isLogin) {
                            showLogin();
                        } else {
                            readyGo(SubsidyListActivity.class);
                        }
                        break;
                }
            }
        });
        zjf_assistant_tv_type_work_number = (TextView) fragment_assistant_zjf_card.findViewById(R.id.tab_assistant_tv_type_work_number);
        zjf_tab_assistant_tv_desc = (TextView) fragment_assistant_zjf_card.findViewById(R.id.tab_assistant_tv_desc);
        zjf_tab_assistant_tv_type_name = (TextView) fragment_assistant_zjf_card.findViewById(R.id.tab_assistant_tv_type_name);
        zjf_tab_assistant_tv_type_name.setText("补贴");
    }

    /**
     * Opens a single-photo picker that allows the camera and forces a non-square crop; the chosen
     * file goes to mOnHanlderResultCallback.
     */
    private void updateWorkNumber() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setEnableRotate(true)
                .setCropSquare(false)
                .setForceCrop(true)
                .build();

        GalleryFinal.openGallerySingle(PHOTO_CODE, functionConfig, mOnHanlderResultCallback);
    }

    /**
     * Finds the recommendation-fee card's views; the amount shows 0 until setRecommendAmount
     * replaces it.
     */
    private void tjfCardView() {
        tjf_assistant_top_tv_progress_view = (ProgressView) fragment_assistant_tjf_card.findViewById(R.id.tab_assistant_top_tv_progress_view);
        tjf_tab_assistant_tv_money = (TextView) fragment_assistant_tjf_card.findViewById(R.id.tab_assistant_tv_money);
        tjf_tab_assistant_tv_money.setText("0");
        tjf_tab_assistant_top_tv_statue = (TimeTextView) fragment_assistant_tjf_card.findViewById(R.id.tab_assistant_top_tv_statue);

        tjf_tab_assistant_top_tv_statue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same scheme as the subsidy button, driven by recommendType; here -2 opens the
                // ranking list and no case uploads a badge.
                switch (recommendType) {
                    case -5://待提现
                        readyGo(WithdrawActivity.class);
                        break;
                    case -4://登录
                        showLogin();
                        break;
                    case -3://刷新
                        mPresenter.getRecommendFee();
                        break;
                    case -2://排名
                        readyGo(RecommendRankingListActivity.class);
                        break;
                    default:
                        if (!isLogin) {
                            showLogin();
                        } else {
                            readyGo(MyRecommendListActivity.class);
                        }
                        break;
                }
            }
        });
        tjf_tab_assistant_tv_desc = (TextView) fragment_assistant_tjf_card.findViewById(R.id.tab_assistant_tv_desc);
    }

    /** A line of recycview_item_divider between the tiles, across (VERTICAL) or down (HORIZONTAL). */
    private DividerItemDecoration divider(int orientation) {
        DividerItemDecoration divider = new DividerItemDecoration(getActivity(), orientation);
        divider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.recycview_item_divider));
        return divider;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_assistant;
    }

    /**
     * The lazy-visibility hooks do nothing; data loads only at init, on bus events and on
     * pull-to-refresh.
     */
    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    /**
     * Also used as the anchor when the badge popup and the zoom gallery are shown.
     */
    @Override
    protected View getLoadingTargetView() {
        return fragment_assistant_root;
    }

    /**
     * Positions follow getDisplayBeen. Tile 1, the factory Q&A, opens without login with
     * question_type 0, while tile 2 needs login and passes question_type 1 to the same activity.
     * Tile 0 opens the ranking list.
     */
    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        switch (position) {
            case 0:
                if (!isLogin) {
                    showLogin();
                } else {
                    readyGo(RecommendRankingListActivity.class);
                }
                break;
            case 1:// 工厂百事通
                Bundle bundle1 = new Bundle();
                bundle1.putInt("question_type", 0);
                bundle1.putBoolean("question_is_seeker", true);
                readyGo(EnterpriseQuestionActivity.class, bundle1);
                break;
            case 2:
                if (!isLogin) {
                    showLogin();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("question_type", 1);
                    bundle.putBoolean("question_is_seeker", true);
                    readyGo(EnterpriseQuestionActivity.class, bundle);
                }
                break;
            case 3:
                if (!isLogin) {
                    showLogin();
                } else {
                    // If WorkFragment.servicePeople is still null, the tap does nothing.
                    if (WorkFragment.servicePeople != null) {
                        readyGo(BrokerActivity.class);
                    }
                }
                break;
            case 4:
                if (!isLogin) {
                    showLogin();
                } else {
                    readyGo(WithdrawActivity.class);
                }
                break;
            case 5:// 客服电话
                // The dialled number comes from a string resource, independent of the tile's title
                // text.
                FastClickUtils.callPhone(getContext(), mContext.getString(R.string.free_phone_number));
                break;
        }
    }

    /**
     * Inner task that holds the fragment; onPostExecute writes into assisItemAdapter, which
     * initRvAdaptetr assigns before this task is started.
     */
    class AssisItemDataAsynck extends AsyncTask<Void, Void, List<AssistantItemEntity>> {
        @Override
        protected List<AssistantItemEntity> doInBackground(Void... params) {
            return getDisplayBeen();
        }

        @Override
        protected void onPostExecute(List<AssistantItemEntity> assistantItemEntities) {
            super.onPostExecute(assistantItemEntities);
            assisItemAdapter.setDatas(assistantItemEntities);
            hideProgress();
        }
    }

    /**
     * Hides the dialog opened by the refresh event, and stores the code that the
     * recommendation-fee status button switches on.
     */
    @Override
    public void setRecommendStatue(int type, String recommendStatue) {// 推荐
        hideDialogLoading();
        recommendType = type;
        tjf_tab_assistant_top_tv_statue.setText(recommendStatue);
    }

    @Override
    public void setRecommendDesc(String recommendDesc) {// 推荐
        tjf_tab_assistant_tv_desc.setText(recommendDesc);
    }

    @Override
    public void setRecommendAmount(String recommendDesc) {// 推荐
        tjf_tab_assistant_tv_money.setText(recommendDesc);
    }

    @Override
    public void setSelfRecommendMoney(String money) {// 自己推荐
        zjf_tab_assistant_tv_money.setText(money);
    }

    /**
     * Same role for the subsidy card: it closes the refresh dialog and stores selfType for that
     * card's status button.
     */
    @Override
    public void setSelfRecomendStatue(int type, String selfRecomendStatue) { // 直接加入
        hideDialogLoading();
        selfType = type;
        zjf_tab_assistant_top_tv_statue.setText(selfRecomendStatue);
    }

    @Override
    public void setSelfRecommendDesc(String selfRecommendDesc) {
        zjf_tab_assistant_tv_desc.setText(selfRecommendDesc);
    }

    @Override
    public void setSelfRecommendName(String selfRecommendName) {
        zjf_tab_assistant_tv_type_name.setText(selfRecommendName);
    }

    /**
     * Starts the countdown view only when it is not already running, so repeated calls just swap
     * in new times without a second run.
     */
    @Override
    public void setSelfRecommendTime(long[] selfRecommendTime) {
        zjf_tab_assistant_top_tv_statue.setTimes(selfRecommendTime);
        if (!zjf_tab_assistant_top_tv_statue.isRun()) {
            zjf_tab_assistant_top_tv_statue.run();
        }
    }

    /**
     * Flag checked by every tile and card action before navigating; the presenter sets it.
     */
    @Override
    public void isLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Kept for the badge upload, which sends it with the compressed file.
     */
    @Override
    public void setSelfRecommendId(String ccid) {
        CCID = ccid;
    }

    @Override
    public void setSelfRecommendEnterpriseName(String selfEnterpriseName) {
        this.selfEnterpriseName = selfEnterpriseName;
    }

    /**
     * A non-empty path shows the badge button, adds an icon to the right of the card name, and
     * makes the name open a hint popup. Null or empty undoes all three and resets the name to 补贴.
     */
    @Override
    public void setSelfRecommendWorkNumberPath(String workNumberPath) {
        this.selfRecommendWorkNumberPath = workNumberPath;
        if (!StringUtils.isEmpty(workNumberPath)) {
            zjf_assistant_tv_type_work_number.setVisibility(View.VISIBLE);

            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.speed);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's own bounds, so without setting
                // them to its minimum size the icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                zjf_tab_assistant_tv_type_name.setCompoundDrawables(null, null, drawable, null);
            }
            zjf_tab_assistant_tv_type_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh popup is built on every tap of the name.
                    final PopupWindow popupWindow = new PopupWindow(getContext());
                    popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView textView = new TextView(getContext());
                    textView.setPadding(6, 6, 6, 6);
                    textView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccentDark));
                    textView.setText("你已上传工牌，正在加速审核.  X");
                    popupWindow.setContentView(textView);
                    popupWindow.setTouchable(true);
                    // Any touch on the popup dismisses it; returning false lets the popup still
                    // handle the touch, so the "X" in the text is only a hint.
                    popupWindow.setTouchInterceptor(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {

                            popupWindow.dismiss();

                            return false;

                        }

                    });
                    if (!popupWindow.isShowing())
                        popupWindow.showAsDropDown(zjf_tab_assistant_tv_type_name, 40, 0);
                }
            });
            zjf_assistant_tv_type_work_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the path captured when this listener was set; a later call to
                    // setSelfRecommendWorkNumberPath replaces the listener with the new path.
                    openWorkNumber(workNumberPath);
                }
            });
        } else {
            zjf_assistant_tv_type_work_number.setVisibility(View.GONE);
            zjf_tab_assistant_tv_type_name.setCompoundDrawables(null, null, null, null);
            zjf_tab_assistant_tv_type_name.setOnClickListener(null);
            zjf_tab_assistant_tv_type_name.setText("补贴");
        }
    }

    /**
     * The progress view and the status text swap visibility, so only one of them shows while the
     * fee loads.
     */
    @Override
    public void showRecommendProgreeView() {
        tjf_assistant_top_tv_progress_view.setVisibility(View.VISIBLE);
        tjf_tab_assistant_top_tv_statue.setVisibility(View.GONE);
    }

    @Override
    public void hideRecommendProgreeView() {
        tjf_assistant_top_tv_progress_view.setVisibility(View.GONE);
        tjf_tab_assistant_top_tv_statue.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a loading dialog, compresses the picked image in the background, then uploads it with
     * CCID on the main thread. A null input, or a null from compressImage, skips the upload.
     */
    class CompressImageAsynTask extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialogLoading("正在处理图片...");
        }

        @Override
        protected void onPostExecute(String strings) {
            super.onPostExecute(strings);
            hideDialogLoading();

            if (strings != null) {
                mPresenter.upLoadWorkNumber(CCID, new File(strings));
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String path = null;
            if (params[0] != null) {
                path = BitmapUtil.compressImage(params[0]);
            }
            return path;
        }
    }

    /**
     * 图片选择器回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            // Only the first photo is used; a null or empty result list does nothing, and
            // onHanlderFailure ignores errors.
            if (resultList != null && resultList.size() > 0) {
                String filePath = resultList.get(0).getPhotoPath();
                new CompressImageAsynTask().execute(filePath);
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Full-screen popup over the root on the alpha_80_black background, showing the badge loaded
     * from Configuration.getPicUrlFormate(inverviewpic, path). Its buttons either re-pick the
     * badge or close the popup, and tapping the image opens a zoom gallery.
     */
    private void openWorkNumber(final String workNumberPath) {

        final PopupWindow popupWindow = new PopupWindow(getContext());
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), R.color.alpha_80_black));

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_work_number, null);
        ImageView dialog_work_number_iv = (ImageView) view.findViewById(R.id.dialog_work_number_iv);
        TextView dialog_work_number_tv_update = (TextView) view.findViewById(R.id.dialog_work_number_tv_update);
        TextView dialog_work_number_tv_close = (TextView) view.findViewById(R.id.dialog_work_number_tv_close);
        popupWindow.setContentView(view);
        mImageLoaderTools.displayImage(Configuration.getPicUrlFormate(Configuration.api_one.inverviewpic, workNumberPath), dialog_work_number_iv);

        dialog_work_number_tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker first and then dismisses; the picked image goes through the
                // same compress-and-upload path as a first upload.
                updateWorkNumber();
                popupWindow.dismiss();
            }
        });

        dialog_work_number_tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        dialog_work_number_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();

                ArrayList<ZoomImageModel> zoomImageArrayList = new ArrayList<>();
                ZoomImageModel imageScale = new ZoomImageModel();
                // xy holds the thumbnail's screen position, so the rect covers the thumbnail.
                int[] xy = new int[2];
                view.getLocationOnScreen(xy);
                // For example, a thumbnail at screen position (100, 300) that is 200 by 150 gives
                // the rect (100, 300, 300, 450), where the zoom gallery starts from.
                Rect rect = new Rect(xy[0], xy[1], xy[0] + view.getWidth(), xy[1] + view.getHeight());
                imageScale.rect = rect;
                // 缩率图地址
                imageScale.smallImagePath = Configuration.getPicUrlFormate(Configuration.api_one.inverviewpic, workNumberPath);
                // 大图地址
                imageScale.bigImagePath = Configuration.getPicUrlFormate(Configuration.api_one.inverviewpic, workNumberPath);
                zoomImageArrayList.add(imageScale);
                PopZoomGallery popZoomGallery = new PopZoomGallery(mContext, zoomImageArrayList, new ZoomGalleryAdapter.ZoomGalleryInstantiateItem() {
                    @Override
                    public void onItemInstantiate(ViewGroup view, int i, PhotoView photoView, ZoomImageModel zoomImageModel) {
                        // Fills each gallery page's PhotoView with the full image URL.
                        mImageLoaderTools.displayImage(zoomImageModel.bigImagePath, photoView);
                    }
                });

                // Anchored on the root view, the same view that the badge popup uses.
                popZoomGallery.showPop(getLoadingTargetView(), 0);
            }
        });
        // Centred on the root view, filling the screen because of the MATCH_PARENT size set above.
        popupWindow.showAtLocation(getLoadingTargetView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Handles taps on the card bodies, not their status buttons: each opens its list when logged
     * in, otherwise the login dialog.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.fragment_assistant_zjf_card:
                if (!isLogin) {
                    showLogin();
                } else {
                    readyGo(SubsidyListActivity.class);// 补贴列表
                }
                break;
            case R.id.fragment_assistant_tjf_card:
                if (!isLogin) {
                    showLogin();
                } else {
                    readyGo(MyRecommendListActivity.class);
                }
                break;
        }
    }

    /**
     * Calls the base behaviour, then shows a new login dialog and stores it, replacing any earlier
     * one.
     */
    @Override
    public void showLogin() {
        super.showLogin();
        loginAndRegisterDialog = new LoginAndRegisterDialog(getContext());
        loginAndRegisterDialog.show();
    }

    /**
     * Pull-to-refresh reloads both cards without the loading dialog that the refresh event shows.
     */
    @Override
    public void onRefresh() {
        mPresenter.getRecommendFee();
        mPresenter.getSelfRecommend();
    }
}
