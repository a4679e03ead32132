/*
 * Shows one enterprise's detail page and lets the user sign up for it, follow it, ask about
 * subsidies or phone an agent. The enterprise id and name come in as extras; initViewsAndEvents
 * builds an EnterpriseInfoPresenterImpl and asks it for the details and the user's login state.
 * The presenter answers through the EnterpriseInfoView setters below, which fill text views, the
 * tag cloud, the photo banner and a subsidy countdown. RxBus login, logout and enterprise-name
 * events keep the buttons, the phone label and callItems in step with the login state. The
 * loggedIn flag is shared between these paths and decides whether a sign or attention tap reaches
 * the presenter.
 */
package com.brideza.mydagong.mywork.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kymjs.rxvolley.rx.RxBus;
import com.qihuan.core.EasyButton;
import com.qihuan.core.EasyDialog;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.dialog.LoginAndRegisterDialog;
import com.brideza.mydagong.mywork.presenter.EnterpriseInfoPresenter;
import com.brideza.mydagong.mywork.presenter.impl.EnterpriseInfoPresenterImpl;
import com.brideza.mydagong.mywork.entity.EnterprisePhotoList;
import com.brideza.mydagong.mywork.entity.EnterpriseTag;
import com.brideza.mydagong.mywork.entity.MessageEventEntity;
import com.brideza.mydagong.mywork.entity.ServicePeopleEntity;
import com.brideza.mydagong.mywork.view.EnterpriseInfoView;
import com.brideza.mydagong.mywork.fragment.WorkFragment;
import com.brideza.mydagong.mywork.other.Configuration;

import frame.havery.com.ui.activity.BaseAppCompatActivity;
import frame.havery.com.ui.utils.FastClickUtils;
import frame.havery.com.ui.utils.PreferenceUtils;
import frame.havery.com.ui.utils.StringUtils;
import frame.havery.com.ui.viewbind.BindView;
import com.brideza.mydagong.mywork.widget.Kanner;
import frame.havery.com.ui.widget.other.TimeTextView;
import com.common.app.base.widget.tag.TagCloudAdapter;
import com.common.app.base.widget.tag.TagCloudLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * The type Enterprise detail info activity.
 *
 */
public class EnterpriseDetailInfoActivity extends BaseAppCompatActivity<EnterpriseInfoPresenter> implements EnterpriseInfoView {
   
    /**
     * The Extra eid.
     */
    public static final String EXTRA_EID = "eid";
    /**
     * The Extra name.
     */
    public static final String EXTRA_NAME = "name";
    /**
     * Each view field is bound by id through BindView. The click = true entries (sign, attention,
     * question, phone, more) are exactly the ids that widgetClick handles.
     */
    @BindView(id = R.id.activity_enterprise_kn, click = false)
    private Kanner banner;
    @BindView(id = R.id.activity_enterprise_tg, click = false)
    private TagCloudLayout tagCloud;
    @BindView(id = R.id.activity_enterprise_bottom_ll, click = false)
    private View bottomLayout;
    @BindView(id = R.id.activity_enterprise_btn_sign, click = true)
    private Button signButton;
    @BindView(id = R.id.activity_enterprise_btn_attention, click = true)
    private Button attentionButton;
    @BindView(id = R.id.activity_enterprise_tv_full_name, click = false)
    private TextView fullName;
    @BindView(id = R.id.activity_enterprise_tv_wage, click = false)
    private TextView wage;
    @BindView(id = R.id.activity_enterprise_tv_apply, click = false)
    private TextView applyText;
    @BindView(id = R.id.activity_enterprise_tv_wage_desc, click = false)
    private TextView wageDesc;
    @BindView(id = R.id.activity_enterprise_tv_work_desc, click = false)
    private TextView workDesc;
    @BindView(id = R.id.activity_enterprise_tv_company_desc, click = false)
    private TextView companyDesc;
    @BindView(id = R.id.activity_enterprise_tv_self_recommend, click = false)
    private TextView selfRecommend;
    @BindView(id = R.id.activity_enterprise_tv_self_condition, click = false)
    private TextView selfCondition;
    @BindView(id = R.id.activity_enterprise_tv_self_amount, click = false)
    private TextView selfAmount;
    @BindView(id = R.id.activity_enterprise_tv_self_statue, click = false)
    private TextView selfStatus;
    @BindView(id = R.id.activity_enterprise_ttv_self, click = false)
    private TimeTextView countdownView;
    @BindView(id = R.id.activity_enterprise_btn_question, click = true)
    private Button questionButton;
    @BindView(id = R.id.activity_enterprise_btn_phone, click = true)
    private Button phoneButton;
    @BindView(id = R.id.activity_enterprise_card_self_recommend, click = false)
    private View selfRecommendCard;
    @BindView(id = R.id.activity_enterprise_tv_self_assistion, click = false)
    private View assistionView;
    @BindView(id = R.id.activity_enterprise_tv_self_more_condition, click = false)
    private TextView moreConditionView;
    /**
     * Reusable buffer of tag names. setEnterpriseTagList clears it and refills it on every call,
     * so tags from an earlier load never pile up.
     */
    private List<String> tagNames = new ArrayList<>();
    private TagCloudAdapter tagAdapter;
    /**
     * Banner image URLs, rebuilt from scratch by setEnterprisePhotoList on each call.
     */
    private List<String> photoUrls = new ArrayList<>();
    private String enterpriseId;
    private String enterpriseName;
    @BindView(id = R.id.activity_enterprise_tv_self_more, click = true)
    private TextView moreButton;
    /**
     * Starts false and is flipped by each tap on moreButton. Together with setMoreVisibility it
     * decides the label and the visibility of the extra subsidy rows.
     */
    private boolean moreExpanded;
    private LoginAndRegisterDialog loginDialog;
    /**
     * Written only by setUserLogin, which the presenter calls. It is false until the presenter
     * reports otherwise.
     */
    private boolean loggedIn;
    /**
     * Rows for the call dialog, matched later by their text, not by position. It holds just the
     * free-call row while logged out and is replaced by two rows when a service person is known.
     */
    private List<CharSequence> callItems = new ArrayList<>();
    /**
     * Refreshed from WorkFragment's static field each time showCallDialog runs, so the item
     * callback reads the agent that was current when the dialog opened.
     */
    ServicePeopleEntity servicePeople;

    /**
     * Dispatches taps on the five click-enabled views. Sign and attention need loggedIn; the
     * question and phone buttons work for anyone, and each of them records an analytics event.
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.activity_enterprise_tv_self_more:
                // Toggles moreExpanded. The label and the visibility of both extra views switch in
                // the same branch, so a single tap keeps them consistent.
                if (moreExpanded) {
                    moreButton.setText("\u9690\u85cf\u4f01\u4e1a\u5168\u90e8\u8865\u8d34>");
                    moreExpanded = false;
                    setMoreVisibility(View.VISIBLE);
                } else {
                    moreExpanded = true;
                    moreButton.setText(R.string.self_more);
                    setMoreVisibility(View.GONE);
                }
                break;
            case R.id.activity_enterprise_btn_sign:
                // Logged-out taps open the login dialog through showLogin and return early, so no
                // sign-up request is sent and no "sign" analytics event is recorded.
                if (!loggedIn) {
                    showLogin();
                    return;
                }
                mPresenter.signEnterprise(enterpriseId, enterpriseName);
                MobclickAgent.onEvent(this, "sign");
                break;
            case R.id.activity_enterprise_btn_attention:
                if (!loggedIn) {
                    showLogin();
                    return;
                }
                mPresenter.positionAttention(enterpriseId);
                MobclickAgent.onEvent(this, "attention");
                break;
            // Opens SubsidyListActivity with subsidy_type 4 and passes the name and id under the
            // same keys this activity reads in getBundleExtras.
            case R.id.activity_enterprise_btn_question: {
                MobclickAgent.onEvent(this, "enterprise_question");
                Bundle bundle = new Bundle();
                bundle.putInt("subsidy_type", 4);
                bundle.putString(EnterpriseDetailInfoActivity.EXTRA_NAME, enterpriseName);
                bundle.putString(EnterpriseDetailInfoActivity.EXTRA_EID, enterpriseId);
                readyGo(SubsidyListActivity.class, bundle);
                break;
            }
            case R.id.activity_enterprise_btn_phone:
                MobclickAgent.onEvent(this, "enterprise_brokerPhone");
                showCallDialog();
                break;
        }
    }

    /**
     * Applies one visibility value to the assistion view and the more-condition view together, so
     * they are always shown or hidden as a pair.
     */
    private void setMoreVisibility(int visibility) {
        assistionView.setVisibility(visibility);
        moreConditionView.setVisibility(visibility);
    }

    /**
     * Presenter callback that shows message in a one-button dialog with fixed title and button
     * text. The button has no callback set, so nothing else happens.
     */
    @Override
    public void showSuccess(String message) {
        new EasyDialog.Builder<>(mContext)
                .title("\u63d0\u793a")
                .content(message)
                .positiveText("\u77e5\u9053\u4e86")
                .show();
    }

    /**
     * Replaces the id and name when the activity is delivered a new intent, and stores a boolean
     * preference under "eid-" plus the new id. Nothing here asks the presenter to reload, so the
     * views keep the data already shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        enterpriseId = intent.getStringExtra(EXTRA_EID);
        enterpriseName = intent.getStringExtra(EXTRA_NAME);
        PreferenceUtils.putBoolean("eid-" + enterpriseId, true);
    }

    /**
     * Stops a running countdown and drops the reference. The null check in this method then guards
     * a second pass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownView != null) {
            if (countdownView.isRun()) {
                countdownView.setRun(false);
            }
            countdownView = null;
        }

    }

    /**
     * Show call dialog.
     */
    public void showCallDialog() {
        String title = "\u5b98\u65b9\u514d\u8d39\u7535\u8bdd";
        String positiveText = "\u767b\u5f55\u4eab\u53d7\u4e13\u5c5e\u7ecf\u7eaa\u4eba\u670d\u52a1";
        servicePeople = WorkFragment.servicePeople;
        if (servicePeople != null) {
            title = "\u6211\u7684\u4e13\u5c5e\u7ecf\u7eaa\u4eba";
            positiveText = "\u77e5\u9053\u4e86";
            // With a service person, the list is rebuilt as exactly two rows: the personal agent
            // first, then the free-call row. Without one, callItems keeps whatever initViewsAndEvents or the
            // logout event put there.
            callItems.clear();
            callItems.add("\u62e8\u6253\u4e13\u5c5e\u7ecf\u7eaa\u4eba" + servicePeople.getServicePeopleName() + ":" + servicePeople.getServicePeoplePhone());
            callItems.add(mContext.getString(R.string.free_call_str));
        }

        // Builds a dialog from the current callItems. The positive button's text and its login
        // prompt depend on whether a service person was found above.
        new EasyDialog.Builder<>(mContext)
                .title(title)
                .items(callItems)
                .itemsCallback(new EasyDialog.ListCallback() {
                    @Override
                    public void onItemClick(@NonNull EasyDialog dialog, @NonNull View itemView, @NonNull int position, @NonNull Object text) {
                        // The row's text is compared with the free_call_str resource. A match
                        // dials the free number; any other row is treated as the agent row and
                        // uses the agent's phone, showing a toast when that phone is empty.
                        if (text.toString().equals(mContext.getString(R.string.free_call_str))) {
                            FastClickUtils.callPhone(mContext, mContext.getString(R.string.free_phone_number));
                        } else {
                            String phone = servicePeople.getServicePeoplePhone();
                            if (!StringUtils.isEmpty(phone)) {
                                FastClickUtils.callPhone(mContext, phone);
                            } else {
                                showToast("\u6ca1\u6709\u8054\u7cfb\u65b9\u5f0f");
                            }
                        }
                    }
                })
                .positiveText(positiveText).onPositive(new EasyDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull EasyDialog dialog, @NonNull EasyButton.EasyButtonType type) {
                // Logged-out users are offered the login dialog
                if (!loggedIn) {
                    loginDialog.show();
                }
            }
        })
                .show();
    }

    @Override
    protected int getToolbarTitle() {
        return R.string.app_name;
    }

    /**
     * Reads the id and name from the start extras. initViewsAndEvents uses both values, so they
     * need to be set before it runs.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        enterpriseId = extras.getString(EXTRA_EID);
        enterpriseName = extras.getString(EXTRA_NAME);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_enterprise_detail_info;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // Created before the presenter calls below, because showLogin and the dialog callbacks show
        // it.
        loginDialog = new LoginAndRegisterDialog(mContext);
        setToolbarTitle(enterpriseName);
        fullName.setText(enterpriseName);
        // The presenter must exist before getEntepriseInfoDetail and getUserInfo; it is created here, not
        // by the base class.
        mPresenter = new EnterpriseInfoPresenterImpl(this, this);
        mPresenter.getEntepriseInfoDetail(enterpriseId);
        mPresenter.getUserInfo();
        getToolbar().setLeftButtonRes(R.drawable.back);

        // loggedIn is read right after getUserInfo, so this branch sees the new state only if
        // setUserLogin is called before that call returns. Otherwise it uses the field's default of
        // false.
        if (!loggedIn) {
            phoneButton.setText("\u514d\u8d39\u54a8\u8be2");
            callItems.add(mContext.getString(R.string.free_call_str));
        } else {
            phoneButton.setText("\u6211\u7684\u7ecf\u7eaa\u4eba");
        }
        // The subscriber casts every item to MessageEventEntity and reacts to three event names.
        // Any other name, as well as completion and errors, is ignored.
        addSubscription(RxBus.getDefault().take(MessageEventEntity.class)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        handleEvent((MessageEventEntity) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void handleEvent(MessageEventEntity event) {
                        // A login event asks the presenter for user info again and switches the
                        // phone label. A logout event restores both action buttons and cuts
                        // callItems back to the single free-call row. An enterprise-name event
                        // asks the presenter for the applied and followed enterprises, whose ids
                        // come back through setApplyEnterpriseId and setAttentionEnterpriseId.
                        if (event.getEventName().equals("event_login")) {
                            mPresenter.getUserInfo();
                            phoneButton.setText("\u6211\u7684\u7ecf\u7eaa\u4eba");
                        } else if (event.getEventName().equals("event_login_out")) {
                            resetAttentionButton();
                            resetSignButton();
                            phoneButton.setText("\u514d\u8d39\u54a8\u8be2");
                            callItems.clear();
                            callItems.add(mContext.getString(R.string.free_call_str));
                        } else if (event.getEventName().equals("event_enterprise_name")) {
                            mPresenter.getApplyAndAttentionEnterprise();
                        }
                    }
                }));

        // When the countdown ends, the details are requested again. A fresh response can then call
        // setSelfTime or setSelfStatue to show the next phase.
        countdownView.setTimeListerner(new TimeTextView.TimeListerner() {
            @Override
            public void finishTime() {
                mPresenter.getEntepriseInfoDetail(enterpriseId);
            }
        });
    }

    /**
     * The bottom button bar is the view handed to the base class as the loading target.
     */
    @Override
    protected View getLoadingTargetView() {
        return bottomLayout;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.FADE;
    }

    /**
     * Maps each tag to its name and installs a new adapter each time. An empty list gives an empty
     * cloud.
     */
    @Override
    public void setEnterpriseTagList(List<EnterpriseTag> tagList) {
        tagNames.clear();
        for (EnterpriseTag tag : tagList) {
            tagNames.add(tag.getTagName());
        }
        tagAdapter = new TagCloudAdapter(this, tagNames, R.layout.tagview);
        tagCloud.setAdapter(tagAdapter);
    }

    /**
     * Each photo name becomes a URL through Configuration.getPicUrlFormate with the enterprisepic
     * base, and the whole list goes to the banner in one call.
     */
    @Override
    public void setEnterprisePhotoList(List<EnterprisePhotoList> photoLists) {
        photoUrls.clear();
        for (EnterprisePhotoList list : photoLists) {
            photoUrls.add(Configuration.getPicUrlFormate(Configuration.api_one.enterprisepic, list.getEnterprisePhotoName()));
        }
        banner.setImagesUrl(photoUrls);
    }

    @Override
    public void setFullEnterpriseName(String name) {
        fullName.setText(name);
    }

    @Override
    public void setMage(String wage) {
        this.wage.setText(wage);
    }

    @Override
    public void setApplyCount(String toast) {
        applyText.setText(toast);
    }

    @Override
    public void setWorkDesc(String workDesc) {
        this.workDesc.setText(workDesc);

    }

    @Override
    public void setWageDesc(String wageDesc) {
        this.wageDesc.setText(wageDesc);
    }

    @Override
    public void setCompanyDesc(String companyDesc) {
        this.companyDesc.setText(companyDesc);
    }

    @Override
    public void setSelfRecommend(String recommend) {
        selfRecommend.setText(recommend);
    }

    /**
     * A subsidyType of 1 picks the first status label; every other value picks the second. The
     * times are always passed on, but run is called only when the countdown is idle, so repeated
     * responses update it without starting it twice.
     */
    @Override
    public void setSelfTime(int subsidyType, long[] times) {
        selfStatus.setVisibility(View.VISIBLE);
        if (subsidyType == 1) {
            selfStatus.setText("\u8ddd\u79bb\u6d3b\u52a8\u5f00\u59cb\u8fd8\u6709");
        } else {
            selfStatus.setText("\u8ddd\u79bb\u6d3b\u52a8\u7ed3\u675f\u4ec5\u5269");
        }
        countdownView.setTimes(times);
        if (!countdownView.isRun()) {
            countdownView.run();
        }
    }

    /**
     * Hides the status label but keeps its space (INVISIBLE), and reuses the countdown view to
     * show static text in a fixed grey color.
     */
    @Override
    public void setSelfStatue(String text) {
        selfStatus.setVisibility(View.INVISIBLE);
        countdownView.setTextColor(getResources().getColor(R.color.eaeaea));
        countdownView.setText(text);
    }

    @Override
    public void setSelfGone() {
        selfRecommendCard.setVisibility(View.GONE);
    }

    @Override
    public void setSelfCondition(String condition) {
        selfCondition.setText(condition);
    }

    @Override
    public void setSelfAmount(String amount) {
        selfAmount.setText(amount);
    }

    /**
     * Marks the sign-up as done and disables the button. Only resetSignButton, run on logout,
     * enables it again.
     */
    @Override
    public void setSignBtn() {
        signButton.setText("\u62a5\u540d\u6210\u529f");
        signButton.setEnabled(false);
    }

    @Override
    public void setAtten() {
        attentionButton.setText("\u5df2\u5173\u6ce8");
        attentionButton.setEnabled(false);
    }

    /**
     * Reset sign button.
     */
    public void resetSignButton() {
        // Puts the sign button back to its default label and enables it, undoing setSignBtn after
        // logout.
        signButton.setText("\u514d\u8d39\u62a5\u540d");
        signButton.setEnabled(true);
    }

    /**
     * Reset attention button.
     */
    public void resetAttentionButton() {
        // Mirror of resetSignButton for the attention button, undoing setAtten.
        attentionButton.setText("\u5173\u6ce8");
        attentionButton.setEnabled(true);
    }

    /**
     * The only writer of loggedIn. widgetClick, showCallDialog and the positive dialog button all
     * read the value stored here.
     */
    @Override
    public void setUserLogin(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * An empty id is ignored. Otherwise the button is marked signed only when the id equals this
     * page's enterpriseId.
     */
    @Override
    public void setApplyEnterpriseId(String enterpriseId) {
        if (!StringUtils.isEmpty(enterpriseId)) {
            if (this.enterpriseId.equals(enterpriseId)) {
                setSignBtn();
            }
        }
    }

    /**
     * Same check as setApplyEnterpriseId for the follow state. It disables the attention button
     * only when the ids match.
     */
    @Override
    public void setAttentionEnterpriseId(String enterpriseId) {
        if (!StringUtils.isEmpty(enterpriseId)) {
            if (enterpriseId.equals(this.enterpriseId)) {
                setAtten();
            }
        }
    }

    @Override
    public void setMoreCondition(String text) {
        moreConditionView.setText(text);
    }

    /**
     * Shows the more toggle, which starts hidden and is never hidden again by the code shown here.
     */
    @Override
    public void setMoreRecommend() {
        moreButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLogin() {
        // After the base handling, the login dialog is shown; the sign and attention taps
        // rely on this to prompt logged-out users.
        super.showLogin();
        loginDialog.show();
    }
}
