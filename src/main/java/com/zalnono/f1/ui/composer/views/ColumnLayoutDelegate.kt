/*
 * Adds registerHostView, which host views call from their constructor to bind the delegate.
 */
package com.zalnono.f1.ui.composer.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

interface ColumnLayoutDelegate : ColumnLayout {
    fun registerHostView(view: View, context: Context, attrs: AttributeSet?)
}
