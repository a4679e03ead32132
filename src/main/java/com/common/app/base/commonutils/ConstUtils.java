/*
 * Plain enums naming memory units from bytes to gigabytes and time units from milliseconds to
 * days.
 */
package com.common.app.base.commonutils;

/**
 * @desc 定义一些常量单位
 */
public class ConstUtils {

    public static enum MemoryUnit {

        BYTE,
        KB,
        MB,
        GB,
    }

    public static enum TimeUnit {

        MSEC,
        SEC,
        MIN,
        HOUR,
        DAY,

    }
}
