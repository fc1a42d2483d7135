/*
 * Keeps vendor consent flags as booleans in one private SharedPreferences file, using each vendor
 * id directly as the key.
 */
package com.zalnono.f1.interactors.cmp

import android.content.Context
import android.content.SharedPreferences

class CmpPreferencesImpl(
    context: Context
) : CmpPreferences {

    /**
     * Lazy, so the file is first opened on a save or read, not at construction.
     */
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("com.zalnono.app.CONFIGURATION", Context.MODE_PRIVATE)
    }

    override fun saveVendor(vendorId: String, isEnabled: Boolean) {
        // apply() persists asynchronously.
        prefs.edit().putBoolean(vendorId, isEnabled).apply()
    }

    override fun isVendorEnabled(vendorId: String, fallback: Boolean): Boolean =
        prefs.getBoolean(vendorId, fallback)

}
