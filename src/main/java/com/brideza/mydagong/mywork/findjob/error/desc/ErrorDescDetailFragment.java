/*
 * Shows a three-column grid of correction options for one error category, displays the original
 * text of the tapped option with an expand/collapse arrow, and submits the user's description
 * through the injected presenter. initView reads the fragment arguments, takes the option values
 * from UserSession by error type and turns them into ErrorItemModel items. initListener uses
 * optionAdapter, so it must run after initView has created it; it wires the option callback,
 * arrow, character counter, love animations and submit button. selectedKey and selectedValue are
 * set only by the option callback. onFeedbackSubmitted plays the love effect, creates animHandler
 * and clears the input.
 */
package com.brideza.mydagong.mywork.findjob.error.desc;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.ErrorOptionDescAdapter;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseNoPagerFragment;
import com.brideza.mydagong.mywork.bean.ErrorItemModel;
import com.brideza.mydagong.mywork.bean.ValueBean;
import com.brideza.mydagong.mywork.data.session.LoginManager;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.findjob.contract.ErrorDescPresenter;
import com.brideza.mydagong.mywork.findjob.contract.ErrorDescView;
import com.brideza.mydagong.mywork.findjob.error.ErrorDescModule;
import com.brideza.mydagong.mywork.fragment.LoveAnimHandler;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.mydagong.mywork.utils.NetworkUtils;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.utils.ToastUtils;
import com.brideza.mydagong.mywork.view.ExpandableTextView;
import com.brideza.mydagong.mywork.view.Love;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 页面功能&逻辑：
 * 0.点击Adapter中的选项触发事件,触发后页面修改逻辑
 * 0.1 将选项的值和名称传递
 * 0.2 纠错选项key传递
 * 1.判断选项的值是否为空
 * 1.1 为空 显示默认文本
 * 1.2 不为空 显示对应的内容
 * 1.3 原文超过两行，显示展开箭头，两行之内 隐藏箭头
 * 2.点击提交按钮，判断网络，判断用户是否登录，未登录跳转登录页面(LoginActivity), 已登录，判断描述文字是否为空
 * 2.1 不为空,提交
 * 2.2 空,输入框变红色，提示用户输入
 * 3.纠错提交成功 播放爱心动画 输入框清除
 */
public class ErrorDescDetailFragment extends BaseNoPagerFragment<ErrorDescPresenter> implements ErrorDescView {
    /**
     * 纠错类型选项展示列表
     */
    private RecyclerView optionList;
    /**
     * 原文显示部分
     */
    private ExpandableTextView descText;
    /**
     * 文字输入--我来描述一下
     */
    private EditText inputEdit;
    /**
     * 提交纠错
     */
    private Button submitButton;
    /**
     * 选项数据
     */
    private List<ValueBean> valueList;
    /**
     * 纠错类型选项列表adapter
     */
    private ErrorOptionDescAdapter optionAdapter;
    /**
     * 爱心动画
     */
    private Love leftLove, rightLove;
    /**
     * 记录字数
     */
    private TextView sizeCounter;
    /**
     * 展开关闭箭头动画
     */
    private RotateAnimation arrowAnimation;
    /**
     * 输入编辑框
     */
    private LinearLayout inputContainer;
    /**
     * 箭头展开关闭
     */
    private RelativeLayout expandArrow;
    /**
     * 展开收起箭头图片
     */
    private ImageView animImage;
    /**
     * 选项列表
     */
    private ArrayList<ErrorItemModel> items = new ArrayList<>();
    /**
     * 岗位id
     */
    private int errorId;
    /**
     * 展开状态
     */
    private boolean expanded = false;
    /**
     * 点击用户选中的值
     */
    private String selectedValue;
    /**
     * 用户选中的key值
     */
    private String selectedKey;
    /**
     * 主分类
     */
    private String mainType;
    /**
     * 根布局
     */
    private RelativeLayout rootLayout;
    /**
     * 爱心动画播放
     */
    private LoveAnimHandler animHandler;

    @Override
    public void onResume() {
        super.onResume();
        // The page start here is paired with the page end in onPause under the same name, so the
        // two strings must stay identical.
        MobclickAgent.onPageStart("文字UGC"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("文字UGC"); //统计页面
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_desc_detail;
    }

    @Override
    protected boolean initInjector(ActivityModule module) {
        // Builds the Dagger component from the activity module and an ErrorDescModule that is
        // given this fragment twice, then injects the presenter before returning true.
        DaggerErrorDescPresenterComponent.builder().activityModule(module).
                errorDescModule(new ErrorDescModule(this, this))
                .build().injectErrorDescPresenter(this);
        return true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View view) {
        animImage = view.findViewById(R.id.iv_anim);
        rightLove = view.findViewById(R.id.love_right);
        leftLove = view.findViewById(R.id.love_left);
        rootLayout = view.findViewById(R.id.rl_root);
        expandArrow = view.findViewById(R.id.iv_down);
        inputContainer = view.findViewById(R.id.ll_input);
        sizeCounter = view.findViewById(R.id.tv_size);
        optionList = view.findViewById(R.id.recycler_error_opin);
        descText = view.findViewById(R.id.tv_error_desc);
        inputEdit = view.findViewById(R.id.ed_input_you_desc);
        submitButton = view.findViewById(R.id.btn_submit_content);
        // Options are laid out three per row.
        optionList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        if (getArguments() != null) {
            int errorType = getArguments().getInt("ErrorType", 0);
            errorId = getArguments().getInt("ErrorId", 0);
            mainType = getArguments().getString("MainType");
            // items is cleared before it is refilled, so running this again does not duplicate the
            // options.
            items.clear();
            // The counter starts at "0/140" and uses the same format as afterTextChanged.
            sizeCounter.setText(String.format("%s/140", String.valueOf(0)));
            switch (errorType) {
                // Type 1 takes the basic details and drops the entry keyed "综合薪资". With no
                // scheduler the chain runs synchronously, and flatMap appends each remaining item
                // to list. subscribe points valueList at that same list, so valueList ends with
                // the remaining items in their original order. If every entry is filtered out,
                // subscribe is never reached and valueList keeps its earlier value, which is null
                // on a first run.
                case 1:
                    final List<ValueBean> list = new ArrayList<>();
                    List<ValueBean> valueBeanList = UserSession.getInstance().getBasicDetails();
                    if (valueBeanList != null && valueBeanList.size() > 0) {
                        Observable.from(valueBeanList).filter(new Func1<ValueBean, Boolean>() {
                            @Override
                            public Boolean call(ValueBean valueBean) {
                                return !"综合薪资".equals(valueBean.getKey());
                            }
                        }).flatMap(new Func1<ValueBean, Observable<List<ValueBean>>>() {
                            @Override
                            public Observable<List<ValueBean>> call(ValueBean valueBean) {
                                list.add(valueBean);
                                return Observable.just(list);
                            }
                        }).subscribe(new Action1<List<ValueBean>>() {
                            @Override
                            public void call(List<ValueBean> ValueBeens) {
                                valueList = list;
                            }
                        });
                    }
                    break;
                // Types 2 to 5 use the matching UserSession list as it is. Any other type leaves
                // valueList unset, so the grid stays empty.
                case 2:
                    valueList = UserSession.getInstance().getEatDetails();
                    break;
                case 3:
                    valueList = UserSession.getInstance().getContractDetails();
                    break;
                case 4:
                    valueList = UserSession.getInstance().getEnrollStatus();
                    break;
                case 5:
                    valueList = UserSession.getInstance().getOtherDetails();
                    break;
                default:
                    break;
            }
            // Example: for three values, item 0 is built with 999 and items 1 and 2 with 888. Each
            // model copies the key and value of its ValueBean.
            if (valueList != null && valueList.size() > 0) {
                for (int i = 0; i < valueList.size(); i++) {
                    ValueBean valueBean = valueList.get(i);
                    //第一项默认选中
                    if (i == 0) {
                        items.add(new ErrorItemModel(valueBean.getKey(), 999, valueBean.getValue()));
                    } else {
                        items.add(new ErrorItemModel(valueBean.getKey(), 888, valueBean.getValue()));
                    }
                }
            }
        }
        // The adapter is created even when items is empty, so initListener can always attach its
        // listener.
        optionAdapter = new ErrorOptionDescAdapter(getActivity(), items);
        optionList.setAdapter(optionAdapter);
    }

    @Override
    protected void initListener() {
        //显示选项的值和key
        optionAdapter.setListener(new ErrorOptionDescAdapter.OptionSelectListener() {
            @Override
            public void onOptionSelected(ErrorItemModel mCurrentItem) {
                // Until an option is tapped, both fields stay null and are submitted as null.
                selectedKey = mCurrentItem.getKey();
                selectedValue = mCurrentItem.getValue();
                if (!TextUtils.isEmpty(selectedValue))
                    descText.setText(String.format("原文中：%s", selectedValue));
                else
                    descText.setText("原文中什么都没写，请会员宝宝帮补充。");
                // The line count is known only after layout, so the check is posted to run after
                // the new text is measured. More than two lines shows the arrow; two or fewer
                // removes it with GONE.
                descText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (descText.getmTv().getLineCount() > 2)
                            expandArrow.setVisibility(View.VISIBLE);
                        else
                            expandArrow.setVisibility(View.GONE);
                    }
                });
            }
        });
        //展示隐藏原文
        expandArrow.setOnClickListener(view -> {
            // expanded is kept up to date by the text view's state listener below. The arrow
            // therefore turns 0→180 when opening and 180→360 when closing. setFillAfter keeps the
            // final angle, so each rotation starts where the previous one ended.
            if (expanded) {
                arrowAnimation = new RotateAnimation(180, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            } else {
                arrowAnimation = new RotateAnimation(0, 180,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
            }
            AccelerateInterpolator lin = new AccelerateInterpolator();
            arrowAnimation.setInterpolator(lin);
            arrowAnimation.setRepeatCount(0);
            arrowAnimation.setFillAfter(true);
            arrowAnimation.setDuration(300);
            arrowAnimation.setStartOffset(10);
            animImage.startAnimation(arrowAnimation);
            // Forwards the tap to the expandable text so that text and arrow toggle together; the
            // resulting state change then updates expanded.
            descText.onClick(descText);
        });
        //原文内容的展开和收起
        descText.setOnExpandStateChangeListener((textView, isExpanded) -> expanded = isExpanded);
        //记录描述输入文字字数
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The length counts every character, including spaces: "ab c" shows "4/140". The
                // 140 is only displayed here and is not enforced.
                sizeCounter.setText(String.format("%s/140", String.valueOf(editable.length())));
            }
        });
        // The left love sends message what=1 and the right love sends what=2 through sendLoveAnim.
        leftLove.setLoveAnimObserver(() -> sendLoveAnim(1));
        rightLove.setLoveAnimObserver(() -> sendLoveAnim(2));
        submitButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                if (NetworkUtils.isConnected(getActivity())) {//判断网络连接
                    boolean isLogin = LoginManager.getInstance().isLoggedIn();
                    if (isLogin) {//判断登录
                        // Trimming makes whitespace-only input count as empty.
                        String desc = inputEdit.getText().toString().trim();
                        if (!TextUtils.isEmpty(desc)) {
                            // errorId is the recruit id that the activity passed as "ErrorId";
                            // mainType is forwarded as it was received.
                            presenter.submitError(errorId, selectedValue, desc, selectedKey, "", mainType);
                        } else {
                            ToastUtils.show("所填信息不能为空");
                            // Flashes the input box red for 300 ms, then restores the normal
                            // background.
                            inputContainer.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.error_input_red_bg));
                            new Handler().postDelayed(() -> inputContainer.setBackground(ContextCompat.getDrawable(inputContainer.getContext(), R.drawable.error_input_bg)), 300);
                        }
                    } else {
                        // When the user is not logged in, the login screen opens and nothing is
                        // submitted, so the user must tap submit again after logging in.
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                } else {
                    ToastUtils.show("网络异常");
                }
            }
        });
    }

    private void sendLoveAnim(int WHATTYPE) {
        // Message.obtain takes a message from the shared pool. animHandler is assigned only in
        // onFeedbackSubmitted, so messages sent here depend on a successful submission having
        // happened first.
        Message message = Message.obtain();
        message.what = WHATTYPE;
        animHandler.sendMessage(message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void onFeedbackSubmitted() {
        //播放爱心动画
        ToastUtils.show("感谢宝宝的反馈，信息被采纳会有小心心哦~");
        // Adds six loves to each side.
        for (int i = 0; i < 6; i++) {
            leftLove.addLove();
            rightLove.addLove();
        }
        // A new handler is created on each successful submission and replaces the previous one.
        animHandler = new LoveAnimHandler(getActivity());
        // Clearing the text fires afterTextChanged, which resets the counter to "0/140".
        inputEdit.setText("");
    }
}
