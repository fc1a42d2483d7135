/*
 * Stores each vendor's consent flag as a boolean in one private SharedPreferences file, using the
 * vendor id string itself as the key.
 */
package com.zalnono.f1.interactors.userconsent

import android.content.Context
import android.content.SharedPreferences

internal class CmpPreferencesImpl(context: Context) : CmpPreferences {

    /**
     * Opened lazily, so the file is only read on the first save or lookup.
     */
    private val prefs by lazy {
        context.getSharedPreferences("com.zalnono.app.CONFIGURATION", Context.MODE_PRIVATE)
    }

    override fun saveVendor(vendorId: String, isEnabled: Boolean) {
        prefs.edit().putBoolean(vendorId, isEnabled).apply()
    }

    override fun isVendorEnabled(vendorId: String, fallback: Boolean): Boolean {
        // The fallback is returned when this vendorId has never been saved.
        return prefs.getBoolean(vendorId, fallback)
    }
}
