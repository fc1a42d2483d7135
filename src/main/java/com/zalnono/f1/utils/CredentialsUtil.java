/*
 * Validates login input with static checks for phone numbers, passwords and e-mail addresses. Each
 * check returns false for null or empty input.
 */
package com.zalnono.f1.utils;

import android.text.TextUtils;
import android.util.Patterns;

public final class CredentialsUtil {

    public static boolean isPhoneNumberValid(CharSequence phoneCode, CharSequence phoneNumber) {
        if (!isDigitsOnly(phoneCode)) {
            return false;
        }

        if (!isDigitsOnly(phoneNumber)) {
            return false;
        }

        int phoneDigitsCount = phoneNumber.length();

        // Only the number's length is bounded, 6 to 12 digits inclusive: "12345" fails and
        // "123456" passes. The length of the code is not checked.
        return 6 <= phoneDigitsCount && phoneDigitsCount <= 12;
    }

    private static boolean isDigitsOnly(CharSequence str) {
        // Checked first because TextUtils.isDigitsOnly returns true for an empty string and cannot
        // take null.
        if (TextUtils.isEmpty(str)) {
            return false;
        }

        return TextUtils.isDigitsOnly(str);
    }

    public static boolean isPasswordValid(CharSequence password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }

        return password.length() > 5;
    }

    public static boolean isEmailValid(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }

        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

}
