/*
 * Fetches broker information through the shared HttpData client and hands the outcome to a
 * listener supplied by the caller. The request body is built from an empty request object. A reply
 * without data ends in the failure callback with the server's message, and a failed call ends
 * there with the exception's message.
 */
package com.brideza.mydagong.mywork.common.http;

import com.brideza.networklib.base.BaseHttpEntry;
import com.brideza.networklib.base.BaseObserver;
import com.brideza.networklib.network.HttpData;
import com.brideza.networklib.pojo.base.EmptyReq;
import com.brideza.networklib.pojo.base.ReqObjectToJson;
import com.brideza.networklib.pojo.zxzp.res.BrokerInfoRes;

public class BrokerInfo {

    public interface BrokerInfoListener {
        void getBrokerinfoSuccess(BrokerInfoRes data);

        void getBrokerinfoFaild(String content);
    }

    /**
     * A null listener is allowed: the request is still sent, but its result is dropped.
     */
    public static void getBrokerInfo(final BrokerInfoListener listener) {
        HttpData.getInstance().getBrokerInfo(new BaseObserver<BrokerInfoRes>() {

            @Override
            protected void onSuccees(BaseHttpEntry<BrokerInfoRes> infoHttpEntry) throws Exception {
                if (listener != null) {
                    // A successful reply can still carry no data, and that case is reported as a
                    // failure.
                    if (infoHttpEntry.getData() != null) {
                        listener.getBrokerinfoSuccess(infoHttpEntry.getData());
                    } else {
                        listener.getBrokerinfoFaild(infoHttpEntry.getMessage());
                    }
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                if (listener != null) {
                    listener.getBrokerinfoFaild(e.getMessage());
                }
            }
        }, ReqObjectToJson.createReqBodyZX(new EmptyReq(), false));
    }
}
