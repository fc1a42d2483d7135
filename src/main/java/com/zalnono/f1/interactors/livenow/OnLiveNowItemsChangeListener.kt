/*
 * Lets callers react when the polled Live Now item list changes.
 */
package com.zalnono.f1.interactors.livenow

interface OnLiveNowItemsChangeListener {
    fun onLiveNowItemsChanged()
}
