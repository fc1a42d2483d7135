/*
 * Bridges a web-based player UI running in a WebView to the native player. Each JavaScript-exposed
 * method either forwards to the player, its VR settings, the cast control or the user interface
 * API, or returns a value, with objects serialized to JSON strings. Current time, duration,
 * liveness and buffer levels are served from cached fields that a coroutine refreshes every 100
 * ms. The source-load and ready listeners start that loop, and the unload listener stops it. Play,
 * pause, seek and time shift are launched in the instance's coroutine scope rather than run on the
 * calling thread, and dispose must be called to detach the listeners and cancel that scope.
 */
package com.bitmovin.player.ui

import android.net.Uri
import android.webkit.JavascriptInterface

import com.bitmovin.player.BitmovinPlayer
import com.bitmovin.player.api.RemoteControlAPI
import com.bitmovin.player.api.UserInterfaceAPI
import com.bitmovin.player.api.event.listener.OnReadyListener
import com.bitmovin.player.api.event.listener.OnSourceLoadListener
import com.bitmovin.player.api.event.listener.OnSourceUnloadedListener
import com.bitmovin.player.config.vr.Vector3
import com.bitmovin.player.config.vr.ViewingDirection
import com.bitmovin.player.json.JsonConverter
import com.bitmovin.player.model.MediaType
import com.bitmovin.player.model.buffer.BufferType
import com.bitmovin.player.util.CueConverter.ThumbnailConverter
import com.bitmovin.player.util.CueConverter.MainThreadPoster
import com.bitmovin.player.util.CoroutineScopeProvider

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Also acts as a PlayerUIListener: setUiSizes and uiReady, called from the page, are passed on
 * unchanged to the wrapped playerUIListener.
 */
class PlayerUIJavaScriptInterface(
    private val player: BitmovinPlayer,
    private val userInterface: UserInterfaceAPI<*>,
    private val playerUIListener: PlayerUIListener,
    private val cast: RemoteControlAPI,
    scopeProvider: CoroutineScopeProvider,
) : PlayerUIListener {
    /**
     * A single scope per instance hosts both the caching loop and the launched player commands.
     * Once dispose cancels it, later launches start already cancelled, so their bodies never run.
     */
    private val scope = scopeProvider.create()

    // Caching variables for player timing information
    private var cachedDuration: Double = player.duration
    /**
     * Starts at 0.0 rather than the player's time, so getCurrentTime reports 0 until the caching
     * loop has run once.
     */
    private var cachedCurrentTime: Double = 0.0
    private var cachedIsLive: Boolean = player.isLive
    /**
     * Buffer levels are likewise 0.0 until the first loop pass, and again after an unload resets
     * them.
     */
    private var cachedAudioBufferLevel: Double = 0.0
    private var cachedVideoBufferLevel: Double = 0.0

    /**
     * Null means no loop is running; readyListener relies on this to decide whether to start one.
     */
    private var timingInformationCachingJob: Job? = null

    /**
     * Every source load restarts the loop, because startTimingInformationCaching cancels any job
     * that is already running.
     */
    private val sourceLoadListener = OnSourceLoadListener {
        startTimingInformationCaching()
    }
    private val sourceUnloadedListener = OnSourceUnloadedListener {
        stopTimingInformationCaching()

        // Update values that should be present before timing information is cached
        cachedDuration = player.duration
        // Refreshed once here so that getDuration and isLive describe the unloaded player, since
        // no loop will update them any more.
        cachedIsLive = player.isLive
    }
    private val readyListener = OnReadyListener {
        // Start caching once the player is ready, unless it is already running
        if (timingInformationCachingJob == null) {
            // Skips the start if init or a source load has already launched the loop, so the
            // running job is not cancelled and relaunched.
            startTimingInformationCaching()
        }
    }

    init {
        // With a duration of 0 or less, caching waits for the ready or source-load event instead.
        if (player.duration > 0) {
            // Start timing information caching immediately if the player already knows a duration
            startTimingInformationCaching()
        }

        // Register listeners
        player.addEventListener(sourceLoadListener)
        player.addEventListener(sourceUnloadedListener)
        player.addEventListener(readyListener)
    }

    private fun startTimingInformationCaching() {
        // Cancel any existing job
        timingInformationCachingJob?.cancel()

        // Each pass reads every cached value from the player, so all getters backed by the cache
        // lag by at most about one interval.
        timingInformationCachingJob = scope.launch {
            // isActive ends the loop once the job is cancelled; delay also throws on cancellation,
            // so a cancel during the wait ends it too.
            while (isActive) {
                cachedCurrentTime = player.currentTime
                cachedAudioBufferLevel = player.buffer.getLevel(BufferType.FORWARD_DURATION, MediaType.AUDIO).level
                cachedVideoBufferLevel = player.buffer.getLevel(BufferType.FORWARD_DURATION, MediaType.VIDEO).level
                cachedDuration = player.duration // Update duration in case it changes during playback
                cachedIsLive = player.isLive // Update liveness in case it changes during playback

                delay(CACHE_TIMING_INFORMATION_DELAY_MILLIS)
            }
        }
    }

    private fun stopTimingInformationCaching() {
        // Clearing the reference lets a later ready event start caching again.
        timingInformationCachingJob?.cancel()
        timingInformationCachingJob = null

        // Reset cached values (cachedDuration and cachedIsLive are kept)
        cachedCurrentTime = 0.0
        cachedAudioBufferLevel = 0.0
        cachedVideoBufferLevel = 0.0
    }

    @JavascriptInterface
    fun castVideo() {
        cast.castVideo()
    }

    @JavascriptInterface
    fun getConfig(): String {
        val playerConfiguration = player.config
        // If there is no configuration, the page receives an empty JSON object instead of null.
        return if (playerConfiguration != null) playerConfiguration.toJson() else "{}"
    }

    @JavascriptInterface
    fun disableGyroscope() {
        player.vr.isGyroscopeEnabled = false
    }

    @JavascriptInterface
    fun pause() = scope.launch {
        player.pause()
    }

    @JavascriptInterface
    fun play() = scope.launch {
        player.play()
    }

    /**
     * Cleans up the instance and all related resources.
     *
     * Invoking this method will stop any tasks associated with this [PlayerUIJavaScriptInterface].
     */
    fun dispose() {
        // Listeners are removed before the loop is stopped, so no later load or ready event can
        // start it again on a disposed instance.
        player.removeEventListener(sourceLoadListener)
        player.removeEventListener(sourceUnloadedListener)
        player.removeEventListener(readyListener)

        stopTimingInformationCaching()
        // Also cancels any queued play, pause, seek or time shift that has not run yet.
        scope.cancel()
    }

    @JavascriptInterface
    fun enableGyroscope() {
        player.vr.isGyroscopeEnabled = true
    }

    @JavascriptInterface
    fun getAudioBufferLength(): Double {
        // Reads the cache instead of the player, so calls from the page do not touch the player
        // directly; the value is 0.0 whenever caching is stopped.
        return cachedAudioBufferLevel
    }

    @JavascriptInterface
    fun getCurrentTime(): Double {
        return cachedCurrentTime
    }

    @JavascriptInterface
    fun getDroppedVideoFrames(): Int {
        return player.droppedVideoFrames
    }

    @JavascriptInterface
    fun getDuration(): Double {
        return cachedDuration
    }

    @JavascriptInterface
    fun getMaxTimeShift(): Double {
        return player.maxTimeShift
    }

    @JavascriptInterface
    override fun setUiSizes(head: Double, bottom: Double) {
        playerUIListener.setUiSizes(head, bottom)
    }

    @JavascriptInterface
    fun setViewingDirection(viewingDirectionString: String) {
        // The argument must be a JSON object that the shared converter can map to
        // ViewingDirection.
        val viewingDirection = JsonConverter.getInstance().fromJson(viewingDirectionString, ViewingDirection::class.java)
        player.vr.viewingDirection = viewingDirection
    }

    @JavascriptInterface
    fun isFullscreen(): Boolean {
        return userInterface.isFullscreen()
    }

    @JavascriptInterface
    fun castStop() {
        cast.castStop()
    }

    @JavascriptInterface
    fun getAvailableAudioQualities(): String {
        return player.availableAudioQualities.toJson()
    }

    @JavascriptInterface
    fun getAvailableVideoQualities(): String {
        return player.availableVideoQualities.toJson()
    }

    @JavascriptInterface
    fun getTimeShift(): Double {
        return player.timeShift
    }

    @JavascriptInterface
    fun getVolume(): Int {
        return player.volume
    }

    @JavascriptInterface
    fun getPlaybackAudioData(): String {
        return player.playbackAudioData.toJson()
    }

    @JavascriptInterface
    fun getPlaybackVideoData(): String {
        return player.playbackVideoData.toJson()
    }

    @JavascriptInterface
    fun isCasting(): Boolean {
        return cast.isCasting()
    }

    @JavascriptInterface
    fun isStalled(): Boolean {
        return player.isStalled
    }

    @JavascriptInterface
    fun mute() {
        player.mute()
    }

    @JavascriptInterface
    fun seek(time: Double) = scope.launch {
        player.seek(time)
    }

    @JavascriptInterface
    fun setPlaybackSpeed(speed: Float) {
        player.playbackSpeed = speed
    }

    @JavascriptInterface
    fun setVolume(volume: Int) {
        player.volume = volume
    }

    @JavascriptInterface
    fun timeShift(time: Double) {
        // Launched the same way as seek, but the Job is not returned, so this method yields Unit.
        scope.launch {
            player.timeShift(time)
        }
    }

    @JavascriptInterface
    fun unmute() {
        player.unmute()
    }

    @JavascriptInterface
    fun getVideoBufferLength(): Double {
        return cachedVideoBufferLevel
    }

    @JavascriptInterface
    fun getAvailableAudio(): String {
        return player.availableAudio.toJson()
    }

    @JavascriptInterface
    fun getAvailableSubtitles(): String {
        return player.availableSubtitles.toJson()
    }

    @JavascriptInterface
    fun getAudio(): String? {
        return player.audio.toJson()
    }

    @JavascriptInterface
    fun getAudioQuality(): String? {
        // Same conversion that the private toJson extension performs, called directly.
        return JsonConverter.getInstance().toJson(player.audioQuality)
    }

    @JavascriptInterface
    fun getSubtitle(): String? {
        return player.subtitle.toJson()
    }

    @JavascriptInterface
    fun getViewingDirectionChangeThreshold(): Double {
        return player.vr.viewingDirectionChangeThreshold
    }

    @JavascriptInterface
    fun getViewingDirection(): String? {
        return player.vr.viewingDirection.toJson()
    }

    @JavascriptInterface
    fun getViewingDirectionChangeEventInterval(): Double {
        return player.vr.viewingDirectionChangeEventInterval
    }

    @JavascriptInterface
    fun getPlaybackSpeed(): Float {
        return player.playbackSpeed
    }

    @JavascriptInterface
    fun getVideoQuality(): String? {
        return player.videoQuality.toJson()
    }

    @JavascriptInterface
    fun isGyroscopeEnabled(): Boolean {
        return player.vr.isGyroscopeEnabled
    }

    @JavascriptInterface
    fun setViewingDirectionChangeThreshold(threshold: Double) {
        player.vr.viewingDirectionChangeThreshold = threshold
    }

    @JavascriptInterface
    fun setViewingDirectionChangeEventInterval(interval: Double) {
        player.vr.viewingDirectionChangeEventInterval = interval
    }

    @JavascriptInterface
    fun moveViewingDirection(directionString: String) {
        // The argument is JSON for a Vector3, which is passed to the VR API as the amount to move
        // the viewing direction.
        val direction = JsonConverter.getInstance().fromJson(directionString, Vector3::class.java)
        player.vr.moveViewingDirection(direction)
    }

    @JavascriptInterface
    fun isCastAvailable(): Boolean {
        return cast.isCastAvailable()
    }

    @JavascriptInterface
    fun isLive(): Boolean {
        return cachedIsLive
    }

    @JavascriptInterface
    fun isMuted(): Boolean {
        return player.isMuted
    }

    @JavascriptInterface
    fun setAudio(trackId: String) {
        player.setAudio(trackId)
    }

    @JavascriptInterface
    fun setAudioQuality(qualityID: String) {
        player.setAudioQuality(qualityID)
    }

    @JavascriptInterface
    fun setSubtitle(trackId: String) {
        player.setSubtitle(trackId)
    }

    @JavascriptInterface
    fun isPaused(): Boolean {
        return player.isPaused
    }

    @JavascriptInterface
    override fun uiReady() {
        playerUIListener.uiReady()
    }

    @JavascriptInterface
    fun isPlaying(): Boolean {
        return player.isPlaying
    }

    @JavascriptInterface
    fun setVideoQuality(videoQualityID: String) {
        player.setVideoQuality(videoQualityID)
    }

    @JavascriptInterface
    fun isPictureInPictureAvailable(): Boolean {
        return userInterface.isPictureInPictureAvailable()
    }

    @JavascriptInterface
    fun isPictureInPicture(): Boolean {
        return userInterface.isPictureInPicture()
    }

    @JavascriptInterface
    fun enterFullscreen() {
        userInterface.enterFullscreen()
    }

    @JavascriptInterface
    fun exitFullscreen() {
        userInterface.exitFullscreen()
    }

    @JavascriptInterface
    fun enterPictureInPicture() {
        userInterface.enterPictureInPicture()
    }

    @JavascriptInterface
    fun exitPictureInPicture() {
        userInterface.exitPictureInPicture()
    }

    @JavascriptInterface
    fun getThumbnail(time: Double): String {
        var thumbnail = player.getThumbnail(time)
        // Only thumbnails whose URI scheme matches "file" are rewritten; other URIs are serialized
        // as returned by the player.
        if (thumbnail != null && MainThreadPoster.matches(thumbnail.uri.scheme, "file")) {
            // Newlines in file URIs are escaped before the thumbnail is handed to the UI
            thumbnail = ThumbnailConverter.convert(thumbnail, Uri.parse(thumbnail.uri.toString().replace("\n", "%0A")))
        }
        // A null thumbnail is also passed to the converter, so whatever it produces for null goes
        // to the page.
        return thumbnail.toJson()
    }

    /**
     * Shared helper for the getters, backed by the single JsonConverter instance; it accepts null
     * receivers.
     */
    private fun Any?.toJson() = JsonConverter.getInstance().toJson(this)
}

/**
 * Interval in milliseconds between refreshes of the cached timing and buffer values, e.g. about
 * ten refreshes per second.
 */
private const val CACHE_TIMING_INFORMATION_DELAY_MILLIS: Long = 100
