/*
 * Builds sample subsidy records for screens that need data without a server, and strips a leading
 * byte order mark from JSON text so a parser sees the opening brace first.
 */
package com.brideza.mydagong.mywork.utils;

import com.brideza.mydagong.mywork.entity.SubsidyList;

import java.util.ArrayList;

public class MockFakeUtil {

    public static ArrayList<SubsidyList> mockSubsidy() {

        ArrayList<SubsidyList> arrayList = new ArrayList<>();

        // The loop runs for i = 1 through 5, so the list always holds five records with count
        // status 1 to 5 and all other fields identical.
        for (int i = 1; i < 6; i++) {
            SubsidyList subsidyList = new SubsidyList();
            subsidyList.setCountStatus(i);
            subsidyList.setAmount(400000);
            // The interview date comes from OtherAPPWODAUtils.getTodayStrin2g, so it follows the
            // current day while the remind date stays fixed.
            subsidyList.setInterviewDate(OtherAPPWODAUtils.getTodayStrin2g());
            subsidyList.setRecruitName("Flutter");
            subsidyList.setRemindDate("2019-04-18");
            subsidyList.setSubsidyType(1);
            subsidyList.setReason("dawdawdadawdadddddddddd");
            SubsidyList.SubsidyTypeStruct struct = new SubsidyList.SubsidyTypeStruct();
            struct.setRemark("然后在创建 App 时，加入 LocalizationsDelegate，国际化的内容就由这些类来提供。GlobalMaterialLocalizations.delegate 提供了 Material 组件库所使用的字符串资源；GlobalWidgetsLocalizations.delegate 则定义了在当前的语言中，文字默认的排列方向。\n");
            subsidyList.setStruct(struct);
            arrayList.add(subsidyList);
        }


        return arrayList;
    }

    /**
     * Returns null for null input and otherwise removes at most one leading U+FEFF character,
     * leaving all other text unchanged.
     */
    public String jsonSubstring(String json) {
        if (json == null) {
            return null;
        }
        if (json.startsWith("\uFEFF")) {
            json = json.substring(1);
        }
        return json;
    }
}
