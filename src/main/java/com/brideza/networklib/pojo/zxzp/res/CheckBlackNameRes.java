/*
 * Carries a blacklist check result: a total record count plus a list of records. Each record holds
 * the abnormal type name, the checked data, a remark, the creation time, the check type and a
 * valid flag.
 */
package com.brideza.networklib.pojo.zxzp.res;

import java.util.List;

import lombok.Data;

/**
 * 检查是否是黑名单
 */
@Data
public class CheckBlackNameRes {

    private int TotalRecord;
    private List<RecordsBean> Records;


    public CheckBlackNameRes (int totalRecord, List<RecordsBean> records) {
        TotalRecord = totalRecord;
        Records = records;
    }

    /**
     * Declaring the all-args constructor removes Java's implicit default one, so this no-arg
     * constructor keeps the class creatable without arguments.
     */
    public CheckBlackNameRes () {}

    @Data
    public static class RecordsBean {

        public RecordsBean (String name, String checkData, String abnormalRemark, String createdTm, int checkType, int valid) {
            Name = name;
            CheckData = checkData;
            AbnormalRemark = abnormalRemark;
            CreatedTm = createdTm;
            CheckType = checkType;
            Valid = valid;
        }

        /**
         * Needed for the same reason as the outer no-arg constructor.
         */
        public RecordsBean () {}

        private String Name;  //异常类型
        private String CheckData;  //校验数据
        private String AbnormalRemark;  //异常说明
        private String CreatedTm;  //创建时间
        private int CheckType;  //校验类型
        private int Valid;

    }
}
