package com.zalnono.f1.interactors.images

import android.graphics.Point
import com.zalnono.f1.R

/**
 * Entry point for image loads: request() starts a builder, getSizeOf gives the size in px that a
 * shape is laid out and downloaded at.
 */
interface ImagesProvider {
    fun request(): ImageRequestBuilder
    fun getSizeOf(shape: ImageShape): Point
}

/**
 * Integer division means any width at least as large as the height picks the horizontal
 * placeholder, e.g. 1920x1080 gives 1.
 */
fun ImagesProvider.getPlaceholderBySize(size : Point) = when {
    // A zero height would divide by zero below, so it falls back to horizontal first.
    size.y == 0 -> R.drawable.ic_default_image_horizontal
    size.x / size.y >= 1 -> R.drawable.ic_default_image_horizontal
    else -> R.drawable.ic_default_image_vertical
}
