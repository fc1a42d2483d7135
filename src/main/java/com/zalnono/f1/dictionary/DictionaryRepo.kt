/*
 * get forwards to getText(key); entries is settable and may be null.
 */
package com.zalnono.f1.dictionary

interface DictionaryRepo {
    var entries: Map<String, String>?

    fun getText(key: String): String
    fun getText(key: String, fallback: String): String

    fun get(key: String): String = getText(key)
}
