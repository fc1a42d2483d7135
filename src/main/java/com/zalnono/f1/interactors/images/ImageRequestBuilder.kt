package com.zalnono.f1.interactors.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

private const val DEBUG_LOGS = false

/**
 * Adapts the lambda-configured SimpleBitmapTarget to Picasso's Target callbacks.
 */
private fun simpleBitmapTarget(init: SimpleBitmapTarget.() -> Unit) =
    object : Target {
        var target = SimpleBitmapTarget().apply(init)
        // The placeholder callback is left empty on purpose, so nothing is shown while the bitmap
        // loads.
        override fun onPrepareLoad(placeHolderDrawable: Drawable) { /* EMPTY */
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable) {
            target.onError(e)
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            target.onSuccess(bitmap)
        }
    }
