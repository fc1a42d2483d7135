/*
 * Extensions that store enum settings in SharedPreferences as the constant's name string and read
 * them back with a fallback default.
 */
@file:JvmName("DiagnosticsPreferenceManagerImplKt")

package com.zalnono.f1.repository

import android.content.SharedPreferences
import timber.log.Timber

inline fun <reified T : Enum<T>> SharedPreferences.getEnum(key: String, default: T): T {
    val value = this.getString(key, null)
    return if (value != null) {
        try {
            enumValueOf<T>(value)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "Invalid enum value retrieved from shared prefs for key: $key, value: $value. Using default: $default")
            default
        }
    } else {
        default
    }
}

fun <T : Enum<T>> SharedPreferences.Editor.putEnum(key: String, value: T): SharedPreferences.Editor {
    return this.putString(key, value.name)
}
