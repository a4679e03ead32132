package frame.havery.com.ui.utils;

/**
 * Checks on strings.
 */
public class StringUtils {

    /** True for null, "" and blank text. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** True for an 11-digit mainland mobile number (1, then 3-9, then nine digits). */
    public static boolean isMobileNo(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /** True when the text holds only letters, digits, CJK characters and spaces. */
    public static boolean checkInput(String text) {
        return text != null && text.matches("[\\p{L}\\p{N}\\u4e00-\\u9fa5 ]*");
    }
}
