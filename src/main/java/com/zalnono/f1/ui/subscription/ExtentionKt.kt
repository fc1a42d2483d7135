/*
 * Toggles a TextView's enabled state and shows it half transparent when disabled.
 */
@file:JvmName("ExtentionKt")

package com.zalnono.f1.ui.subscription

import android.widget.TextView

fun TextView.enableOrDisable(isEnable: Boolean) {
    this.isEnabled = isEnable
    this.alpha = if(isEnabled) 1f else 0.5f
}
