/*
 * Gives the storage client a federation token built from the credential held by its task. Each
 * call also copies the key id, secret, security token and expiration onto the shared uploader's
 * fields, so those fields hold the values of the last token returned. Without a credential it
 * returns a token made of empty strings.
 */
package com.brideza.mydagong.mywork.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.brideza.mydagong.mywork.entity.AliCredentialEntity;

class FederationTokenProvider extends  OSSFederationCredentialProvider {
    final FetchTokenTask fetchTokenTask;

    FederationTokenProvider(FetchTokenTask task) {
        this.fetchTokenTask = task;
    }

    @Override
    public OSSFederationToken getFederationToken() {
        FetchTokenTask task = this.fetchTokenTask;
        AliCredentialEntity credentialEntity = task.entity;
        // The task's entity is fixed, so repeated calls return the same values until a new task
        // installs a new provider.
        if (credentialEntity != null) {
            task.callback.uploader.accessKeyId = credentialEntity.getAccessKeyId();
            this.fetchTokenTask.callback.uploader.accessKeySecret = this.fetchTokenTask.entity.getAccessKeySecret();
            this.fetchTokenTask.callback.uploader.securityToken = this.fetchTokenTask.entity.getSecurityToken();
            this.fetchTokenTask.callback.uploader.expiration = this.fetchTokenTask.entity.getExpiration();

            return new OSSFederationToken(this.fetchTokenTask.callback.uploader.accessKeyId,
                this.fetchTokenTask.callback.uploader.accessKeySecret,
                this.fetchTokenTask.callback.uploader.securityToken,
                this.fetchTokenTask.callback.uploader.expiration);

        }
        // This is reached when the credential fetch failed and passed null through
        // CredentialCallback.
        return new OSSFederationToken("", "", "", "");

    }
}
