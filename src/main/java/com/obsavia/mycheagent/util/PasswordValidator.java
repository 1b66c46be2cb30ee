/*
 * Checks a password against the app's rule: 8 to 20 characters, only ASCII letters and digits,
 * with at least one of each. A scan first counts the character kinds present, then a regex rejects
 * any other character.
 */
package com.obsavia.mycheagent.util;

import java.util.regex.Pattern;

public class PasswordValidator {

    private static int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    public static boolean isValidPassword(String password) {
        // 是否由大小写或数字组成
        boolean isValid = false;

        // 是否含有大小写或数字
        boolean kindFound[] = new boolean[2];

        // 合法的字符范围
        char range[] = {'A', 'z','0', '9'};

        // 含有的字符类别数
        int kindCount = 0;

        // 密码长度8到20之间
        if (password.length() > 20 || password.length() < 8) {
            return false;
        }

        for (int i = 0; i < password.length(); i++) {
            char c = password.charAt(i);
            for (int j = 1; j < range.length; j++) {
                // The range pairs give A..z as kind 0 and 0..9 as kind 1, while the middle pair
                // z..0 never matches. So "abc12345" reaches kindCount 2, but "abcdefgh" stops at
                // 1. The A..z span also covers [ \ ] ^ _ and `, which the regex below rejects.
                if (c <= range[j] && c >= range[j - 1] && !kindFound[j / 2]) {
                    kindCount++;
                    kindFound[j / 2] = true;
                }
            }
        }
        // 合法的字符只有两类 且不包含除大小写字母和数字以外字符
        if (kindCount == 2) {
            isValid = Pattern.compile("^[A-Za-z0-9]+$").matcher(password).matches();
        }
        return isValid;
    }
}
