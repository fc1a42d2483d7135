/*
 * Stores enum constants in SharedPreferences by name and reads them back.
 */
package com.zalnono.f1.repository

import android.content.SharedPreferences

internal inline fun <reified T : Enum<T>> SharedPreferences.getEnum(key: String, default: T): T {
    // A missing key yields default, and a stored name that matches no constant makes enumValueOf
    // throw.
    val stringRepresentation = getString(key, null) ?: return default
    return enumValueOf<T>(stringRepresentation)
}

internal inline fun <T : Enum<T>> SharedPreferences.Editor.putEnum(key: String, value: T) =
    apply { putString(key, value.name) }
