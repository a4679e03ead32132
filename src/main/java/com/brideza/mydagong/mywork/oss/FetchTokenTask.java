package com.brideza.mydagong.mywork.oss;

import com.brideza.mydagong.mywork.entity.AliCredentialEntity;

class FetchTokenTask implements Runnable {
    final CredentialCallback callback;
    final AliCredentialEntity entity;

    FetchTokenTask(CredentialCallback credentialCallback, AliCredentialEntity entity) {
        this.callback = credentialCallback;
        this.entity = entity;
    }

    /**
     * Replaces the provider and client on the shared uploader. It uses OssUploader.endpoint as it
     * stands when the task runs.
     */
    @Override
    public void run() {
        this.callback.uploader.credentialProvider = new FederationTokenProvider(this);
        OssUploader ossUploader = this.callback.uploader;
        CredentialCallback credentialCallback = this.callback;
        ossUploader.ossClient = new com.alibaba.sdk.android.oss.OSSClient(credentialCallback.context, OssUploader.endpoint, ossUploader.credentialProvider, credentialCallback.conf);

    }
}
