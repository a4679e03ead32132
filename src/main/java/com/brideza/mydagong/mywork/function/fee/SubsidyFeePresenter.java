/*
 * Sends the subsidy and bank card requests through FeeRepository and turns each response into
 * exactly one call on the inherited view. Each public method builds one observable, adds its
 * subscription to the inherited subscriptions, and reports success only when checkResult accepts
 * the response. Otherwise it passes the server's message and code with a failure flag. Transport
 * errors bypass checkResult and report failure with code 500. Only loadBankCards and querySubsidy
 * sign the user id with a timestamp; loadAlert also writes the returned uuid, token and uid into
 * PrefsUtil.
 */
package com.brideza.mydagong.mywork.function.fee;

import com.google.gson.Gson;
import com.brideza.mydagong.mywork.entity.BankCardResBean;
import com.brideza.mydagong.mywork.entity.BindingBankCardsList;
import com.brideza.mydagong.mywork.entity.FeeAlertEntity;
import com.brideza.mydagong.mywork.entity.ReceiveSubsidyBean;
import com.brideza.mydagong.mywork.entity.SubsidyRemindBean;
import com.brideza.mydagong.mywork.entity.UidCheckouRes;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.PrefsUtil;
import com.brideza.mydagong.mywork.util.SignUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the subsidy screens. Every call runs on the io scheduler and reports to the view
 * on the main thread. All subscriptions are added to subscriptions.
 */
class SubsidyFeePresenter extends FeeAlertPresenter {
    /**
     * Single repository instance; every request this presenter makes goes through it.
     */
    private FeeRepository api = new FeeRepository();
    @Override
    void loadBankCards() {
        String uid = getUserIdString();
        String ts = getTimeStamp();
        // The signature is computed from uid and ts only, so the same two values must be sent
        // alongside it for the pair to match.
        String signature = SignUtil.sign(uid, ts);
       subscriptions.add( api.getFeeAlert(uid, ts, signature)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<FeeAlertEntity>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Unlike the other methods, this error path uses a literal message instead
                        // of getNetworkErrorMessage and passes no data.
                        view.showFeeAlert(false, "网络错误", 500, null);
                    }

                    @Override
                    public void onNext(ResultDataEntity<FeeAlertEntity> resResultDataEntity) {

                        // A response checkResult accepts hands its data object to the view
                        // together with message and code.
                        if (checkResult( resResultDataEntity)){
                            view.showFeeAlert(true, resResultDataEntity.getMessage(),
							resResultDataEntity.getCode(), resResultDataEntity.getData());
                        }else {

                            // 60119 is the one failing code reported to the view as success, still
                            // with the server message and code but with null data, so the view can
                            // tell it apart from other failures.
                            if (resResultDataEntity.getCode() == 60119) {
                                view.showFeeAlert(true, resResultDataEntity.getMessage(),
                                        resResultDataEntity.getCode(), null);
                                return;
                            }
                            // Any other failing code reaches the view as a failure with no data.
                            view.showFeeAlert(false, resResultDataEntity.getMessage(),
							resResultDataEntity.getCode(), null);
                        }
                    }
                }));
    }

    @Override
    void querySubsidy(int type, long subID) {
        String uid = getUserIdString();
        String ts = getTimeStamp();
        // The int is multiplied by 100 and sent as text: type 5 gives "500", type 0 gives "0", and
        // a negative type gives a negative string. Values above about 21 million overflow int
        // before conversion.
        String amount = type * 100 + "";
        // The amount and subID are not part of the signature; only uid and ts are signed.
        String signature = SignUtil.sign( uid, ts);
        subscriptions.add( api.confirmReceipt(uid, amount, ts, signature, subID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport failures take the shared network message and code 500, the
                        // same shape as a server failure.
                        view.showQueryResult(false, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultEntity resResultDataEntity) {

                        if ( checkResult( resResultDataEntity)){
                            view.showQueryResult(true, resResultDataEntity.getMessage(),
							resResultDataEntity.getCode());
                        }else {
                            view.showQueryResult(false, resResultDataEntity.getMessage(),
							resResultDataEntity.getCode());
                        }
                    }
                }));
    }

    @Override
    public void deleteRecords(ArrayList<Long> items) {
       // The id list is passed to the repository unsigned; the outcome is reported through
       // showSubmitResult.
       subscriptions.add( api.deleteFees(items)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showSubmitResult(false, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultEntity resResultDataEntity) {

                        if ( checkResult( resResultDataEntity)){
                            view.showSubmitResult(true, resResultDataEntity.getMessage(),
							resResultDataEntity.getCode());
                        }else {
                            view.showSubmitResult(false, resResultDataEntity.getMessage(),
							resResultDataEntity.getCode());
                        }
                    }
                }));
    }

    @Override
    public void fetchSubsidyRemind() {
        // The request always uses id 1L, regardless of any caller state.
        subscriptions.add( api.getSubsidyRemind(1L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<SubsidyRemindBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showSubsidyRemind(false,null, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultDataEntity<SubsidyRemindBean> resResultDataEntity) {

                        if ( checkResult( resResultDataEntity)){
                            view.showSubsidyRemind(true, resResultDataEntity.getData(),
                                    resResultDataEntity.getMessage(), resResultDataEntity.getCode());
                        }else {
                            // Unlike most methods here, the failure branch still forwards whatever
                            // data the response carried.
                            view.showSubsidyRemind(false, resResultDataEntity.getData(),
                                    resResultDataEntity.getMessage(), resResultDataEntity.getCode());
                        }
                    }
                }));
    }

    @Override
    public void bindBankCard(int assSubsRemindId,int bankId, String account, String bankName) {
        // Gson serializes the four arguments into a JSON body in the field layout of
        // ReceiveSubsidyBean; that string is what the repository submits.
        String body = new Gson().toJson(new ReceiveSubsidyBean(assSubsRemindId,bankId, account,  bankName));
        subscriptions.add( api.submitFeeData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Results of this submission go to showUpdateResult on both paths.
                        view.showUpdateResult(false, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultDataEntity resResultDataEntity) {

                        if ( checkResult( resResultDataEntity)){
                            view.showUpdateResult(true, resResultDataEntity.getMessage(),
							resResultDataEntity.getCode());
                        }else {
                            view.showUpdateResult(false, resResultDataEntity.getMessage(),
							resResultDataEntity.getCode());
                        }
                    }
                }));
    }

    @Override
    public void checkAlert(int cdId) {
        // cdId is not sent with the request; it is only echoed back in every showBankCards call so
        // the view can match the answer to its record.
        subscriptions.add( api.getBankCards()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<BindingBankCardsList>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showBankCards(false, null, false, cdId, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultDataEntity<BindingBankCardsList> resResultDataEntity) {

                        // Only an accepted response is inspected; a rejected one gives failure, no
                        // list and a false checking flag.
                        if ( checkResult( resResultDataEntity)){
                            BindingBankCardsList bankCardsResponse = resResultDataEntity.getData();
                            if (bankCardsResponse != null) {
                                List<BankCardResBean> bankCards = bankCardsResponse.getBankCards();
                                List<BankCardResBean> recognition = bankCardsResponse.getBankCardsChecking();
                                // Null and empty lists are treated alike, so a response with an
                                // empty bound list and one card under review gives existingBand
                                // false and isCardRecognition true.
                                boolean existingBand = !(bankCards == null || bankCards.isEmpty());
                                boolean isCardRecognition = !(recognition == null || recognition.isEmpty());
                                // Bound cards win over cards under review: if both lists have
                                // entries, the whole response object is passed and the checking
                                // flag stays false.
                                if (existingBand) {
                                    view.showBankCards(true, bankCardsResponse, false, cdId,
                                            resResultDataEntity.getMessage(), resResultDataEntity.getCode());
                                } else if (isCardRecognition) {
                                    // No bound cards but some under review: success with no data
                                    // and the checking flag set to true.
                                    view.showBankCards(true, null, true, cdId,
                                            resResultDataEntity.getMessage(), resResultDataEntity.getCode());
                                } else {
                                    // Neither list has entries: success with no data and both
                                    // flags false.
                                    view.showBankCards(true, null, false, cdId,
                                            resResultDataEntity.getMessage(), resResultDataEntity.getCode());
                                }

                            }else{
								// A null data object on an accepted response is reported the same
								// as having no cards at all.
								view.showBankCards(true, null, false, cdId,
                                    resResultDataEntity.getMessage(), resResultDataEntity.getCode());
							}
                        }else {
                            view.showBankCards(false, null, false, cdId,
							resResultDataEntity.getMessage(), resResultDataEntity.getCode());
                        }
                    }
                }));
    }

    @Override
    public void verifyCode(String workCardPath, int cdId) {
        // The upload result is reported through showDeleteResult on every path, with code 500 on
        // transport errors.
        subscriptions.add( api.uploadWorkCard(workCardPath, cdId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showDeleteResult(false, getNetworkErrorMessage(), 500);
                    }

                    @Override
                    public void onNext(ResultDataEntity resResultDataEntity) {

                        if ( checkResult( resResultDataEntity)){
                            view.showDeleteResult(true, resResultDataEntity.getMessage(),
							resResultDataEntity.getCode());
                        }else {
                            view.showDeleteResult(false, resResultDataEntity.getMessage(), resResultDataEntity.getCode());
                        }
                    }
                }));
    }

    @Override
    public void loadAlert(String inviteCode) {
        // A null inviteCode throws here on the calling thread.
        subscriptions.add( api.checkUid(inviteCode.toUpperCase()) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultDataEntity<UidCheckouRes>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed request is reported as a failed check with number 0.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showCheckResult(false,false, 0);
                    }

                    @Override
                    public void onNext(ResultDataEntity<UidCheckouRes> resResultDataEntity) {

                        // The number field decides verification: only exactly 1 counts as passed.
                        if ( checkResult( resResultDataEntity)){
                            //验证通过
							if (resResultDataEntity.getData() != null && resResultDataEntity.getData().getNumber() == 1) {
								// The uuid and uid are cast to long before storage; these three
								// keys are written only on a passed check, so a failed check
								// leaves earlier values in place.
								PrefsUtil.putLong("SUBSIDY_UUID", (long) resResultDataEntity.getData().getUUid());
								PrefsUtil.putString("SUBSIDY_TOKEN", resResultDataEntity.getData().getToken());
								PrefsUtil.putLong("SUBSIDY_UID", (long) resResultDataEntity.getData().getUid());
								view.showCheckResult(true,true,resResultDataEntity.getData().getNumber());
							}else {
								// An accepted response with another number, or with no data, is
								// success but not verified; the number is passed through, or 0
								// when data is null.
								view.showCheckResult(true,false,resResultDataEntity.getData() != null
										? resResultDataEntity.getData().getNumber() : 0);
							}
                        }else {
                            // A rejected response is reported identically to a transport error.
                            view.showCheckResult(false,false, 0);
                        }
                    }
                }));
    }
}
