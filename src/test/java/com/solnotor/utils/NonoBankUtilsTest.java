/*
 * Checks the format rules that NonoBankUtils applies to login passwords, pay passwords, phone
 * numbers and ID card numbers. Each test pairs accepted inputs with inputs that break one rule at
 * a time.
 */
package com.solnotor.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The format rules of what users type: login and pay passwords, phone numbers, ID card numbers.
 */
public class NonoBankUtilsTest {

    @Test
    public void loginPasswordNeeds6To16CharactersOfTwoKinds() {
        assertTrue(NonoBankUtils.isValidLoginPassword("abc123"));
        assertTrue(NonoBankUtils.isValidLoginPassword("abcdef!@"));
        assertTrue(NonoBankUtils.isValidLoginPassword("123456#"));
        assertTrue(NonoBankUtils.isValidLoginPassword("a1i7z9g9m8a1f3s3"));
        assertFalse(NonoBankUtils.isValidLoginPassword("ab123"));
        assertFalse(NonoBankUtils.isValidLoginPassword("a1z8d6d3p2i3l2p2m"));
        assertFalse(NonoBankUtils.isValidLoginPassword("12345678"));
        assertFalse(NonoBankUtils.isValidLoginPassword("abcdefgh"));
        assertFalse(NonoBankUtils.isValidLoginPassword("!@#$%^&*"));
        assertFalse(NonoBankUtils.isValidLoginPassword("abc 123"));
        assertFalse(NonoBankUtils.isValidLoginPassword("密码abc123"));
        assertFalse(NonoBankUtils.isValidLoginPassword(null));
    }

    @Test
    public void payPasswordIsSixDigitsAndPhoneElevenDigitsFromOne() {
        // A leading zero is allowed. Five digits or a letter fail the pay-password check, and a
        // phone number must start with 1 and have 11 digits.
        assertTrue(NonoBankUtils.isValidPayPassword("012345"));
        assertFalse(NonoBankUtils.isValidPayPassword("12345"));
        assertFalse(NonoBankUtils.isValidPayPassword("12345a"));
        assertTrue(NonoBankUtils.isPhoneFormatRight("13812345678"));
        assertFalse(NonoBankUtils.isPhoneFormatRight("23812345678"));
        assertFalse(NonoBankUtils.isPhoneFormatRight("1381234567"));
    }

    @Test
    public void idCardNeedsItsCheckCharacterAndARealBirthDate() {
        // The check character X passes in either case, and the 15-digit form is accepted. The
        // number at 502 differs from the one at 500 only in its last character, so it fails the
        // check. The date digits at 503 name a day that does not exist, and 17 characters are
        // refused.
        assertTrue(NonoBankUtils.isIdCardFormatRight("11010519491231002X"));
        assertTrue(NonoBankUtils.isIdCardFormatRight("11010519491231002x"));
        assertTrue(NonoBankUtils.isIdCardFormatRight("440307199003071239"));
        assertTrue(NonoBankUtils.isIdCardFormatRight("110105491231002"));
        assertFalse(NonoBankUtils.isIdCardFormatRight("440307199003071238"));
        assertFalse(NonoBankUtils.isIdCardFormatRight("110105194902301234"));
        assertFalse(NonoBankUtils.isIdCardFormatRight("11010519491231002"));
    }
}
