/*
 * Extension functions that turn the font size, font colour and background opacity styling enums
 * into display names; font size and colour look up a string resource through the given Context,
 * while opacity returns its localizedName value directly.
 */
package com.zalnono.f1.ui.tiledmediaplayer.itemnames

import android.content.Context

import com.evnono.clearvrview.TMUserInterface.enums.styling.BackgroundOpacities
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontColor
import com.evnono.clearvrview.TMUserInterface.enums.styling.FontSizes

fun FontSizes.toLocalisedName(context: Context): String{
    return context.getString(this.localizedName)
}

fun FontColor.toLocalisedName(context: Context): String{
    return context.getString(this.localizedName)
}

fun BackgroundOpacities.toLocalisedName(): String{
    return this.localizedName
}
