/*
 * Loads images into views through Picasso, with URLs from CloudinaryImageUrlBuilder that are sized
 * to the view either by given dimensions or once layout reports them. It also builds logo image
 * paths, counts how many lines text would wrap into, and oscillates a view's background gradient
 * colour. The running colour animator is stored in the view's tag under COLOUR_OSCILLATION_TAG, so
 * a later oscillate or stop call can find and cancel it.
 */
package com.zalnono.f1.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Layout
import android.text.StaticLayout
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalnono.f1.interactors.cloudinary.CloudinaryImageUrlBuilder
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Target

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import timber.log.Timber

/**
 * View tag key that holds the running colour animator, shared by oscillateBackgroundDrawableColor
 * and stopBackgroundColorOscillation.
 */
private const val COLOUR_OSCILLATION_TAG = 309283409

fun ImageView.loadImage(
    urlBuilder: CloudinaryImageUrlBuilder?,
    imageId: String?,
    givenWidth: Int = 0,
    givenHeight: Int = 0,
    withTransformation: Boolean = true,
) {
    // Builds the URL for one size and starts the load; it returns early when imageId, urlBuilder
    // or the built URL is null.
    val applyForSize = applyForSize@{ width: Int, height: Int ->
        if (imageId == null || urlBuilder == null) return@applyForSize

        val url = when {
            withTransformation -> urlBuilder.getUrl(imageId, width, height)
            else -> urlBuilder.getUrl(imageId)
        }

        if (url == null) return@applyForSize

        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let { real ->
                    when (isInLayout) {
                        // When the bitmap arrives during a layout pass, setting it is posted to
                        // run after that pass rather than in the middle of it.
                        true -> post { setImageBitmap(real) }
                        false -> setImageBitmap(real)
                    }
                }
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) =
                Timber.e(e, "Failed to load $url")
        }

        Picasso.get().load(url).into(target)
    }

    when {
        // Both sizes must be positive to be used. For example, width 300 with height 0 falls back
        // to onLayout, and the URL then uses the laid-out size.
        givenWidth > 0 && givenHeight > 0 -> applyForSize(givenWidth, givenHeight)
        else -> onLayout(applyForSize)
    }
}

/**
 * Requests a new layout only on success, so the view is measured again for the loaded image.
 */
fun ImageView.loadImageRequestingLayout(url: String) {
    Picasso.get().load(url).into(
        this,
        object : Callback.EmptyCallback() {
            override fun onSuccess() {
                requestLayout()
            }
        }
    )
}

/**
 * Returns whether post queued the runnable. The URL is built inside it, so width and height are
 * read when it runs, not at call time.
 */
fun ImageView.loadImageRequestingLayout(urlBuilder: CloudinaryImageUrlBuilder, imageId: String): Boolean {
    return post {
        val url = urlBuilder.getUrl(imageId, width, height) ?: return@post
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                bitmap?.let { real ->
                    setImageBitmap(real)
                    requestLayout()
                }
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) =
                Timber.e(e, "Failed to load $url")
        }

        Picasso.get().load(url).into(target)
    }
}

/**
 * Makes two requests for the same URL, first fetchAsync and then the load into this view with
 * onAnyResult as callback.
 */
suspend fun ImageView.loadImagePrefetching(
    imageUrl: String,
    onAnyResult: AnyResultCallback? = null,
) {
    val picasso = Picasso.get()

    picasso.load(imageUrl)
        .fetchAsync()

    picasso.load(imageUrl)
        .into(this, onAnyResult)
}

/**
 * Suspends until onLayout reports the size, then resumes with width and height as a Point.
 */
suspend fun View.awaitLayout(): Point = suspendCancellableCoroutine { c ->
    onLayout { width, height ->
        c.resume(Point(width, height))
    }
}

/**
 * Reads the current size, which can be 0 by 0 before layout.
 */
val View.size get() = Point(width, height)

/**
 * Gives an empty string when the builder returns null.
 */
fun CloudinaryImageUrlBuilder.getProductLogoUrl(
    entitlement: String,
    billingCycle: String,
    isLight: Boolean = false,
): String = getUrl(entitlement.getProductLogoWithCycleImagePath(billingCycle, isLight)).orEmpty()

/**
 * For example, "Premium" gives "common/f1/logo/f1tv/logof1tvpremiumhorizontaldark". Unlike the
 * cycle variant, the path has no leading slash.
 */
fun String.getProductLogoImagePath(isLight: Boolean = false): String =
    "common/f1/logo/f1tv/logof1tv${lowercase()}horizontal${isLight.toColorMode()}"

fun String.getProductLogoWithCycleImagePath(
    billingCycle: String,
    isLight: Boolean = false,
    iso2LanguageCode: String = "en",
): String {
    val languageCode = iso2LanguageCode.lowercase()
    val product = lowercase()
    val cycle = billingCycle.lowercase()
    val colorMode = isLight.toColorMode()
    // For example, "Pro" with "Monthly" and defaults gives
    // "en/logof1tvpromonthlyenhorizontaldark", with the language code as both folder and part of
    // the file name.
    val subPath = buildString {
        append(languageCode)
        append('/')
        append("logof1tv")
        append(product)
        append(cycle)
        append(languageCode)
        append("horizontal")
        append(colorMode)
    }

    return "/common/f1/logo/f1tv/$subPath"
}

private fun Boolean.toColorMode() = if (this) "light" else "dark"

/**
 * Uses this view's paint, spacing and font padding, so the count matches how the view would wrap
 * the text at targetWidth, without changing the view.
 */
fun TextView.getLineCountForText(text: String, targetWidth: Int): Int {
    return StaticLayout.Builder
        .obtain(text, 0, text.length, this.paint, targetWidth)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setLineSpacing(this.lineSpacingExtra, this.lineSpacingMultiplier)
        .setIncludePad(this.includeFontPadding)
        .build()
        .lineCount
}

/**
 * Callers get null rather than a request for null, empty or whitespace-only URLs.
 */
fun Picasso.loadIfNotNullOrBlank(imageUrl: String?): RequestCreator? {
    if (imageUrl.isNullOrBlank()) {
        Timber.w("Image url is null or blank. Skipping load.")
        return null
    }
    return load(imageUrl)
}

fun View.oscillateBackgroundDrawableColor(colorA: Int, colorB: Int, durationMs: Long = 1000L) {
    // Only the first GradientDrawable layer of a LayerDrawable is animated. Any other background
    // type leads to the warning and no animation.
    val gradientDrawable = background.mutate().let {
        when(it) {
            is GradientDrawable -> it
            is LayerDrawable -> {
                var mutatedGradient: GradientDrawable? = null
                for (i in 0 until it.numberOfLayers) {
                    val layer = it.getDrawable(i)
                    if (layer is GradientDrawable) {
                        mutatedGradient = layer
                        break
                    }
                }
                mutatedGradient
            }
            else -> null
        }
    }

    if (gradientDrawable == null) {
        Timber.w("Could not find GradientDrawable in view background")
        return
    }

    val animator = ValueAnimator.ofArgb(colorA, colorB).apply {
        setEvaluator(ArgbEvaluator())
        duration = durationMs
        // Runs A to B, then B to A, forever, with each leg lasting durationMs.
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { animation ->
            gradientDrawable.setColor(animation.getAnimatedValue() as Int)
        }
    }

    // Cancels any earlier animator under the tag before replacing it.
    (getTag(COLOUR_OSCILLATION_TAG) as? ValueAnimator)?.cancel()
    // Keeping the animator in the tag lets the next call or stopBackgroundColorOscillation cancel
    // it.
    setTag(COLOUR_OSCILLATION_TAG, animator)
    animator.start()
}

fun View.stopBackgroundColorOscillation() {
    (getTag(COLOUR_OSCILLATION_TAG) as? ValueAnimator)?.cancel()
    // Clears the tag so a later stop call finds nothing to cancel.
    setTag(COLOUR_OSCILLATION_TAG, null)
}
