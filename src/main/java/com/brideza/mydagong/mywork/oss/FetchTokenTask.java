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
     * stands when the task runs, or the jobhub.server setting when that is set.
     */
    @Override
    public void run() {
        this.callback.uploader.credentialProvider = new FederationTokenProvider(this);
        OssUploader ossUploader = this.callback.uploader;
        CredentialCallback credentialCallback = this.callback;
        // System property jobhub.server (the replacement server's base URL) takes the uploads there.
        String endpoint = System.getProperty("jobhub.server", OssUploader.endpoint);
        ossUploader.ossClient = new com.alibaba.sdk.android.oss.OSSClient(credentialCallback.context, endpoint, ossUploader.credentialProvider, credentialCallback.conf);

    }
}
