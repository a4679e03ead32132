/*
 * Gates a method call on a server blacklist lookup for the current user's phone number.
 * doBlackListMethod takes the mobile from the persisted user, or the MMKV key BLACK_PHONE when
 * there is no user or the mobile is empty. When that value is empty or not a valid phone number,
 * the call proceeds at once. Otherwise BlackModel queries the server on an IO thread, and on the
 * main thread the call proceeds unless the first returned record has valid equal to 1. In that
 * case a toast is shown and the registered login filter's login runs instead. One shared instance,
 * built in the static initialiser, is handed out by aspectOf.
 */
package com.brideza.mydagong.mywork.aop.aspect;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.common.app.base.commonutils.PhoneUtils;
import com.hjq.toast.ToastUtils;
import com.tencent.mmkv.MMKV;
import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.entity.BlackRespBean;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.util.PersistenceUtil;
import com.brideza.mydagong.mywork.utils.ILoginFilter;
import com.brideza.mydagong.mywork.utils.LoginAssistant;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;

import app.mvp.rx.SubscriptionHelper;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlackAspect {
    /**
     * Replaced with a fresh BlackModel on every check, before the request is built.
     */
    private BlackModel model=new BlackModel();

    /**
     * Holds whatever the static initialiser threw, so aspectOf can attach it as the cause when no
     * instance exists.
     */
    private static Throwable ajc$initFailureCause;
    public static BlackAspect ajc$perSingletonInstance = null;

    static {
        // Catching every Throwable keeps class loading from failing; a failed construction shows
        // up only later, when aspectOf throws.
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new BlackAspect();
    }

    /**
     * Returns the shared instance, or throws NoAspectBoundException carrying the stored cause when
     * construction failed.
     */
    public static BlackAspect aspectOf() {
        BlackAspect blackAspect = ajc$perSingletonInstance;
        if (blackAspect != null) {
            return blackAspect;
        }
        throw new NoAspectBoundException("com.brideza.mydagong.mywork.aop.aspect.BlackAspect", ajc$initFailureCause);
    }

    /**
     * True exactly when the static initialiser managed to build the instance.
     */
    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    public static String TAG="BlackAspect";
    public void onBlackListMethod() {
    }

    /**
     * Exceptions from joinPoint.proceed are printed rather than rethrown in every branch, so a
     * failure in the guarded method never reaches this method's caller.
     */
    public void doBlackListMethod(ProceedingJoinPoint joinPoint, BlackList black) throws Throwable {

        String black_phone;
        // The MMKV fallback covers both a missing user and a user whose mobile is empty.
        if (PersistenceUtil.getUserInfo() != null) {
            black_phone = PersistenceUtil.getUserInfo().getUserMobile();
            if (TextUtils.isEmpty(black_phone)) {
                black_phone = MMKV.defaultMMKV().decodeString("BLACK_PHONE");
            }
        } else {
            black_phone=MMKV.defaultMMKV().decodeString("BLACK_PHONE");
        }


        // With no number known, the guarded method runs synchronously and no request is made.
        if (TextUtils.isEmpty(black_phone)){
            try {
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return;
        }

        // A value that PhoneUtils rejects is treated like a missing number: the method proceeds at
        // once with no lookup.
        if (!PhoneUtils.isPhoneNumber(black_phone)){
            try {
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return;
        }

        if (TextUtils.isEmpty(black_phone)) {
            try {
                joinPoint.proceed();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return;
        }

        // From here the method runs only from the subscriber callbacks, on the main thread, after
        // the server answers or the request fails. This call returns before that happens.
        Log.e(TAG, "doBlackListMethod: " + black_phone);

        model = new BlackModel();
        // A new helper is created for each check and holds only this request's subscription.
        SubscriptionHelper mRxManager = new SubscriptionHelper();
        mRxManager.add(
                model.getMemberPhoneIsInBlack(black_phone).subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() ).subscribe(
                        new Subscriber<ResultDataEntity<BlackRespBean>>() {

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed lookup lets the guarded method run, so network errors
                                // never block the user.
                                Log.e(TAG, "onError: ", e);
                                try {
                                    joinPoint.proceed();
                                } catch (Throwable throwable) {
                                    throwable.printStackTrace();
                                }
                            }

                            @Override
                            public void onNext(ResultDataEntity<BlackRespBean> o) {

                                Log.e(TAG, "onNext: " );

                                // A null response also lets the method run.
                                if (o!=null) {

                                    if (o.getData().getRecords()!=null) {
                                        if (o.getData().getRecords().size() > 0) {
                                            // Only the first record decides. For example, records
                                            // with valid values 0 then 1 still proceed, because
                                            // the first one is 0.
                                            BlackRespBean.RecordsBean recordsBean = o.getData().getRecords().get(0);
                                            // In this branch joinPoint.proceed is never called, so
                                            // the guarded method is skipped for a blocked number.
                                            if (recordsBean.getValid() == 1) {
                                                Log.e(TAG, "onNext: 你当前被标记为异常用户，我的打工网无法继续提供服务");
                                                ToastUtils.show("你当前被标记为异常用户，我的打工网无法继续提供服务");
                                                ILoginFilter loginFilter=LoginAssistant.getInstance().getILoginFilter();
                                                // Thrown inside onNext on the main thread when
                                                // LoginAssistant has no filter registered.
                                                if (loginFilter==null){
                                                    throw new RuntimeException("LoginManger没有初始化");
                                                }
                                                Context mContext=LoginAssistant.getInstance().getApplicationContext();
                                                // login receives the application context from
                                                // LoginAssistant, not a context from the intercepted
                                                // call.
                                                loginFilter.login(mContext);
                                            } else {
                                                // Any valid value other than 1 counts as not
                                                // blocked.
                                                try {
                                                    joinPoint.proceed();
                                                } catch (Throwable throwable) {
                                                    throwable.printStackTrace();
                                                }
                                            }
                                        } else {
                                            // An empty record list means the number is not listed.
                                            try {
                                                joinPoint.proceed();
                                            } catch (Throwable throwable) {
                                                throwable.printStackTrace();
                                            }
                                        }
                                    } else {
                                        try {
                                            joinPoint.proceed();
                                        } catch (Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    }
                                }else {
                                    try {
                                        joinPoint.proceed();
                                    } catch (Throwable throwable) {
                                        throwable.printStackTrace();
                                    }
                                }
                            }
                        }
                )
        );
    }

}
