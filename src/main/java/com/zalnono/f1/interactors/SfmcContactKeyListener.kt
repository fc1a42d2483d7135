/*
 * Callback that delivers a contact key string through onKey.
 */
package com.zalnono.f1.interactors

interface SfmcContactKeyListener {
    fun onKey(key: String)
}
