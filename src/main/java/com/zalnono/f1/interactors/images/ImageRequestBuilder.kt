/*
 * Builds and runs one image load through Picasso. Callers set a source (poster, flag, indicator,
 * sponsor or static path), a target (an ImageView or a bitmap callback) and options through
 * chained setters that each return the builder. load() then works out a download size and turns
 * the source into a URL. It then shows a fallback resource, stops, reuses the image already tagged
 * on the view, or hands the URL to Picasso. The URL tag set on a view after each success lets a
 * repeated load of the same URL skip Picasso. Bitmap targets stay in a file-level set until
 * Picasso reports back.
 */
package com.zalnono.f1.interactors.images

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Point
import android.widget.ImageView
import com.zalnono.f1.R
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.ui.awaitLayout
import com.zalnono.f1.ui.setVisible
import com.zalnono.f1.ui.size
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.safely
import com.squareup.picasso.Callback
import com.squareup.picasso.RequestCreator
import com.squareup.picasso.Transformation
import java.util.Locale
import kotlinx.coroutines.Job
import timber.log.Timber

private const val DEBUG_LOGS = false

// Picasso holds a Target only weakly, so each bitmap target is kept here until its load ends.
private val pendingBitmapTargets = mutableSetOf<Target>()

/**
 * Wraps a SimpleBitmapTarget, whose callbacks init fills in, in a Picasso Target that forwards
 * success and failure to it.
 */
private fun simpleBitmapTarget(init: SimpleBitmapTarget.() -> Unit) =
    object : Target {
        var target = SimpleBitmapTarget().apply(init)
        init { pendingBitmapTargets.add(this) }
        // The placeholder callback is left empty on purpose, so nothing is shown while the bitmap
        // loads. Picasso passes null for a drawable the request does not set.
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) { /* EMPTY */
        }

        override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
            // Removing the target before forwarding means every finished load, failed or not,
            // leaves the set.
            pendingBitmapTargets.remove(this)
            target.onError(e)
        }

        override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
            pendingBitmapTargets.remove(this)
            target.onSuccess(bitmap)
        }
    }

/**
 * One builder serves one request. Setters only store values, and nothing runs until load().
 * ImagesProviderImpl passes in its shape-to-size map at creation.
 */
class ImageRequestBuilder internal constructor(
    private val config: Configuration,
    private val shapeSizes: Map<ImageShape, Point>,
    private val resources: Resources
) {

    /**
     * The source and target are required; load() throws if either is still null.
     */
    private var _imageSource: ImageSource? = null
    /**
     * Null means the size is taken from the target view.
     */
    private var _size: Point? = null
    private var _target: ImageTarget? = null
    private var _isLive = false
    /**
     * For both resource ids, 0 means none, because every check below tests for a value greater
     * than 0.
     */
    private var _fallbackId: Int = 0
    private var _placeholderId: Int = 0
    private var _usePosterPlaceholder: Boolean = false
    private var _isVisibleOnSuccess: Boolean = false
    private var _loadOnLayout: Boolean = false
    private var _onSuccess: () -> Unit = {}
    private var _onError: (Throwable) -> Unit = {}
    private var _bitmapTransforms: MutableList<(source: Bitmap) -> Bitmap> = mutableListOf()

    /**
     * Each source setter replaces the previous one, so the last one called wins.
     */
    fun poster(pictureId: String) = apply {
        _imageSource = Poster(id = pictureId)
    }

    fun flag(country: String) = apply {
        _imageSource = Flag(country = country)
    }

    fun indicator(name: String) = apply {
        _imageSource = Indicator(indicator = name)
    }

    fun sponsor(name: String) = apply {
        _imageSource = Sponsor(sponsor = name)
    }

    fun staticPath(path: String) = apply {
        _imageSource = StaticPath(path = path)
    }

    fun onSuccess(onSuccess: () -> Unit) = apply {
        this._onSuccess = onSuccess
    }

    fun onError(onError: (Throwable) -> Unit) = apply {
        this._onError = onError
    }

    fun into(target: ImageTarget) = apply {
        this._target = target
    }

    fun into(view: ImageView) = apply {
        this._target = ImageViewTarget(view)
    }

    /**
     * Transforms are appended, not replaced, so repeated calls add up.
     */
    fun transform(vararg transforms: (source: Bitmap) -> Bitmap) = apply {
        _bitmapTransforms.addAll(transforms)
    }

    fun size(size: Point?) = apply {
        this._size = size
    }

    /**
     * A shape missing from the map sets the size to null, which makes load() use the view size.
     * Whichever of size() or shape() is called last wins.
     */
    fun shape(shape: ImageShape) = apply {
        this._size = shapeSizes[shape]
    }

    fun isLive(isLive: Boolean) = apply {
        this._isLive = isLive
    }

    fun visibleOnSuccess(visibleSuccess: Boolean) = apply {
        this._isVisibleOnSuccess = visibleSuccess
    }

    fun fallback(fallbackResourceId: Int) = apply {
        this._fallbackId = fallbackResourceId
    }

    fun placeholder(placeholderId: Int) = apply {
        this._placeholderId = placeholderId
    }

    fun usePosterPlaceholder(usePosterPlaceholder: Boolean) = apply {
        this._usePosterPlaceholder = usePosterPlaceholder
    }

    fun loadOnLayout(loadOnLayout: Boolean) = apply {
        this._loadOnLayout = loadOnLayout
    }

    /**
     * All work runs inside the block given to ClosableCoroutineScope().safely, and the Job it
     * returns is handed back to the caller.
     */
    fun load(): Job {
        return ClosableCoroutineScope().safely {
            // This throws IllegalArgumentException when the source or target was never set.
            val (source, target) = getMandatoryArgsOrThrow()
            // This can suspend until the view has been laid out.
            val downloadSize = resolveSize(target, _loadOnLayout)

            // A blank URL means there is nothing to fetch. The when covers every ImageSource
            // subclass.
            val url = when (source) {
                is Flag -> createFlagUrl(source.country)
                is Poster -> createPictureIdUrl(source.id, downloadSize)
                is Indicator -> createIndicatorUrl(source.indicator, _isLive)
                is Sponsor -> createSponsorUrl(source.sponsor)
                is StaticPath -> createStaticPathUrl(source.path)
            }

            when {
                // fallback to local resource
                url.isBlank() && _fallbackId > 0 -> when (target) {
                    is BitmapTarget -> {
                        // A bitmap target gets the decoded resource directly, without going
                        // through Picasso.
                        val resourceBitmap = BitmapFactory.decodeResource(resources, _fallbackId)
                        target.callback(resourceBitmap)
                    }
                    is ImageViewTarget -> target.view.setImageResource(_fallbackId)
                }
                // abort when url and fallback id is empty
                url.isBlank() -> {
                    Timber.e("Url and fallback id is empty. Abort load.")
                    // Returning from the labelled block ends the load without touching the target.
                    return@safely
                }
                // image is already loaded
                isAlreadyLoadedInImageView(target, url) -> {
                    log("Url: $url is already loaded in target: ${target::class.java.simpleName}, ")
                    // The tag and visibility are set again, so this case behaves like a successful
                    // Picasso load.
                    setViewVisible(target, _isVisibleOnSuccess, url)
                    _onSuccess()
                    return@safely
                }
                // load into picasso
                else -> {
                    log("Load img url: $url into target: ${target::class.java.simpleName}, width: ${downloadSize.x}, height: ${downloadSize.y}.")

                    // The poster placeholder depends on orientation, so it needs a known size.
                    // Otherwise the explicit placeholder is used, where 0 means none.
                    val placeholderResId = if (_usePosterPlaceholder && downloadSize.hasSize()) {
                        downloadSize.toPosterPlaceholder()
                    } else {
                        _placeholderId
                    }

                    val callback =
                        createCallback(source, target, url, _isVisibleOnSuccess, _onSuccess, _onError)

                    // Each option is applied only when it is set.
                    Picasso.get()
                        .load(url)
                        .apply {
                            transform(_bitmapTransforms.toPicassoTransforms(url))
                            if(placeholderResId > 0) {
                                placeholder(placeholderResId)
                            }
                            if(_fallbackId > 0) {
                                error(_fallbackId)
                            }
                            // Posters are resized to the same size that was put into the URL
                            // query.
                            if (source is Poster && downloadSize.hasSize()) {
                                resize(downloadSize.x, downloadSize.y)
                            }
                            // Because target is an ImageTarget, this calls the private
                            // RequestCreator.into extension below, not Picasso's own method.
                            into(target, callback)
                        }
                }
            }
        }
    }

    private fun getMandatoryArgsOrThrow(): Pair<ImageSource, ImageTarget> {
        val source = _imageSource
            ?: throw IllegalArgumentException("Nothing to load. The image source is not set.")

        val target = _target
            ?: throw IllegalArgumentException("Nothing to load. The image target is not set.")
        return Pair(source, target)
    }

    /**
     * The size is resolved in this order: an explicit size, then (0, 0) for non-view targets, then
     * the view size, either after layout or as it is now. Every size except (0, 0) passes through
     * the batching step. A Poster with a (0, 0) size makes createPictureIdUrl throw.
     */
    private suspend fun resolveSize(target: ImageTarget, loadOnLayout: Boolean): Point {
        // is size already set
        val size = _size?.toImageDownloadSize()
        if (size != null) return size
        // A zero width skips batching, so (0, 0) stays (0, 0).
        if (target !is ImageViewTarget) return Point(0, 0)
        // load on layout
        if (loadOnLayout) {
            val layoutSize = target.view.awaitLayout()
            return layoutSize.toImageDownloadSize()
        } else {
            return target.view.size.toImageDownloadSize()
        }
    }

    /**
     * The result has the form <staticImagesUrl>/countries/<country>.png, or is empty when the
     * country is blank.
     */
    private fun createFlagUrl(country: String): String {
        return country.createIfNotBlank { countryParam ->
            String.format(Locale.US, "%s/countries/%s.png", config.staticImagesUrl, countryParam)
        }
    }

    /**
     * The key is the indicator name, with "LIVE" added when live, looked up in ImageFiles. For
     * example, "F1" and live gives "F1LIVE", then f1live.png.
     */
    private fun createIndicatorUrl(indicator: String, isLive: Boolean): String {
        return indicator.createIfNotBlank { indicatorParam ->
            String.format(
                Locale.US, "%s/overlay/%s",
                config.staticImagesUrl, ImageFiles.get(indicatorParam + (when {
                    isLive -> "LIVE"
                    else -> null
                } ?: ""))
            )
        }
    }

    /**
     * Only spaces are escaped. Every other character goes into the path as it is.
     */
    private fun createSponsorUrl(sponsor: String): String {
        return sponsor.createIfNotBlank { sponsorParam ->
            String.format(
                Locale.US, "%s/sponsor/%s.png",
                config.staticImagesUrl, sponsorParam.replace(" ", "%20")
            )
        }
    }

    /**
     * A blank id gives an empty URL. A non-blank id with no size throws. Otherwise the URL has the
     * form <imageResizeUrl>/<id>?w=<x>&h=<y>&q=50, for example w=400&h=225.
     */
    private fun createPictureIdUrl(pictureId: String, size: Point): String {
        return (pictureId.takeIf { it.isNotBlank() || "NA".equals(it, ignoreCase = true) })?.let {
            if (!size.hasSize()) {
                throw IllegalArgumentException("Image is of size 0. No point to load anything.")
            }
            String.format(
                Locale.US, "%s/%s?w=%s&h=%s&q=50",
                config.imageResizeUrl, pictureId, size.x, size.y
            )
        } ?: ""
    }

    private fun createStaticPathUrl(path: String): String {
        return path.createIfNotBlank { pathParam ->
            String.format(
                Locale.US,
                "%s/%s",
                config.staticImagesUrl,
                pathParam
            )
        }
    }

    /**
     * Both dimensions must be positive, so a view with zero height counts as having no size.
     */
    private fun Point.hasSize(): Boolean = x > 0 && y > 0

    /**
     * An empty result is what load() reads as nothing to fetch.
     */
    private fun String.createIfNotBlank(block: (String) -> String): String {
        return this.takeIf { it.isNotBlank() }?.let(block) ?: ""
    }

    /**
     * Every transform in the list gets the same URL as its key.
     */
    private fun List<(source: Bitmap) -> Bitmap>.toPicassoTransforms(url: String) =
        this.map { transform -> transform.toPicassoTransform(url) }.toMutableList()

    // The url serves as the cache key of the transformation.
    private fun ((source: Bitmap) -> Bitmap).toPicassoTransform(url: String) = object : Transformation {
        override fun transform(source: Bitmap): Bitmap = this@toPicassoTransform(source)

        override fun key(): String = url
    }

    /**
     * The callback is used only for ImageView targets. For bitmap targets, success and error go
     * straight to the builder's own _onSuccess and _onError.
     */
    private fun RequestCreator.into(
        target: ImageTarget,
        callback: Callback? = null
    ): RequestCreator {
        when (target) {
            is ImageViewTarget -> {
                into(target.view, callback)
            }
            is BitmapTarget -> {
                // The wrapper puts itself in pendingBitmapTargets when it is created, so it stays
                // reachable until Picasso calls it.
                into(
                    simpleBitmapTarget {
                        onSuccess = { bitmap ->
                            target.callback(bitmap)
                            _onSuccess()
                        }
                        onError = { e -> _onError(e) }
                    }
                )
            }
        }
        return this
    }

    /**
     * Runs for ImageView loads only. Success tags the view and shows it before the caller's action
     * runs. Errors are logged with the source, target and URL, then passed on.
     */
    private fun createCallback(
        source: ImageSource,
        target: ImageTarget,
        url: String,
        isVisibleOnSuccess: Boolean,
        onSuccessAction: () -> Unit,
        onErrorAction: (Throwable) -> Unit,
    ): Callback.EmptyCallback {
        return object : Callback.EmptyCallback() {
            override fun onSuccess() {
                setViewVisible(target, isVisibleOnSuccess, url)
                onSuccessAction()
            }

            override fun onError(e: Exception) {
                Timber.e("Error while loading an image where source: $source, target: $target url: $url, exception: $e")
                onErrorAction(e)
            }
        }
    }

    /**
     * Checks whether the view of the target already shows the image of the given url.
     */
    private fun isAlreadyLoadedInImageView(target: ImageTarget, url: String): Boolean {
        // Only setViewVisible writes this tag, so a view counts as loaded only after an earlier
        // success with the same URL.
        return when (target) {
            is ImageViewTarget -> target.view.getTag(R.id.tag_image_url) == url
            else -> false
        }
    }

    /**
     * Remembers the url on the view and shows the view when requested.
     */
    private fun setViewVisible(
        target: ImageTarget,
        isVisibleOnSuccess: Boolean,
        url: String
    ) = when (target) {
        is ImageViewTarget -> {
            // This tag is what isAlreadyLoadedInImageView compares against on the next load.
            target.view.setTag(R.id.tag_image_url, url)
            if (isVisibleOnSuccess) {
                target.view.setVisible()
            }
            // Both branches yield Unit, so the whole when has type Unit.
            Unit
        }
        else -> Unit
    }

    /**
     * The message strings passed here are still built at each call site, even though nothing is
     * written.
     */
    fun log(s: String) {
        // No-op.
    }

    /**
     * The subclasses are private, so only this builder can create sources.
     */
    sealed class ImageSource
    private data class Poster(val id: String) :
        ImageSource()

    private data class Flag(val country: String) : ImageSource()
    private data class Indicator(val indicator: String) :
        ImageSource()

    private data class Sponsor(val sponsor: String) :
        ImageSource()

    private data class StaticPath(val path: String) :
        ImageSource()
}
