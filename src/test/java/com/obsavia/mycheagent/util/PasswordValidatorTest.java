/*
 * Checks the password rule at its edges: 8 and 20 characters of letters mixed with digits pass,
 * while 7 or 21 characters, letters only, digits only or an underscore fail.
 */
package com.obsavia.mycheagent.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The password rule that login, registration and the password screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class PasswordValidatorTest {

    @Test
    public void acceptsLettersWithDigitsOfEightToTwenty() {
        assertTrue(PasswordValidator.isValidPassword("abcd1234"));
        // 8 letters, 10 digits and 2 more letters make exactly 20 characters, the upper bound,
        // with a capital letter accepted.
        assertTrue(PasswordValidator.isValidPassword("Abcdefgh1234567890XY"));
    }

    @Test
    public void refusesWrongLengthOneKindOrSymbols() {
        assertFalse(PasswordValidator.isValidPassword("abc1234"));
        assertFalse(PasswordValidator.isValidPassword("Abcdefgh1234567890XYZ"));
        assertFalse(PasswordValidator.isValidPassword("abcdefgh"));
        assertFalse(PasswordValidator.isValidPassword("12345678"));
        assertFalse(PasswordValidator.isValidPassword("abcd_1234"));
    }
}
