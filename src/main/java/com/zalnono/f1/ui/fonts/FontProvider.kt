/*
 * Screens assign these ready Typeface values to their views, as UnsupportedRegionDialog does for
 * its title, message and button; each property names one family and one weight.
 */
package com.zalnono.f1.ui.fonts

import android.graphics.Typeface

/**
 * The app's two font families, titillium web and formula1 display, in the weights the screens use.
 */
interface FontProvider {
    val titilliumWebRegular: Typeface
    val titilliumWebBold: Typeface
    val titilliumWebSemiBold: Typeface
    val formula1DisplayRegular: Typeface
    val formula1DisplayBold: Typeface
    val formula1DisplayBlack: Typeface
    val formula1DisplayWide: Typeface
}
