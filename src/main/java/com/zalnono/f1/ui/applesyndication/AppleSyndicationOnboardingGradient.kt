/*
 * Builds a black gradient drawable from the app's color resources, transparent over its first part
 * and solid over its last.
 */
package com.zalnono.f1.ui.applesyndication

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.zalnono.f1.mobile.R
import com.zalnono.f1.ui.MultistopGradientDrawable

fun Context.createAppleSyndicationOnboardingGradient(): Drawable {
    val topTransparent = ContextCompat.getColor(this, R.color.f1_black_color_transparent)
    val bottomSolid = ContextCompat.getColor(this, R.color.f1_black_color)
    return MultistopGradientDrawable.Builder()
        .setColors(
            intArrayOf(
                topTransparent,
                topTransparent,
                bottomSolid,
                bottomSolid
            )
        )
        .setPositions(0.0f, 0.55f, 0.75f, 1.0f)
        .build()
}
