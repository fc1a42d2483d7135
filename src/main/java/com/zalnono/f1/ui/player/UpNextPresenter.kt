/*
 * Loads the "up next" items for the item now playing, caches them, and feeds them to a bound view,
 * either as an end screen with an auto play countdown or as an in-player rail. End-screen loads
 * read the cache first, while rail refreshes always fetch. Item clicks lead to an upsell message,
 * a play-head dialog for live items, or a details request that picks a play head and tells the
 * view to play. Results reach the view only between bind and unbind, since every callback goes
 * through the nullable view field.
 */
package com.zalnono.f1.ui.player

import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.composer.ComposerUseCase
import com.zalnono.f1.interactors.playback.LiveContentPlayHead
import com.zalnono.f1.interactors.playback.PlayHead
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.interactors.playback.toLiveContentPlayHead
import com.zalnono.f1.model.ContentItem
import com.zalnono.f1.model.isLive
import com.zalnono.f1.net.tryToRecoverIfRequired
import com.zalnono.f1.utils.ClosableCoroutineScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import timber.log.Timber
import kotlin.math.abs

class UpNextPresenter @Inject constructor(
        private val composerUseCase: ComposerUseCase,
        playbackUseCase: PlaybackUseCase,
        private val upNextAnalytics: UpNextAnalyticsInteractor,
        configuration: Configuration
) : UpNextContract.Presenter {

    private var view: UpNextContract.View? = null
    /**
     * Every coroutine launched here runs in this one scope, which unbind closes.
     */
    private var scope: ClosableCoroutineScope = ClosableCoroutineScope()

    /**
     * Item cache, null until the first successful fetch; both the end screen and the rail read it.
     */
    private var contentItems: List<ContentItem>? = null
    private val playbackUseCase = playbackUseCase
    private val config by lazy { configuration.upNext }

    override fun loadAutoPlayEndScreen(timeShiftMs: Long, upNextJitterMs: Long) {
        // When up next is disabled, the activity is finished straight away and no items are
        // loaded.
        if (!config.enabled) {
            view?.finishActivity()
            return
        }
        val autoPayMs = calculateAutoPlayTime(timeShiftMs, upNextJitterMs, config.autoPlaySeconds)

        loadEndScreen(autoPayMs)
    }

    /**
     * Adds the part of the jitter not covered by the time shift, rounded to whole seconds and
     * never negative, to the configured auto play time.
     */
    private fun calculateAutoPlayTime(timeShiftMs: Long, upNextJitterMs: Long, autoPayMs: Int): Int {
        // Only jitter beyond the absolute time shift adds time: jitter 3000 and shift -1200 give
        // 1.8, plus 0.5 truncates to 2, so 10 configured becomes 12; a shift above the jitter
        // gives a negative value, coerced to 0.
        val timeShiftSecPositive = (upNextJitterMs - abs(timeShiftMs)) / 1000f
        return autoPayMs + (timeShiftSecPositive + 0.5f).toInt().coerceAtLeast(0)
    }

    override fun loadAutoPlayEndScreen() {
        loadEndScreen(config.autoPlaySeconds)
    }

    override fun loadUpNextItems() {
        loadInPlayerRailItems(true)
    }

    /**
     * A forced load always fetches, otherwise the cache is used; a failed result is dropped
     * without telling the view.
     */
    private fun loadInPlayerRailItems(isFetchForced: Boolean = false) = scope.launch {
        (if (isFetchForced) fetchUpNextItems(true) else getUpNextItems()).getOrNull()?.let {
            view?.updateUpNextInPlayerRailWith(it)
        }
    }

    private fun loadEndScreen(autoPlaySeconds: Int) = scope.launch {
        val result = getUpNextItems()
        if (result.isSuccess) {
            result.getOrNull()?.let {
                onEndScreenLoaded(it, autoPlaySeconds)
            }
        } else {
            result.exceptionOrNull()?.let { onEndScreenError(it) }
        }
    }

    /**
     * Any cached list, even an empty one, is returned without a network call.
     */
    private suspend fun getUpNextItems() = contentItems?.let { Result.success(it) } ?: fetchUpNextItems()

    private suspend fun fetchUpNextItems(isFetchForced: Boolean = false): Result<List<ContentItem>> {
        // Without a current content item the fetch fails at once, and nothing is requested.
        val args = playbackUseCase.currentContentItem ?: return Result.failure(RuntimeException("Playback use case content item not set. Abort up next fetch."))
        val result = try {
            // awaitFirst takes the first emission and throws if the stream completes empty; any
            // Exception becomes a failed Result.
            Result.success(composerUseCase.getUpNextDetails(args).tryToRecoverIfRequired().awaitFirst())
        } catch (e: Exception) {
            Result.failure(e)
        }
        return result.onSuccess {
            // A forced refresh that comes back empty keeps the previous cache, while an unforced
            // fetch caches even an empty list, which later makes the end screen finish the
            // activity.
            if (it.isNotEmpty() || !isFetchForced) {
                contentItems = it
            }
        }
    }

    private fun onEndScreenError(throwable: Throwable) {
        Timber.v("UP NEXT error message %s ", throwable.message)

        view?.onEndScreenLoadingError(throwable)
    }

    fun requestDetails(contentId: Long, liveContentPlayHead: LiveContentPlayHead) {
        scope.launch {
            try {
                val contentItem = composerUseCase
                        .requestDetails(contentId)
                        .awaitFirst() as ContentItem
                // For live content, START is kept and any other value maps to LIVE; VOD resumes
                // from the item's own play head.
                val playHead = if (contentItem.isLive())
                    when (liveContentPlayHead) {
                        LiveContentPlayHead.START -> {
                            PlayHead.Live.START
                        }
                        else -> PlayHead.Live.LIVE
                    }
                else
                    PlayHead.Vod(contentItem.playHead)
                view?.playNextItem(contentItem, playHead)
            } catch (throwable: Throwable) {
                Timber.e(throwable)
                view?.onEndScreenLoadingError(throwable)
            }
        }
    }

    override fun onPlayHeadDialogResult(contentItem: ContentItem, playHead: PlayHead.Live) =
        requestDetails(contentItem.contentId, playHead.toLiveContentPlayHead())

    override fun onEndScreenItemAction(item: ContentItem) = onInPlayerRailItemClick(item)

    override fun onInPlayerRailItemClick(item: ContentItem) {
        when {
            // Locked is checked first, so a locked live item shows the upsell, not the play-head
            // dialog.
            item.isLocked -> view?.showUpsellMessage()
            item.isLive() -> view?.showUpNextPlayHeadDialog(item)
            else -> requestDetails(item.contentId, LiveContentPlayHead.START)
        }
    }

    private fun onEndScreenLoaded(items: List<ContentItem>, autoPaySeconds: Int) {
        view?.let {
            if (items.isEmpty()) {
                it.finishActivity()
            } else {
                // The overlay is reported only when the view says it actually showed the end
                // screen.
                if(it.showUpNextEndScreen(items, autoPaySeconds)) upNextAnalytics.reportEndOverlayVisible()
            }
        }
    }

    override fun bind(view: UpNextContract.View) {
        this.view = view
    }

    override fun unbind() {
        view = null
        scope.close()
    }

    override fun onLiveNowItemsChanged() {
        // Forced so that the rail reflects the changed live items, not the cache.
        loadInPlayerRailItems(true)
    }
}
