/*
 * Carries one URL, which Gson reads from the JSON key matching the field name, Url.
 */
package com.brideza.networklib.pojo.zxzp.res;

import java.io.Serializable;

public class ServerH5Res implements Serializable {

    private String Url;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

}
