package com.vallaren.qianyuan.jiancai.utils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date text conversion for request params.
 */
public class StringUtils {

    /**
     * Turns picker text "yyyy-MM-dd HH:mm" into a Unix timestamp in seconds, or null (the param
     * is then left out) when the text is not such a date, e.g. when no time was picked.
     */
    public static String data(String time) {
        try {
            // Milliseconds are divided down to whole seconds. The text is read in the device's
            // time zone.
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime() / 1000);
        } catch (ParseException e) {
            return null;
        }
    }
}
