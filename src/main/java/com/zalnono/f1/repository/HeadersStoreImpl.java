/*
 * Keeps cookie strings and a country value in a private SharedPreferences file named by the
 * caller. setCookies merges incoming cookies into the stored set by name, ignoring case, so a new
 * cookie replaces any stored one with the same name, while getCookieValue parses the stored
 * strings to find one cookie's value. The cookie methods are synchronized on the instance, so a
 * merge's read-modify-write does not interleave with other cookie calls on the same object;
 * country access and clear are not synchronized.
 */
package com.zalnono.f1.repository;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.zalnono.f1.interactors.network.HeadersStore;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

@SuppressLint("ApplySharedPref")
public class HeadersStoreImpl implements HeadersStore {

    private static final String KEY_COOKIES = "com.zalnono.app.COOKIES";
    private final static String KEY_COUNTRY = "com.zalnono.app.COUNTRY";

    private final SharedPreferences preferences;

    public HeadersStoreImpl(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void setCookies(final Set<String> cookies) {
        SharedPreferences.Editor editor = preferences.edit();

        // A null or empty set clears all stored cookies rather than leaving them unchanged.
        if (cookies == null || cookies.isEmpty()) {
            editor.remove(KEY_COOKIES).apply();
        } else {
            // Copies the stored set so the merge edits a fresh set, not the one SharedPreferences
            // returned.
            Set<String> existing = new HashSet<>(getCookies());

            if (existing == null || existing.isEmpty()) {
                editor.putStringSet(KEY_COOKIES, cookies).apply();
            } else {
                // Example: stored {"sid=1; Path=/", "lang=en"} plus new {"SID=2"} gives
                // {"lang=en", "SID=2"}. A new cookie without '=' makes indexOf return -1, and
                // substring then throws.
                for (String newCookie : cookies) {

                    // If the cookie already exists, we remove it :)
                    String newCookieName = newCookie.substring(0, newCookie.indexOf("="));

                    // Remove existing cookies with the same name
                    removeExistingCookie(existing, newCookieName);

                    // Add the new cookie
                    existing.add(newCookie);
                }

                // Reset the local storage
                editor.remove(KEY_COOKIES).apply();

                // Store all cookies into local storage
                editor.putStringSet(KEY_COOKIES, existing).apply();
            }

            editor.apply();
        }
    }

    @Override
    public synchronized Set<String> getCookies() {
        return preferences.getStringSet(KEY_COOKIES, new HashSet<>(0));
    }

    @Override
    public synchronized String getCookieValue(final String cookieName) {

        // Returns the value of the first stored cookie whose name matches ignoring case, or an
        // empty string for an empty name or no match.
        if (TextUtils.isEmpty(cookieName)) {
            return "";
        } else {

            String cookieValue = "";

            for (String cookie : getCookies()) {
                Pair<String, String> cookieBrokenUp = getCookie(cookie);
                if (cookieName.equalsIgnoreCase(cookieBrokenUp.first)) {
                    cookieValue = cookieBrokenUp.second;
                    break;
                }
            }

            return cookieValue;
        }
    }

    private void removeExistingCookie(final Set<String> existing, final String newCookieName) {

        for (Iterator<String> it = existing.iterator(); it.hasNext(); ) {
            String oldCookie = it.next();
            Pair<String, String> oldCookieBrokenUp = getCookie(oldCookie);

            if (oldCookieBrokenUp.first.equalsIgnoreCase(newCookieName)) {
                it.remove();
            }
        }
    }

    /**
     * Splits at the first '=' and ends the value at the first "; ": "sid=abc; Path=/" gives
     * ("sid", "abc"), "a=b=c" gives ("a", "b=c"), and "lang=en" runs to the string's end.
     */
    private static Pair<String, String> getCookie(final String cookie) {

        String cookieName;
        String cookieValue;

        int firstEquals = cookie.indexOf("=");

        cookieName = cookie.substring(0, firstEquals);

        int end = cookie.contains("; ") ? cookie.indexOf("; ") : cookie.length();

        cookieValue = cookie.substring(firstEquals + 1, end);

        return new Pair<>(cookieName, cookieValue);
    }

    @Override
    public void setActualCountry(String actualCountry) {
        preferences
                .edit()
                .putString(KEY_COUNTRY, actualCountry)
                .apply();
    }

    @Override
    public String getActualCountry() {
        return preferences.getString(KEY_COUNTRY, "");
    }

    @Override
    public void clear() {
        // Wipes the whole preferences file, cookies and country alike.
        preferences.edit().clear().apply();
    }
}
