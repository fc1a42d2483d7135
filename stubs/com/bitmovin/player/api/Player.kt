// Stand-in for the player SDK's Player (com.bitmovin.player.api), which no registry serves. A plain engine
// that lets the app's code run: it decodes and draws nothing; it keeps the loaded source, plays on a clock
// (the main looper ticks TimeChanged each second), moves the current time or the live time shift, reports
// duration and live state from the source, and emits the events the app subscribes to through on/off.
package com.bitmovin.player.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bitmovin.player.api.analytics.AnalyticsPlayerConfig
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.EventListener
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.event.SeekPosition
import com.bitmovin.player.api.media.audio.AudioTrack
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.api.source.Source
import com.bitmovin.player.api.source.TimelineReferencePoint

class Player(
    context: Context,
    private val config: PlayerConfig = PlayerConfig(),
    val analyticsConfig: AnalyticsPlayerConfig = AnalyticsPlayerConfig.Disabled,
) {

    private val listeners = LinkedHashMap<Class<out Event>, MutableList<EventListener<*>>>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Progress comes only from elapsed time here and nothing buffers, so StallStarted and
     * StallEnded are never emitted; the SDK's player emits them when its buffer runs out.
     */
    private val tick = object : Runnable {
        override fun run() {
            if (!isPlaying) return
            emit(PlayerEvent.TimeChanged(currentTime))
            val duration = duration
            if (!isLive && duration > 0 && currentTime >= duration) {
                stopClock()
                emit(PlayerEvent.PlaybackFinished())
            } else {
                handler.postDelayed(this, TICK_MS)
            }
        }
    }

    var source: Source? = null
        private set

    var isPlaying: Boolean = false
        private set

    var isPaused: Boolean = false
        private set

    var isMuted: Boolean = false
        private set

    var volume: Int = 100
        set(value) {
            field = value.coerceIn(0, 100)
        }

    val isCasting: Boolean = false

    private var firstFrameRendered = false
    /** VOD position, or live time shift, in seconds at [clockStart]. */
    private var position = 0.0
    private var clockStart = 0L

    val isLive: Boolean
        get() = source?.isLive ?: false

    val duration: Double
        get() = source?.duration ?: 0.0

    val maxTimeShift: Double
        get() = if (isLive) source?.config?.maxTimeShift ?: 0.0 else 0.0

    /** Seconds from the start for VOD; for live, the wall-clock time (epoch seconds) of the playhead. */
    val currentTime: Double
        get() = if (isLive) {
            System.currentTimeMillis() / 1000.0 + timeShift
        } else {
            val played = if (isPlaying) (SystemClock.elapsedRealtime() - clockStart) / 1000.0 else 0.0
            val time = position + played
            if (duration > 0) time.coerceAtMost(duration) else time
        }

    /** Seconds behind the live edge (<= 0); while paused the live edge moves on. */
    val timeShift: Double
        get() {
            if (!isLive) return 0.0
            val fallenBack = if (isPlaying) 0.0 else (SystemClock.elapsedRealtime() - clockStart) / 1000.0
            return (position - fallenBack).coerceIn(maxTimeShift, 0.0)
        }

    val availableAudio: List<AudioTrack>
        get() = source?.availableAudioTracks ?: emptyList()

    val audio: AudioTrack?
        get() = source?.selectedAudioTrack

    val playbackVideoData: VideoQuality?
        get() = source?.let { it.selectedVideoQuality ?: it.availableVideoQualities.firstOrNull() }

    val playbackAudioData: AudioQuality?
        get() = source?.config?.audioQualities?.firstOrNull()

    fun <E : Event> on(eventClass: Class<E>, listener: EventListener<E>) {
        listeners.getOrPut(eventClass) { mutableListOf() }.add(listener)
    }

    fun <E : Event> off(eventClass: Class<E>, listener: EventListener<E>) {
        listeners[eventClass]?.remove(listener)
    }

    fun off(listener: EventListener<*>) {
        listeners.values.forEach { it.remove(listener) }
    }

    /**
     * Emits Ready at once with nothing fetched or parsed; the SDK loads a source asynchronously
     * and emits Ready only after that.
     */
    fun load(source: Source) {
        unload()
        this.source = source
        source.emitter = ::emit
        val options = source.config.options
        position = when {
            source.isLive -> when (options.startOffsetTimelineReference) {
                TimelineReferencePoint.Start -> maxTimeShift + options.startOffset
                else -> options.startOffset
            }.coerceIn(maxTimeShift, 0.0)
            options.startOffsetTimelineReference == TimelineReferencePoint.End ->
                (source.duration + options.startOffset).coerceAtLeast(0.0)
            else -> options.startOffset.coerceAtLeast(0.0)
        }
        clockStart = SystemClock.elapsedRealtime()
        emit(PlayerEvent.Ready())
    }

    fun unload() {
        stopClock()
        source?.emitter = null
        source = null
        isPaused = false
        firstFrameRendered = false
        position = 0.0
    }

    fun destroy() {
        unload()
        listeners.clear()
    }

    fun play() {
        if (source == null || isPlaying) return
        val time = currentTime
        emit(PlayerEvent.Play(time))
        if (isLive) position = timeShift
        isPlaying = true
        isPaused = false
        clockStart = SystemClock.elapsedRealtime()
        if (!firstFrameRendered) {
            firstFrameRendered = true
            emit(PlayerEvent.RenderFirstFrame())
        }
        emit(PlayerEvent.Playing(time))
        handler.postDelayed(tick, TICK_MS)
    }

    fun pause() {
        if (!isPlaying) return
        stopClock()
        isPaused = true
        emit(PlayerEvent.Paused(currentTime))
    }

    /** Seeks a VOD source; does nothing for live, where [timeShift] moves the playhead. */
    fun seek(time: Double) {
        if (source == null || isLive) return
        val from = currentTime
        val to = if (duration > 0) time.coerceIn(0.0, duration) else time.coerceAtLeast(0.0)
        emit(PlayerEvent.Seek(SeekPosition(from), SeekPosition(to)))
        position = to
        clockStart = SystemClock.elapsedRealtime()
        emit(PlayerEvent.Seeked())
    }

    fun timeShift(offset: Double) {
        if (!isLive) return
        val target = offset.coerceIn(maxTimeShift, 0.0)
        emit(PlayerEvent.TimeShift())
        position = target
        clockStart = SystemClock.elapsedRealtime()
        emit(PlayerEvent.TimeShifted())
    }

    fun mute() {
        if (isMuted) return
        isMuted = true
        emit(PlayerEvent.Muted())
    }

    fun unmute() {
        if (!isMuted) return
        isMuted = false
        emit(PlayerEvent.Unmuted())
    }

    private fun stopClock() {
        if (isPlaying) {
            position = if (isLive) timeShift else currentTime
            isPlaying = false
        }
        clockStart = SystemClock.elapsedRealtime()
        handler.removeCallbacks(tick)
    }

    @Suppress("UNCHECKED_CAST")
    private fun emit(event: Event) {
        listeners.entries.filter { it.key.isInstance(event) }.flatMap { it.value.toList() }
            .forEach { (it as EventListener<Event>).onEvent(event) }
    }

    companion object {
        private const val TICK_MS = 1000L

        /** The SDK version the phone app's BuildConfig names. */
        @JvmStatic
        val sdkVersion: String = "3.78.3"
    }
}
