/*
 * Declares lookups for bank info, the cities of one province and a version check, with results
 * delivered through a RequestCallback as OtherResult or VersionResult.
 */
package com.brideza.mydagong.mywork.data;

import com.brideza.mydagong.mywork.entity.result.OtherResult;
import com.brideza.mydagong.mywork.entity.result.VersionResult;

import frame.havery.com.ui.other.RequestCallback;

public interface OtherData {

    void getBankInfo(RequestCallback<OtherResult> callback) throws Exception;

    void getCityInfo(String provinceId, RequestCallback<OtherResult> callback) throws Exception;

    void checkVersion(RequestCallback<VersionResult> callback) throws Exception;
}
