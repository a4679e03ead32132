// Stand-in for the WeWork (企业微信) open SDK (com.tencent.wework.api, not served): the API sends a
// link as a plain text share to the WeWork app, and answers false when that app is not installed.
package com.tencent.wework.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.wework.api.model.WWMediaLink;

public class WWAPIFactory {
    static final String WEWORK_PACKAGE = "com.tencent.wework";

    private WWAPIFactory() {
    }

    public static IWWAPI createWWAPI(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new IWWAPI() {
            private String scheme;

            @Override
            public boolean registerApp(String scheme) {
                this.scheme = scheme;
                return scheme != null;
            }

            @Override
            public boolean isWWAppInstalled() {
                try {
                    app.getPackageManager().getPackageInfo(WEWORK_PACKAGE, 0);
                    return true;
                } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendMessage(WWMediaLink message) {
                if (scheme == null) {
                    return false;
                }
                // Only title, description and webpageUrl are sent. thumbUrl, appId, agentId and
                // the link's other fields are dropped, whereas the SDK hands them to the WeWork
                // app as a link card.
                Intent intent = new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .setPackage(WEWORK_PACKAGE)
                        .putExtra(Intent.EXTRA_SUBJECT, message.title)
                        .putExtra(Intent.EXTRA_TEXT, message.title + "\n" + message.description + "\n" + message.webpageUrl)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (intent.resolveActivity(app.getPackageManager()) == null) {
                    return false;
                }
                app.startActivity(intent);
                return true;
            }
        };
    }
}
