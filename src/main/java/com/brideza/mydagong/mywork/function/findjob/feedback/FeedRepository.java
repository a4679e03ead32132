/*
 * Builds the request bodies for submitting feedback and for fetching the feedback list, then
 * returns the API observables without subscribing, leaving threading and subscription to the
 * presenter.
 */
package com.brideza.mydagong.mywork.function.findjob.feedback;

import com.brideza.mydagong.mywork.entity.request.FeedListReq;
import com.brideza.mydagong.mywork.entity.request.InsertFacebook;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.result.FeedBackListRsp;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.entity.result.ResultEntity;

import java.util.ArrayList;

import rx.Observable;

public class FeedRepository extends FeedBase {

    Observable<ResultEntity> requestSubmitFeedback(int problemTypes, String text, ArrayList<String> imgList, int suggestionSource) {

        InsertFacebook requestBody = new InsertFacebook();
        requestBody.setImgList(imgList);
        requestBody.setProblemTypes(problemTypes);
        requestBody.setText(text);
        requestBody.setSuggestionSource(suggestionSource);
        requestBody.setUserMobile();

        // The body is wrapped by the inherited formWodaReqBody before it goes to the API.
        ReqBody<InsertFacebook> reqBody = formWodaReqBody(requestBody);

        return getApi().insertFacebookSingleList(reqBody);
    }

    Observable<ResultDataEntity<FeedBackListRsp>> requestFeedList(int index) {

        FeedListReq requestBody = new FeedListReq();
        // The index is the offset the activity computed: 0 for the first page, otherwise the
        // number of records it already holds.
        requestBody.setRecordIndex(index);
        ReqBody<FeedListReq> reqBody = formWodaReqBody(requestBody);

        return getApi().getMemberFeedback(reqBody);
    }

}
