/*
 * Alignment options for a special item against its text; SpecialTextItem uses BOTTOM by default.
 */
package com.brideza.mydagong.mywork.util.spand.other;

/**
 * Special重力位置
 *
 */
public enum SpecialGravityEnum
{
    TOP, CENTER, BOTTOM;
}
