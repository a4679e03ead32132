/*
 * Formats a float amount with thousands grouping and two decimals, e.g. 1234.5 becomes "1,234.50"
 * under English-style locale symbols.
 */
package com.brideza.mydagong.mywork.woda;

import java.text.DecimalFormat;

/**
 *我荐金额格式化
 */
public class AmountFormatter {
    public static String formatMoney(float money) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        String formattedMoney = df.format(money);
        return formattedMoney;
    }
}
