/*
 * Declares a FrameLayout subclass whose overloaded constructors allow creation from code or from
 * XML inflation.
 */
package com.zalnono.f1.ui.player

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class UpNextTouchOverlay @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
