package com.brideza.mydagong.mywork.oss;

import com.alibaba.sdk.android.oss.common.e.d_2;
import com.alibaba.sdk.android.oss.common.e.e_2;
import com.brideza.mydagong.mywork.entity.AliCredentialEntity;

class FederationTokenProvider extends  d_2 {
    final FetchTokenTask fetchTokenTask;

    FederationTokenProvider(FetchTokenTask task) {
        this.fetchTokenTask = task;
    }

    /**
     * Copies the fetched credential onto the uploader and returns it. With no entity it returns
     * four empty strings instead of null.
     */
    @Override
    public e_2 getFederationToken() {
        FetchTokenTask task = this.fetchTokenTask;
        AliCredentialEntity credentialEntity = task.entity;
        if (credentialEntity != null) {
            task.callback.uploader.accessKeyId = credentialEntity.getAccessKeyId();
            this.fetchTokenTask.callback.uploader.accessKeySecret = this.fetchTokenTask.entity.getAccessKeySecret();
            this.fetchTokenTask.callback.uploader.securityToken = this.fetchTokenTask.entity.getSecurityToken();
            this.fetchTokenTask.callback.uploader.expiration = this.fetchTokenTask.entity.getExpiration();

            return new e_2(this.fetchTokenTask.callback.uploader.accessKeyId,
                this.fetchTokenTask.callback.uploader.accessKeySecret,
                this.fetchTokenTask.callback.uploader.securityToken,
                this.fetchTokenTask.callback.uploader.expiration);

        }
        return new e_2("", "", "", "");

    }
}
