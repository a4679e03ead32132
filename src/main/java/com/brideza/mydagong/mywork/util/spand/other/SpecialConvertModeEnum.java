package com.brideza.mydagong.mywork.util.spand.other;

/**
 * 特指符，即表达替换转换模式
 *
 */
public enum SpecialConvertModeEnum
{
    /** 第一个生效 - 默认 */
    ONLY_FIRST,
    /** 全部生效 */
    ALL,
    /** 最后一个生效 */
    ONLY_LAST;
}
