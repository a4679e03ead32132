/*
 * Drives the factory detail screen. Each loader sends one request, fetches on the io scheduler,
 * delivers on the Android main thread and reports to the view a success flag, message, code and
 * data, keeping the Subscription in the shared subscriptions. The two follow actions do not query
 * directly. They build an AspectJ join point and closure and hand both to BlackAspect, which runs
 * the static doPayOrUnPay methods only if it proceeds. The static initializer must set the join
 * point parts before either follow method is called.
 */
package com.brideza.mydagong.mywork.function.factoryDetail;

import android.util.Log;

import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.aop.aspect.BlackAspect;
import com.brideza.mydagong.mywork.model.IntermediaryRepository;
import com.brideza.mydagong.mywork.entity.EntVideoImageRespBean;
import com.brideza.mydagong.mywork.entity.FactoryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryInDetail;
import com.brideza.mydagong.mywork.entity.IntermediaryOfFactoryWrapper;
import com.brideza.mydagong.mywork.entity.LocationInfoEntity;
import com.brideza.mydagong.mywork.entity.TodayZPRespBean;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.util.ErrorMessages;
import com.brideza.mydagong.mywork.util.DistanceUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FactoryDetailPresenter2 extends FactoryDetailPresenter {

     /**
      * factoryModel serves the page's loaders, and laborModel serves both follow actions,
      * including the factory one.
      */
     private FactoryDetailModel factoryModel=new FactoryDetailModel();
      private IntermediaryRepository laborModel =new IntermediaryRepository();



    /**
     * Despite its name, this loads the factory detail for the current position and reports it
     * through onFactoryDetailResult.
     */
    @Override
    void setFollowState(final long facId, final boolean isFromSearch){
        String isFromSearch2="";

        // true becomes "1" and false becomes "0", because the model takes the flag as a string.
        if (isFromSearch==true){isFromSearch2="1";}else {isFromSearch2="0";}

        LocationInfoEntity currentLocation = getCurrentLocation();
        // When the location lookup fails, the request still goes out, using the coordinates a
        // fresh LocationInfoEntity holds.
        if (currentLocation==null){
            //获取定位失败时使用默认位置
            currentLocation=new LocationInfoEntity();
        }
        double cLatitude = currentLocation.getLatitude();
        double cLongitude = currentLocation.getLongitude();

        subscriptions.add(factoryModel.getFactoryDetail(facId, cLatitude, cLongitude, isFromSearch2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<ResultDataEntity<FactoryDetailEntity>>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // A transport error reaches the view with code 500 and a null
                                // entity.
                                view.onFactoryDetailResult(false, "网络错误", 500, null);
                            }

                            @Override
                            public void onNext(ResultDataEntity<FactoryDetailEntity> result) {
                                // On success the server's message and data pass through untouched.
                                // On failure ErrorMessages maps the code and message to display
                                // text, and the data is null.
                                if (checkResult(result))
                                    view.onFactoryDetailResult(true, result.getMessage(),
                                            result.getCode(), result.getData());
                                else
                                    view.onFactoryDetailResult(false, ErrorMessages.getErrorMessage(
                                            result.getCode(),
                                            result.getMessage()),
                                            result.getCode(), null);
                            }
                        }
                )
        );
    }

    /**
     * Loads one page of intermediaries for the factory and hands them to onIntermediaryListResult.
     */
    @Override
    void loadRecruitList(long facId, int pageNum, int isAll){
        // Index 1 is read as longitude and index 0 as latitude. getCurrentLatLng is called once
        // for each value.
        double lng = DistanceUtils.getCurrentLatLng()[1];
        double lat = DistanceUtils.getCurrentLatLng()[0];
        Log.i("FactoryDetailPresenter", "Tyranny.getIntermediaryOfFactory 95: "+pageNum);
        // The page size is fixed at 10, while pageNum and isAll pass through as given.
        subscriptions.add(factoryModel.getIntermediaryOfFactory(facId, isAll, pageNum, 10, lng, lat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<ResultDataEntity<IntermediaryOfFactoryWrapper>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                view.onIntermediaryListResult(false, "网络错误", 500, null,0);
                            }

                            @Override
                            public void onNext(ResultDataEntity<IntermediaryOfFactoryWrapper> result) {
                                if (checkResult(result)) {
                                    // A null wrapper, a null list and an empty list all count as
                                    // success with a null list. The view tells this apart from
                                    // failure only by the first argument.
                                    if (result.getData() == null || result.getData().getPopSp() == null || result.getData().getPopSp().size() == 0) {
                                        view.onIntermediaryListResult(true, result.getMessage(), result.getCode(), null,0);
                                    } else {
                                        List<IntermediaryInDetail> intermediaries = result.getData().getPopSp();
                                        // Called for its effect on the items, so distances are set
                                        // before the list reaches the view.
                                        DistanceUtils.fillIntermediaryDetailDistances(intermediaries);
                                        view.onIntermediaryListResult(true, result.getMessage(), result.getCode(), intermediaries,0);
                                    }
                                } else
                                    view.onIntermediaryListResult(false, ErrorMessages.getErrorMessage(
                                            result.getCode(),
                                            result.getMessage()),
                                            result.getCode(), null,0);
                            }
                        }
                )
        );


    }

    @Override
    public String getPageTitle() {
        return getCityId2();
    }

    /**
     * Sends an enroll request built from laborName and spId, with fromCode used as the request
     * type.
     */
    @Override
    public void loadVideoImages(String laborName, long spId, int fromCode) {

        // This call is added to subscriptions. The view hears of it only through
        // onLoadingChanged, which gets true when checkResult passes.
        subscriptions.add(factoryModel.enrollNow(laborName, spId, fromCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity>() {
                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   e.printStackTrace();
                                   // A transport error and a failed check both end as
                                   // onLoadingChanged(false).
                                   view.onLoadingChanged(false);
                               }

                               @Override
                               public void onNext(ResultEntity resultEntity) {
                                   if (checkResult(resultEntity)) {
                                       view.onLoadingChanged(true);
                                   } else
                                       view.onLoadingChanged(false);
                               }
                           }
                ));
    }

    /**
     * Loads the factory's video and image set and reports it through onVideoImagesResult, with
     * null data on any failure.
     */
    @Override
    void loadFactoryDetail(long facId){
        subscriptions.add(factoryModel.getVideoImages(facId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<ResultDataEntity<EntVideoImageRespBean>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                view.onVideoImagesResult(false, "网络错误", 500, null);
                            }

                            @Override
                            public void onNext(ResultDataEntity<EntVideoImageRespBean> result) {
                                if (checkResult(result))
                                    view.onVideoImagesResult(true, result.getMessage(), result.getCode(), result.getData());
                                else
                                    view.onVideoImagesResult(false, ErrorMessages.getErrorMessage(result.getCode(),result.getMessage()),result.getCode(),null);
                            }
                        }
                )
        );
    }

    @Override
    void loadTodayZp(long facId){
        subscriptions.add(factoryModel.getTodayZp(facId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<ResultDataEntity<TodayZPRespBean>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                view.onTodayZpResult(false, "网络错误", 500, null);
                            }

                            @Override
                            public void onNext(ResultDataEntity<TodayZPRespBean> result) {
                                if (checkResult(result)){
                                    view.onTodayZpResult(true, result.getMessage(),result.getCode(),result.getData());
                                }
                                else
                                    view.onTodayZpResult(false, ErrorMessages.getErrorMessage(result.getCode(),result.getMessage()),result.getCode(), null);
                            }
                        }
                )
        );
    }

    private static JoinPoint.StaticPart payLaborJoinPoint;
    private static Annotation payLaborAnnotation;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The signatures name payOrUnPayAttentionToLabor and payOrUnPayAttentionToFactory on
        // FactoryDetailPresenter. The aspect sees those names, not the overriding method names in
        // this class. Parameter types and names are colon-separated and must stay in the same
        // order as the values the methods pass.
        Factory factory=new Factory("FactoryDetailPresenter.java",FactoryDetailPresenter2.class);
        String join="payOrUnPayAttentionToLabor";
        payLaborJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", join,
                        "com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailPresenter",
                        "long:boolean:java.lang.String",
                        "intermediaryId:isPay:name", "",
                        "void"),148);
        payFactoryJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "payOrUnPayAttentionToFactory",
                        "com.brideza.mydagong.mywork.function.factoryDetail.FactoryDetailPresenter",
                        "long:boolean:java.lang.String:int",
                        "eid:isPay:name:source", "",
                        "void"),178);
    }

    @Override
    @BlackList
    void setFollowStateWithMessage(long intermediaryId, boolean isPay, String name) {
        try {
            JoinPoint joinPoint =
                    Factory.makeJP(payLaborJoinPoint, this, this,
                            new Object[]{Conversions.longObject(intermediaryId),Conversions.booleanObject(isPay),name});
            // The slot order must match what LaborAttentionInvoker.run reads: presenter, id,
            // isPay, name, join point.
            LaborAttentionInvoker invoker = new LaborAttentionInvoker(new Object[]{this,Conversions.longObject(intermediaryId),Conversions.booleanObject(isPay),name,joinPoint});
            BlackAspect aspect = BlackAspect.aspectOf();
            // Links the closure to a ProceedingJoinPoint, so that proceed in the aspect reaches
            // invoker.run.
            ProceedingJoinPoint proceedingJoinPoint = invoker.linkClosureAndJoinPoint(69648);
            Annotation annotation = payLaborAnnotation;
            if (annotation == null) {
                // The reflective lookup uses this method's own name and parameter types. If either
                // is changed without updating this call, getDeclaredMethod throws
                // NoSuchMethodException, which is rethrown below.
                Method m = FactoryDetailPresenter2.class.getDeclaredMethod("setFollowStateWithMessage", long.class, boolean.class, String.class);
                annotation = m.getAnnotation(BlackList.class);
                payLaborAnnotation = annotation;
            }
            aspect.doBlackListMethod(proceedingJoinPoint,(BlackList) annotation);
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the Throwable unchanged, checked ones included. The throw
            // keyword only satisfies Java's rule that the block must end, because sneakyThrow
            // never returns.
            throw sneakyThrow(thrown);
        }
    }

    //打桩调用这个
    final static void doPayOrUnPayAttentionToLabor(FactoryDetailPresenter2 target, long intermediaryId, boolean isPay, String name,JoinPoint joinPoint) {
        // This runs only when BlackAspect proceeds. The query result is reported through
        // AttentionLaborObserver to onCollectResult.
        target.subscriptions.add(target.laborModel.queryIntermediary(intermediaryId, isPay, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AttentionLaborObserver(target,isPay))
        );
    }

    /**
     * Follows the same guarded pattern as setFollowStateWithMessage with one more argument,
     * source, and ends in doPayOrUnPayAttentionToFactory through FactoryAttentionInvoker.
     */
    @Override
    @BlackList
    void submitFollow(long eid, boolean isPay, String name, int source) {
        try {
            JoinPoint joinPoint = Factory.makeJP(payFactoryJoinPoint, this, this,
                    new Object[]{Conversions.longObject(eid),Conversions.booleanObject(isPay),name,Conversions.intObject(source)});
            // The slot order must match FactoryAttentionInvoker.run: presenter, eid, isPay, name,
            // source, join point.
            FactoryAttentionInvoker invoker = new FactoryAttentionInvoker(new Object[]{this,Conversions.longObject(eid),Conversions.booleanObject(isPay),name,Conversions.intObject(source),joinPoint});
            BlackAspect aspect = BlackAspect.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = invoker.linkClosureAndJoinPoint(69648);
            Annotation annotation = payFactoryAnnotation;
            if (annotation == null) {
                Method m = FactoryDetailPresenter2.class.getDeclaredMethod("submitFollow", long.class, boolean.class, String.class, int.class);
                annotation = m.getAnnotation(BlackList.class);
                payFactoryAnnotation = annotation;
            }
            aspect.doBlackListMethod(proceedingJoinPoint,(BlackList) annotation);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This field is assigned in the static block above. Adding an initializer here, even = null,
     * would overwrite that value, because static initializers run in textual order.
     */
    private static JoinPoint.StaticPart payFactoryJoinPoint;
    private static Annotation payFactoryAnnotation;


    //打桩调用这个
    final static void doPayOrUnPayAttentionToFactory(FactoryDetailPresenter2 target, long eid, boolean isPay, String name, int source,JoinPoint joinPoint) {
        // The factory follow also goes through laborModel, using the source-aware query. Its
        // result reaches onFollowResult through AttentionFactoryObserver.
        target.subscriptions.add(target.laborModel.queryIntermediaryWithSource(eid, isPay, name,source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AttentionFactoryObserver(target,isPay))
        );
    }

    // 不经声明直接抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time, and the
        // original Throwable propagates as it is.
        throw (T) thrown;
    }

}
