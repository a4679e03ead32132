// Stand-in for the JPush Android SDK's alias/tag callback (see JPushInterface).
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
