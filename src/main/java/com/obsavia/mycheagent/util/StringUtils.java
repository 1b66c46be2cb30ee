package com.obsavia.mycheagent.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * True for a non-empty text whose first character is not a Latin letter, e.g. "张三" or "2024";
     * false for "AP20240101", "a" or an empty text.
     */
    public static boolean isNotStartingWithLetter(String text) {
        return !TextUtils.isEmpty(text) && !Pattern.compile("^[a-zA-Z]").matcher(text).find();
    }

    public static boolean isBlank(String cs) {
        return (cs == null) || ("".equals(cs.trim()));
    }

    /**
     * Keeps the text before the first dot; with no dot the text is returned unchanged.
     */
    public static String substringBeforeDot(String str) {
        return str.contains(".") ? str.substring(0, str.indexOf(".")) : str;
    }
}
