package com.bitmovin.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.bitmovin.player.api.UserInterfaceAPI
import com.bitmovin.player.api.event.EventHandler
import com.bitmovin.player.api.event.data.AdStartedEvent
import com.bitmovin.player.api.event.data.ConfigurationUpdatedEvent
import com.bitmovin.player.api.event.data.FullscreenEnterEvent
import com.bitmovin.player.api.event.data.FullscreenExitEvent
import com.bitmovin.player.api.event.data.PictureInPictureAvailabilityChangedEvent
import com.bitmovin.player.api.event.data.PictureInPictureEnterEvent
import com.bitmovin.player.api.event.data.PictureInPictureExitEvent
import com.bitmovin.player.api.event.data.SourceLoadEvent
import com.bitmovin.player.api.event.data.TimeChangedEvent
import com.bitmovin.player.api.event.data.VideoSizeChangedEvent
import com.bitmovin.player.api.event.listener.EventListener
import com.bitmovin.player.api.event.listener.OnAdStartedListener
import com.bitmovin.player.api.event.listener.OnConfigurationUpdatedListener
import com.bitmovin.player.api.event.listener.OnSourceLoadListener
import com.bitmovin.player.api.event.listener.OnTimeChangedListener
import com.bitmovin.player.api.event.listener.OnVideoSizeChangedListener
import com.bitmovin.player.config.PlayerConfiguration
import com.bitmovin.player.config.StyleConfiguration
import com.bitmovin.player.config.media.SourceConfiguration
import com.bitmovin.player.config.media.SourceItem
import com.bitmovin.player.config.vr.VRConfiguration
import com.bitmovin.player.core.event.HandlerUiEventEmitter
import com.bitmovin.player.core.event.UiEventEmitter
import com.bitmovin.player.ui.CustomMessageHandler
import com.bitmovin.player.ui.FullscreenHandler
import com.bitmovin.player.ui.PictureInPictureHandler
import com.bitmovin.player.ui.PlayerUi
import com.bitmovin.player.ui.ScalingMode
import com.bitmovin.player.ui.ShutterViewController
import com.bitmovin.player.ui.event.data.FullscreenDisabledEvent
import com.bitmovin.player.ui.event.data.FullscreenEnabledEvent
import com.bitmovin.player.ui.event.data.ScalingModeChangedEvent
import com.bitmovin.player.util.AssetBitmapLoader
import com.bitmovin.player.util.CoroutineScopeFactory
import com.bitmovin.player.util.PlayerAttributesHelper
import com.bitmovin.player.util.ScopeContextProvider
import com.bitmovin.player.util.threading.MainThreadPoster
import com.bitmovin.player.vr.BitmovinSurfaceListener
import com.bitmovin.player.vr.VrSurfaceView
import com.bitmovin.player.vr.orientation.TouchOrientationProvider
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * View that wraps the [BitmovinPlayer] and provides a default UI.
 */
class BitmovinPlayerView : FrameLayout, UserInterfaceAPI<BitmovinPlayer>, EventHandler {

    private lateinit var posterImageView: ImageView
    private lateinit var contentFrame: AspectRatioFrameLayout
    private lateinit var adViewGroup: ViewGroup

    /**
     * [ShutterViewController] associated with the [player]
     */
    private lateinit var shutterViewController: ShutterViewController

    /**
     * Used to register or remove listeners from [BitmovinPlayerView].
     */
    private lateinit var uiEventEmitter: UiEventEmitter

    private var playerUi: PlayerUi? = null
    private var uiVisible: Boolean = false

    private var fullscreenHandler: FullscreenHandler? = null
    private var pictureInPictureHandler: PictureInPictureHandler? = null

    private var currentPlayer: BitmovinPlayer? = null

    /**
     * The video player instance. If `null`, this player view is freed.
     */
    override var player: BitmovinPlayer?
        get() = currentPlayer
        set(value) {
            // Detach the outgoing player first so it stops delivering events to this view and
            // releases the ad container and output surface before the new player is bound.
            currentPlayer?.apply {
                removePlayerListeners()
                setAdViewGroup(null)
                setSurface(null as Surface?)
            }

            // The shutter controller follows the same player as the view; it is updated before
            // currentPlayer so both switch together.
            shutterViewController.player = value
            currentPlayer = value

            // A null player tears down the UI and updates the VR surface, which then clears its
            // surface listener because player is null.
            if (value == null) {
                updatePlayerUi(false)
                updateVrSurface()
            } else {
                addPlayerListeners()
                // Uses currentPlayer rather than value only because they are now equal; the ad
                // container is handed over before configuration is applied.
                currentPlayer?.setAdViewGroup(adViewGroup)
                applyConfiguration()
            }
        }

    // VR
    internal var surfaceView: VrSurfaceView? = null
    internal var touchOrientationProvider: TouchOrientationProvider? = null

    // region Initialization

    /**
     * Constructor used when creating a BitmovinPlayerView from xml. If no player configuration is
     * found within the xml file, no player is created.
     *
     * @param context the Android context.
     * @param attrs The XML attributes.
     * @param defStyle The style attributes.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : super(context, attrs, defStyle) {
        // In the layout editor no views are inflated and no player is created, so the lateinit
        // fields stay uninitialised there.
        if (isInEditMode) {
            return
        }

        // Views must exist before the player property is assigned, because its setter touches
        // shutterViewController, adViewGroup and contentFrame.
        initViews()

        // If all attributes are available: init a player using those settings.
        if (PlayerAttributesHelper.hasPlayerAttributes(context, attrs, defStyle)) {
            val playerConfiguration = PlayerConfiguration()
            PlayerAttributesHelper.applyPlayerAttributes(context, attrs, defStyle, playerConfiguration)

            // Without the complete attribute set no player is created and the view stays empty
            // until player is set.
            player = BitmovinPlayer(context, playerConfiguration)
        }
    }

    /**
     * Constructor used to create a BitmovinPlayerView programmatically.
     *
     * @param context the Android context.
     * @param bitmovinPlayer instance of an already existing player.
     */
    constructor(context: Context, bitmovinPlayer: BitmovinPlayer?) : super(context) {
        if (isInEditMode) {
            return
        }

        initViews()
        // Passing null leaves the view without a player; the setter still runs and disables the
        // UI.
        player = bitmovinPlayer
    }

    /**
     * Constructor used to create a BitmovinPlayerView programmatically.
     *
     * @param context the Android context.
     * @param config [PlayerConfiguration] for the internal [BitmovinPlayer] instance.
     */
    @JvmOverloads
    constructor(
        context: Context,
        config: PlayerConfiguration? = PlayerConfiguration()
    ) : this(context, BitmovinPlayer(context, config))

    private fun initViews() {
        setBackgroundColor(Color.BLACK)

        LayoutInflater.from(context)
            .inflate(R.layout.view_bitmovin_player, this)

        // Created while player is still null; the player setter assigns the real player
        // afterwards.
        shutterViewController = ShutterViewController(
            player,
            findViewById(R.id.bmp_shutter)
        )

        posterImageView = (findViewById<View>(R.id.poster_image) as ImageView).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            visibility = View.VISIBLE
        }

        contentFrame = findViewById(R.id.bmp_content_frame)
        adViewGroup = (findViewById<View>(R.id.ad_container) as ViewGroup).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        // UI events are dispatched through a main-looper handler, so listeners receive them on the
        // main thread whatever thread emits.
        uiEventEmitter = HandlerUiEventEmitter(Handler(Looper.getMainLooper()))
    }

    // endregion Initialization

    // region Listener
    /**
     * Listener used to receive video size change events
     */

    private val videoSizeListener = object : OnVideoSizeChangedListener {
        override fun onVideoSizeChanged(event: VideoSizeChangedEvent) {
            contentFrame.setAspectRatio(event.aspectRatio)
        }
    }

    /**
     * Listener for source load events. Upon receiving the event, the poster image from
     * the configuration is retrieved and loaded into [BitmovinPlayerView.posterImageView]
     */
    private val sourceLoadListener = object : OnSourceLoadListener {
        override fun onSourceLoad(event: SourceLoadEvent) {
            val sourceItem = player?.config?.sourceItem
            val posterSource = sourceItem?.posterSource
            if (sourceItem != null && posterSource != null) {
                setPosterImage(posterSource.url, sourceItem.isPosterPersistent)
            } else {
                posterImageView.visibility = View.INVISIBLE
            }
        }
    }

    // Whether the poster image stays visible once playback or an ad has started
    private var persistentPoster: Boolean = false
    private val timeChangedListener = object : OnTimeChangedListener {
        override fun onTimeChanged(event: TimeChangedEvent) {
            // Time events may arrive off the main thread, so the poster check and hiding are
            // posted to the view's handler.
            MainThreadPoster.post(handler, Runnable {
                if (!persistentPoster) {
                    val player = player
                    // Progress during an ad does not hide the poster; only content time above zero
                    // does.
                    if (player == null || !player.isAd) {
                        if (event.time > 0) {
                            hidePosterImage()
                        }
                    }
                }
            })
        }
    }

    private val adStartedListener = object : OnAdStartedListener {
        override fun onAdStarted(event: AdStartedEvent) {
            // A non-persistent poster is hidden as soon as an ad starts.
            if (!persistentPoster) {
                hidePosterImage()
            }
        }
    }

    private val configurationUpdatedListener = object : OnConfigurationUpdatedListener {
        override fun onConfigurationUpdated(event: ConfigurationUpdatedEvent) {
            val configuration = event.configuration

            // Each branch sets both values so the VR surface decision below sees exactly what this
            // update carries.
            val sourceItem: SourceItem?
            val vrConfiguration: VRConfiguration?

            when (configuration) {
                is PlayerConfiguration -> {
                    vrConfiguration = null
                    sourceItem = configuration.sourceItem
                    // A full player configuration only touches the UI when it includes a style;
                    // the scaling mode is not reapplied here.
                    configuration.styleConfiguration?.let { updatePlayerUI(it) }
                }
                is SourceConfiguration -> {
                    vrConfiguration = null
                    sourceItem = configuration.firstSourceItem
                }
                is StyleConfiguration -> {
                    vrConfiguration = null
                    sourceItem = null
                    updatePlayerUI(configuration)
                    updateScalingMode()
                }
                is VRConfiguration -> {
                    vrConfiguration = configuration
                    sourceItem = null
                }
                else -> {
                    vrConfiguration = null
                    sourceItem = null
                }
            }

            // The source item's own VR configuration wins over a standalone VR configuration
            // update.
            val configOrVrConfig = sourceItem?.vrConfiguration ?: vrConfiguration
            // The VR surface is refreshed for any update that carries a source item, even one
            // without VR settings, or for a VR configuration.
            if (configOrVrConfig != null || sourceItem != null) {
                updateVrSurface()
            }
        }
    }

    private val scope = CoroutineScopeFactory.createScope(ScopeContextProvider())
    private var posterJob: Job? = null

    private fun loadPosterImage(imageSource: String) {
        val imageView = posterImageView
        // Only the latest request may finish; an older load still running is cancelled so it
        // cannot overwrite the newer image.
        posterJob?.cancel()
        posterJob = scope.launch {
            val bitmap = AssetBitmapLoader.loadBitmap(imageView.resources.assets, imageSource)
            // Cancellation during decoding leaves the view untouched, e.g. when hidePosterImage
            // ran meanwhile.
            if (!isActive) return@launch

            if (bitmap == null) {
                imageView.visibility = View.INVISIBLE
            }

            // A null bitmap clears the image; the view is still set VISIBLE afterwards, so the
            // INVISIBLE above does not last.
            imageView.setImageBitmap(bitmap)
            imageView.visibility = View.VISIBLE
        }
    }

    // endregion Listener

    // region Surface

    /**
     * Listener for surface events
     */
    private val surfaceListener = object : BitmovinSurfaceListener {
        override fun onSurfaceChanged(surface: Surface?) {
            player?.apply {
                setSurface(surface)
                // The VR renderer is null when no VR surface controller exists, which turns VR
                // rendering off.
                vr.setVrRenderer(surfaceView?.vrController)
            }

            // A touch orientation provider exists only while a VR controller is present; otherwise
            // it is cleared so touches reach the normal UI.
            touchOrientationProvider =
                if (surfaceView?.vrController != null) TouchOrientationProvider().apply { enable() }
                else null
            player?.setTouchOrientationProvider(touchOrientationProvider)
        }
    }

    /**
     * The surface view is created once and inserted at index 0 so it sits below the other children
     * of the content frame.
     */
    private fun attachVrSurface() {
        if (surfaceView == null) {
            surfaceView = VrSurfaceView(context, player).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            contentFrame.addView(surfaceView, 0)
        }

        // Without a player no surface callbacks are forwarded, since there is nothing to attach
        // the surface to.
        if (player == null) {
            surfaceView?.setBitmovinSurfaceListener(null)
        } else {
            surfaceView?.setBitmovinSurfaceListener(surfaceListener)
        }
    }

    // endregion Surface

    /**
     * Applies the current player configuration to the view.
     */
    private fun applyConfiguration() {
        val config = player?.config
        // The VR surface is only prepared once a source is configured; UI and scaling are applied
        // regardless.
        if (config?.sourceItem != null) {
            updateVrSurface()
        }
        updatePlayerUI(config?.styleConfiguration)
        updateScalingMode()
    }

    internal fun hidePosterImage() {
        // Cancelling the load prevents a pending bitmap from making the poster visible again.
        posterJob?.cancel()
        posterImageView.visibility = View.INVISIBLE
    }

    /**
     * Updates the current scaling mode for the content view.
     */
    internal fun updateScalingMode() {
        val scalingMode: ScalingMode? = player?.config?.styleConfiguration?.scalingMode
        // A missing style or scaling mode falls back to fit.
        contentFrame.resizeMode = scalingMode.toResizeMode()
    }

    /**
     * Sets and updates the current VRSurface.
     *
     * Adds a [surfaceView] into the view's hierarchy if it is needed, and/or sets a new surface
     */
    internal fun updateVrSurface() {
        // An existing surface view is only rebound to the current player; attachVrSurface runs
        // only when none exists yet.
        surfaceView?.let {
            it.setBitmovinSurfaceListener(if (player == null) null else surfaceListener)
            it.setPlayerApi(player)
        } ?: attachVrSurface()
    }

    override fun removeEventListener(listener: EventListener<*>) {
        uiEventEmitter.removeEventListener(listener)
    }

    override fun addEventListener(listener: EventListener<*>) {
        uiEventEmitter.addEventListener(listener)
    }

    // region lifecycle hooks

    /**
     * Callback which should be called when an activity resume event fires, e.g. the activity's `.onResume()` is called.
     */
    fun onResume() {
        fullscreenHandler?.onResume()
        player?.onResume()
        surfaceView?.onResume()
    }

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        // Manage UI visibility.
        if (isInPictureInPictureMode) {
            // The visibility before entering picture in picture is remembered so it can be
            // restored on exit.
            uiVisible = isUiVisible()
            playerUi?.setUiVisible(false)
        } else {
            playerUi?.setUiVisible(uiVisible)
        }
    }

    /**
     * Callback which should be called when an activity pause event fires, e.g. the activity's `.onPause()` is called.
     */
    fun onPause() {
        fullscreenHandler?.onPause()
        player?.onPause()
        surfaceView?.onPause()
    }

    /**
     * Callback which should be called when an activity start event fires, e.g. the activity's `.onStart()` is called.
     */
    fun onStart() {
        player?.onStart()
        surfaceView?.onStart()
    }

    /**
     * Callback which should be called when an activity stop event fires, e.g. the activity's `.onStop()` is called.
     */
    fun onStop() {
        player?.onStop()
        surfaceView?.onStop()
    }

    /**
     * Call this method when the view will no longer be used.
     *
     * The method will destroy the player and release the UI and the surface.
     */
    fun onDestroy() {
        // Handlers and UI are released before the player is destroyed; currentPlayer is cleared
        // directly, skipping the setter's listener and surface teardown.
        fullscreenHandler?.onDestroy()
        fullscreenHandler = null
        playerUi?.destroy()
        playerUi = null
        adViewGroup.removeAllViews()
        player?.destroy()
        currentPlayer = null

        posterJob?.cancel()

        surfaceView?.onDestroy()
        surfaceView = null
    }
    // endregion lifecycle hooks

    // region interface methods
    private fun updatePlayerUi(enabled: Boolean) {
        // UI creation and destruction are posted to the main thread because this may be called
        // from event callbacks on other threads.
        MainThreadPoster.post(handler, Runnable {
            if (enabled) {
                createPlayerUi()
            } else {
                playerUi?.destroy()
                playerUi = null
            }
        })
    }

    private fun createPlayerUi() {

        // An existing UI is reused and only rebound to the current player instead of being
        // rebuilt.
        playerUi?.let {
            it.player = player
            return
        }

        playerUi = PlayerUi(this)
    }

    private fun addPlayerListeners() {
        player?.let { playerApi ->
            playerApi.addEventListener(videoSizeListener)
            playerApi.addEventListener(sourceLoadListener)
            playerApi.addEventListener(timeChangedListener)
            playerApi.addEventListener(adStartedListener)
            playerApi.addEventListener(configurationUpdatedListener)
        }
    }

    private fun removePlayerListeners() {
        player?.let { playerApi ->
            playerApi.removeEventListener(videoSizeListener)
            playerApi.removeEventListener(sourceLoadListener)
            playerApi.removeEventListener(timeChangedListener)
            playerApi.removeEventListener(adStartedListener)
            playerApi.removeEventListener(configurationUpdatedListener)
        }
    }

    /**
     * Sets a poster image. Replaces it if it already exists.
     *
     * Use a hardcoded poster image from the given APK asset file for every new source that gets loaded.
     *
     * @param url the path to the asset that should be used as the poster
     * @param keepPersistent If `true` will keep the poster persist on each source change
     */
    override fun setPosterImage(url: String?, keepPersistent: Boolean) {
        // The persistence flag is stored even when url is null, so it still controls whether a
        // currently shown poster gets hidden.
        persistentPoster = keepPersistent
        url?.let {
            loadPosterImage(it)
        }
    }

    /**
     * Will enter fullscreen.
     */
    override fun enterFullscreen() {
        // Without a fullscreen handler the request is ignored and no event is emitted.
        fullscreenHandler?.let {
            it.onFullscreenRequested()
            uiEventEmitter.emit(FullscreenEnterEvent())
        }
    }

    /**
     * Will exit fullscreen.
     */
    override fun exitFullscreen() {
        fullscreenHandler?.let {
            it.onFullscreenExitRequested()
            uiEventEmitter.emit(FullscreenExitEvent())
        }
    }

    /**
     * Tells whether or not the view is in fullscreen mode
     *
     * @return true if the view is currently in fullscreen, false otherwise.
     */
    override fun isFullscreen(): Boolean {
        return fullscreenHandler?.isFullScreen ?: false
    }

    /**
     * Sets visibility for the player UI. Use this method to hide or show the player UI.
     *
     * @param visible if true the UI will be visible else the UI will be hidden.
     */
    override fun setUiVisible(visible: Boolean) {
        // The requested visibility is kept while in picture in picture and applied later when that
        // mode is left.
        this.uiVisible = visible

        playerUi?.let {
            val notInPictureInPicture = !isPictureInPicture()
            if (notInPictureInPicture) {
                it.setUiVisible(visible)
            }
        }
    }

    override fun isUiVisible(): Boolean {
        return playerUi?.isUiVisible ?: false
    }

    override fun isPictureInPicture(): Boolean {
        return pictureInPictureHandler?.isPictureInPicture ?: false
    }

    override fun enterPictureInPicture() {
        // Entry is skipped when unavailable or already active, so the enter event fires only for a
        // real transition; it is emitted before the handler acts.
        if (!isPictureInPictureAvailable() || isPictureInPicture()) {
            return
        }
        uiEventEmitter.emit(PictureInPictureEnterEvent())
        pictureInPictureHandler?.enterPictureInPicture()
    }

    override fun exitPictureInPicture() {
        // The exit event is emitted only after the handler has left picture in picture.
        if (!isPictureInPictureAvailable() || !isPictureInPicture()) {
            return
        }
        pictureInPictureHandler?.exitPictureInPicture()
        uiEventEmitter.emit(PictureInPictureExitEvent())
    }

    override fun isPictureInPictureAvailable(): Boolean {
        return pictureInPictureHandler?.isPictureInPictureAvailable ?: false
    }

    /**
     * @return the scaling mode used by this view.
     */
    override fun getScalingMode(): ScalingMode {
        // Resize modes this view does not map are reported as fit.
        return when (contentFrame.resizeMode) {
            AspectRatioFrameLayout.RESIZE_MODE_FIT -> ScalingMode.Fit
            AspectRatioFrameLayout.RESIZE_MODE_FILL -> ScalingMode.Stretch
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> ScalingMode.Zoom
            else -> ScalingMode.Fit
        }
    }

    /**
     * Sets one of the default scaling modes ([ScalingMode.Fit] by default, else [ScalingMode.Stretch], [ScalingMode.Zoom])
     */
    override fun setScalingMode(scalingMode: ScalingMode) {
        // The previous mode is read before changing it so the event carries both old and new
        // values.
        val previousScalingMode = getScalingMode()

        contentFrame.resizeMode = scalingMode.toResizeMode()
        uiEventEmitter.emit(ScalingModeChangedEvent(previousScalingMode, scalingMode))
    }

    override fun setCustomMessageHandler(customMessageHandler: CustomMessageHandler?) {
        playerUi?.setCustomMessageHandler(customMessageHandler)
    }

    // endregion interface methods

    // region handlers

    /**
     * Optionally specify a class that can handle fullscreen.
     */
    fun setFullscreenHandler(fullscreenHandler: FullscreenHandler?) {
        // Enabled and disabled events fire only when a handler appears or disappears, not when one
        // replaces another.
        var oldHandlerMissing = this.fullscreenHandler == null
        this.fullscreenHandler = fullscreenHandler

        if (oldHandlerMissing && this.fullscreenHandler != null) {
            uiEventEmitter.emit(FullscreenEnabledEvent())
        } else if (!oldHandlerMissing && this.fullscreenHandler == null) {
            uiEventEmitter.emit(FullscreenDisabledEvent())
        }
    }

    /**
     * Optionally specify a class that can handle picture in picture.
     */
    fun setPictureInPictureHandler(pipHandler: PictureInPictureHandler?) {
        // A missing handler counts as unavailable; the event is emitted only when availability
        // actually changes.
        val oldAvailabilityStatus = pictureInPictureHandler?.isPictureInPictureAvailable ?: false
        pictureInPictureHandler = pipHandler
        val newAvailabilityStatus = pictureInPictureHandler?.isPictureInPictureAvailable ?: false

        if (oldAvailabilityStatus != newAvailabilityStatus) {
            uiEventEmitter.emit(PictureInPictureAvailabilityChangedEvent(newAvailabilityStatus))
        }
    }

    // endregion handlers

    // region touch events

    /**
     * Intercepts touch events that are handled by the VR touch orientation provider.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Without a player UI no touch is intercepted, so VR touch handling also needs the UI to
        // be present.
        playerUi?.apply {
            /**
             * Touches that start on the controls (at top/bottom) are left to the UI.
             */
            if (ev.action == MotionEvent.ACTION_DOWN && (ev.y < uiHeadEndPosition || ev.y > uiBottomStartPosition)) {
                return false
            }

            val touchOrientationProvider = touchOrientationProvider
            // VR drags are taken from child views; ACTION_UP is let through as false so a drag
            // does not end in a click.
            return if (touchOrientationProvider?.handleTouchEvent(ev) == true) {
                // Avoid firing click events when on VR touch
                ev.action != MotionEvent.ACTION_UP
            } else {
                super.onInterceptTouchEvent(ev)
            }
        }

        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returns the VR handler's result when present, otherwise falls back to the default
        // handling.
        return touchOrientationProvider?.handleTouchEvent(event) ?: super.onTouchEvent(event)
    }
    // endregion touch events

    private fun updatePlayerUI(styleConfiguration: StyleConfiguration?) {
        // The UI is enabled only when a style exists and explicitly enables it; a null style
        // removes the UI.
        updatePlayerUi(styleConfiguration?.isUiEnabled == true)
    }
}

/**
 * A null or unknown scaling mode maps to fit, matching getScalingMode's fallback.
 */
private fun ScalingMode?.toResizeMode(): Int {
    return when (this) {
        ScalingMode.Fit -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        ScalingMode.Stretch -> AspectRatioFrameLayout.RESIZE_MODE_FILL
        ScalingMode.Zoom -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
        else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
    }
}
