/*
 * Feedback request: MemberID is read from PersistenceUtil and SourceVersion is a fixed string when
 * built. The caller sets the text, problem types, picture list and suggestion source, and calls
 * setUserMobile to copy the stored broker's mobile.
 */
package com.brideza.mydagong.mywork.entity.request;

import android.text.TextUtils;

import com.brideza.mydagong.mywork.entity.result.BrokerDisInfo;
import com.brideza.mydagong.mywork.util.PersistenceUtil;

import java.util.ArrayList;

public class InsertFacebook {
    private int ProblemTypes;
    /**
     * Public, and also reached through getText and setText, so the text can be set either way.
     */
    public String Facebook;
    private String UserMobile;
    private long MemberID = PersistenceUtil.getBuid();
    private String SourceVersion = "5.4.3";
    private int SuggestionSource;
    /**
     * Package-private and reached through getImgList and setImgList, which store and return the
     * caller's list reference rather than a copy.
     */
    ArrayList<String> FacebookPicList;

    /**
     * UserMobile becomes the broker's mobile, or an empty string when no broker is stored or its
     * mobile is null or empty; before this call it is null.
     */
    public void setUserMobile() {
        BrokerDisInfo brokerInfo = PersistenceUtil.getBrokerInfo();
        if (brokerInfo != null && !TextUtils.isEmpty(brokerInfo.getMobile())) {
            this.UserMobile = brokerInfo.getMobile();
        } else {
            this.UserMobile = "";
        }
    }

    public String getText() {
        return Facebook;
    }

    public void setText(String Text) {
        this.Facebook = Text;
    }

    public int getProblemTypes() {
        return ProblemTypes;
    }

    public void setProblemTypes(int ProblemTypes) {
        this.ProblemTypes = ProblemTypes;
    }

    public ArrayList<String> getImgList() {
        return FacebookPicList;
    }

    public void setImgList(ArrayList<String> ImgList) {
        this.FacebookPicList = ImgList;
    }

    public int getSuggestionSource() {
        return SuggestionSource;
    }

    public void setSuggestionSource(int SuggestionSource) {
        this.SuggestionSource = SuggestionSource;
    }
}
