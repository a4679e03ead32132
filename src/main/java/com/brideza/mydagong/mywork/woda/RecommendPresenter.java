/*
 * Runs the recommendation network requests through RecommendRepositoryImpl and reports each
 * outcome to the inherited view through one RecommendView callback. Every request is subscribed on
 * the io scheduler and observed on the Android main thread, so the view callbacks run on the UI
 * thread. applyRecommend stores the token, uid and Uuid that the other three requests read from
 * preferences, so it has to succeed before they carry credentials. The subscriptions of the
 * bank-card, recommendation-page and invite-fee requests are added to the shared subscriptions
 * collection; applyRecommend's subscription is not added.
 */
package com.brideza.mydagong.mywork.woda;

import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brideza.mydagong.mywork.entity.BankCardResBean;
import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.CreateInviteFee;
import com.brideza.mydagong.mywork.entity.GetMyRecomBean;
import com.brideza.mydagong.mywork.entity.RecommendListBean;
import com.brideza.mydagong.mywork.entity.UidCheckouRes;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 我荐、网络请求数据等
 */
public class RecommendPresenter extends WodaPresenter {
    /**
     * Each presenter owns one repository, and all four requests go through it.
     */
    private final RecommendRepositoryImpl repository = new RecommendRepositoryImpl();

    /**
     * Loads the bound bank cards, not the recommendation list, and reports the result to
     * view.onBankCardsResult. countdownID is final so the callbacks can pass it back unchanged and
     * the view can tell which action asked.
     */
    @Override
    public void requestRecommendList(final int countdownID) {
        Subscription subscription = repository.getBankCardList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<BindingBankCardsList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On a transport failure the view gets the generic network message with a
                        // fixed code 500 in place of a server code.
                        view.onBankCardsResult(false, null, false, countdownID, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultDataEntity<BindingBankCardsList> result) {
                        if (checkResult(result)) {
                            BindingBankCardsList data = result.getData();
                            if (data != null) {
                                List<BankCardResBean> bankCards = data.getBankCards();
                                List<BankCardResBean> bankCardsChecking = data.getBankCardsChecking();

                                // A null list and an empty list count the same, so a missing field
                                // behaves like having no cards.
                                boolean hasChecked = bankCards != null && !bankCards.isEmpty();
                                boolean hasChecking = bankCardsChecking != null && !bankCardsChecking.isEmpty();

                                //非0的是审核通过额返回。
                                if (hasChecked) {
                                    // Approved cards take priority: if both lists are non-empty,
                                    // the data is reported with isChecking false and the pending
                                    // list is ignored.
                                    view.onBankCardsResult(true, data, false, countdownID, result.getMessage(), result.getCode());
                                    return;
                                }

                                //非0的是审核中的返回。
                                if (hasChecking) {
                                    // Only pending cards: success is true, data is withheld (null)
                                    // and isChecking is true.
                                    view.onBankCardsResult(true, null, true, countdownID, result.getMessage(), result.getCode());
                                    return;
                                }

                                // Both lists null or empty: success with no data and isChecking
                                // false, the same as a null data object.
                                view.onBankCardsResult(true, null, false, countdownID, result.getMessage(), result.getCode());
                                return;
                            }

                            //请求成功，但是没有银行卡
                            view.onBankCardsResult(true, null, false, countdownID, result.getMessage(), result.getCode());
                        } else {
                            // checkResult rejected the response, so the server's own message and
                            // code go to the view.
                            view.onBankCardsResult(false, null, false, countdownID, result.getMessage(), result.getCode());
                        }
                    }
                });

        // Registered in the shared subscriptions collection alongside the page and invite-fee
        // requests.
        subscriptions.add(subscription);

    }

    /**
     * Requests one page of the user's recommendations, not a bank card. The constructor takes
     * pageIndex before pageSize, the reverse of this method's order. For example, calling with
     * pageSize 20 and pageIndex 1 builds a bean with pageIndex 1 and pageSize 20.
     */
    @Override
    public void submitBankCard(int searchType, String content, ArrayList<Integer> statusList, int pageSize, int pageIndex) {
        GetMyRecomBean getMyRecomBean = new GetMyRecomBean(searchType, content, statusList, pageIndex, pageSize);
        // The bean is serialized with a new Gson and becomes the formJson payload in
        // RecommendDataModelImpl.getRecommendList.
        Subscription getMyRecommends = repository.getMyRecommends(new Gson().toJson(getMyRecomBean))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<RecommendListBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("RecommendPresenter", "Tyranny.onNext 90: ");
                        e.printStackTrace();
                        // A network failure reports null data with code 500, like the bank-card
                        // request.
                        view.onRecommendsResult(false, null, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultDataEntity<RecommendListBean> recommendListBeanResultDataEntity) {
                        if (checkResult(recommendListBeanResultDataEntity)) {
                            Log.i("RecommendPresenter", "Tyranny.onNext 96: ");
                            // On success the page data is passed on as returned, even if it is
                            // null.
                            view.onRecommendsResult(true, recommendListBeanResultDataEntity.getData(), recommendListBeanResultDataEntity.getMessage(), recommendListBeanResultDataEntity.getCode());
                        } else {
                            Log.i("RecommendPresenter", "Tyranny.onNext 99: ");
                            view.onRecommendsResult(false, null, recommendListBeanResultDataEntity.getMessage(), recommendListBeanResultDataEntity.getCode());
                        }
                    }
                });
        subscriptions.add(getMyRecommends);

    }

    /**
     * Creates an invite fee for one recommendation, paid to the given bank account. recommendID is
     * final so every outcome can tell the view which row it concerns.
     */
    @Override
    public void updateCardStatus(final int recommendID, int bankAccountID, String accountNum) {
        CreateInviteFee createInviteFee = new CreateInviteFee(recommendID, bankAccountID, accountNum);
        Subscription createInviteFeeSub = repository.createInviteFee(new Gson().toJson(createInviteFee))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("RecommendPresenter", "Tyranny.onNext 90: ");
                        e.printStackTrace();
                        // The view always receives recommendID, including on failure, so it can
                        // restore that row.
                        view.onInviteFeeResult(false, recommendID, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultDataEntity recommendListBeanResultDataEntity) {
                        if (checkResult(recommendListBeanResultDataEntity)) {
                            Log.i("RecommendPresenter", "Tyranny.onNext 96: ");
                            view.onInviteFeeResult(true, recommendID, recommendListBeanResultDataEntity.getMessage(), recommendListBeanResultDataEntity.getCode());
                        } else {
                            Log.i("RecommendPresenter", "Tyranny.onNext 99: ");
                            view.onInviteFeeResult(false, recommendID, recommendListBeanResultDataEntity.getMessage(), recommendListBeanResultDataEntity.getCode());
                        }
                    }
                });
        subscriptions.add(createInviteFeeSub);

    }

    /**
     * Checks an ID card number and, on a match, stores the credentials that the other requests
     * need. The number is upper-cased first, so a trailing lowercase x becomes X.
     */
    @Override
    public void applyRecommend(String cardNum, int id, TextView view) {
        repository.checkUuid(cardNum.toUpperCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<UidCheckouRes>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultDataEntity<UidCheckouRes> dataEntity) {
                        if (checkResult(dataEntity)) {
                            // Only number 1 counts as a match. The credentials are written before
                            // the view is told, so any request the view starts from this callback
                            // already reads the new values.
                            if (dataEntity.getData() != null && dataEntity.getData().getNumber() == 1) {
                                PrefsUtil.putLong("RECOMMEND_UUID", dataEntity.getData().getUUid());
                                PrefsUtil.putLong("RECOMMEND_UID", dataEntity.getData().getUid());
                                PrefsUtil.putString("RECOMMEND_TOKEN", dataEntity.getData().getToken());

                                // The TextView parameter named view shadows the presenter's view
                                // field, so the outer field must be reached through
                                // RecommendPresenter.this.
                                RecommendPresenter.this.view.onUuidCheckResult(true, true, id, view, dataEntity.getData().getNumber());
                                return;
                            }
                            // Any other number still counts as a successful call but with check
                            // false, and the number is forwarded so the view can decide.
                            RecommendPresenter.this.view.onUuidCheckResult(true, false, id, view, dataEntity.getData().getNumber());
                        } else {
                            // A rejected response reports number 0.
                            RecommendPresenter.this.view.onUuidCheckResult(false, false, id, view, 0);
                        }
                    }
                });

    }

}
