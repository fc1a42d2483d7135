package com.zalnono.f1.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zalnono.f1.di.TvComponent
import com.zalnono.f1.ui.fonts.FontProvider
import javax.inject.Inject

/**
 * The "live" badge on TV cards and pages: a short text in the bold display font. The text comes
 * from the dictionary, set by whoever shows the badge.
 */
class LiveBadgeTv @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var fontProvider: FontProvider

    init {
        TvComponent.of(context)?.let { component ->
            component.inject(this)
            typeface = fontProvider.titilliumWebBold
        }
        isAllCaps = true
    }
}
