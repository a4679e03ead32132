/*
 * Gives the Alibaba Cloud OSS SDK one federation token, fixed at construction, and returns that
 * same token every time the SDK asks for credentials.
 */
package com.brideza.mydagong.mywork.utils;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;

public class OSSFedProvider extends OSSFederationCredentialProvider {

    private OSSFederationToken ossFederationToken;

    public OSSFedProvider(OSSFederationToken ossFederationToken) {
        this.ossFederationToken = ossFederationToken;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        return ossFederationToken;
    }
}
