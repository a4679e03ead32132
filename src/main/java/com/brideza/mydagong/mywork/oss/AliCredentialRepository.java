/*
 * Fetches temporary storage credentials and the storage endpoint from the app's server and reports
 * each through a listener. A successful credential fetch is saved to preferences as JSON, together
 * with the fetch time. For ten minutes after that, fetchCredential serves the saved copy. A
 * network failure or an empty body is reported as null, so listeners must accept a null result.
 */
package com.brideza.mydagong.mywork.oss;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.base.BaseDataModel;
import com.brideza.mydagong.mywork.entity.AliCredentialEntity;
import com.brideza.mydagong.mywork.entity.request.ReqBody;
import com.brideza.mydagong.mywork.entity.result.ResultDataEntity;
import com.brideza.mydagong.mywork.util.PrefsUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AliCredentialRepository extends BaseDataModel {


    /**
     * Delivers either the saved entity or a fresh one from the server; the saved copy is used only
     * if it parses, has a non-empty access key id and a listener is present.
     */
    public void fetchCredential(final CredentialListener listener) {
        long lastGetKeyTime = PrefsUtil.getLong("last_get_key_time");
        // Example: a fetch 5 minutes ago gives 300000 ms, which is under 600000, so the saved copy
        // is tried first.
        if (System.currentTimeMillis() - lastGetKeyTime < 10 * 60 * 1000) {//10分钟内
            // 10分钟内，使用缓存
            String objJson = PrefsUtil.getString("last_ali_key");
            if (!TextUtils.isEmpty(objJson)) {
                // Any parse failure is swallowed and control falls through to the network request.
                try {
                    AliCredentialEntity entity = new AliCredentialEntity(objJson);
                    // With a null listener there is no early return, so a network request still
                    // runs.
                    if (!TextUtils.isEmpty(entity.getAccessKeyId()) && listener != null) {
                        listener.onCredential(entity);
                        return;
                    }
                } catch (Exception e) {
                }
            }

        }

        ReqBody reqBody = formWodaReqBody("");
        getApi().getAliCredential(reqBody).enqueue(new Callback<ResultDataEntity<AliCredentialEntity>>() {
            @Override
            public void onResponse(Call<ResultDataEntity<AliCredentialEntity>> call, Response<ResultDataEntity<AliCredentialEntity>> response) {
                AliCredentialEntity entity = null;
                if (response.body() != null) {
                    ResultDataEntity<AliCredentialEntity> result = response.body();
                    entity = result.getData();
                    // Only credentials with a non-empty key id are saved, and the stored time
                    // restarts the ten-minute window from this response.
                    if (entity != null && !TextUtils.isEmpty(entity.getAccessKeyId())) {
                        PrefsUtil.putString("last_ali_key", entity.toJson());
                        PrefsUtil.putLong("last_get_key_time", System.currentTimeMillis());
                    }
                }

                // The listener receives the entity even when it is null or has an empty key id;
                // unlike the cache path, no key check is applied here.
                if (listener != null) {
                    listener.onCredential(entity);
                }
            }

            @Override
            public void onFailure(Call<ResultDataEntity<AliCredentialEntity>> call, Throwable t) {
                // A transport failure is reported the same way as an empty response: as a null
                // credential.
                if (listener != null) {
                    listener.onCredential(null);
                }
            }
        });

    }


    /**
     * Nothing is cached here, so each call goes to the server; a null body or a failure yields
     * null.
     */
    public void fetchEndpoint(final EndpointListener listener) {
        ReqBody reqBody = formWodaReqBody("");
        getApi().getAliEndpoint(reqBody).enqueue(new Callback<ResultDataEntity<String>>() {
            @Override
            public void onResponse(Call<ResultDataEntity<String>> call, Response<ResultDataEntity<String>> response) {
                String endPoint = null;
                if (response.body() != null) {
                    endPoint = response.body().getData();
                }
                if (listener != null) {
                    listener.onEndpoint(endPoint);
                }
            }

            @Override
            public void onFailure(Call<ResultDataEntity<String>> call, Throwable t) {
                if (listener != null) {
                    listener.onEndpoint(null);
                }
            }
        });
    }


}
