/*
 * Turns caller arguments into request beans for the factory, intermediary, search and enrollment
 * calls and hands them to the MainApi service returned by getApi(). Every method follows the same
 * path: create a bean, copy the needed arguments onto it, wrap it with formWodaReqBody or
 * formReqBody from BaseDataModel, and return the service's Observable without subscribing to it.
 * Besides the arguments, the only data read is from PersistenceUtil: the stored member id for the
 * followed lists and the current city for keyword search. Each call is self-contained, so there is
 * no required call order.
 */
package com.brideza.mydagong.mywork.network;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.base.MainApi;
import com.brideza.mydagong.mywork.entity.AttentionEntListList;
import com.brideza.mydagong.mywork.entity.CityEntity;
import com.brideza.mydagong.mywork.entity.EntVideoImageRespBean;
import com.brideza.mydagong.mywork.entity.FactoryDetailEntity;
import com.brideza.mydagong.mywork.entity.FactoryOfIntermediaryWrapper;
import com.brideza.mydagong.mywork.entity.HotSearchEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryDetailEntity;
import com.brideza.mydagong.mywork.entity.IntermediaryOfFactoryWrapper;
import com.brideza.mydagong.mywork.entity.SearchAutoEntity;
import com.brideza.mydagong.mywork.entity.TodayZPRespBean;
import com.brideza.mydagong.mywork.entity.YellowPicsEntity;
import com.brideza.mydagong.mywork.entity.request.EnrollNowReq;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.request.ReqFactoryDetail;
import com.brideza.mydagong.mywork.entity.request.ReqFactoryList;
import com.brideza.mydagong.mywork.entity.request.ReqFactoryOfIntermediary;
import com.brideza.mydagong.mywork.entity.request.ReqHotSearch;
import com.brideza.mydagong.mywork.entity.request.ReqIntermediaryDetail;
import com.brideza.mydagong.mywork.entity.request.ReqIntermediaryList;
import com.brideza.mydagong.mywork.entity.request.ReqIntermediaryOfFactory;
import com.brideza.mydagong.mywork.entity.request.ReqSaveSearch;
import com.brideza.mydagong.mywork.entity.request.ReqSearchList;
import com.brideza.mydagong.mywork.entity.request.ReqYellowPics;
import com.brideza.mydagong.mywork.entity.result.FactoryListWrapper2;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;
import com.brideza.mydagong.mywork.entity.result.ResultListDataEntity;
import com.brideza.mydagong.mywork.entity.wrapper.CityListWrapper;
import com.brideza.mydagong.mywork.entity.wrapper.FactoryListWrapper;
import com.brideza.mydagong.mywork.entity.wrapper.IntermediaryListWrapper;
import com.brideza.mydagong.mywork.entity.wrapper.SearchResultWrapper;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import rx.Observable;

public class FactoryRepository extends BaseDataModel implements MainApi {
    /**
     * 获取附近工厂列表
     */
    @Override
    public Observable<ResultDataEntity<FactoryListWrapper>> getFactoryListFiltered(double lat, double lon, String keywords, int rangeType, int pageNum, int pageSize, String cityCode) {
        // Coordinates, keywords, range type, page number, page size and city code are copied one
        // to one onto ReqFactoryList and posted through getFactoryList.
        ReqFactoryList reqFactoryList = new ReqFactoryList();
        reqFactoryList.setLat(lat);
        reqFactoryList.setLong(lon);
        reqFactoryList.setKeyWords(keywords);
        reqFactoryList.setRangeType(rangeType);
        reqFactoryList.setPageNum(pageNum);
        reqFactoryList.setPageSize(pageSize);
        reqFactoryList.setCidyCode(cityCode);

        ReqBody<ReqFactoryList> reqBody = formWodaReqBody(reqFactoryList);
        return getApi().getFactoryList(reqBody);
    }

    //获取关注的工厂列表
    @Override
    public Observable<ResultDataEntity<FactoryListWrapper2>> getFactoryListNearby(double lat, double lon, String keywords, int rangeType, int pageNum, int pageSize, String cityCode) {
        // Builds an AttentionEntListList rather than a ReqFactoryList, so the reply comes from
        // getAttentionEntList and is typed as FactoryListWrapper2. pageNum and pageSize become
        // recordIndex and recordSize, and the member id is read from PersistenceUtil at call time,
        // so the list follows whichever id is stored at that moment.
        AttentionEntListList attentionEntList = new AttentionEntListList();
        attentionEntList.setLat(lat);
        attentionEntList.setLong(lon);
        attentionEntList.setRecordIndex(pageNum);
        attentionEntList.setRecordSize(pageSize);
        attentionEntList.setMemberID(PersistenceUtil.getBuid());

        ReqBody<AttentionEntListList> reqBody = formWodaReqBody(attentionEntList);
        return getApi().getAttentionEntList(reqBody);
    }

    /**
     * 返回中介列表
     */
    @Override
    public Observable<ResultDataEntity<IntermediaryListWrapper>> getIntermediaryList(double lat, double lon, int rangeType, int pageNum, int pageSize, String cityCode) {
        // rangeType is sent as the scope type and cityCode as the city id of ReqIntermediaryList.
        ReqIntermediaryList reqIntermediaryList = new ReqIntermediaryList();
        reqIntermediaryList.setLat(lat);
        reqIntermediaryList.setLong(lon);
        reqIntermediaryList.setScopeType(rangeType);
        reqIntermediaryList.setPageNum(pageNum);
        reqIntermediaryList.setPageSize(pageSize);
        reqIntermediaryList.setCityID(cityCode);

        ReqBody<ReqIntermediaryList> reqBody = formWodaReqBody(reqIntermediaryList);
        return getApi().getIntermediaryList(reqBody);
    }

    //获取关注的中介列表
    @Override
    public Observable<ResultDataEntity<IntermediaryListWrapper>> getIntermediaryListFiltered(double lat, double lon, int rangeType, int pageNum, int pageSize, String cityCode) {
        // Uses the same AttentionEntListList bean, paging mapping and stored member id as
        // getFactoryListNearby, but posts it to getAttentionStoreList.
        AttentionEntListList reqIntermediaryList = new AttentionEntListList();
        reqIntermediaryList.setLat(lat);
        reqIntermediaryList.setLong(lon);
        reqIntermediaryList.setRecordIndex(pageNum);
        reqIntermediaryList.setRecordSize(pageSize);
        reqIntermediaryList.setMemberID(PersistenceUtil.getBuid());

        ReqBody<AttentionEntListList> reqBody = formWodaReqBody(reqIntermediaryList);
        return getApi().getAttentionStoreList(reqBody);
    }

    /**
     * Sends an enrollment through applyNow: laborName is stored in the remark field, spId in the
     * enterprise id, and type is passed through unchanged.
     */
    @Override
    public Observable<ResultEntity> submitRecord(String laborName, long spId, int type) {
        EnrollNowReq enrollNowReq = new EnrollNowReq();
        enrollNowReq.setMobile();
        enrollNowReq.setRemark(laborName);
        enrollNowReq.setEntID(spId);
        enrollNowReq.setType(type);

        ReqBody<EnrollNowReq> reqBody = formWodaReqBody(enrollNowReq);
        return getApi().applyNow(reqBody);
    }

    @Override
    public Observable<ResultDataEntity<CityListWrapper>> getCityList() {
        // Passes null as the payload because the city list takes no caller parameters;
        // getSearchAutoSuggest below does the same for its suggestion list.
        ReqBody reqBody = formWodaReqBody(null);
        return getApi().selectCityInfo(reqBody);
    }

    @Override
    public Observable<ResultListDataEntity<SearchAutoEntity>> getSearchAutoSuggest() {
        ReqBody reqBody = formWodaReqBody(null);
        return getApi().searchIntermediaryAndFactory(reqBody);
    }

    @Override
    public Observable<ResultDataEntity<SearchResultWrapper>> searchFactories(double lat, double lon, String keywords, String Did, int pageNum, int pageSize, int searchType) {
        ReqSearchList reqSearchList = new ReqSearchList();
        reqSearchList.setLat(lat);
        reqSearchList.setLong(lon);
        reqSearchList.setKeyWords(keywords);
        reqSearchList.setDid(Did);
        // The city code comes from the stored current city, not from an argument. When no city is
        // stored, the code is sent as null instead of throwing.
        CityEntity currentCity = PersistenceUtil.getCurrentCity();
        reqSearchList.setCityCode(currentCity == null ? null : currentCity.getCityId());
        reqSearchList.setPageNum(pageNum);
        // One page carries every result: the search screens show the first page only.
        reqSearchList.setPageSize(10000);
        reqSearchList.setSearchType(searchType);

        ReqBody<ReqSearchList> reqBody = formWodaReqBody(reqSearchList);
        return getApi().getKeywordsNew(reqBody);
    }

    @Override
    public Observable<ResultDataEntity<HotSearchEntity>> getHotSearch(double lat, double lon) {
        // Only the coordinates are sent; the hot-search page is posted through getHotSearchPage.
        ReqHotSearch reqHotSearch = new ReqHotSearch();
        reqHotSearch.setLat(lat);
        reqHotSearch.setLong(lon);

        ReqBody reqBody = formWodaReqBody(reqHotSearch);
        return getApi().getHotSearchPage(reqBody);
    }

    /**
     * 获取公司详情
     */
    @Override
    public Observable<ResultDataEntity<FactoryDetailEntity>> getFactoryDetail(long enId, double lat, double lon) {
        // Sets the enterprise id and the coordinates. getEntVideo and getTodayRecruit reuse the
        // same ReqFactoryDetail bean with only the id set.
        ReqFactoryDetail reqFactoryDetail = new ReqFactoryDetail();
        reqFactoryDetail.setEntId(enId);
        reqFactoryDetail.setLatitude(lat);
        reqFactoryDetail.setLongitude(lon);
        ReqBody<ReqFactoryDetail> reqBody = formWodaReqBody(reqFactoryDetail);
        return getApi().getFactoryDetail(reqBody);
    }


    /**
     * 获取工厂视频
     */
    @Override
    public Observable<ResultDataEntity<EntVideoImageRespBean>> getEntVideo(long enId) {
        // Same bean as getFactoryDetail with only the enterprise id set; the reply is typed as
        // EntVideoImageRespBean.
        ReqFactoryDetail reqFactoryDetail = new ReqFactoryDetail();
        reqFactoryDetail.setEntId(enId);
        ReqBody<ReqFactoryDetail> reqBody = formWodaReqBody(reqFactoryDetail);
        return getApi().getEntVideoToPic(reqBody);
    }


    /**
     * 获取今日招工视频图片
     */
    @Override
    public Observable<ResultDataEntity<TodayZPRespBean>> getTodayRecruit(long enId) {
        // Same id-only ReqFactoryDetail as getEntVideo, posted to getTodayApplyInfo and typed as
        // TodayZPRespBean.
        ReqFactoryDetail reqFactoryDetail = new ReqFactoryDetail();
        reqFactoryDetail.setEntId(enId);
        ReqBody<ReqFactoryDetail> reqBody = formWodaReqBody(reqFactoryDetail);
        return getApi().getTodayApplyInfo(reqBody);
    }

    /**
     * 获取工厂对应中介
     */
    @Override
    public Observable<ResultDataEntity<IntermediaryOfFactoryWrapper>> getIntermediariesOfFactory(long id, int isAll, int index, int pageSize, double lo, double la) {
        // The local named reqBody is the payload bean, and the wrapped ReqBody is body. The
        // parameters take longitude (lo) before latitude (la), the reverse of the other methods
        // here, so callers must keep that order. isAll, index and pageSize map to all, index and
        // size.
        ReqIntermediaryOfFactory reqBody = new ReqIntermediaryOfFactory();
        reqBody.setId(id);
        reqBody.setLa(la);
        reqBody.setLo(lo);
        reqBody.setAll(isAll);
        reqBody.setIndex(index);
        reqBody.setSize(pageSize);
        ReqBody<ReqIntermediaryOfFactory> body = formWodaReqBody(reqBody);
        return getApi().getPopularIntermediaries(body);
    }

    /**
     * 获取中介详情
     */
    @Override
    public Observable<ResultDataEntity<IntermediaryDetailEntity>> getIntermediaryDetail(long intermediaryId, double lat, double lon, String cityCode) {
        // cityCode comes from the caller here, unlike searchFactories, which reads the city from
        // PersistenceUtil.
        ReqIntermediaryDetail reqFactoryDetail = new ReqIntermediaryDetail();
        reqFactoryDetail.setSpId(intermediaryId);
        reqFactoryDetail.setLatitude(lat);
        reqFactoryDetail.setLongitude(lon);
        reqFactoryDetail.setCityCode(cityCode);
        ReqBody<ReqIntermediaryDetail> reqBody = formWodaReqBody(reqFactoryDetail);
        return getApi().getIntermediaryDetail(reqBody);
    }

    /**
     * Records a chosen search result through putSearchResult. The device id from BaseDataModel is
     * concatenated with an empty string to give the String the bean takes. Keyword, short name,
     * target id and target type describe the picked item. The bean is wrapped with formReqBody, as
     * in getYellowPics, rather than formWodaReqBody.
     */
    @Override
    public Observable<ResultEntity> submitReport(String keyWord, String shortName, String targetId, int targetType) {
        ReqSaveSearch reqSaveSearch = new ReqSaveSearch();
        reqSaveSearch.setDid(getDeviceId() + "");
        reqSaveSearch.setKeyword(keyWord);
        reqSaveSearch.setShortName(shortName);
        reqSaveSearch.setTargetId(targetId);
        reqSaveSearch.setTargetType(targetType);
        ReqBody<ReqSaveSearch> reqBody = formReqBody(reqSaveSearch);
        return getApi().putSearchResult(reqBody);
    }

    /**
     * 当日/次日黄页
     *
     * @param intermediaryId 中介id
     */
    @Override
    public Observable<ResultDataEntity<YellowPicsEntity>> getYellowPics(long intermediaryId, String cityCode, int type) {
        // type is sent unchanged as timeRemark, next to the city code and the intermediary id.
        ReqYellowPics reqYellowPics = new ReqYellowPics();
        reqYellowPics.setCityCode(cityCode);
        reqYellowPics.setSpId(intermediaryId);
        reqYellowPics.setTimeRemark(type);
        ReqBody<ReqYellowPics> req = formReqBody(reqYellowPics);
        return getApi().getYellowPics(req);
    }

    /**
     * 获取中介服务的工厂列表
     *
     * @param id 中介id
     */
    @Override
    public Observable<ResultDataEntity<FactoryOfIntermediaryWrapper>> getFactoriesOfIntermediary(long id, int pageNum, int pageSize) {
        // Posts the intermediary id to getHiringFactoryDetail; the reply is typed as
        // FactoryOfIntermediaryWrapper.
        ReqFactoryOfIntermediary reqFactoryOfIntermediary = new ReqFactoryOfIntermediary();
        reqFactoryOfIntermediary.setId(id);
        ReqBody<ReqFactoryOfIntermediary> reqBody = formWodaReqBody(reqFactoryOfIntermediary);
        return getApi().getHiringFactoryDetail(reqBody);
    }
}
