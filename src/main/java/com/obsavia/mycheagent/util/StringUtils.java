package com.obsavia.mycheagent.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class StringUtils {

    /**
     * matches() needs the whole text to be one letter, so "ab" also returns true here.
     */
    public static boolean isNotStartingWithLetter(String text) {
        return !TextUtils.isEmpty(text) && !Pattern.compile("^[a-zA-Z]").matcher(text).matches();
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
