/*
 * Shows a paged list of feedback records with video and audio attachments, loaded through an
 * injected FeedListPresenter that reports back through showFeedList, showNoMoreData, retryLoad and
 * showError. loadedCount is the paging offset: refresh paths reset it to 0 before loadFeedList,
 * and showFeedList sets it to the list size after appending. Audio clips play through one
 * AudioRecorder, and fields hold the playing flag, the group and child position of the active clip
 * and its frame animation. Animation start and stop go through PlayHandler as messages 5 and 4.
 * Videos open full screen in Jzvd, behind a data-use prompt when the network type is not 1.
 */
package com.brideza.mydagong.mywork.main.feed.list;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.flyco.dialog.listener.OnBtnClickL;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseMvpActivity;
import com.brideza.mydagong.mywork.bean.QryFeedResBean;
import com.brideza.mydagong.mywork.listener.AudioPlayListener;
import com.brideza.mydagong.mywork.main.contract.FeedListPresenter;
import com.brideza.mydagong.mywork.main.contract.FeedListView;
import com.brideza.mydagong.mywork.utils.AudioRecorder;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.DebouncedClickListener;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.view.ConfirmDialog;
import com.brideza.mydagong.mywork.view.WdToolBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 操作反馈列表页
 */
public class OpListActivity extends BaseMvpActivity<FeedListPresenter>
        implements AudioPlayListener, FeedListView {
    /**
     * Offset sent to queryFeedList; 0 means the next result replaces the list instead of appending
     * to it. For example, after two pages of 10 it is 20, so load-more asks from offset 20.
     */
    private int loadedCount;
    private LinearLayout noDataLayout;
    private RecyclerView recyclerView;
    private WdToolBar toolBar;
    private SmartRefreshLayout refreshLayout;
    //列表数据
    List<QryFeedResBean.RecordListBean> records = new ArrayList<>();
    /**
     * Built over the same records list, so changes made to records show up after
     * notifyDataSetChanged.
     */
    private FeedAdapter adapter;
    private Button refreshButton;

    @Override
    protected boolean initInjector(ActivityModule appComponent) {
        // Passes this activity as both FeedModule arguments and injects presenter, which every
        // later list, delete and retry call depends on.
        DaggerFeedListComponent.builder().activityModule(appComponent).feedModule(new FeedModule(this, this)).build().inject(this);
        return true;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        toolBar = findViewById(R.id.tb_feedback_list);
        refreshLayout = findViewById(R.id.srl_refresh);
        recyclerView = findViewById(R.id.recycler_error_record);
        noDataLayout = findViewById(R.id.ll_no_job_data);
        refreshButton = findViewById(R.id.btn_refresh);

        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FeedAdapter(this, records);
        recyclerView.setAdapter(adapter);

        // Passes an empty list and this activity, the AudioPlayListener whose startPlayAnim and
        // stopPlayAnim drive the clip animation.
        audioPlayer = new AudioRecorder(new ArrayList<>(), this);

        noDataLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        audioPlayer.init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {
        toolBar.getmLeftButton().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                closeActivity(OpListActivity.this);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh resets the offset so showFeedList clears records, while
                // load-more keeps it so the next page is appended.
                loadedCount = 0;
                loadFeedList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadFeedList();
            }
        });

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh button also restarts from offset 0, and it calls showLoading because
                // there is no pull gesture here to show progress.
                loadedCount = 0;
                showLoading();
                loadFeedList();
            }
        });

        adapter.setOnItemClickListener(new FeedAdapter.ItemClickListener() {
            @Override
            public void onDeleteClick(int position) {
                // Any playing audio is stopped and message 4 rewinds its animation to the first
                // frame before the confirm dialog opens.
                stopPlaying();
                handler.sendEmptyMessage(4);
                ConfirmDialog dialog = new ConfirmDialog(OpListActivity.this);
                dialog.content("宝宝，真的要删除吗？");
                dialog.btnNum(2)
                        .cornerRadius(10.0F)
                        .btnText(new String[]{"确定", "取消"})
                        .btnTextColor(new int[]{
                        ContextCompat.getColor(OpListActivity.this, R.color.recommend_blue_118),
                        ContextCompat.getColor(OpListActivity.this, R.color.recommend_blue_118)
                });
                // Listeners follow the order of btnText: the first (确定) deletes, the second (取消)
                // only dismisses.
                dialog.setOnBtnClickL(new OnBtnClickL[]{
                        () -> deleteRecord(dialog, position),
                        dialog::dismiss
                });
                dialog.contentGravity(Gravity.CENTER).contentTextSize(16.0F).isTitleShow(false);
                // An exception thrown by show() is printed instead of propagating out of the click
                // handler.
                try {
                    dialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            private void deleteRecord(ConfirmDialog dialog, int position) {
                dialog.dismiss();
                // checkNetwork() is checked again at confirm time, because the page state may have
                // changed while the dialog was open.
                if (checkNetwork()) {
                    showLoading();
                    presenter.deleteFeed(position);
                    // The analytics event is sent when the delete request is made, not when it
                    // succeeds.
                    MobclickAgent.onEvent(OpListActivity.this, "delete_feedback_event");
                }
            }

            @Override
            public void onVideoClick(QryFeedResBean.RecordListBean.VedioListBean bean, String flag) {
                if (checkNetwork()) {
                    stopPlaying();
                    // Network type 1 skips the prompt and plays at once; any other type first asks
                    // for confirmation, quoting the clip size from getVedioSize().
                    if (NetworkUtils.getNetworkType() != 1) {
                        ConfirmDialog dialog = new ConfirmDialog(OpListActivity.this);
                        dialog.content("宝宝，当前非WIFI环境下，播放需要" + bean.getVedioSize() + "流量，确定播放么？");
                        dialog.btnNum(2)
                                .cornerRadius(10.0F)
                                .btnText(new String[]{"确定", "取消"})
                                .btnTextColor(new int[]{
                                ContextCompat.getColor(OpListActivity.this, R.color.recommend_blue_118),
                                ContextCompat.getColor(OpListActivity.this, R.color.recommend_blue_118)
                        });
                        dialog.setOnBtnClickL(new OnBtnClickL[]{
                                () -> confirmPlay(dialog, bean),
                                dialog::dismiss
                        });
                        dialog.contentGravity(Gravity.CENTER).contentTextSize(16.0F).isTitleShow(false);
                        dialog.show();
                    } else {
                        handler.sendEmptyMessage(4);
                        playVideo(bean);
                    }
                }
            }

            private void confirmPlay(ConfirmDialog dialog, QryFeedResBean.RecordListBean.VedioListBean bean) {
                dialog.dismiss();
                if (checkNetwork()) {
                    // Message 4 resets any audio animation before the full-screen player opens.
                    handler.sendEmptyMessage(4);
                    playVideo(bean);
                }
            }

            @Override
            public void onAudioClick(QryFeedResBean.RecordListBean.AudioListBean audioListBean, int groupPosition,
                           ImageView animImg, int childPosition) {
                if (checkNetwork()) {
                    // A clip that is already playing is stopped first, so at most one clip plays
                    // at a time; a tap on a different clip then falls through and starts it.
                    if (playing) {
                        stopPlaying();
                        // tapping the clip that is playing only stops it
                        if (playingPos == groupPosition && playingChildPos == childPosition) {
                            return;
                        }
                    }
                    // The tapped row's ImageView must hold an AnimationDrawable for this cast; it
                    // is kept so stopPlaying and PlayHandler can rewind or start it later.
                    currentAnim = (AnimationDrawable) animImg.getDrawable();
                    // The URL joins the file root and the relative path with '/', so root R and
                    // path a/b.amr give R/a/b.amr.
                    String url = PhoneUtils.getFileRoot() + "/" + audioListBean.getAudioUrl();
                    audioPlayer.play(url);
                    // Position state is recorded after play() so the next tap can tell whether it
                    // hit the active clip.
                    playing = true;
                    playingPos = groupPosition;
                    playingChildPos = childPosition;
                }
            }
        });

        loadedCount = 0;
        loadFeedList();
    }

    /**
     * Rewinds the animation directly rather than through the handler; it also runs when nothing
     * has played yet, because currentAnim is null-checked.
     */
    private void stopPlaying() {
        playing = false;
        audioPlayer.stop();
        if (currentAnim != null) {
            currentAnim.stop();
            currentAnim.selectDrawable(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping comes before release so the player is halted before it is freed; removing
        // handler messages keeps queued 4 or 5 messages from touching the animation after destroy.
        stopPlaying();
        audioPlayer.release();
        handler.removeCallbacksAndMessages(null);
    }

    private void playVideo(QryFeedResBean.RecordListBean.VedioListBean bean) {
        String fileDir = PhoneUtils.getFileRoot();
        String url = bean.getVedioUrl();
        // The video path is built the same way as the audio path, and a single space is passed as
        // the title.
        JzvdStd.startFullscreenDirectly(this, JzvdStd.class, fileDir + "/" + url, " ");
    }

    private void loadFeedList() {
        // Both checkNetwork() and NetworkUtils.isConnected() must pass; otherwise loading is
        // hidden and both refresh indicators are finished, so the list is not left in a loading
        // state.
        if (checkNetwork() && NetworkUtils.isConnected()) {
            presenter.queryFeedList(loadedCount);
        } else {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_op_list;
    }

    @Override
    public void showFeedList(List<QryFeedResBean.RecordListBean> datas) {
        hideLoading();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // An offset of 0 or less marks a fresh load, so the old records are dropped before the new
        // page is added.
        if (loadedCount <= 0) {
            records.clear();
        }
        records.addAll(datas);
        adapter.notifyDataSetChanged();
        // The offset becomes the total count, so 10 existing plus 10 new gives 20 for the next
        // load-more.
        loadedCount = records.size();
        noDataLayout.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void retryLoad() {
        hideLoading();
        // A retry always restarts from the first page rather than repeating the failed offset.
        loadedCount = 0;
        loadFeedList();
    }

    @Override
    public void showError(int code, String msg, String forbidTime) {
        super.showError(code, msg, forbidTime);
        ToastUtils.show(msg);
    }

    @Override
    public void showNoMoreData() {
        super.showNoMoreData();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // With offset 0 the query found nothing at all, so the empty layout replaces the list;
        // otherwise earlier pages stay and a toast reports that nothing more came. A negative
        // offset is also normalised to 0 here.
        if (loadedCount <= 0) {
            loadedCount = 0;
            records.clear();
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }else{
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            ToastUtils.show("没有更多数据了~");
        }
    }

    // 录音机播放相关
    private int playingPos = -1; // 正在播放的消息对应的帧动画所在的groupPosition
    private int playingChildPos = -1; // 正在播放的消息对应的帧动画所在的childPosition
    private AudioRecorder audioPlayer;
    private boolean playing; // 当前播放状态
    /**
     * Animation of the row whose clip was last tapped; stopPlaying and PlayHandler both act on it.
     */
    private AnimationDrawable currentAnim;
    /**
     * Holds the activity weakly, so queued messages do not keep it alive on their own.
     */
    private PlayHandler handler = new PlayHandler(this);

    @Override
    public void startPlayAnim() {
        // Posts message 5 so the animation starts on the thread whose looper the handler was
        // created on, not on the caller's thread.
        handler.sendEmptyMessage(5);
    }

    @Override
    public void stopPlayAnim() {
        // Clearing playing here means the next tap on the same clip starts it again instead of
        // only stopping it.
        playing = false;
        handler.sendEmptyMessage(4);
    }

    /**
     * Maps message codes to animation actions on the current clip: 4 rewinds to frame 0 and stops,
     * 5 starts, and any other code is ignored.
     */
    private static class PlayHandler extends Handler {
        private WeakReference<OpListActivity> activityRef;

        PlayHandler(OpListActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            OpListActivity activity = activityRef.get();
            switch (msg.what) {
                case 4:
                    if (null != activity.currentAnim) {
                        activity.currentAnim.selectDrawable(0);
                        activity.currentAnim.stop();
                    }
                    break;
                case 5:
                    if (null != activity.currentAnim) {
                        activity.currentAnim.start();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() returns true, the press ends here and the page stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The page name here matches the onPageEnd call in onPause, so each visit is recorded as
        // one start and end pair.
        MobclickAgent.onPageStart("反馈历史");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("反馈历史");
        // Leaving the page stops audio, releases the player and releases every video player (Jzvd.releaseAllVideos).
        stopPlaying();
        audioPlayer.release();
        Jzvd.releaseAllVideos();
    }
}
