/*
 * Carries one authentication State together with a string-keyed map of extra values, such as error
 * codes and messages. The state is fixed at creation through create(). The map is filled
 * afterwards only through addData, which is visible only inside this package.
 */
package com.zalnono.f1.interactors.authentication;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class AuthenticationStateEvent {
    public static final String DATA_ERROR_CODE = "error.code";
    public static final String DATA_ERROR_SUB_CODE = "error.sub.code";
    public static final String DATA_ERROR_MESSAGE = "error.message";
    public static final String DATA_INFO_MESSAGE = "info.message";
    public static final String DATA_OTP_FROM_SMS = "otp.from.sms";

    private final State state;
    private final Map<String, Object> data;

    private AuthenticationStateEvent(State state) {
        this.data = new HashMap<>();
        this.state = state;
    }

    public static AuthenticationStateEvent create(State state) {
        return new AuthenticationStateEvent(state);
    }

    public State getState() {
        return state;
    }

    /**
     * Returns null both when the key is missing and when its value is not a String; for example,
     * an Integer 42 yields null.
     */
    public String getString(String key) {
        Object value = get(key);

        if (value instanceof String) {
            return (String) value;
        }

        return null;
    }

    public Object get(String key) {
        return data.get(key);
    }

    /**
     * Maps null and empty to "", so a missing key, a non-String value and an empty string all read
     * as "".
     */
    public String getOptString(String key) {
        String value = getString(key);

        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * A repeated key replaces the earlier value.
     */
    void addData(String key, Object value) {
        data.put(key, value);
    }
}
