/*
 * A load target that puts the image into this ImageView.
 */
package com.zalnono.f1.interactors.images

import android.widget.ImageView

data class ImageViewTarget(val view: ImageView) : ImageTarget()
