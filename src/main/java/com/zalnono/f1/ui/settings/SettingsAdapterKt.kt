/*
 * Shows the given drawable resource on an ImageView, or hides the view without reserving its space
 * when the id is null.
 */
@file:JvmName("SettingsAdapterKt")

package com.zalnono.f1.ui.settings

import android.view.View
import android.widget.ImageView

fun ImageView.setupIcon(resId: Int?) {
    if (resId != null) {
        setImageResource(resId)
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}
