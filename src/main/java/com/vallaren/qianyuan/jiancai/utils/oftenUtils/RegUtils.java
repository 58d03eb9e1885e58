package com.vallaren.qianyuan.jiancai.utils.oftenUtils;

/**
 * Input format checks.
 */
public class RegUtils {

    /**
     * A mainland China mobile number: 11 digits, starting with 13 to 19.
     */
    public static boolean isMobileNumber(String mobile) {
        // The whole string must match: 13912345678 passes, 12345678901 and spaced numbers fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
