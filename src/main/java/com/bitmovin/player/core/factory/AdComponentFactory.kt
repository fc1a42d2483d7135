/*
 * Builds the advertising components and wires them together. Each builder takes collaborators that
 * already exist as parameters, so a caller must build the ad loader and ad player before passing
 * them into the ad manager. Each builder calls LazyVideoAdPlayer.get() for the video ad player
 * instead of taking the player directly. The class is abstract and has nothing outside its
 * companion, so it is used without an instance.
 */
package com.bitmovin.player.core.factory

import android.content.Context
import com.bitmovin.player.api.PlayerConfig
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.bitmovin.player.core.ads.AdBreakScheduler
import com.bitmovin.player.core.ads.AdContainer
import com.bitmovin.player.core.ads.AdController
import com.bitmovin.player.core.ads.AdErrorCallback
import com.bitmovin.player.core.ads.AdLoader
import com.bitmovin.player.core.ads.AdLoaderImpl
import com.bitmovin.player.core.ads.AdManager
import com.bitmovin.player.core.ads.AdPlayerImpl
import com.bitmovin.player.core.ads.AdViewGroupHolder
import com.bitmovin.player.core.ads.AdvertisingFactory
import com.bitmovin.player.core.ads.LazyVideoAdPlayer
import com.bitmovin.player.core.event.EventEmitter2
import com.bitmovin.player.core.store.PlayerStore
import com.bitmovin.player.core.time.TimeService
import com.bitmovin.player.core.tracking.AdEventConsumer
import com.bitmovin.player.core.tracking.AdEventManager

internal abstract class AdComponentFactory {
    companion object {

        /**
         * Reads the current ad view group from the holder once, when the container is created.
         */
        fun createAdContainer(
            context: Context,
            lazyVideoAdPlayer: LazyVideoAdPlayer,
            adViewGroupHolder: AdViewGroupHolder,
        ) = AdContainer(
            context = context,
            videoAdPlayer = lazyVideoAdPlayer.get(),
            adContainer = adViewGroupHolder.get(),
        )

        /**
         * Wraps the ads player that advertisingFactory builds around the shared video ad player,
         * and returns it under the AdController type.
         */
        fun createAdPlayer(
            lazyVideoAdPlayer: LazyVideoAdPlayer,
            eventEmitter: EventEmitter2,
            advertisingFactory: AdvertisingFactory,
        ): AdController {
            return AdPlayerImpl(
                imaAdsPlayer = advertisingFactory.createAdsPlayer(lazyVideoAdPlayer.get()),
                eventEmitter = eventEmitter,
            )
        }

        fun createAdLoader(
            lazyVideoAdPlayer: LazyVideoAdPlayer,
            eventEmitter: EventEmitter2,
            advertisingFactory: AdvertisingFactory,
            adErrorCallback: AdErrorCallback,
        ): AdLoader {
            return AdLoaderImpl(
                adsLoader = advertisingFactory.createAdsLoader(lazyVideoAdPlayer.get()),
                eventEmitter = eventEmitter,
            ).apply {
                // The error callback is set inside apply before the loader is returned, so no
                // caller gets a loader that lacks it.
                setAdErrorCallback(adErrorCallback)
            }
        }

        /**
         * Needs the loader and player built by the two functions above, and returns the manager
         * under the AdBreakScheduler type.
         */
        fun createAdManager(
            store: PlayerStore,
            eventEmitter: EventEmitter2,
            scopeProvider: ScopeProvider,
            playerConfig: PlayerConfig,
            timeService: TimeService,
            adLoader: AdLoader,
            adPlayer: AdController,
            viewGroupHolder: AdViewGroupHolder,
        ): AdBreakScheduler {
            return AdManager(
                store = store,
                eventEmitter = eventEmitter,
                scopeProvider = scopeProvider,
                config = playerConfig,
                timeService = timeService,
                adLoader = adLoader,
                adPlayer = adPlayer,
                adViewGroup = viewGroupHolder.get(),
            )
        }

        fun createAdEventHandler(
            lazyVideoAdPlayer: LazyVideoAdPlayer,
            adEventConsumer: AdEventConsumer,
            adViewGroupHolder: AdViewGroupHolder,
        ): AdEventManager {
            // The threshold and UI visibility are passed as lambdas, so each check reads the
            // consumer's threshold again and asks the holder at that moment. The UI counts as
            // visible only while the holder returns a non-null view group.
            return AdEventManager(
                adPlayer = lazyVideoAdPlayer.get(),
                adPlaybackThreshold = { adEventConsumer.getAdPlaybackThreshold() },
                isAdUiVisible = { adViewGroupHolder.get() != null },
                publishMappedEvent = adEventConsumer::publish,
            )
        }
    }
}
