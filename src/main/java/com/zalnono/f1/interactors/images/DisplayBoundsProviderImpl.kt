/*
 * Gives the display size from the current Activity. The size is read once and then kept: the Rect
 * is filled on the first call that finds an Activity, and later calls reuse it. Until that
 * happens, a warning is logged and width and height are 0.
 */
package com.zalnono.f1.interactors.images

import android.graphics.Rect
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.ui.displayBounds
import com.zalnono.f1.ui.getStackTraceLines
import timber.log.Timber

class DisplayBoundsProviderImpl(private val application: BaseApplication) : DisplayBoundsProvider {
    private var bounds = Rect()

    override val width: Int
        get() = getBounds().width()

    override val height: Int
        get() = getBounds().height()

    private fun getBounds(): Rect {
        // An empty Rect, whether never filled or a zero-size result, makes the next call try the
        // Activity again.
        if (bounds.isEmpty) {
            application.getCurrentActivity()?.let {
                bounds = it.displayBounds
            } ?: run {
                Timber.w("There is no active Activity, no display bounds available.\n" +
                        Thread.currentThread().getStackTraceLines())
            }
        }

        return bounds
    }
}
