/*
 * Holds the success and error handlers as plain reassignable properties; assigning a handler a
 * second time replaces the first one.
 */
package com.zalnono.f1.interactors.images

import android.graphics.Bitmap

/**
 * The two callbacks of a bitmap load, set in a configuring lambda; both do nothing until set.
 */
class SimpleBitmapTarget {
    var onSuccess: (Bitmap) -> Unit = {}
    var onError: (Exception) -> Unit = {}
}
