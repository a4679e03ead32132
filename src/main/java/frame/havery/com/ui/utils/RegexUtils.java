package frame.havery.com.ui.utils;

/**
 * Pattern checks on input.
 */
public class RegexUtils {

    public static boolean isMobilePhoneNumber(String s) {
        return StringUtils.isMobileNo(s);
    }

    /** True for a run of digits that is not all zeros. */
    public static boolean isPositiveInteger(String s) {
        return s != null && s.matches("0*[1-9]\\d*");
    }
}
