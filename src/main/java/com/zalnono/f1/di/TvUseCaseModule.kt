/*
 * Supplies the Dagger bindings for the TV graph: keyboard accessibility handling, the proposition
 * page data source, PIN and device pairing, Ping token refresh and auth, channel metadata and
 * settings footer links. Methods marked TvScope hand out one cached instance per component
 * carrying that scope. The other methods build a new object on each request. Several bindings feed
 * each other: the accessibility dispatcher takes the scoped accessibility use case, the auth
 * client wraps the scoped token refresher, and the footer link use case takes the platform built
 * here. Configuration, SessionService, Headers.Builder and SessionRepository are requested from
 * the graph and shared by the pairing and Ping providers.
 */
package com.zalnono.f1.di

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.data.repository.SettingsFooterLinkRepo
import com.zalnono.f1.extension.isAmazonDevice
import com.zalnono.f1.interactors.SettingsFooterLinkPlatformTv
import com.zalnono.f1.interactors.SettingsFooterLinkUseCaseTv
import com.zalnono.f1.interactors.SettingsFooterLinkUseCaseTvImpl
import com.zalnono.f1.interactors.accessibility.EventReducer
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEvent
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEventReducer
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityState
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityUseCase
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityUseCaseImpl
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase
import com.zalnono.f1.interactors.billing.BillingProvider
import com.zalnono.f1.interactors.menu.FooterLinkPlatform
import com.zalnono.f1.interactors.pinPairing.PinPairUseCase
import com.zalnono.f1.interactors.pinPairing.PinPairUseCaseImpl
import com.zalnono.f1.interactors.pinPairing.PingDevicePairUseCase
import com.zalnono.f1.interactors.pinPairing.PingDevicePairUseCaseImpl
import com.zalnono.f1.interactors.ping.PingAuthClient
import com.zalnono.f1.interactors.ping.PingDeviceAuthClient
import com.zalnono.f1.interactors.ping.PingTokenRefresher
import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider
import com.zalnono.f1.interactors.playback.ChannelsMetadataProviderImpl
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider
import com.zalnono.f1.interactors.proposition.PropositionPageDataProviderV1
import com.zalnono.f1.interactors.proposition.PropositionPageDataProviderV2
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.PingDeviceAuthServiceFactory
import com.zalnono.f1.net.api.SessionService
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcherImpl
import dagger.Module
import dagger.Provides

@Module
class TvUseCaseModule {
    /**
     * Scoped so every dispatcher in one TV component drives the same use case and the same state.
     * The use case starts from a default KeyboardAccessibilityState, and a new TV component starts
     * over from that default.
     */
    @TvScope
    @Provides
    fun provideKeyboardAccessibilityUseCase(
        reducer: EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState>,
    ): KeyboardAccessibilityUseCase = KeyboardAccessibilityUseCaseImpl(
        reducer,
        KeyboardAccessibilityState()
    )

    /**
     * Unscoped, so each request gets a new reducer. The scoped use case asks for one only when it
     * is first built, and it keeps that reducer for the life of the component.
     */
    @Provides
    fun providesKeyboardAccessibilityEventReducer(): EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState> =
        KeyboardAccessibilityEventReducer()

    /**
     * Unscoped, so each injection site gets its own dispatcher. All of them still forward to the
     * one scoped use case provided above.
     */
    @Provides
    fun providesKeyboardAccessibilityEventDispatcher(
        useCase: KeyboardAccessibilityUseCase,
    ): KeyboardAccessibilityEventDispatcher =
        KeyboardAccessibilityEventDispatcherImpl(useCase)

    /**
     * Picks the implementation from configuration.propositionPageVersion on every request, because
     * this binding is unscoped. Only the exact value "2" selects V2. Any other value, such as "1"
     * or "3", falls back to V1, which needs only the billing provider and the subscriptions use
     * case. For V2 the Amazon check runs here, and its result is passed in as a plain boolean
     * instead of DeviceInfo.
     */
    @Provides
    fun providesPropositionPageDataProvider(
        deviceInfo: DeviceInfo,
        configuration: Configuration,
        sessionService: SessionService,
        headersBuilder: Headers.Builder,
        billingProvider: BillingProvider,
        subscriptionsUseCase: SubscriptionsUseCase,
        newRelicPurchaseAnalyticsInteractor: NewRelicPurchaseAnalyticsInteractor,
        authenticationUseCase: AuthenticationUseCase
    ): PropositionPageDataProvider =
        when (configuration.propositionPageVersion) {
            "2" -> PropositionPageDataProviderV2(
                deviceInfo.isAmazonDevice(),
                sessionService,
                configuration,
                headersBuilder,
                subscriptionsUseCase,
                newRelicPurchaseAnalyticsInteractor,
                authenticationUseCase,
                billingProvider,
            )
            else -> PropositionPageDataProviderV1(billingProvider, subscriptionsUseCase)
        }

    /**
     * One pairing use case per TV component. SessionRepository is passed under the parameter name
     * storage. The named arguments keep each value tied to its parameter whatever the constructor
     * order is.
     */
    @TvScope
    @Provides
    fun providesPinPairUseCase(
        configuration: Configuration,
        authenticationUseCase: AuthenticationUseCase,
        sessionService: SessionService,
        headersBuilder: Headers.Builder,
        sessionRepository: SessionRepository,
        pinPairAnalytics : PinPairAnalyticsInteractor
    ): PinPairUseCase =
        PinPairUseCaseImpl(
            configuration = configuration,
            authenticationUseCase = authenticationUseCase,
            sessionService = sessionService,
            headersBuilder = headersBuilder,
            storage = sessionRepository,
            pinPairAnalytics =pinPairAnalytics
        )

    /**
     * Scoped like the token refresher below and built from the same configuration, service factory
     * and session repository. Device pairing and token refresh therefore work against one shared
     * repository binding.
     */
    @TvScope
    @Provides
    fun providesPingDevicePairUseCase(
        configuration: Configuration,
        pingDeviceAuthServiceFactory: PingDeviceAuthServiceFactory,
        authenticationUseCase: AuthenticationUseCase,
        sessionRepository: SessionRepository
    ): PingDevicePairUseCase =
        PingDevicePairUseCaseImpl(
            configuration,
            pingDeviceAuthServiceFactory,
            authenticationUseCase,
            sessionRepository,
        )

    /**
     * Scoped so every consumer shares one refresher, including the auth client below.
     */
    @TvScope
    @Provides
    fun providesPingTokenRefresher(
        configuration: Configuration,
        pingDeviceAuthServiceFactory: PingDeviceAuthServiceFactory,
        sessionRepository: SessionRepository
    ): PingTokenRefresher =
        PingTokenRefresher(
            configuration,
            pingDeviceAuthServiceFactory,
            sessionRepository,
        )

    /**
     * Wraps the scoped refresher. Refreshes started through this client and through any direct
     * injection of PingTokenRefresher go through the same instance.
     */
    @TvScope
    @Provides
    fun providesPingAuthClient(
        tokenRefresher: PingTokenRefresher
    ): PingAuthClient =
        PingDeviceAuthClient(tokenRefresher)

    /**
     * Unscoped, so each request gets a new wrapper around the injected PlaybackUseCase.
     */
    @Provides
    fun providesChannelMetadataProvider(playbackUseCase: PlaybackUseCase): ChannelsMetadataProvider {
        return ChannelsMetadataProviderImpl(playbackUseCase)
    }

    /**
     * Binds the TV platform variant to the FooterLinkPlatform interface. The binding is unscoped,
     * so each request builds a new one from DeviceInfo.
     */
    @Provides
    fun providesFooterLinksPlatformProvider(deviceInfo: DeviceInfo): FooterLinkPlatform {
        return SettingsFooterLinkPlatformTv(deviceInfo)
    }

    /**
     * Scoped use case that combines the footer link repository, the configuration and the platform
     * above. It keeps the platform instance it was given when first built.
     */
    @TvScope
    @Provides
    fun providesFooterLinkUseCase(
        settingsFooterLinkRepository: SettingsFooterLinkRepo,
        configuration: Configuration,
        footerLinkPlatform: FooterLinkPlatform
    ): SettingsFooterLinkUseCaseTv {
        return SettingsFooterLinkUseCaseTvImpl(
            settingsFooterLinkRepository,
            configuration,
            footerLinkPlatform
        )
    }
}
