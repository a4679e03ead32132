/*
 * Holds the common status block of a server reply: error and login flags as ints, a message, an
 * image URL, paging counts and a session key. The capitalized field names match the keys in the
 * sample above. Each setter only stores its argument.
 */
package com.brideza.mydagong.mywork.entity;

import com.dodola.rocoo.Hack;

import java.io.Serializable;

public class DataEntity implements Serializable {
    /**
     * IsError : 1
     * InfoMessage : sdf
     * IsLogin : 1
     * ImgURL : sdf
     * PageCount:1
     * RecordCount:1
     */

    private String ImgURL;
    /**
     * Flags are ints, with 1 as the sample value; nothing here fixes which values mean true or
     * false.
     */
    private int IsLogin;
    private String InfoMessage;
    private int IsError;
    /**
     * Both counts start at 0 until set.
     */
    private int PageCount;
    private int RecordCount;
    private String session_key;

    public DataEntity() {
        // never runs; only keeps a reference to Hack in this class
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }

    public String getImgURL() {
        return ImgURL;
    }

    public void setImgURL(String ImgURL) {
        this.ImgURL = ImgURL;
    }

    public int getIsLogin() {
        return IsLogin;
    }

    public void setIsLogin(int IsLogin) {
        this.IsLogin = IsLogin;
    }

    public String getInfoMessage() {
        return InfoMessage;
    }

    public void setInfoMessage(String InfoMessage) {
        this.InfoMessage = InfoMessage;
    }

    public int getIsError() {
        return IsError;
    }

    public void setIsError(int IsError) {
        this.IsError = IsError;
    }

    public int getPageCount() {
        return PageCount;
    }

    /**
     * The parameter is lowercase and the field is capitalized, so the plain assignment reaches the
     * field without this.
     */
    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }

    public String getSession_key() {
        return session_key;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }
}
