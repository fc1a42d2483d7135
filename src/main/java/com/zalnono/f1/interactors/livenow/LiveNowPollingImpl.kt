/*
 * Polls a Live Now endpoint in a coroutine loop, shows a banner for the first listed item unless
 * that content is already watched, and tells a listener when the list of items changes.
 * observePolling records the current content id and starts pollEndpointContinuously. That method
 * makes one poll to get the items and the interval, then polls again after each delay until stop
 * closes the scope. Every poll goes through pollLiveNow, which logs analytics and returns null on
 * any failure, and a null result removes the banner. itemsHash, watchedIds and shownOnBannerIds
 * keep state from one poll to the next.
 */
package com.zalnono.f1.interactors.livenow

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.LiveNowAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.net.api.ContentService
import com.zalnono.f1.net.model.play.Item
import com.zalnono.f1.net.model.play.LiveNowResponse
import com.zalnono.f1.net.model.play.Metadata
import com.zalnono.f1.utils.ClosableCoroutineScope
import com.zalnono.f1.utils.getResponseErrorBody
import com.zalnono.f1.utils.isEnabled
import com.zalnono.f1.utils.safely
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class LiveNowPollingImpl @Inject constructor(
    private val deviceInfo: DeviceInfo,
    private val configuration: Configuration,
    private val contentService: ContentService,
    private val dictionary: DictionaryRepo,
    private val liveNowAnalyticsInteractor: LiveNowAnalyticsInteractor
): LiveNowPolling {
    /**
     * While true, the loop skips its polls but keeps waiting between them; stop resets it.
     */
    override var castEnabled: Boolean = false
    /**
     * Zero means there is no baseline yet, so isChanged reports no change and only records the new
     * hash.
     */
    private var itemsHash: Int = 0
    /**
     * Items with these ids never get a banner; ids are added on every observePolling call and
     * never removed.
     */
    private val watchedIds: MutableSet<Long> = mutableSetOf()
    /**
     * Marks a banner as a repeat and sends the pop-up analytics event only once per id.
     */
    private val shownOnBannerIds: MutableSet<Long> = mutableSetOf()
    private val gson: Gson = Gson()
    private val coroutineScope: ClosableCoroutineScope = ClosableCoroutineScope()

    override fun observePolling(
        currentContentId: Long,
        url: String,
        observer: LiveNowObserver,
        itemsChangeListener: OnLiveNowItemsChangeListener
    ) {
        // The id is added before the checks below, so it counts as watched even when polling never
        // starts.
        watchedIds.add(currentContentId)

        if (!configuration.liveNowEnabled) {
            return
        }

        if (url.isEmpty()) {
            return
        }

        coroutineScope.safely {
            pollEndpointContinuously(currentContentId, url, observer, itemsChangeListener)
        }
    }

    private suspend fun pollLiveNow(
        url: String
    ): LiveNowResult? {
        Timber.d("Poll Live Now items, url: $url")
        // Only IOException becomes null here; other exceptions leave this method.
        val response = try {
            contentService.getLiveNow(url)
        } catch (e: IOException) {
            Timber.e(e, "Live Now poll failed")
            return null
        }

        // Analytics are logged for every response received, failed ones included, before the
        // success check.
        logLiveNowAnalyticsEvent(response)

        if (!response.isSuccessful) {
            Timber.e("Live Now poll failed, response code: ${response.code()}, message: ${response.message()}")
            return null
        }

        val responseBody = response.body()
        if (responseBody == null) {
            Timber.e("Live Now poll failed, response body is null")
            return null
        }

        return when (deviceInfo.isEnabled(responseBody.deviceToggle)) {
            true -> {
                LiveNowResult(responseBody.polling.items, responseBody.intervalMillis)
            }
            false -> {
                Timber.d("Live Now is disabled or enabled only for: ${responseBody.deviceToggle} but device is: ${deviceInfo.deviceType}")
                null
            }
        }
    }

    private suspend fun pollEndpointContinuously(
        currentContentId: Long,
        url: String,
        observer: LiveNowObserver,
        itemsChangeListener: OnLiveNowItemsChangeListener
    ) {
        // A failed first poll removes the banner and ends polling with no retry. Its items only
        // set the hash baseline, so the first banner waits one interval.
        val (items, pollIntervalMils) = pollLiveNow(url).onFailure { observer.removeLiveNowBanner() }
            ?: return

        itemsHash = items.getHash()
        Timber.d("---> Start polling loop with interval $pollIntervalMils")

        // The interval from the first poll is used for the whole loop, because later results drop
        // theirs.
        while (coroutineScope.isActive) {
            delay(pollIntervalMils)

            if (castEnabled) {
                Timber.d("Cast is enabled, skip Live Now polling")
                continue
            }

            // Later failures remove the banner, but the loop keeps going.
            val (items, _) = pollLiveNow(url).onFailure { observer.removeLiveNowBanner() }
                ?: continue

            handleFirstItem(items, currentContentId, observer)
            if (items.isChanged()) {
                itemsChangeListener.onLiveNowItemsChanged()
            }
        }
    }

    private fun handleFirstItem(items: List<Item>, currentContentId: Long, observer: LiveNowObserver) {
        val item = items.firstOrNull()
        if (item == null) {
            Timber.d("No Live Now items received")
            observer.removeLiveNowBanner()
            return
        }

        // Watched content gets no banner, and any banner already shown stays as it is.
        if (watchedIds.contains(item.metadata.contentId)) {
            return
        }

        val isShownOnBanner = shownOnBannerIds.contains(item.metadata.contentId)
        val banner = LiveNowInfo(
            item.metadata.contentId,
            dictionary.getText(key = "live_now_banner"),
            getTitle(item.metadata),
            isShownOnBanner,
            configuration.liveNowBannerTimeoutSeconds
        )

        // The id is added after isShownOnBanner is read, so the first banner has false and every
        // later one has true.
        shownOnBannerIds.add(item.metadata.contentId)

        observer.onLiveNowUpdate(banner)
        Timber.d("---> $banner")

        if (!isShownOnBanner) {
            liveNowAnalyticsInteractor.onLiveNowPopUpEvent(
                item.metadata.emfAttributes.globalTitle,
                currentContentId.toString()
            )
        }
    }

    /**
     * An empty list returns false and keeps the old hash, so for A, then empty, then B, B is
     * compared with A.
     */
    private fun List<Item>.isChanged(): Boolean {
        if (isEmpty()) {
            return false
        }

        val hash = getHash()
        // For example, a baseline of 0 and a new hash of 42 gives false with the baseline set to
        // 42; a later 43 gives true.
        val isChanged =  itemsHash != 0 && itemsHash != hash
        itemsHash = hash
        return isChanged
    }

    private fun List<Item>.getHash(): Int {
        return try {
            // The hash covers the JSON of every field, so any field change counts; a failure
            // returns 0, which resets the baseline.
            gson.toJson(this).hashCode()
        } catch (e: Throwable) {
            Timber.e(e)
            0
        }
    }

    private fun logLiveNowAnalyticsEvent(response: Response<LiveNowResponse>) {
        val resultCode: String
        val message: String
        val items: Int

        if (response.isSuccessful) {
            val body = response.body()
            // A successful response with a missing body reports "OK", an empty message and 0
            // items.
            resultCode = body?.resultCode ?: "OK"
            message = body?.message ?: ""
            items = body?.polling?.items?.size ?: 0
        } else {
            val errorBody = response.getResponseErrorBody()
            resultCode = errorBody.resultCode
            message = errorBody.message
            items = 0
        }

        // The HTTP status goes out as httpCode, and the body's resultCode goes out as
        // resultCode.
        liveNowAnalyticsInteractor.onLiveNowEvent(
            httpCode = response.code().toString(),
            resultCode = resultCode,
            liveAssets = items.toString(),
            message = message
        )
    }

    /**
     * Closing the scope ends the loop; the watched and shown ids are kept.
     */
    override fun stop() {
        castEnabled = false
        coroutineScope.close()

        Timber.d("Live Now polling stopped")
    }

    private fun getTitle(metadata: Metadata): String {
        val attrs = metadata.emfAttributes

        // "F1 Sprint", matched without regard to case, is returned with no series prefix.
        if (metadata.titleBrief.equals(F1_SPRINT, ignoreCase = true)) {
            return metadata.titleBrief
        }

        // For example, "Formula 2" is lowercased and matched, then gives the "live_now_f2_short"
        // text, a space and titleBrief; an unknown series adds no prefix and no space.
        val series = getSeriesShort(attrs.series)
        val separator = if (series.isNotBlank()) " " else ""
        return series + separator + metadata.titleBrief
    }

    private fun getSeriesShort(series: String): String = when (series.lowercase()) {
        FORMULA_1 -> dictionary.getText(key = "live_now_f1_short")
        FORMULA_2 -> dictionary.getText(key = "live_now_f2_short")
        FORMULA_3 -> dictionary.getText(key = "live_now_f3_short")
        F1_ACADEMY -> dictionary.getText(key = "live_now_f1a_short")
        PORSCHE -> dictionary.getText(key = "live_now_psc_short")
        else -> ""
    }

    data class LiveNowResult(
        val items: List<Item>,
        val pollIntervalMils: Long
    )

    /**
     * Runs block only when the result is null and returns the receiver, so an elvis operator can
     * follow.
     */
    private inline fun LiveNowResult?.onFailure(block: () -> Unit): LiveNowResult? {
        if (this == null) block()
        return this
    }

    companion object {
        private const val FORMULA_1 = "formula 1"
        private const val FORMULA_2 = "formula 2"
        private const val FORMULA_3 = "formula 3"
        private const val F1_ACADEMY = "f1 academy"
        private const val PORSCHE = "porsche"
        private const val F1_SPRINT = "F1 Sprint"
    }
}
