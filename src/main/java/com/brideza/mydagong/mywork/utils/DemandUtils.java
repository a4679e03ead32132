/*
 * Builds the demand rows in a fixed order: eight flag-and-remark fields each become one row
 * through add, and a height row follows only when a male minimum height is set.
 */
package com.brideza.mydagong.mywork.utils;

import com.brideza.mydagong.mywork.bean.DemandDetailBean;
import com.brideza.mydagong.mywork.bean.ValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A job's hiring demands as detail lines ("要求" or "不要求", with their remarks); lines with no
 * value are left empty for the caller to drop.
 */
public class DemandUtils {

    private static void add(List<ValueBean> items, String key, int flag, String remark) {
        ValueBean item = new ValueBean();
        item.setKey(key);
        // Flag 1 reads 要求 and 2 reads 不要求; any other value gives an empty text.
        String value = flag == 1 ? "要求" : flag == 2 ? "不要求" : "";
        if (remark != null && !remark.isEmpty()) {
            // A remark stands alone when the flag text is empty and is bracketed otherwise, so
            // flag 1 with remark 5字 gives 要求(5字).
            value = value.isEmpty() ? remark : value + "(" + remark + ")";
        }
        item.setValue(value);
        items.add(item);
    }

    public static List<ValueBean> toValueList(DemandDetailBean demand) {
        List<ValueBean> items = new ArrayList<>();
        add(items, "识字", demand.getCharacters(), demand.getCharactersRemark());
        add(items, "算数", demand.getMath(), demand.getMathRemark());
        add(items, "考试", demand.getExam(), demand.getExamRemark());
        add(items, "纹身", demand.getTattoo(), demand.getTattooRemark());
        add(items, "烟疤", demand.getSmokeScar(), demand.getSmokeScarRemark());
        // These three demands carry no remark, so only the flag decides their text.
        add(items, "体检", demand.getPhysical(), null);
        add(items, "无犯罪记录", demand.getCheckCriminal(), null);
        add(items, "人脸识别", demand.getFaceRecognition(), null);
        // A female minimum is shown only together with a male one: 160 and 150 give 男160cm以上
        // 女150cm以上.
        if (demand.getMaleMinHeight() > 0) {
            ValueBean height = new ValueBean();
            height.setKey("身高");
            height.setValue("男" + demand.getMaleMinHeight() + "cm以上"
                    + (demand.getFemaleMinHeight() > 0 ? " 女" + demand.getFemaleMinHeight() + "cm以上" : ""));
            items.add(height);
        }
        return items;
    }
}
