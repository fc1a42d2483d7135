package com.zalnono.f1.ui.widget

import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.zalnono.f1.R
import com.zalnono.f1.ui.onLayout
import timber.log.Timber

fun View.setSeriesBackgroundColorBy(uiSeries: String) {
    // Unknown series codes fall back to the F1 colour. "F1A" uses a gradient drawable, which
    // setBackgroundResource also accepts.
    val seriesBackgroundColor = when (uiSeries) {
        "F1" -> R.color.series_f1_color
        "F1A" -> R.drawable.f1a_gradient_horizontal
        "F2" -> R.color.series_f2_dark_color
        "F3" -> R.color.series_f3_color
        "W" -> R.color.series_w_color
        "PSC" -> R.color.series_psc_color
        else -> R.color.series_f1_color
    }
    setBackgroundResource(seriesBackgroundColor)
}

fun ImageView.setLiveAnimated() {
    fun setLiveDrawable() =
        (ContextCompat.getDrawable(context, R.drawable.ic_live_animated) as? AnimationDrawable)?.also {
            setImageDrawable(it)
            // The drawable loops until it is stopped.
            it.isOneShot = false
            it.start()
        }

    // A zero size means the view has not been laid out yet, so the animation starts only after
    // layout.
    if (width == 0 || height == 0) {
        onLayout { _, _ ->
            setLiveDrawable()
        }
    } else {
        setLiveDrawable()
    }
}

/**
 * Finds the first WebView maybe nested in the current view.
 */
fun View.findWebView(): WebView? {
    return when {
        this is WebView -> this
        // Depth-first search that returns the first WebView found in child order.
        this is ViewGroup -> children.firstNotNullOfOrNull { it.findWebView() }
        else -> null
    }
}

/**
 * Obtains styled attributes from the theme.
 *
 * @param set The set of attributes in the AttributeSet.
 *
 * @param attrs The set of attributes to retrieve from the theme.
 * Each attribute should be an integer
 * pointing to a style resource.
 *
 * @param defStyleAttr An attribute in the current theme that contains a
 * reference to a style resource that supplies default values for
 * the TypedArray. Can be 0 to not look for defaults.
 *
 * @param defStyleRes A resource identifier of a style resource that
 * supplies default values for the TypedArray, used only if
 * defStyleAttr is 0 or can not be found in the theme. Can be 0
 * to not look for defaults.
 *
 * @param block Runs the given [block] function in this context.
 * Errors thrown by it are logged and not rethrown.
 *
 * @return The obtained {@link TypedArray}, already recycled.
 */
fun Resources.Theme.obtainStyledAttributesSafely(
    set: AttributeSet?,
    attrs: IntArray,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    block: TypedArray.() -> Unit
): TypedArray {
    val values = obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes)
    try {
        // Any Throwable, errors included, is logged and swallowed so a bad attribute does not
        // break inflation.
        block(values)
    } catch (e: Throwable) {
        Timber.e(e, "Error obtaining styled attributes")
    } finally {
        values.recycle()
    }
    // The returned array is already recycled and must not be read; read values inside block.
    return values
}
