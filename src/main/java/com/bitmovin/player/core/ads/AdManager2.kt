/*
 * Manages ad playback by creating a set of playback components from a factory the first time ads
 * are scheduled, then sending playback controls and state queries to them. Construction registers
 * a view-update listener, passes the current ad view group to the IMA loader, subscribes to ad
 * break start and finish events, and schedules any ads from the player config. Until components
 * exist, queries return fixed defaults and controls other than scheduleAd do nothing. dispose
 * releases the listeners, the components, the loader list and the tracker.
 */
package com.bitmovin.player.core.ads

import android.view.ViewGroup
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.core.adevents.AdEventConsumer
import com.bitmovin.player.core.adevents.send
import com.bitmovin.player.core.component.advertising.AdComponentFactory
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.ima.ImaAdLoaderProvider
import com.bitmovin.player.core.tracking.AdTracker

internal class AdManager2(
    private val eventEmitter: EventEmitter2,
    private val playerConfig: PlayerConfig,
    private val adViewGroupHolder: AdViewGroupHolder,
    private val adEventConsumer: AdEventConsumer,
    private val bitmovinAdTracker: AdTracker,
    private val advertisingComponentFactory: AdComponentFactory,
    imaAdLoaderProvider: ImaAdLoaderProvider
) : AdPlayback, AdStateListener {
    /**
     * Null until the first ad is scheduled and again after dispose; every query and control below
     * checks it first.
     */
    private var playbackComponents: PlaybackComponents? = null
    /**
     * Starts with only the IMA loader; updateAdViews forwards view changes to each loader here,
     * and dispose empties the list.
     */
    override var adLoaders: List<AdLoader2> = listOf(imaAdLoaderProvider)

    init {
        adViewGroupHolder.setUpdateListener { oldView, newView ->
            updateAdViews(oldView, newView)
        }

        imaAdLoaderProvider.updateView(adViewGroupHolder.getAdViewGroup())

        eventEmitter.on(PlayerEvent.AdBreakStarted::class, ::onAdBreakStarted)
        eventEmitter.on(PlayerEvent.AdBreakFinished::class, ::onAdBreakFinished)

        // Runs last, after the listeners are registered, so ads from the config are scheduled on
        // an instance that is already subscribed.
        scheduleConfiguredAds()
    }

    private fun getOrInitPlaybackComponents(): PlaybackComponents {
        // Builds a new component set only when none is stored; an existing set is reused.
        val components = playbackComponents ?: advertisingComponentFactory.create().build()

        // Already initialized means the stored set was returned above, so the attach steps run
        // only once per set.
        if (isInitialized()) {
            return components
        }

        // Stored before the attach calls, so any call back into this manager during them sees the
        // components as initialized.
        this.playbackComponents = components

        // The components that also implement AdLoader2 are attached too; the safe casts skip any
        // that do not.
        attachAdComponent(components.getAdLoader2())
        (components.getAdLoader() as? AdLoader2)?.let { attachAdComponent(it) }
        (components.getAdController() as? AdLoader2)?.let { attachAdComponent(it) }
        (components.getAdBreakScheduler() as? AdLoader2)?.let { attachAdComponent(it) }

        eventEmitter.emit(PlayerEvent.Info("Initialize ad playback components"))
        return components
    }

    private fun isInitialized(): Boolean {
        return playbackComponents != null
    }

    private fun scheduleConfiguredAds() {
        // An empty schedule returns before any components are built, so ads configured nowhere
        // cost nothing.
        val schedule = playerConfig.advertisingConfig.schedule.takeIf { it.isNotEmpty() } ?: return
        val components = getOrInitPlaybackComponents()
        // Items for which createScheduledAd returns null are dropped and not scheduled.
        val scheduledAds = schedule.mapNotNull { adItem ->
            components.getAdContainer().createScheduledAd(adItem)
        }

        for (scheduledAd in scheduledAds) {
            components.getAdBreakScheduler().schedule(scheduledAd)
        }
    }

    override fun dispose() {
        // Does nothing if components were never created.
        val components = playbackComponents ?: return
        // Cleared first, so queries and controls made during teardown see the uninitialized
        // defaults.
        playbackComponents = null

        adViewGroupHolder.setUpdateListener(null)

        eventEmitter.off(::onAdBreakStarted)
        eventEmitter.off(::onAdBreakFinished)
        eventEmitter.dispatch(ClearAdsAction)

        components.dispose()
        adLoaders = emptyList()
        bitmovinAdTracker.dispose()
    }

    override fun getCurrentTime(): Double {
        return playbackComponents?.getPlayerAdapter()?.currentTime ?: 0.0
    }

    override fun getDuration(): Double {
        // -1.0 stands for an unknown duration when there is no player adapter, unlike
        // getCurrentTime, which falls back to 0.0.
        return playbackComponents?.getPlayerAdapter()?.duration ?: -1.0
    }

    override fun isAd(): Boolean {
        return playbackComponents?.getAdController()?.isAd ?: false
    }

    override fun isPaused(): Boolean {
        return playbackComponents?.getPlayerAdapter()?.isPaused ?: false
    }

    override fun isPlaying(): Boolean {
        return playbackComponents?.getPlayerAdapter()?.isPlaying ?: false
    }

    override fun isStalled(): Boolean {
        return playbackComponents?.getPlayerAdapter()?.isStalled ?: false
    }

    override fun isAdBreakPending(): Boolean {
        return playbackComponents?.getAdBreakScheduler()?.isPending ?: false
    }

    override fun mute() {
        playbackComponents?.getPlayerAdapter()?.let {
            // Read before muting, so the event reports the state from before this call.
            val wasMuted = it.isMuted
            it.mute()
            adEventConsumer.send(AdMuteEvent(wasMuted, it))
        }
    }

    override fun pause() {
        playbackComponents?.getAdController()?.pause()
    }

    override fun play() {
        playbackComponents?.let { components ->
            components.getAdController().play()
            // The controller resumes first, then the break scheduler is started.
            components.getAdBreakScheduler().start()
        }
    }

    override fun scheduleAd(adItem: AdItem) {
        // Unlike the other controls, this creates the components when they are missing.
        val components = getOrInitPlaybackComponents()
        val scheduledAd = components.getAdContainer().createScheduledAd(adItem)
        if (scheduledAd != null) {
            components.getAdBreakScheduler().schedule(scheduledAd)
        }
    }

    override fun setVolume(volume: Int) {
        playbackComponents?.getPlayerAdapter()?.let {
            it.volume = volume
            // The event carries the volume that was requested, not a value read back from the
            // adapter.
            adEventConsumer.send(AdVolumeEvent(it, volume))
        }
    }

    override fun skipAd() {
        playbackComponents?.getAdController()?.skip()
    }

    override fun unmute() {
        playbackComponents?.getPlayerAdapter()?.let {
            val wasMuted = it.isMuted
            it.unmute()
            adEventConsumer.send(AdUnmuteEvent(wasMuted, it))
        }
    }

    /**
     * Only newView is used; each loader receives it in list order.
     */
    fun updateAdViews(oldView: ViewGroup, newView: ViewGroup) {
        for (adLoader in adLoaders) {
            adLoader.updateView(newView)
        }
    }

    private fun onAdBreakStarted(event: PlayerEvent.AdBreakStarted) {
        // Break events that arrive before initialization or after dispose are ignored.
        if (playbackComponents == null) {
            return
        }

        eventEmitter.post(AdBreakStartedAction)
    }

    private fun onAdBreakFinished(event: PlayerEvent.AdBreakFinished) {
        val components = playbackComponents ?: return
        // The ad player adapter is unloaded before the finished action is dispatched.
        components.getPlayerAdapter()?.unload()
        eventEmitter.dispatch(AdBreakFinishedAction)
    }
}
