@file:JvmName("UtilsKt")

package com.zalnono.f1.ui

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.window.layout.WindowMetricsCalculator
import com.zalnono.f1.utils.toInvisibleOrGone
import com.zalnono.f1.utils.toVisibleOrGone
import com.zalnono.f1.utils.toVisibleOrInvisible
import com.google.gson.Gson
import com.squareup.picasso.RequestCreator
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import retrofit2.Response
import timber.log.Timber

fun View.setFocused() : Boolean {
    setFocusable()
    return this.requestFocus()
}
fun View.setFocusable() {
    this.isFocusable = true
    this.isFocusableInTouchMode = true
}
fun View.setFocusableNot() {
    this.isFocusable = false
    this.isFocusableInTouchMode = false
}
fun View.removeFocus() {
    this.setFocusableNot()
    this.clearFocus()
}

/**
 * Update the height of a View.
 *
 * @param newHeightPx The new target height of the view in px.
 */
fun View.updateHeight(newHeightPx: Int) {
    // Assumes layoutParams is already set. On a view without params this throws a
    // NullPointerException.
    val params = this.layoutParams
    params.height = newHeightPx
    this.layoutParams = params
}

/**
 * Update the width of a View.
 *
 * @param newWidthPx The new target width of the view in px.
 */
fun View.updateWidth(newWidthPx: Int) {
    val params = this.layoutParams
    params.width = newWidthPx
    this.layoutParams = params
}

/**
 * Suspends until Picasso reports any result, success or failure, by polling a flag every 100 ms
 * rather than registering a continuation. The flag is written by the callback and read by the
 * loop, so both must run on the same thread or the change may not be seen. If the callback never
 * fires, this never returns unless the coroutine is cancelled.
 */
suspend fun RequestCreator.fetchAsync() {
    var callbackCalled = false
    fetch(AnyResultCallback {
        callbackCalled = true
    })
    // Each delay is a cancellation point, so cancelling the caller ends the wait even though the
    // fetch itself is not cancelled.
    while (callbackCalled.not()) {
        delay(100)
    }
}

/**
 * Updates the width and / or height of the view. The change will be applied to the view's [ViewGroup.LayoutParams].
 *
 * @param width The new width to be set. If not passed the old width will still be used.
 * @param height The new height to be set. If not passed the old height will still be used.
 */
fun View.updateSize(width: Int? = null, height: Int? = null) {
    // If layoutParams is null it stays null, so a view that is not yet attached does not change
    // size.
    this.layoutParams = this.layoutParams?.apply {
        this.width = width ?: this.width
        this.height = height ?: this.height
    }
}

/**
 * Set the view's size to a target width and height.
 *
 * @param width The width to be set in px.
 * @param height The height to be set in px.
 */
fun View.setSize(width: Int, height: Int) {
    this.layoutParams = this.layoutParams?.apply {
        this.width = width
        this.height = height
    } ?: ViewGroup.LayoutParams(width, height)
}

/**
 * Set the View's [layoutParams] size as defined in a [Point].
 * x value is set as the width.
 * y value is set as the height.
 *
 * @param size The target view size in px.
 */
fun View.setSize(size: Point) {
    setSize(size.x, size.y)
}

/**
 * Sets the [TextView]'s [text][TextView.getText].
 * Also sets the visibility of the TextView instance to
 * [View.VISIBLE] if the text is not `null` and not [blank][String.isBlank].
 * [View.GONE] otherwise.
 * */
fun TextView.setTextOrGone(text: String?): TextView {
    this.text = text
    // Blank text is still assigned, so a whitespace-only string hides the view but stays set as
    // its text.
    val isVisible = !text.isNullOrBlank()
    this.visibility = isVisible.toVisibleOrGone()
    return this
}

/**
 *
 * Sets the [TextView]'s [text][TextView.getText].
 * Also sets the visibility of the TextView instance to
 * [View.VISIBLE] if the text is not `null` and not [blank][String.isBlank].
 * [View.INVISIBLE] otherwise.
 */
fun TextView.setTextOrInvisible(text: String?): TextView {
    this.text = text
    val isVisible = !text.isNullOrBlank()
    this.visibility = isVisible.toVisibleOrInvisible()
    return this
}

/**
 * Execute a given [block] only if the View's visibility is visible.
 * @return View on which the function was called on.
 */
fun View.doIfVisible(block: () -> Unit): View {
    if (this.visibility == View.VISIBLE) {
        block.invoke()
    }
    return this
}

/**
 * Execute a given [block] only if the View's visibility is visible.
 * @return View on which the function was called on.
 */
fun <T : View> T.applyIfVisible(block: T.() -> Unit): T {
    if (this.visibility == View.VISIBLE) {
        block(this)
    }
    return this
}

/**
 * Execute a given [block] only if the View's visibility is gone.
 * @return View on which the function was called on.
 */
fun View.doIfGone(block: () -> Unit): View {
    if (this.visibility == View.GONE) {
        block.invoke()
    }
    return this
}

/**
 * Execute a given [block] only if the View's visibility is invisible.
 * @return View on which the function was called on.
 */
fun View.doIfInvisible(block: () -> Unit): View {
    if (this.visibility == View.INVISIBLE) {
        block.invoke()
    }
    return this
}

/**
 * Sets [View.visibility] either [View.VISIBLE] or [View.GONE].
 * @return View on which the function was called on.
 */
fun <T : View> T.setVisibleOrGone(isVisible: Boolean): T {
    this.visibility = isVisible.toVisibleOrGone()
    return this
}

/**
 * Sets [View.visibility] either [View.VISIBLE] or [View.INVISIBLE].
 * @return View on which the function was called on.
 */
fun <T : View> T.setVisibleOrInvisible(isVisible: Boolean): T {
    this.visibility = isVisible.toVisibleOrInvisible()
    return this
}

/**
 * Sets [View.visibility] either [View.INVISIBLE] or [View.GONE].
 * @return View on which the function was called on.
 */
fun <T : View> T.setInvisibleOrGone(isInvisible: Boolean): T {
    this.visibility = isInvisible.toInvisibleOrGone()
    return this
}

/**
 * Apply this [View]'s visibility to the given [views].
 *
 * @return View on which the function was called on.
 */
fun View.applyVisibilityOn(vararg views: View?): View {
    views.filterNotNull().forEach {
        // Null entries are skipped. Only this view's own visibility flag is copied, not the
        // visibility it inherits from its parents.
        it.visibility = this.visibility
    }
    return this
}

/**
 * Hide the View using [View.GONE].
 */
fun View.setGone() {
    this.visibility = View.GONE
}

/**
 * Make the View visible using [View.VISIBLE].
 */
fun View.setVisible() {
    this.visibility = View.VISIBLE
}

/**
 * Hide the View using [View.INVISIBLE].
 */
fun View.setInvisible() {
    this.visibility = View.INVISIBLE
}

fun AppCompatActivity?.isResumed(): Boolean {
    // Returns false for a null activity or a null lifecycle state, so callers need no separate
    // null check.
    return this?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) == true
}

/**
 * Converts dp to pixel.
 *
 * @param dp value in dp to be converted
 * @return the value converted to pixel
 */
fun Context.dpToPixel(dp: Int): Int = this.dpToPixelF(dp).roundToInt()

/**
 * Converts dp to pixel.
 *
 * @param dp value in dp to be converted
 * @return the value converted to pixel as a floating point number
 */
fun Context.dpToPixelF(dp: Int): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    dp.toFloat(),
    this.resources.displayMetrics
)

/**
 * Returns [android.graphics.Rect] containing bounds for the window.
 *
 * The window bounds description depends on the windowing mode being used. For fullscreen this
 * would match the hardware display size. For multi-window case the window bounds output would be
 * smaller than hardware display size based on your split configuration.
 *
 * The bounds are obtained via [WindowMetricsCalculator.computeCurrentWindowMetrics].
 *
 * @return The current window bounds. Returns an empty [android.graphics.Rect] if the context is null or not an [Activity].
 * @see WindowMetricsCalculator
 */
val Context?.displayBounds: Rect get() {
    // Only an Activity can be measured here. Application or service contexts, and null, yield an
    // empty Rect (0,0,0,0), so callers must handle zero width and height.
    val activity = this as? Activity
    if (activity == null) {
        Timber.tag("DisplayBounds").w("Context is null or not an ui context, no display bounds available")
        return Rect()
    }
    val wmc = WindowMetricsCalculator.getOrCreate()
    return wmc.computeCurrentWindowMetrics(activity).bounds
}

private val View.constraintLayoutParams : ConstraintLayout.LayoutParams? get() {
    return this.layoutParams as? ConstraintLayout.LayoutParams
}

/**
 * Set the ratio for the dimension of the [targets] views to [ratio].
 * The target layout needs to be a [ConstraintLayout] otherwise it has no effect.
 * The [ratio] has to be in a special format such as '[width]:[height]' or just '[ratio]' (default is width)
 * (e.g. 16:9 or Float.toString())
 * @param ratio The ratio in described the format [width]:[height] or as a single [Float].
 */
fun updateDimensionRatioFor(ratio: String, vararg targets : View) {
    targets.forEach {
        // Views whose params are not ConstraintLayout.LayoutParams keep their params unchanged,
        // and the reassignment only triggers a relayout.
        val layoutParams = it.constraintLayoutParams?.apply {
            this.dimensionRatio = ratio
        } ?: run {
            it.layoutParams
        }
        it.layoutParams = layoutParams
    }
}

/**
 * Updates the margins of the view. There should be four arguments in the given order: left, top, right, bottom.
 * The target view's [layoutParams][View.getLayoutParams] needs to be a [ConstraintLayout.LayoutParams]. If the
 * layout params are of any other type the function won't apply any change.
 *
 * @param margins New values for all margins in the order left, top, right, bottom.
 * If only needed to change some of the margins the other ones can be set to `null`.
 */
fun View.updateConstraintMargins(vararg margins : Int?) {
    // The four margins are read by index in left, top, right, bottom order. Fewer than four
    // arguments throw ArrayIndexOutOfBoundsException. Arguments past the fourth are ignored.
    val params = this.constraintLayoutParams?.apply {
        this.leftMargin = margins[0] ?: this.leftMargin
        this.topMargin = margins[1] ?: this.topMargin
        this.rightMargin = margins[2] ?: this.rightMargin
        this.bottomMargin = margins[3] ?: this.bottomMargin
    } ?: layoutParams
    this.layoutParams = params
}

/**
 * Updates the [LinearLayout.LayoutParams] via a [setMargins] call with new values.
 * If a parameter is passed as `null` the current value will not be changed.
 * @see [LinearLayout.LayoutParams.setMargins]
 */
fun LinearLayout.LayoutParams.setMargin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    this.setMargins(
        left ?: this.leftMargin,
        top ?: this.topMargin,
        right ?: this.rightMargin,
        bottom ?: this.bottomMargin
    )
}

/**
 * Applies a given [block] to change the params on the view's [View.getLayoutParams].
 */
fun View.applyLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) {
    applyLayoutParamsAs(ViewGroup.LayoutParams::class.java, block)
}

fun <T : ViewGroup.LayoutParams> View.applyLayoutParamsAs(paramsClazz: Class<T>, init: T.() -> Unit) {
    val params = this.layoutParams
    // isInstance also accepts subclasses, so ViewGroup.LayoutParams matches any params. Null
    // params fail the check and are only logged.
    if (paramsClazz.isInstance(params)) {
        init(params as T)
        this.layoutParams = params
    } else {
        Timber.w("Can't appy layout params. LayoutParams is not of type ${paramsClazz.simpleName}")
    }
}

fun View.updateConstraintMarginBottom(margin : Int) {
    this.updateConstraintMargins(null, null, null, margin)
}

fun View.updateConstraintMarginTop(margin : Int) {
    this.updateConstraintMargins(null, margin, null, null)
}

fun View.updateConstraintMarginStart(margin : Int) {
    // This writes leftMargin, not the start margin, so in right-to-left layouts it affects the end
    // side.
    this.updateConstraintMargins(margin, null, null, null)
}

fun View.updateConstraintMarginEnd(margin : Int) {
    // This writes rightMargin, not the end margin, so in right-to-left layouts it affects the
    // start side.
    this.updateConstraintMargins(null, null, margin, null)
}

fun Activity.hideSystemUi() {
    // LAYOUT_* flags keep content laid out under the bars so hiding them does not cause a
    // relayout. IMMERSIVE without STICKY keeps the bars hidden until the user swipes.
    window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
}

/**
 * Applies a ViewOutlineProvider to the view that produces a roundRect.
 *
 * @param radius The radius of the rounded rectangle.
 */
fun View?.addRoundedOutline(radius: Int) {
    this?.apply {
        // Clipping to the outline is what makes the rounded corners cut the content, not just the
        // shadow.
        clipToOutline = true
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline spans the full current bounds, so the provider picks up later size
                // changes whenever the outline is invalidated. The radius is in px.
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
    }
}

/**
 * [onLayout] executes the [block] with the [View]'s width and height [View.getWidth] and [View.getHeight] values.
 * If the view has no size yet, the [block] runs once on the next layout change.
 * Otherwise it will execute as part of the call itself.
 */
fun View.onLayout(block: (width: Int, height: Int) -> Unit) {
    fun View.doOnLayoutIfLaidOut() = block(width, height)
    // Only a size of exactly 0 by 0 counts as not laid out. A view that is laid out with one
    // dimension at zero runs the block at once with that size.
    if (width == 0 && height == 0) {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                doOnLayoutIfLaidOut()
                // The listener removes itself after its first call, so the block runs at most once
                // per onLayout call.
                removeOnLayoutChangeListener(this)
            }
        })
    } else {
        doOnLayoutIfLaidOut()
    }
}

fun View.doOnLayoutSizeChange(block: () -> Unit) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        // The baseline is the size when the listener is added, so the first layout fires block
        // only if the size differs from that.
        var storedWidth = width
        var storedHeight = height

        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Position-only changes are ignored. Only a change in width or height triggers block.
            // The listener is never removed.
            if (width == storedWidth && height == storedHeight) {
                return
            }

            storedWidth = width
            storedHeight = height

            block()
        }
    })
}

fun View.doOnPreDrawSafely(onError: ((Throwable) -> Unit)? = null, action: (view: View) -> Unit) {
    // The action runs once, just before the next draw, and then the listener detaches itself.
    OneShotPreDrawListener.add(this) {
        try {
            action(this)
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            onError?.invoke(throwable)
        }
    }
}

/**
 * Will add the [view] to [this] ConstraintLayout and apply constraints to the [view] to fill the whole layout.
 * Top, Bottom Start and End constraints
 *
 * @param view View that needs to be added to this layout.
 */
fun ConstraintLayout.addViewWithParentConstraints(view: View) {
    // A fresh id is required because ConstraintSet addresses views by id. The view's existing id
    // is overwritten.
    val viewId = View.generateViewId()
    view.id = viewId
    addView(view)
    val set = ConstraintSet()
    // The set is cloned after addView so it already contains the new view's params before the
    // connections are added.
    set.clone(this)
    val sides = setOf(ConstraintSet.TOP, ConstraintSet.BOTTOM, ConstraintSet.START, ConstraintSet.END)
    sides.forEach {
        // Every side is pinned to the same side of the parent with zero margin, so the view fills
        // the layout when its size is 0dp or match-constraint.
        set.connect(viewId, it, ConstraintSet.PARENT_ID, it, 0)
    }
    set.applyTo(this)
}

val Guideline.constraintGuidelineEnd : Int get() {
    val params = this.layoutParams as? ConstraintLayout.LayoutParams
    // Returns 0 both for a guideline set at 0 and for unsupported params. Only the log tells the
    // two apart.
    return params?.guideEnd ?: run {
        Timber.tag("Guideline").w("Not able to read guideline end margin. Layout params are not ConstraintLayout.LayoutParams")
        0 }
}

val Guideline.constraintGuidelineStart : Int get() {
    val params = this.layoutParams as? ConstraintLayout.LayoutParams
    // Returns 0 both for a guideline set at 0 and for unsupported params. Only the log tells the
    // two apart.
    return params?.guideBegin ?: run {
        Timber.tag("Guideline").w("Not able to read guideline start margin. Layout params are not ConstraintLayout.LayoutParams")
        0 }
}

fun ConstraintLayout.getClonedConstraints() : ConstraintSet {
    // The clone is a snapshot. Edits to it take effect only after applyTo.
    return ConstraintSet().also { it.clone(this) }
}

fun ConstraintLayout.applyConstraints(block: ConstraintSet.() -> Unit) {
    // Applying the whole cloned set overwrites any constraints changed on the layout's params
    // since the clone.
    getClonedConstraints().apply(block).applyTo(this)
}

fun Thread.getStackTraceLines(maxLines : Int = -1): String {
    // The first three frames are dropped so the trace starts near the caller instead of inside
    // stack-walking code. With the default maxLines of -1 joinToString has no limit. With any
    // other limit, the output is cut after that many lines and ends with "...".
    return this.stackTrace.drop(3).joinToString(separator = "\n", limit = maxLines, transform = { "at ${it.className}.${it.methodName}(${it.fileName}:${it.lineNumber})" })
}

/**
 * Obtain a [ResourceDimensionsInPix] object for quick access to dimension resources in pixel (px).
 *
 * @return A new [ResourceDimensionsInPix] object.
 */
val Context.dimensionInPix: ResourceDimensionsInPix get() = ResourceDimensionsInPix(this.resources)

/**
 * Obtain a [ResourceDimensionsInPix] object for quick access to dimension resources in pixel (px).
 *
 * @return A new [ResourceDimensionsInPix] object.
 */
val Resources.dimensionInPix: ResourceDimensionsInPix get() = ResourceDimensionsInPix(this)

/**
 * Obtain a [ResourceDimensionsInPix] object for quick access to dimension resources in pixel (px).
 *
 * @return A new [ResourceDimensionsInPix] object.
 */
val View.dimensionInPix: ResourceDimensionsInPix get() = ResourceDimensionsInPix(context.resources)

/**
 * Obtain a [ResourceDimensionOffsetInPix] object for quick access to dimension resources in pixel (px).
 *
 * @return A new [ResourceDimensionOffsetInPix] object.
 */
val Context.dimensionOffsetInPix: ResourceDimensionOffsetInPix get() = ResourceDimensionOffsetInPix(this.resources)

/**
 * Obtain a [ColorResource] object for quick access to color resources.
 *
 * @return A new [ColorResource] object.
 */
val Context.colorRes: ColorResource get() = ColorResource(this)

/**
 * Obtain a [ColorStateListResource] object for quick access to colorStateList resources.
 *
 * @return A new [ColorStateListResource] object.
 */
val Context.colorStateListRes: ColorStateListResource get() = ColorStateListResource(this)

/**
 * Obtain a [ColorStateListResource] object for quick access to colorStateList resources.
 *
 * @return A new [ColorStateListResource] object.
 */
val View.colorStateListRes: ColorStateListResource get() = ColorStateListResource(context)

/**
 * The scales of Display's density and Resources' fontScale have been merged.
 */
fun Context.getScaledDensityCompat(): Float {
    // From API 34 scaledDensity is deprecated, so it is rebuilt from fontScale times density. For
    // example, a fontScale of 1.3 with a density of 2.0 gives 2.6.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        this.resources.configuration.fontScale * this.resources.displayMetrics.density
    } else {
        @Suppress("DEPRECATION")
        this.resources.displayMetrics.scaledDensity
    }
}

/**
 * Extension function that performs safe JSON parsing from a [Gson] instance.
 *
 * This function attempts to convert a JSON string into an object of type [T] using the specified [Class].
 *
 * If the conversion fails for any reason, such as invalid JSON or a mismatch between the expected [Class] and the actual JSON data,
 * the function logs a warning and returns `null` instead of throwing an exception.
 *
 * **Note:** Passing `null` as the JSON string will also result in `null` being returned.
 *
 * @param json The JSON string to be parsed, or `null`.
 * @param clazz The [Class] object representing the target type [T].
 * @return The parsed object of type [T], or `null` if the JSON string is invalid or parsing fails.
 */
fun <T> Gson.fromJsonOrNull(json: String?, clazz: Class<T>) : T? {
    // Null is handled before Gson so that no warning is logged for a missing value.
    if (json == null) {
        return null
    }
    return try {
        fromJson(json, clazz)
    } catch (e : Exception) {
        // The whole input is written to the log on failure, so large or sensitive payloads end up
        // in logs.
        Timber.w(e, "Failed to parse JSON: $json")
        null
    }
}

val Response<*>.analyticsResultCode : String get() {
    // Every non-2xx response maps to "KO", including redirects that were not followed.
    return if (this.isSuccessful) { "OK" } else { "KO" }
}

/**
 * Obtains a [DrawableResource] from the current [Context].
 *
 * @receiver The context used to resolve the drawable resource.
 * @return A [DrawableResource] instance that provides access to the resolved [android.graphics.drawable.Drawable].
 */
val Context.drawable: DrawableResource get() = DrawableResource(this)

/**
 * Obtains a [DrawableResource] from the view's [Context].
 *
 * @receiver The view whose context is used to resolve the drawable resource.
 * @return A [DrawableResource] instance that provides access to the resolved [android.graphics.drawable.Drawable].
 */
val View.drawableRes: DrawableResource get() = DrawableResource(context)

/**
 * Returns a string representation of the object's identity.
 *
 * This property provides a hash code based on the object's identity using [System.identityHashCode],
 * which is useful to distinguish between different instances in logs, debugging, and developer tools.
 *
 * **Usage Examples:**
 * ```
 * val obj = MyClass()
 * println(obj.objectId) // Outputs something like "1234567"
 *
 * val anotherObj = MyClass()
 * println(anotherObj.objectId) // Outputs a different number, e.g., "7654321"
 *
 * var nullableObj: MyClass? = null
 * println(nullableObj.objectId) // Outputs "null"
 * ```
 *
 * @return A string representation of the object's identity hash code or "null" if the object is null.
 */
val Any?.objectId: String get() = this?.run { System.identityHashCode(this).toString() } ?: "null"


/**
 * Checks if all the given views have their visibility set to [View.GONE].
 *
 * This function iterates through the provided [views] and checks whether
 * each view's visibility is [View.GONE]. If any view does not have the
 * visibility set to [View.GONE], the function immediately returns `false`.
 *
 * @param views A vararg of [View] objects to check for visibility.
 * @return `true` if all the provided views are gone, `false` otherwise.
 *
 * @sample
 * val view1 = View(context).apply { visibility = View.GONE }
 * val view2 = View(context).apply { visibility = View.VISIBLE }
 * val result = isAllGone(view1, view2) // Returns false
 */
fun isAllGone(vararg views: View) = views.all {
    // With no views passed this returns true.
    it.visibility == View.GONE
}

/** Where this value lies between [min] and [max], as a fraction: min gives 0, max gives 1. */
fun Float.normalize(min: Float, max: Float): Float = (this - min) / (max - min)

/** Maps this fraction (0 to 1) onto the range [minValue] to [maxValue]; e.g. 0.5 in 10..20 gives 15. */
fun Float.mapNormalInRangeOf(minValue: Float, maxValue: Float): Float = minValue + this * (maxValue - minValue)
