/*
 * Loads drawables by id through AppCompatResources, which also reads vector drawables on older API
 * levels. A null result becomes an IllegalStateException that names the id.
 */
package com.zalnono.f1.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/**
 * Drawable resources resolved against the context's theme; an id that names no drawable throws.
 */
class DrawableResource(private val context: Context) {
    operator fun get(@DrawableRes id: Int): Drawable =
        checkNotNull(AppCompatResources.getDrawable(context, id)) { "No drawable for resource $id" }
}
