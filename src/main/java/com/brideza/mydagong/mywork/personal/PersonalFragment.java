/*
 * Shows the user's profile page: a header that swaps between a logged-in and a logged-out layout,
 * menu rows that route to other screens, and a pull-to-refresh that reloads the profile. Profile
 * data comes two ways: the cached UserInfoResBean in RecruitCacheManager, which loadUserInfo binds
 * at once, and a fresh fetch through presenter.requestUserInfo, whose answer arrives in
 * onUserInfoLoaded, which writes the cache and binds again. Login and logout events on RxBus, plus
 * two numbered RxBus2 channels, drive these same paths from elsewhere in the app. initData
 * dereferences views that initView assigns, so initView must run first, and onDestroy releases the
 * four subscriptions that initData opens.
 */
package com.brideza.mydagong.mywork.personal;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseWithPagerFragment;
import com.brideza.mydagong.mywork.basetool.BusSubscriber;
import com.brideza.mydagong.mywork.bean.TranNameEvent;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.data.session.LoginManager;
import com.brideza.mydagong.mywork.route.RouteTargets;
import com.brideza.mydagong.mywork.domain.event.LoginEvent;
import com.brideza.mydagong.mywork.domain.event.LogoutEvent;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.mydagong.mywork.moneyhelp.broker.BrokerManagerActivity;
import com.brideza.mydagong.mywork.personal.errorcorrent.ErrorCorrRecordActivity;
import com.brideza.mydagong.mywork.utils.PhoneUtils;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SafeClickListener;
import com.brideza.mydagong.mywork.view.CircleCropTransform;
import com.brideza.mydagong.mywork.view.ActionDialog;
import com.brideza.mydagong.mywork.view.ClassicsHeader;
import com.brideza.mydagong.mywork.view.MyWaveView;

import java.util.List;

import rx.Subscription;

public class PersonalFragment extends BaseWithPagerFragment<PersonalContract.Presenter>
    implements PersonalContract.View {

  /**
   * Set by bindUserInfo only when the profile has an avatar path, and not cleared when a later
   * profile has none, so it can hold an older URL.
   */
  String avatarUrl;

  private MyWaveView waveView;

  /**
   * Kept in fields so onDestroy can unsubscribe each one.
   */
  private Subscription tranNameSubscription;
  private Subscription refreshSubscription;
  private Subscription logoutSubscription;
  private Subscription loginSubscription;

  private SmartRefreshLayout refreshLayout;
  private RelativeLayout loginHeadLayout;
  private ImageView headerImage;
  private ImageView sexImage;
  private TextView nameText;
  private TextView authIconText;
  private TextView phoneText;
  private RelativeLayout logoutHeadLayout;
  private LinearLayout managerLayout, concernLayout, careerLayout, errorRecordLayout;
  private LinearLayout aboutLayout, lineLayout, bankCardLayout, zxxLayout, accountDetailLayout;

  /**
   * Binds only the cached profile and does not fetch. The analytics page start here is paired with
   * onPageEnd in onPause under the same page name.
   */
  @Override public void onResume() {
    super.onResume();
    waveView.startWave();
    MobclickAgent.onPageStart("我的");

    loadUserInfo();
  }

  @Override protected boolean initInjector(ActivityModule activityModule) {
    // Injects the presenter through the generated component; PersonalModule receives this fragment
    // as both constructor arguments.
    DaggerPersonalComponent.builder()
        .activityModule(activityModule)
        .personalModule(new PersonalModule(this, this))
        .build()
        .inject(this);
    return true;
  }

  @Override protected int getLayoutId() {
    return R.layout.my_info_fragment;
  }

  @Override protected void initView(View view) {
    refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.srl_refresh);
    loginHeadLayout = (RelativeLayout) view.findViewById(R.id.rel_login_head);
    waveView = (MyWaveView) view.findViewById(R.id.myWaveView);
    headerImage = (ImageView) view.findViewById(R.id.iv_header);
    sexImage = (ImageView) view.findViewById(R.id.iv_sex);
    nameText = (TextView) view.findViewById(R.id.txt_name);
    authIconText = (TextView) view.findViewById(R.id.txt_auth_icon);
    phoneText = (TextView) view.findViewById(R.id.txt_phone);
    logoutHeadLayout = (RelativeLayout) view.findViewById(R.id.rel_logout_head);
    managerLayout = (LinearLayout) view.findViewById(R.id.lin_manager);
    concernLayout = (LinearLayout) view.findViewById(R.id.lin_concer);
    careerLayout = (LinearLayout) view.findViewById(R.id.lin_career);
    errorRecordLayout = (LinearLayout) view.findViewById(R.id.ll_error_record);
    accountDetailLayout = (LinearLayout) view.findViewById(R.id.lin_account_detail);
    lineLayout = (LinearLayout) view.findViewById(R.id.lin_line);
    bankCardLayout = (LinearLayout) view.findViewById(R.id.lin_banck_card);
    zxxLayout = (LinearLayout) view.findViewById(R.id.lin_zxx);
    aboutLayout = (LinearLayout) view.findViewById(R.id.lin_about);

    // Only pull-down refresh is used; the page has no paging to load more of.
    refreshLayout.setEnableLoadMore(false);
  }

  @Override protected void initData() {
    // Subscribes before the header is chosen, so a login or logout event fired after this point
    // still updates the layout.
    subscribeLoginEvent();
    subscribeLogoutEvent();

    if (LoginManager.getInstance().isLoggedIn()) {
      showLoggedInViews();
    } else {
      showLoggedOutViews();
    }

    // takeUntil checks isDetached on each event and ends this stream once an event arrives while
    // the fragment is detached.
    tranNameSubscription =
        RxBus2.getInstance().<TranNameEvent>toObservable(1771).takeUntil(event -> isDetached())
            .subscribe(new BusSubscriber<TranNameEvent>(this) {
              @Override protected void onEvent(TranNameEvent event) {
                // The event's payload is ignored: the handler rereads the cache and does nothing
                // if no profile is stored yet.
                UserInfoResBean userInfoResBean = RecruitCacheManager.getInstance().getUserInfo();
                if (userInfoResBean != null) {
                  showLoggedInViews();
                  bindUserInfo(userInfoResBean);
                }
              }
            });
    // Any event on this channel just starts a fresh fetch. There is no takeUntil here, so only
    // onDestroy ends this subscription.
    refreshSubscription =
        RxBus2.getInstance().toObservable(2001).subscribe(new BusSubscriber<Object>(this) {
          @Override protected void onEvent(Object o) {
            PersonalFragment.this.presenter.requestUserInfo();
          }
        });

    // Unlike the other rows, this one uses SafeClickListener rather than a plain lambda.
    errorRecordLayout.setOnClickListener(new SafeClickListener() {
      @Override public void onSafeClick(View v) {
        PersonalFragment.this.openActivity(ErrorCorrRecordActivity.class);
      }
    });

    refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
    // Offline or logged-out pulls call finishRefresh(0) at once, the same call onUserInfoLoaded makes after a
    // load. Exceptions from a logged-in refresh are printed, not rethrown.
    refreshLayout.setOnRefreshListener(layout -> {
      if (checkNetwork()) {
        if (LoginManager.getInstance().isLoggedIn()) {
          try {
            refreshLoggedInState();
          } catch (Exception e) {
            e.printStackTrace();
          }
        } else {
          refreshLayout.finishRefresh(0);
        }
      } else {
        refreshLayout.finishRefresh(0);
      }
    });

    zxxLayout.setOnClickListener(v -> {
      // If PhoneUtils finds the app by its package name, it launches that app; otherwise a VIEW
      // intent opens the download page in whatever app handles web links.
      if (PhoneUtils.isAppInstalled(getContext(), "com.wallet.app.mywallet")) {
        PhoneUtils.openWalletApp(getContext());
      } else {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse("http://app-download.example/web/h5/zxx_download_2.html");
        intent.setData(uri);
        startActivity(intent);
      }
    });

    // About opens with no login check. Concern, Career and the broker manager row check login and
    // otherwise go through the login screen, carrying the route key they wanted.
    aboutLayout.setOnClickListener(v -> openFragment(RouteTargets.AppRouteTarget.ABOUT));
    concernLayout.setOnClickListener(v -> {
      if (LoginManager.getInstance().isLoggedIn()) {
        openFragment(RouteTargets.AppRouteTarget.CONCERN);
      } else {
        gotoLoginWithFragment(RouteTargets.AppRouteTarget.CONCERN);
      }
    });

    // Does nothing while offline. The presenter's answer comes back through showBankCardTip.
    bankCardLayout.setOnClickListener(v -> {
      if (checkNetwork()) {
        presenter.requestBankCardStatus();
      }
    });

    careerLayout.setOnClickListener(v -> {
      if (LoginManager.getInstance().isLoggedIn()) {
        openFragment(RouteTargets.AppRouteTarget.CAREER);
      } else {
        gotoLoginWithFragment(RouteTargets.AppRouteTarget.CAREER);
      }
    });

    // No login check is needed: this header is visible only after showLoggedInViews, and
    // logged-out users see logoutHeadLayout, which sends them to log in.
    loginHeadLayout.setOnClickListener(view -> openFragment(RouteTargets.AppRouteTarget.PERSONAL_INFO));
    logoutHeadLayout.setOnClickListener(view -> {
      gotoLoginWithFragment(RouteTargets.AppRouteTarget.PERSONAL_INFO);
    });

    managerLayout.setOnClickListener(view -> {
      if (LoginManager.getInstance().isLoggedIn()) {
        openActivity(BrokerManagerActivity.class);
      } else {
        gotoLoginWithFragment(RouteTargets.AppRouteTarget.BROKER_MANAGER);
      }
    });

    // Like the bank card and error record rows, this row is shown only by showLoggedInViews, so it
    // goes straight to its screen.
    accountDetailLayout.setOnClickListener(view -> {
      openFragment(RouteTargets.AppRouteTarget.ACCOUNT_DETAIL);
    });
  }

  /**
   * Online and logged in: bind the cache, then fetch. Online and logged out: nothing beyond the
   * wave. Offline: bind whatever is cached, whatever the login state.
   */
  @Override protected void onFragmentVisible() {
    waveView.startWave();
    if (checkNetwork()) {
      if (LoginManager.getInstance().isLoggedIn()) {
        refreshLoggedInState();
      }
    } else {
      loadUserInfo();
    }
  }

  /**
   * Uses the class-keyed RxBus, not the number-keyed RxBus2. A login switches the header and then
   * loads the new user's profile.
   */
  void subscribeLoginEvent() {
    loginSubscription = RxBus.getInstance().toObservable(LoginEvent.class).subscribe(new BusSubscriber<LoginEvent>(this) {
      @Override protected void onEvent(LoginEvent event) {
        showLoggedInViews();
        refreshLoggedInState();
      }
    });
  }

  /**
   * Only hides the logged-in views; the texts and images bound earlier stay in the hidden header.
   */
  void subscribeLogoutEvent() {
    logoutSubscription =
        RxBus.getInstance().toObservable(LogoutEvent.class).subscribe(new BusSubscriber<LogoutEvent>(this) {
          @Override protected void onEvent(LogoutEvent logoutEvent) {
            showLoggedOutViews();
          }
        });
  }

  /**
   * The cache is bound first so the header fills at once; the network answer then replaces it
   * through onUserInfoLoaded.
   */
  private void refreshLoggedInState() {
    loadUserInfo();
    presenter.requestUserInfo();
  }

  private void loadUserInfo() {
    // Binds only when a profile is cached and the page is the visible one in its pager; a hidden
    // page is bound later from onFragmentVisible.
    if (hasUserInfo()) {
      UserInfoResBean userInfoResBean = RecruitCacheManager.getInstance().getUserInfo();
      if (getUserVisibleHint()) {
        bindUserInfo(userInfoResBean);
      }
    }
  }

  private boolean hasUserInfo() {
    return RecruitCacheManager.getInstance().getUserInfo() != null;
  }

  private void bindUserInfo(UserInfoResBean userInfoResBean) {
    if (userInfoResBean != null) {
      nameText.setText(userInfoResBean.getName());
      // Only the first number is shown. A null or empty list leaves the previous text in place.
      List<String> strings = userInfoResBean.getMobile();
      if (strings != null && strings.size() > 0) {
        phoneText.setText(strings.get(0));
      }
      // Glide and CircleCropTransform need the activity, so while detached only the texts and the
      // audit status are updated.
      if (getActivity() != null) {
        //***************** 头像相关设置 开始 *****************//
        if (userInfoResBean.getGender() == 1) {
          sexImage.setImageResource(R.mipmap.icon_sex_man);
          Glide.with(this)
              .load(R.mipmap.img_man)
              .transform(new CircleCropTransform(getActivity()))
              .into(headerImage);
        } else if (userInfoResBean.getGender() == 2) {
          sexImage.setImageResource(R.mipmap.icon_sex_woman);
          Glide.with(this)
              .load(R.mipmap.img_woman)
              .transform(new CircleCropTransform(getActivity()))
              .into(headerImage);
        } else {
          Glide.with(this)
              .load(R.mipmap.img_man)
              .transform(new CircleCropTransform(getActivity()))
              .into(headerImage);
        }

        // With base B and path a/b.png, the URL becomes
        // B/a/b.png?x-oss-process=image/resize,h_150, which asks for a copy 150 high. Loading it
        // into the same headerImage makes Glide replace the placeholder request started above.
        if (!TextUtils.isEmpty(userInfoResBean.getAvataPath())) {
          avatarUrl = PhoneUtils.getImageBaseUrl()
              + "/"
              + userInfoResBean.getAvataPath()
              + "?x-oss-process=image/resize,h_150";
          Glide.with(this)
              .load(avatarUrl)
              .transform(new CircleCropTransform(getActivity()))
              .into(headerImage);
        }
        //***************** 头像相关设置 结束 *****************//
      }

      // Without authentication info, authIconText keeps whatever status it last showed.
      if (userInfoResBean.getAuthenInfo() != null) {
        BankCardCheck.showAuditStatus(userInfoResBean.getAuthenInfo().getAuditStatus(), authIconText);
      }
    }
  }

  /**
   * Shows the logged-in header and the four rows that need an account; showLoggedOutViews below
   * hides exactly these again.
   */
  public void showLoggedInViews() {
    loginHeadLayout.setVisibility(View.VISIBLE);
    logoutHeadLayout.setVisibility(View.GONE);
    accountDetailLayout.setVisibility(View.VISIBLE);
    bankCardLayout.setVisibility(View.VISIBLE);
    lineLayout.setVisibility(View.VISIBLE);
    errorRecordLayout.setVisibility(View.VISIBLE);
  }

  public void showLoggedOutViews() {
    loginHeadLayout.setVisibility(View.GONE);
    logoutHeadLayout.setVisibility(View.VISIBLE);
    accountDetailLayout.setVisibility(View.GONE);
    bankCardLayout.setVisibility(View.GONE);
    lineLayout.setVisibility(View.GONE);
    errorRecordLayout.setVisibility(View.GONE);
  }

  public void gotoLoginWithFragment(String fragmentKey) {
    Intent intent = new Intent();
    // The route key is passed under the extra name "fragmentkey" so the login screen receives the
    // screen the user asked for.
    intent.putExtra("fragmentkey", fragmentKey);
    openActivity(LoginActivity.class, intent);
  }

  @Override public void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("我的");
  }

  @Override public void onDestroy() {
    // Releases all four bus subscriptions before the base class tears down.
    unsubscribe(loginSubscription);
    unsubscribe(tranNameSubscription);
    unsubscribe(logoutSubscription);
    unsubscribe(refreshSubscription);
    super.onDestroy();
  }

  /**
   * ================ PersonalContract.View ====================
   */

  @Override public void onUserInfoLoaded(UserInfoResBean userInfoResBean) {
    // Stops the refresh spinner before anything else, so a binding failure below cannot leave it
    // spinning. The profile is cached before binding, so later loadUserInfo calls see it.
    refreshLayout.finishRefresh(0);
    RecruitCacheManager.getInstance().setUserInfo(userInfoResBean);
    try {
      // Exceptions from binding are printed, not rethrown, so the cache write above still holds.
      bindUserInfo(userInfoResBean);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void showBankCardTip(String bankCardTip) {
    // A null or empty tip means an ID card is still needed. The dialog says so, and its single
    // button closes it and opens ID card authentication. Any other tip is used directly as a route
    // key.
    if (TextUtils.isEmpty(bankCardTip)) {
      ActionDialog dialog = new ActionDialog(getActivity());
      dialog.content("宝宝，你离上传银行卡还差一张身份证的距离~");
      dialog.btnNum(1)
          .cornerRadius(10.0F)
          .btnText(getString(R.string.i_know))
          .contentGravity(Gravity.CENTER)
          .isTitleShow(false)
          .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue))
          .setOnBtnClickL(() -> {
            dialog.dismiss();
            openFragment(RouteTargets.AppRouteTarget.ID_CARD_AUTH);
          });
      dialog.show();
    } else {
      openFragment(bankCardTip);
    }
  }

  @Override public void onDetach() {
    super.onDetach();
    // Stops the wave started in onResume and onFragmentVisible.
    waveView.stopWave();
    //强制回收内存
    System.gc();
  }
}
