// Stand-in for the PLDroid player's options (Qiniu PLDroidPlayer: a vendor jar with native
// decoders, not served). Options are kept by name; the platform player below reads none of them.
package com.pili.pldroid.player;

import java.util.HashMap;
import java.util.Map;

public class AVOptions {
    private final Map<String, Object> values = new HashMap<>();

    public void setInteger(String key, int value) {
        values.put(key, value);
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }
}
