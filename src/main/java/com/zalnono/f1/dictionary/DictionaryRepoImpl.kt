/*
 * Resolves a text key against three sources in a fixed order.
 */
package com.zalnono.f1.dictionary

import android.content.Context

/**
 * Texts come from the downloaded dictionary first, then from the bundled string resources in
 * getDictionaryDefaults, and last from the caller's fallback (or an empty string).
 */
class DictionaryRepoImpl(private val context: Context) : DictionaryRepo {
    /**
     * Null until assigned; while null every lookup skips to the defaults. A key present here wins
     * even when its value is an empty string.
     */
    override var entries: Map<String, String>? = null

    override fun getText(key: String): String = getText(key, "")

    /**
     * getDictionaryDefaults is called on each lookup and maps a key to a resource id that
     * context.getString reads.
     */
    override fun getText(key: String, fallback: String): String =
        entries?.get(key)
            ?: getDictionaryDefaults()[key]?.let { context.getString(it) }
            ?: fallback
}
