/*
 * Card view base that can take focus both by key and in touch mode from construction on;
 * JvmOverloads provides the one-, two- and three-argument constructors.
 */
package com.zalnono.f1.ui.presenter.cards

import android.content.Context
import android.util.AttributeSet
import androidx.leanback.widget.BaseCardView

/**
 * A card that takes the D-pad focus itself; subclasses react to it through their focus listener.
 */
open class FocusableCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseCardView(context, attrs, defStyleAttr) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }
}
