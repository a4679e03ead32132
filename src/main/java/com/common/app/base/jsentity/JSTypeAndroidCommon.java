/*
 * Gson-mapped data holder for a JSON command: flags for closing and going back, a title, a url, a
 * numeric goto value and a list of SubJs entries, each holding title, ulr and function strings.
 * Fields are package-private, with a getter and setter for each.
 */
package com.common.app.base.jsentity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class JSTypeAndroidCommon implements Serializable {

    boolean isClose;
    /**
     * goto is a reserved word in Java, so the JSON key "goto" is mapped onto the field gotoX.
     */
    @SerializedName("goto")
    int gotoX;
    boolean flagBack;
    String title;
    String url;
    List<SubJs> subJs;

    @Override
    public String toString() {
        return "JSTypeAndroidCommon{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", flagBack=" + flagBack +
                ", subJs=" + subJs +
                ", gotoX=" + gotoX +
                ", isClose=" + isClose +
                '}';
    }

    /**
     * The accessor names expose a bean property called close, while Gson reads and writes the
     * field name isClose.
     */
    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        this.isClose = close;
    }

    public int getGotoX() {
        return gotoX;
    }

    public void setGotoX(int gotoX) {
        this.gotoX = gotoX;
    }

    public boolean isFlagBack() {
        return flagBack;
    }

    public void setFlagBack(boolean flagBack) {
        this.flagBack = flagBack;
    }

    public List<SubJs> getSubJs() {
        return subJs;
    }

    public void setSubJs(List<SubJs> subJs) {
        this.subJs = subJs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    /**
     * Gson matches fields by their names, so the JSON keys here are title, ulr and function,
     * whatever the accessor names say.
     */
    public static class SubJs {

       String title;
       String ulr;
       String function;

        public String getTitile() {
            return title;
        }

        public void setTitile(String titile) {
            this.title = titile;
        }

        public String getUlr() {
            return ulr;
        }

        public void setUlr(String ulr) {
            this.ulr = ulr;
        }

        public String getFunction() {
            return function;
        }

        public void setFunction(String function) {
            this.function = function;
        }
    }


}
