/*
 * Shortcut loaders on ImagesProvider, each building one ImageRequestBuilder chain and starting it,
 * plus helpers for poster sizes and placeholders.
 */
package com.zalnono.f1.interactors.images

import android.graphics.Point
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.zalnono.f1.R
import com.zalnono.f1.ui.onLayout
import com.zalnono.f1.ui.setGone
import kotlinx.coroutines.Job

/**
 * The enum name becomes the indicator key, never with the live suffix.
 */
fun ImagesProvider.loadByType(
    view: ImageView, type: ImageType
): Job = request()
    .indicator(type.name)
    .into(view)
    .load()

/**
 * When live is true, "LIVE" is appended to seriesName before the file lookup.
 */
fun ImagesProvider.loadSeries(
    view: ImageView,
    seriesName: String,
    live: Boolean
): Job = request()
    .indicator(seriesName)
    .isLive(live)
    .into(view)
    .load()

fun ImagesProvider.loadFlag(
    view: ImageView, countryName: String
): Job = request()
    .flag(countryName)
    .into(view)
    .load()

fun ImagesProvider.loadSponsor(
    view: ImageView, sponsorName: String
): Job = request()
    .sponsor(sponsorName)
    .into(view)
    .load()

/**
 * If the shape has no entry in the size map, the size comes from the view's current size instead.
 */
fun ImagesProvider.loadPoster(
    view: ImageView,
    pictureId: String,
    shape: ImageShape,
    makeVisibleOnSuccess: Boolean = false
): Job = request()
    .poster(pictureId)
    .shape(shape)
    .visibleOnSuccess(makeVisibleOnSuccess)
    .usePosterPlaceholder(true)
    .into(view)
    .load()

/**
 * Waits for the view's layout to get a size, and hides the view if the load fails.
 */
fun ImagesProvider.loadGpBanner(view: ImageView, pictureId: String): Job =
    request()
        .poster(pictureId)
        .loadOnLayout(true)
        .visibleOnSuccess(true)
        .usePosterPlaceholder(true)
        .onError { view.setGone() }
        .into(view)
        .load()

/**
 * The same resource serves as placeholder and error image. If the path is blank, it is set on the
 * view directly.
 */
fun ImagesProvider.loadWithFallback(
    view: ImageView, path: String, @DrawableRes fallbackResId: Int
): Job = request()
    .staticPath(path)
    .placeholder(fallbackResId)
    .fallback(fallbackResId)
    .into(view)
    .load()

/**
 * The ratio uses integer division, so only a width of at least the height counts as horizontal.
 * For example, 384/216 = 1 gives horizontal and 216/384 = 0 gives vertical. The y == 0 case avoids
 * a division by zero.
 */
fun Point.toPosterPlaceholder(): Int = when {
    y == 0 -> R.drawable.ic_default_image_horizontal
    x / y >= 1 -> R.drawable.ic_default_image_horizontal
    else -> R.drawable.ic_default_image_vertical
}

/**
 * For example, 384×216 has an aspect of 0.5625 and becomes 400×225.
 */
fun Point.toImageDownloadSize(): Point {
    val heightAspect = y.toFloat() / x.toFloat()
    return calculateBatchedImageDownloadSize(x, y, heightAspect)
}

/**
 * Once the view is laid out, a positive heightAspect first sets the height from the laid-out
 * width. For example, 1080 × 0.5625 + 0.5 truncates to 608. The poster is then loaded with no
 * explicit size, so the builder reads the view's size.
 */
fun ImagesProvider.loadImageOnLayoutDimensions(
    imageView: ImageView, pictureId: String, heightAspect: Float = 0f
) {
    imageView.onLayout { width, height ->
        if(heightAspect > 0f) {
            imageView.layoutParams = imageView.layoutParams.apply {
                this.height = (width * heightAspect + 0.5).toInt()
            }
        }

        request()
            .poster(pictureId)
            .usePosterPlaceholder(true)
            .visibleOnSuccess(true)
            .into(imageView)
            .load()
    }
}
