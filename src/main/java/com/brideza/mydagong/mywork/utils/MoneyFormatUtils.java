/*
 * Turns a whole amount in hundredths into a grouped two-decimal string. Also offers double
 * arithmetic routed through BigDecimal, which avoids binary rounding in sums and quotients.
 */
package com.brideza.mydagong.mywork.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyFormatUtils {

    public static String formatPrice(Long money) {
        String showPriceStr = "0.00";
        try {
            // Null and zero both give 0.00 without formatting; any later exception returns the
            // last value assigned.
            if (money == null || money == 0) {
                return showPriceStr;
            }
            DecimalFormat decimalFormat = new DecimalFormat("###,###.00");
            // Example: 123456 divides to 1234.56 and formats as 1,234.56. 50 gives .50 from the
            // pattern, which is fixed below to 0.50, and -50 becomes -0.50.
            double showPrice = div(money, 100.0d, 2);
            showPriceStr = decimalFormat.format(showPrice);
            if (showPriceStr.startsWith(".")) {
                showPriceStr = "0" + showPriceStr;
            } else if (showPriceStr.startsWith("-.")) {
                showPriceStr = "-0" + showPriceStr.substring(1);
            }
        } catch (Exception e) {
        }
        return showPriceStr;
    }

    /**
     * 提供（相对）精确的加法运算。
     *
     * @param v1
     * @param v2
     * @return 两个参数的和
     */

    public static double add(double v1, double v2) {
        // Going through Double.toString uses the shortest decimal form, so add(0.1, 0.2) returns
        // 0.3 rather than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的减法运算。
     *
     * @param v1
     * @param v2
     * @return 两个参数的差
     */

    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1
     * @param v2
     * @return 两个参数的积
     */

    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。
     * 由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1     被除数
     * @param v2     除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */

    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("Parameter error");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Rounds half up at scale digits, so div(2, 3, 2) gives 0.67; a zero divisor throws
        // ArithmeticException.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
