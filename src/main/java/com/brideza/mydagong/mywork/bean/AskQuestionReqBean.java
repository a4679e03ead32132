/*
 * Request body filled by its constructor with the ask text, its type, a list of picture paths and
 * a recruit ID.
 */
package com.brideza.mydagong.mywork.bean;

import java.util.List;

public class AskQuestionReqBean {

    public AskQuestionReqBean(String Ask,int AskType,List<String> PicPath,long RecruitID){
        this.Ask=Ask;
        this.AskType=AskType;
        this.PicPath=PicPath;
        this.RecruitID=RecruitID;

    }

    /**
     * No field carries SerializedName, so Gson uses these capitalized field names, Ask, AskType,
     * PicPath and RecruitID, as the JSON keys; renaming a field changes the key that is sent.
     */
    private String Ask;
    private int AskType;
    private List<String> PicPath;
    private long RecruitID;

    public String getAsk() {
        return Ask;
    }

    public void setAsk(String ask) {
        Ask = ask;
    }

    public int getAskType() {
        return AskType;
    }

    public void setAskType(int askType) {
        AskType = askType;
    }

    public List<String> getPicPath() {
        return PicPath;
    }

    public void setPicPath(List<String> picPath) {
        PicPath = picPath;
    }

    public long getRecruitID() {
        return RecruitID;
    }

    public void setRecruitID(long recruitID) {
        RecruitID = recruitID;
    }
}
