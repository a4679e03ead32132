/*
 * Verifies the user by the last four digits of an ID number, on one page of the security
 * verification pager. Digits arrive as strings on RxBus2 topic 1992 and fill four DigitCell models
 * that InputIDNumAdapter draws; once four are collected they go to the presenter's checkIdNum. The
 * result comes back through onInputReset, which finishes login with the UserLogin held from sticky
 * topic 1991, or through showError, which flashes the cells and reopens input. Both subscriptions
 * are made in initListener and released in onDestroyView. inputCount, inputBuilder and digitCells
 * must change together so that cell index, count and typed text stay aligned.
 */
package com.brideza.mydagong.mywork.login.securit.checkin;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.brideza.mydagong.mywork.R;
import com.brideza.mydagong.mywork.adapter.InputIDNumAdapter;
import com.brideza.mydagong.mywork.basetool.ActivityModule;
import com.brideza.mydagong.mywork.basetool.BaseWithPagerFragment;
import com.brideza.mydagong.mywork.bean.UserInfoResBean;
import com.brideza.mydagong.mywork.bean.UserLogin;
import com.brideza.mydagong.mywork.domain.event.LoginEvent;
import com.brideza.mydagong.mywork.login.ErrorCorrModule;
import com.brideza.mydagong.mywork.login.LoginActivity;
import com.brideza.mydagong.mywork.login.securit.SecurityVerificationActivity;
import com.brideza.mydagong.mywork.main.ContainerActivity;
import com.brideza.mydagong.mywork.moneyhelp.broker.BrokerManagerActivity;
import com.brideza.mydagong.mywork.utils.ActivityStack;
import com.brideza.mydagong.mywork.utils.RecruitCacheManager;
import com.brideza.mydagong.mywork.utils.RxBus;
import com.brideza.mydagong.mywork.utils.RxBus2;
import com.brideza.mydagong.mywork.utils.SpUtils;
import com.brideza.mydagong.mywork.utils.TimeUtils;
import com.brideza.mydagong.mywork.data.session.UserSession;
import com.brideza.mydagong.mywork.route.RouteTargets;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/*
* 输入身份证后四位
* */
public class CheckIDNumFragment extends BaseWithPagerFragment<ErrorCorrModule.CheckIDNumPresenter> implements ErrorCorrModule.CheckIDNumView {
    ArrayList<CellInfo> infoList = new ArrayList<>();
    /**
     * Four cell models shared by reference with InputIDNumAdapter; they are changed in place and
     * the adapter is then notified, so this list is never replaced.
     */
    ArrayList<DigitCell> digitCells = new ArrayList<>();
    /**
     * Number of filled cells, kept from 0 to 4. It stays at 4 after a submission until showError
     * or onInputReset sets it to 0, and while it is 4 further digits and deletes are ignored.
     */
    int inputCount = 0;
    /**
     * Digits typed since the last submission. It is swapped for an empty builder when four are
     * sent, so its length can be below inputCount.
     */
    StringBuilder inputBuilder = new StringBuilder();
    private RecyclerView idNumRecycler;
    private TextView userIdWarnView;
    private InputIDNumAdapter inputAdapter;
    private UserLogin userLogin;
    private TextView errorView;
    /**
     * Cleared by onInputReset so that no digits are taken while login finishes; showError sets it
     * back to true.
     */
    private boolean acceptInput = true;
    private boolean stopped;
    private String fromKey;
    /** The key subscription; a page the pager dropped must not take the keys of the next one. */
    private Subscription keySubscription;
    private Subscription loginSubscription;

    @Override
    protected void initData() {
        // Only the page the user can see posts 1 on topics 1993 and 1994; the phone page posts 2
        // on 1993 instead.
        if (getUserVisibleHint()) {
            RxBus2.getInstance().post(1993, 1);
            RxBus2.getInstance().post(1994, 1);
        }
    }

    @Override
    protected boolean initInjector(ActivityModule module) {
        // Builds the Dagger component with this fragment passed as both arguments of
        // CheckIDNumModule, then injects this fragment.
        DaggerCheckIDNumComponent.builder().activityModule(module).checkIDNumModule(
                new CheckIDNumModule(this, this)
        ).build().inject(this);
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_id_num;
    }

    @Override
    protected void initView(View view) {
        errorView = (TextView) view.findViewById(R.id.tv_error);
        userIdWarnView = (TextView) view.findViewById(R.id.tv_user_id_warn);
        idNumRecycler = (RecyclerView) view.findViewById(R.id.recycler_id_num);
        // The host must be SecurityVerificationActivity, or this cast throws; its fragment key
        // decides where completeLogin goes.
        SecurityVerificationActivity submitActivity = (SecurityVerificationActivity) getActivity();
        fromKey = submitActivity.getFragmentKey();
    }

    @Override
    protected void initListener() {
        //设置输入框
        UserInfoResBean recruitInfo = RecruitCacheManager.getInstance().getUserInfo();
        UserSession.getInstance().getTempInfo();
        // With no cached user info the prompt keeps its layout text. Gender 1 adds 先生, 2 adds 女士,
        // and any other value adds nothing.
        if (recruitInfo != null) {
            int gender = recruitInfo.getGender();
            String genderText = "";
            if (gender == 1) {
                genderText = "先生";
            } else if (gender == 2) {
                genderText = "女士";
            }

            String username = recruitInfo.getName();
            // Masks the name: longer than two characters keeps first and last, e.g. a
            // three-character name becomes first + X + last; otherwise only the first is kept.
            // An empty name leaves the prompt as it is.
            if (username.length() > 2) {
                String usernameFormat = username.substring(0, 1) + "X" + username.substring(username.length() - 1, username.length()) + " " + genderText + ", 请输入身份证后四位验证";
                userIdWarnView.setText(usernameFormat);
            } else if (username.length() > 0) {
                String usernameFormat = username.substring(0, 1) + "X " + genderText + ", 请输入身份证后四位验证";
                userIdWarnView.setText(usernameFormat);
            }
        }
        idNumRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The list is emptied and refilled with exactly four blank cells, so a repeated call never
        // grows it past four.
        if (digitCells != null) {
            digitCells.clear();
        }
        for (int i = 0; i < 4; i++) {
            digitCells.add(new DigitCell("", 0));
        }
        inputAdapter = new InputIDNumAdapter(getActivity(), digitCells);
        idNumRecycler.setAdapter(inputAdapter);
        // The login result from the earlier step is kept in userLogin; completeLogin reads its
        // token and ids, and onInputReset goes no further while it is null.
        loginSubscription = RxBus2.getInstance().<UserLogin>toStickyObservable(1991).subscribe(
                loginInfo -> {
                    this.userLogin = loginInfo;
                }
        );


        // An empty string is the delete key and any other string is one digit. Example: "1", "2",
        // "3", "4" fill cells 0 to 3 with state 1; on the fourth, inputCount is 4, so "1234" is
        // submitted and the builder is emptied.
        keySubscription = RxBus2.getInstance().<String>toObservable(1992).subscribe(
                inputDigit -> {
                    if (acceptInput) {
                        if (!TextUtils.isEmpty(inputDigit)) {
                            inputCount++;
                            if (inputCount <= 4) {
                                digitCells.get(inputCount - 1).setText(inputDigit);
                                digitCells.get(inputCount - 1).setState(TextUtils.isEmpty(inputDigit) ? 0 : 1);
                                inputBuilder.append(inputDigit);
                            } else {
                                inputCount = 4;
                                return;
                            }

                        } else {
                            //系统删除键
                            if (inputBuilder.length() < inputCount) {
                                // Submitted digits are not deleted until the check resets input.
                                return;
                            }
                            // Example: with "12" typed, the count goes from 2 to 1, cell 1 gets
                            // empty text and state 0, and the builder becomes "1". A delete with
                            // nothing typed drops the count to -1, which is put back to 0.
                            inputCount -= 1;
                            if (inputCount >= 0) {
                                digitCells.get(inputCount).setText(inputDigit);
                                digitCells.get(inputCount).setState(TextUtils.isEmpty(inputDigit) ? 0 : 1);
                                inputBuilder.deleteCharAt(inputCount);
                            } else {
                                inputCount = 0;
                                return;
                            }
                        }
                        inputAdapter.notifyDataSetChanged();
                        // The count reaches 4 here only on the digit that fills the last cell,
                        // since a fifth digit returns earlier. The presenter answers through
                        // onInputReset or showError.
                        if (inputCount >= 4) {
                            String idNumStr = inputBuilder.toString();
                            inputBuilder = new StringBuilder();
                            verifyIdNum(idNumStr);
                        }
                    }
                }
        );
    }


    private void verifyIdNum(String idNum) {
        presenter.checkIdNum(idNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts 1 on topic 1993 again on every resume, as initData does for the visible page.
        RxBus2.getInstance().post(1993, 1);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ending both bus subscriptions with the view lets a recreated view subscribe afresh in
        // initListener without duplicate handlers.
        RxBus2.getInstance().unsubscribe(keySubscription);
        RxBus2.getInstance().unsubscribe(loginSubscription);
    }

    /**
     * Stores the session from userLogin, posts LoginEvent, routes by fromKey and finishes the
     * login and verification activities; userLogin must be non-null. TimeStampDelta is server time
     * minus local time, e.g. 1000500 minus 1000000 gives 500.
     */
    private void completeLogin() {
        //重新赋值
        SpUtils.put("Token", userLogin.getToken());
        SpUtils.put("Uid", (long) userLogin.getUserID());
        SpUtils.put("Uuid", (long) userLogin.getUUID());
        SpUtils.put("ExpireTimeStamp", userLogin.getTokenExpireTimeStamp());
        SpUtils.put("TimeStampDelta", userLogin.getServerTimeStamp() - TimeUtils.now());
        UserSession.getInstance().setUserId(userLogin.getUserID());
        UserSession.getInstance().setUuid(userLogin.getUUID());
        RxBus.getInstance().post(new LoginEvent());
        // A non-empty key other than BROKER_MANAGER opens ContainerActivity with the key under
        // "fragmentkey". BROKER_MANAGER opens BrokerManagerActivity with a slide animation. An
        // empty key starts no screen here.
        if (!TextUtils.isEmpty(fromKey) && !(Objects.equals(fromKey, ""))
                && !Objects.equals(fromKey, RouteTargets.AppRouteTarget.BROKER_MANAGER)
        ) {
            Intent intent = new Intent(getActivity(), ContainerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("fragmentkey", fromKey);
            intent.putExtras(bundle);
            startActivity(intent, bundle);
        } else if (!TextUtils.isEmpty(fromKey) && Objects.equals(fromKey, RouteTargets.AppRouteTarget.BROKER_MANAGER)) {
            startActivity(new Intent(getActivity(), BrokerManagerActivity.class));
            getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
        }
        ActivityStack.getInstance().finishActivity(ActivityStack.getInstance().findActivity(LoginActivity.class));
        ActivityStack.getInstance().finishActivity(ActivityStack.getInstance().findActivity(SecurityVerificationActivity.class));
    }

    @Override
    public void onInputReset() {
        hideLoading();
        //登录成功
        acceptInput = false;
        // Input stays off from here on. If no UserLogin has arrived, nothing more happens;
        // otherwise the cells are cleared on the main thread after 100 ms and login completes.
        inputCount = 0;
        if (userLogin != null) {
            Observable.just(digitCells).delay(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(
                    info -> {
                        for (DigitCell digitCell : info) {
                            digitCell.setText("");
                        }
                        inputAdapter.notifyDataSetChanged();
                        completeLogin();
                    }
            );

        }
    }

    @Override
    public void showError(int code, String msg) {
        super.showError(code, msg);
        // Timeline: the cells turn to state 2 now, their text clears at 500 ms, and at 700 ms they
        // return to state 0 with input reopened. Until then inputCount is still 4, so new digits
        // and deletes are ignored.
        errorView.setVisibility(View.VISIBLE);
        //出错啦！
        for (DigitCell digitCell : digitCells) {
            digitCell.setState(2);
        }
        inputAdapter.notifyDataSetChanged();
        Observable.just(digitCells).delay(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).flatMap(
                infoList -> {
                    for (DigitCell digitCell : infoList) {
                        digitCell.setText("");
                    }
                    inputAdapter.notifyDataSetChanged();
                    return Observable.just(infoList);
                }
        ).delay(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(
                cellInfos -> {
                    Log.i("CheckIDNumFragment", "Tyranny.serverError: here1");
                    acceptInput = true;
                    inputCount = 0;
                    for (DigitCell digitCell : cellInfos) {
                        digitCell.setState(0);
                    }
                    inputAdapter.notifyDataSetChanged();
                    Log.i("CheckIDNumFragment", "Tyranny.serverError: here2");
                }
        );

    }

    /**
     * Read-only counterpart of DigitCell with the same state codes.
     */
    public static class CellInfo {
        private String text;
        private int state;//0 正常  1 输入中  2 输入错误

        public CellInfo(String text, int state) {
            this.text = text;
            this.state = state;
        }

        public String getText() {
            return text;
        }

        public int getState() {
            return state;
        }
    }

    /**
     * Mutable model of one digit box; the key handler, showError and onInputReset change its text
     * and state in place, and the adapter redraws it on notifyDataSetChanged.
     */
    public static class DigitCell {
        private String text;
        private int state;//0 正常  1 输入中  2 输入错误

        public DigitCell(String text, int state) {
            this.text = text;
            this.state = state;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
