/*
 * Receives a credential result and hands it to a pooled background task that builds the uploader's
 * storage client. It keeps the uploader, an application context and the client configuration for
 * that task. A null credential still queues the task.
 */
package com.brideza.mydagong.mywork.oss;

import android.content.Context;

import com.brideza.mydagong.mywork.entity.AliCredentialEntity;
import com.brideza.mydagong.mywork.utils.ThreadPool;

import java.util.concurrent.Executor;

class CredentialCallback implements CredentialListener {
    final OssUploader uploader;
    final Context context;
    final com.alibaba.sdk.android.oss.ClientConfiguration conf;

    CredentialCallback(OssUploader ossUploader, Context context, com.alibaba.sdk.android.oss.ClientConfiguration conf) {
        this.uploader = ossUploader;
        this.context = context;
        this.conf = conf;
    }

    @Override
    public void onCredential(AliCredentialEntity entity) {
        // The client is built on the shared pool rather than on the thread that delivered the
        // credential, which is the caller's own thread when the saved copy is used.
        Executor threadPool = ThreadPool.getInstance().getThreadPool();
        FetchTokenTask fetchTokenTask = new FetchTokenTask(this, entity);
        threadPool.execute(fetchTokenTask);
    }
}
