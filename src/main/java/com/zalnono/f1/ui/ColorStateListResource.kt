/*
 * Looks up a ColorStateList by id through AppCompatResources, which also handles theme attributes
 * in state lists on older API levels; a plain colour gives a one-state list.
 */
package com.zalnono.f1.ui

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Color state list resources resolved against the context's theme.
 */
class ColorStateListResource(private val context: Context) {
    operator fun get(@ColorRes id: Int): ColorStateList = AppCompatResources.getColorStateList(context, id)
}
