/*
 * One page of Q&A posts as Gson decodes it: PageCount and RecordCount describe the whole result,
 * and RecordList carries this page's QaItemBean entries.
 */
package com.brideza.mydagong.mywork.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QaListBean {

    /**
     * PageCount : 53
     * RecordCount : 528
     * RecordList : [{"AskID":"GUID","Question":"我有一个困扰的事儿，最近跟老板吵翻了，故事没案源","Answer":"这恐怕是不能听，也不能说的了…","PicPath":"贴子示例图片","Liked":"我的点赞状态","CreateDate":"创建日期","EnterpriseName":"企业名称","TalkType":"派单","UserName":"发帖人的姓名","UserID":"发帖人的UserID","ImgType":"大图  小图","AvatarPath":"头像"}]
     */

    @SerializedName("PageCount")
    private int PageCount;
    /**
     * For example, 528 records at 10 per page gives ceil(52.8) = 53 pages, which matches the
     * sample; this bean stores both counts and computes neither.
     */
    @SerializedName("RecordCount")
    private int RecordCount;
    @SerializedName("RecordList")
    private List<QaItemBean> RecordList;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int RecordCount) {
        this.RecordCount = RecordCount;
    }

    /**
     * Null if the JSON had no RecordList key.
     */
    public List<QaItemBean> getRecordList() {
        return RecordList;
    }

    public void setRecordList(List<QaItemBean> RecordList) {
        this.RecordList = RecordList;
    }


}
