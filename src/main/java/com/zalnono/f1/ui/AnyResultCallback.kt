/*
 * Wraps one action as a Picasso Callback; both outcomes call it, and the exception of a failed
 * load is not passed on.
 */
package com.zalnono.f1.ui

import com.squareup.picasso.Callback

/**
 * A Picasso callback that runs the same action whether the image loaded or failed.
 */
class AnyResultCallback(private val onAnyResult: () -> Unit) : Callback {
    override fun onSuccess() = onAnyResult()

    override fun onError(e: Exception) = onAnyResult()
}
