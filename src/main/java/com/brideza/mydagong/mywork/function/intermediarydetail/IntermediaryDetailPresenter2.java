/*
 * Loads an intermediary's detail page through the repository and pushes every outcome to the
 * inherited view: detail, picture totals, a paged factory list, sign-up, and following a labor or
 * factory. Each request runs on the io scheduler, delivers its results on the Android main thread
 * and adds its subscription to the inherited subscriptions. The factory list is fetched once on
 * page 1 and cached in factoryList, so later pages depend on that first call having succeeded.
 * Follow requests pass through BlackAspect: changeAttention and requestList wrap their arguments
 * in a closure and join point, and the request is sent only when the advice proceeds.
 */
package com.brideza.mydagong.mywork.function.intermediarydetail;

import com.brideza.mydagong.mywork.aop.annotation.BlackList;
import com.brideza.mydagong.mywork.aop.aspect.BlackAspect;
import com.brideza.mydagong.mywork.base.MainApi;
import com.brideza.mydagong.mywork.model.IntermediaryRepository;
import com.brideza.mydagong.mywork.entity.FactoryHotEntity;
import com.brideza.mydagong.mywork.entity.FactoryOfIntermediaryWrapper;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.YellowPicsEntity;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.network.FactoryRepository;
import com.brideza.mydagong.mywork.util.AttentionUtil;
import com.brideza.mydagong.mywork.util.DistanceUtils;
import com.brideza.mydagong.mywork.util.ErrorMessages;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IntermediaryDetailPresenter2 extends IntermediaryDetailPresenter {

    /**
     * Serves detail, pictures, factory pages and sign-up; follow requests use attentionApi
     * instead.
     */
    private final MainApi repository = new FactoryRepository();

    private IntermediaryRepository attentionApi = new IntermediaryRepository();

    /**
     * Holds the whole factory list from the last successful page-1 response. It stays null until
     * then, is replaced on each page-1 reload, and is read by every later-page call.
     */
    private List<FactoryHotEntity> factoryList;


    static {
        // Static initializers run in text order, so this runs before the four join-point fields
        // below are reached. Those fields must keep no initializer of their own, or they would
        // overwrite the values set here.
        initJoinPoints();
    }

    private static JoinPoint.StaticPart laborJoinPoint;
    private static Annotation laborAnnotation;
    private static JoinPoint.StaticPart factoryJoinPoint;
    private static Annotation factoryAnnotation;
    // AspectJ 织入所需的连接点静态信息
    private static void initJoinPoints() {
        // Each static part describes execution of one of the parent's payOrUnPay methods with its
        // parameter types and names, and is shared by every call; makeJP later adds the per-call
        // target and arguments.
        Factory factory = new Factory("IntermediaryDetailPresenter.java", IntermediaryDetailPresenter2.class);
        laborJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "payOrUnPayAttentionToLabor", "com.brideza.mydagong.mywork.function.intermediarydetail.IntermediaryDetailPresenter", "long:boolean:boolean:java.lang.String", "intermediaryId:isPay:isFromSearch:mName", "", "void"), 77);
        factoryJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("0", "payOrUnPayAttentionToFactory", "com.brideza.mydagong.mywork.function.intermediarydetail.IntermediaryDetailPresenter", "long:boolean:boolean", "eid:isPay:isFromSearch", "", "void"), 107);
    }

    @Override
    void loadDetail(long lcid, boolean isFromSearch) {
        // The preferred location is read twice, using index 0 as latitude and index 1 as
        // longitude.
        double latitude = DistanceUtils.getPreferredLatLng()[0];
        double longitude = DistanceUtils.getPreferredLatLng()[1];
        String cityId = this.getCityId2();

        subscriptions.add(repository.getIntermediaryDetail(lcid, latitude, longitude, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<IntermediaryDetailEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport errors report this fixed text with code 500 and no entity.
                        view.onDetailLoaded(false, "网络错误", 500, null);
                    }

                    @Override
                    public void onNext(ResultDataEntity<IntermediaryDetailEntity> entity) {
                        // checkResult decides success. On failure ErrorMessages maps the server
                        // code and message to the text shown, and the data is withheld as null.
                        if (checkResult(entity)) {
                            view.onDetailLoaded(true, entity.getMessage(), entity.getCode(), entity.getData());

                        } else {
                            view.onDetailLoaded(false, ErrorMessages.getErrorMessage(entity.getCode(),
                                    entity.getMessage()), entity.getCode(), null);
                        }
                    }
                }));
    }

    // 关注或取消关注劳务：经 BlackAspect 的环绕通知执行 payOrUnPayAttentionToLabor
    @Override
    @BlackList
    void changeAttention(long intermediaryId, boolean isPay, boolean isFromSearch, String mName) {
        try {
            // The join point carries this as both target and this, plus the boxed arguments, so
            // the advice can inspect them.
            JoinPoint joinPoint = Factory.makeJP(laborJoinPoint, this, this, new Object[]{Conversions.longObject(intermediaryId), Conversions.booleanObject(isPay), Conversions.booleanObject(isFromSearch), mName});
            // The closure's state keeps this first and then the same arguments in the order
            // PayLaborClosure.run unpacks them, followed by the join point.
            ProceedingJoinPoint JPobj = new PayLaborClosure(new Object[]{this, Conversions.longObject(intermediaryId), Conversions.booleanObject(isPay), Conversions.booleanObject(isFromSearch), mName, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = laborAnnotation;
            // The BlackList annotation is looked up by reflection on first use and then cached in
            // a static field. The parameter types must match this method's signature, or the
            // NoSuchMethodException is rethrown.
            if (annotation == null) {
                annotation = IntermediaryDetailPresenter2.class.getDeclaredMethod("changeAttention", long.class, boolean.class, boolean.class, String.class).getAnnotation(BlackList.class);
                laborAnnotation = annotation;
            }
            // The request is sent only if this advice proceeds the join point, which calls
            // PayLaborClosure.run and from there payOrUnPayAttentionToLabor.
            BlackAspect.aspectOf().doBlackListMethod(JPobj, (BlackList) annotation);
        } catch (Throwable throwable) {
            // Anything thrown, checked or not and including errors from the advice, propagates
            // unchanged.
            throw rethrow(throwable);
        }
    }
    /**
     * Sends the labor follow or unfollow request with the given name and lets LaborPayObserver
     * report its result to the view.
     */
    static final void payOrUnPayAttentionToLabor(IntermediaryDetailPresenter2 object, long intermediaryId, boolean isPay, boolean isFromSearch, String mName, JoinPoint joinPoint) {
        object.subscriptions.add(object.attentionApi.queryIntermediary(intermediaryId, isPay, mName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LaborPayObserver(object, isPay)));
    }

    @Override
    void updateTotal(long intermediaryId, int dateType) {
        String cityId = this.getCityId2();
        subscriptions.add(repository.getYellowPics(intermediaryId, cityId, dateType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultDataEntity<YellowPicsEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Transport errors report the network error text with code 500 and no
                        // pictures.
                        view.onPicsLoaded(false, getNetworkErrorMessage(), 500, null);
                    }

                    @Override
                    public void onNext(ResultDataEntity<YellowPicsEntity> entity) {
                        // On success the view receives the YellowPicsEntity for the requested
                        // dateType; otherwise it gets a mapped error message and null.
                        if (checkResult(entity)) {
                            view.onPicsLoaded(true, entity.getMessage(), entity.getCode(), entity.getData());
                        } else {
                            view.onPicsLoaded(false, ErrorMessages.getErrorMessage(entity.getCode(),
                                    entity.getMessage()), entity.getCode(), null);
                        }
                    }
                }));
    }

    // 第一页从接口取全部工厂，之后的页从已缓存的列表中按每页 10 条截取
    @Override
    void updatePageCount(long id, int pageNow) {
        if (pageNow > 1) {
            try {

                List<FactoryHotEntity> tempFactories;
                // Example: for page 3 of 23 cached factories, start is 20 and end is min(30, 23) =
                // 23, giving 3 items. If factoryList is still null or start passes its size, the
                // thrown exception lands in the catch below.
                int startIndex = (pageNow - 1) * 10;
                int endIndex = pageNow * 10;

                endIndex = Math.min(endIndex, factoryList.size());

                tempFactories = new ArrayList<>(factoryList.subList(startIndex, endIndex));

                // Applies AttentionUtil's factory changes to the copied slice before it is shown.
                AttentionUtil.applyFactoryChanges(tempFactories);

                int totalPageCount;
                // This is ceiling division: 20 factories give 2 pages and 23 give 3.
                if (factoryList.size() % 10 == 0) {
                    totalPageCount = factoryList.size() / 10;
                } else {
                    totalPageCount = (factoryList.size() / 10 + 1);
                }
                view.onHotListLoaded(true, "ok", 0, tempFactories, totalPageCount);
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while slicing is shown with this fixed text and code 400, with no
                // list and zero pages.
                view.onHotListLoaded(false, "发生错误, 请退出再进入该页面", 400, null, 0);
            }
        } else {
            // The request carries page 1 and size 10, but whatever list comes back is cached
            // whole, so later pages see only what this response held.
            subscriptions.add(repository.getFactoriesOfIntermediary(id, pageNow,
                    10)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ResultDataEntity<FactoryOfIntermediaryWrapper>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            view.onHotListLoaded(false, getNetworkErrorMessage(), 500, null, 0);
                        }

                        @Override
                        public void onNext(ResultDataEntity<FactoryOfIntermediaryWrapper> entity) {
                            if (checkResult(entity)) {

                                // A missing wrapper, a missing list or an empty list is still a
                                // success for the view, with no items and zero pages. In that case
                                // the previous cache is left untouched.
                                if (entity.getData() == null ||
                                        entity.getData().getDataList() == null ||
                                        entity.getData().getDataList().size() == 0) {
                                    view.onHotListLoaded(true, entity.getMessage(), entity.getCode(), null, 0);
                                } else {
                                    factoryList = entity.getData().getDataList();

                                    List<FactoryHotEntity> tempFactories;
                                    // This branch runs for any pageNow up to 1. With pageNow 1 the
                                    // slice covers indices 0 to min(10, size), for example 0 to 7
                                    // for 7 factories, which makes one page.
                                    int startIndex = (pageNow - 1) * 10;
                                    int endIndex = pageNow * 10;

                                    endIndex = Math.min(endIndex, factoryList.size());

                                    tempFactories = new ArrayList<>(factoryList.subList(startIndex, endIndex));

                                    int totalPageCount;
                                    if (factoryList.size() % 10 == 0) {
                                        totalPageCount = factoryList.size() / 10;
                                    } else {
                                        totalPageCount = (factoryList.size() / 10 + 1);
                                    }
                                    view.onHotListLoaded(true, entity.getMessage(), entity.getCode(), tempFactories,
                                            totalPageCount);
                                }
                            } else {
                                view.onHotListLoaded(false, ErrorMessages.getErrorMessage(entity.getCode(),
                                        entity.getMessage()), entity.getCode(), null, 0);

                            }
                        }
                    }));
        }
    }
    // 关注或取消关注工厂：经 BlackAspect 的环绕通知执行 payOrUnPayAttentionToFactory
    @Override
    @BlackList
    void requestList(long eid, boolean isPay, boolean isFromSearch) {
        try {
            // Uses the same weaving as changeAttention, here for the factory follow. It builds a
            // join point with the boxed arguments, a PayFactoryClosure holding them in the order
            // run expects, and the cached BlackList annotation, and BlackAspect's advice decides
            // whether payOrUnPayAttentionToFactory runs.
            JoinPoint joinPoint = Factory.makeJP(factoryJoinPoint, this, this, new Object[]{Conversions.longObject(eid), Conversions.booleanObject(isPay), Conversions.booleanObject(isFromSearch)});
            ProceedingJoinPoint JPobj = new PayFactoryClosure(new Object[]{this, Conversions.longObject(eid), Conversions.booleanObject(isPay), Conversions.booleanObject(isFromSearch), joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = factoryAnnotation;
            if (annotation == null) {
                // The reflected parameter list must stay in step with requestList's signature.
                annotation = IntermediaryDetailPresenter2.class.getDeclaredMethod("requestList", long.class, boolean.class, boolean.class).getAnnotation(BlackList.class);
                factoryAnnotation = annotation;
            }
            BlackAspect.aspectOf().doBlackListMethod(JPobj, (BlackList) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }
    static final void payOrUnPayAttentionToFactory(IntermediaryDetailPresenter2 object, long eid, boolean isPay, boolean isFromSearch, JoinPoint joinPoint) {
        // The result goes to FactoryPayObserver, which reports through onAttentionChanged rather
        // than onListLoaded.
        object.subscriptions.add(object.attentionApi.queryIntermediaryWithSource(eid, isPay, "", 2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FactoryPayObserver(object, isPay)));
    }

    @Override
    public String getPrimaryText() {
        return this.getCityId2();
    }

    @Override
    public String getSecondaryText() {
        return this.getCityName();
    }
    @Override
    public void signUp(String laborName, long spId, int pageCount) {

        // The view's showLoading receives whether submitRecord succeeded. Errors report false to
        // the view.
        subscriptions.add(repository.submitRecord(laborName, spId, pageCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showLoading(false);
                    }

                    @Override
                    public void onNext(ResultEntity o) {
                        if (checkResult(o)){
                            view.showLoading(true);
                        }else {
                            view.showLoading(false);
                        }
                    }
                }));
    }

    // 将受检异常原样抛出而不必声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw rethrow(...) to end the branch.
        throw (T) thrown;
    }
}
