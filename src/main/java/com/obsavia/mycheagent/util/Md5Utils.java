/*
 * Computes the MD5 digest of a string and returns it as 32 uppercase hexadecimal characters, or
 * null if hashing fails.
 */
package com.obsavia.mycheagent.util;

import java.security.MessageDigest;

public class Md5Utils {

    public static final String md5(final String toEncrypt) {
        final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            // getBytes uses the platform default charset, so non-ASCII input is hashed as that
            // charset encodes it.
            final byte[] bytes = toEncrypt.getBytes();
            final MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes);
            final byte[] digest = md5.digest();
            final char[] chars = new char[32];
            int index = 0;
            for (final byte b : digest) {
                // b is sign-extended to int, and masking after the shift keeps only the high
                // nibble. For example, byte 0xA7 gives 'a' then '7'.
                chars[index++] = hexDigits[b >>> 4 & 0xf];
                chars[index++] = hexDigits[b & 0xf];
            }
            return new String(chars).toUpperCase();
        } catch (Exception e) {
            return null;
        }
    }

}
