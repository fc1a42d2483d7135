/*
 * Fetches live-now settings once, then polls the same URL and passes the first polling item's id
 * and title to the observer. A disabled configuration, null observer or empty URL stops before any
 * request. The server's interval drives startPolling, which waits one interval before each
 * request. stop closes the shared scope, cancelling running loops; later calls launch on a fresh
 * job.
 */
package com.zalnono.f1.interactors.livenow

import com.zalnono.f1.config.Configuration
import com.zalnono.f1.net.api.ContentService
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class LiveNowUseCaseImpl @Inject constructor(
    private val configuration: Configuration,
    private val contentService: ContentService
) : LiveNowUseCase {
    private val coroutineScope = LiveNowCoroutineScope()


    override fun observePolling(url: String, observer: LiveNowObserver?) {
        if (!configuration.liveNow.enabled) {
            return
        }
        coroutineScope.launch {
            if (observer == null || url.isEmpty()) {
                return@launch
            }
            val response = contentService.getLiveNow(url)
            if (response.isSuccessful) {
                val liveNow = response.body()
                // A null body or a disabled live-now flag means no polling starts.
                if (liveNow == null || !liveNow.enabled) {
                    return@launch
                }

                startPolling(url, liveNow.intervalMillis, observer)
            }
        }
    }

    internal suspend fun startPolling(url: String, interval: Long, observer: LiveNowObserver) {
        if (url.isEmpty()) {
            return
        }
        // Wait interval before triggering the first request
        delay(interval)
        // isActive reads the scope's current job, so stop ends this loop.
        while (coroutineScope.isActive) {
            val response = try {
                contentService.getLiveNow(url)
            } catch (e: IOException) {
                null
            }
            // Failed responses and IOExceptions only skip this round; an empty item list reports
            // nothing and polling continues.
            if (response != null && response.isSuccessful) {
                val contentToPlay = response.body()?.polling?.items?.firstOrNull()
                contentToPlay?.let {
                    observer.onLiveNowUpdate(
                        LiveNowInfo(
                            it.metadata.contentId,
                            it.metadata.title
                        )
                    )
                }
            }
            // Wait interval before triggering the next request
            delay(interval)
        }
    }

    override fun stop() {
        coroutineScope.close()
    }
}
