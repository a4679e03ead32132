/*
 * Sends user-contributed content for an enterprise through the ApplyApi service. Both methods fill
 * a ReqUgcUpload with the enterprise id and the two type strings, wrap it with formWodaReqBody and
 * post it to the same commitUgc call. They differ only in which content fields they set.
 */
package com.brideza.mydagong.mywork.network;

import com.brideza.mydagong.mywork.base.ApplyApi;
import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.request.ReqUgcUpload;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;

import rx.Observable;

public class UgcRepository extends BaseDataModel implements ApplyApi {
    /**
     * 提交UGC
     */
    @Override
    public Observable<ResultDataEntity> submitApplication(String content, String url, String parentType, String dpType, long enId) {
        // A new submission carries the new content and the picture path, with parentType as the
        // upload type and dpType as the display type.
        ReqUgcUpload req = new ReqUgcUpload();
        req.setSSetContent(content);
        req.setStdEntID(enId);
        req.setSUgcPicPath(url);
        req.setSUgcDpType(dpType);
        req.setSUgcUpType(parentType);

        ReqBody<ReqUgcUpload> reqBody = formWodaReqBody(req);
        return getApi().commitUgc(reqBody);
    }

    /**
     * 修改UGC内容
     */
    @Override
    public Observable<ResultDataEntity> cancelApplication(String preContent, String content, String parentType, String dpType, long enId) {
        // Posts to the same commitUgc call as submitApplication. What sets this request apart is
        // that preContent fills the original-content field next to the new content, and no picture
        // path is set.
        ReqUgcUpload req = new ReqUgcUpload();
        req.setStdEntID(enId);
        req.setSUgcDpType(dpType);
        req.setSUgcUpType(parentType);
        req.setSOriContent(preContent);
        req.setSSetContent(content);

        ReqBody<ReqUgcUpload> reqBody = formWodaReqBody(req);
        return getApi().commitUgc(reqBody);
    }
}
