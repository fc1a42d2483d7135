/*
 * A ConstraintLayout whose focus requests a callback can take over. When onRequestFocus is set,
 * its Boolean result is returned and the default request is skipped. When it is null, normal
 * ConstraintLayout focus handling runs.
 */
package com.zalnono.f1.ui.presenter.superhero

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SuperHeroContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    var onRequestFocus: (() -> Boolean)? = null

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return onRequestFocus?.invoke() ?: super.requestFocus(direction, previouslyFocusedRect)
    }
}
