/*
 * Supplies Typeface objects for the FontProvider interface from the app's bundled font resources.
 * Each property read calls get, which loads the font through ResourcesCompat, so this class keeps
 * no Typeface of its own.
 */
package com.zalnono.f1.ui.fonts

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import com.zalnono.f1.R
import javax.inject.Inject

class FontProviderImpl @Inject constructor(
    private val context: Context
) : FontProvider {
    override val titilliumWebRegular
        get() = get(R.font.titillium_web_regular)

    override val titilliumWebBold
        get() = get(R.font.titillium_web_bold)

    /**
     * This one comes from the TV module's R class, not com.zalnono.f1.R like the others.
     */
    override val titilliumWebSemiBold
        get() = get(com.zalnono.f1.tv.R.font.titillium_web_semi_bold)

    override val formula1DisplayRegular
        get() = get(R.font.formula1_display_regular)

    override val formula1DisplayBold
        get() = get(R.font.formula1_display_bold)

    override val formula1DisplayBlack
        get() = get(R.font.formula1_display_black)

    override val formula1DisplayWide
        get() = get(R.font.formula1_display_wide)

    /**
     * The !! turns a null result from getFont into a NullPointerException at the property read, so
     * callers receive a non-null Typeface or an exception.
     */
    private fun get(@FontRes id: Int): Typeface = ResourcesCompat.getFont(
        context,
        id
    )!!
}
