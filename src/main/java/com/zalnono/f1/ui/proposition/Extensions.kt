/*
 * Defers view work until a size is known. onLayout calls back with the width and height at once,
 * or after the next layout change if both are zero. loadImage uses it to request a sized image URL
 * and load it through Picasso, and awaitLayout suspends until that size arrives.
 */
package com.zalnono.f1.ui.proposition

import android.graphics.Point
import android.view.View
import android.widget.ImageView
import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.squareup.picasso.Picasso
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

fun ImageView.loadImage(
    urlBuilder: CloudinaryImageUrlBuilder?,
    imageId: String?,
    givenWidth: Int = 0,
    givenHeight: Int = 0
) {
    // Nothing loads if imageId, urlBuilder or the built URL is null.
    val fetchImageUrl: (Int, Int) -> Unit = { width, height ->
        imageId?.let {
            urlBuilder?.getUrl(it, width, height)?.let { url ->
                Picasso.get().load(url).into(this)
            }
        }
    }

    // Both sizes must be positive, so 300 by 0 falls back to the laid-out size.
    if (givenWidth > 0 && givenHeight > 0) {
        fetchImageUrl(givenWidth, givenHeight)
    } else {
        onLayout(fetchImageUrl)
    }
}

fun View.onLayout(block: (Int, Int) -> Unit) {

    if (width == 0 && height == 0) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {

            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                block(width, height)
                // Removing itself makes the block run only once, on the first layout change.
                removeOnLayoutChangeListener(this)
            }
        })
    } else {
        block(width, height)
    }
}

suspend fun View.awaitLayout(): Point = suspendCancellableCoroutine { cont ->
    onLayout { width, height ->
        cont.resume(Point(width, height))
    }
}

val View.size: Point
    get() = Point(width, height)
