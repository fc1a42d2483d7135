/*
 * A load target that hands the loaded bitmap to a callback.
 */
package com.zalnono.f1.interactors.images

import android.graphics.Bitmap

data class BitmapTarget(val callback: (Bitmap) -> Unit) : ImageTarget()
