/*
 * Dagger module that binds two interfaces to their implementations, so consumers receive
 * PropositionPageDataProvider and SubtitleStylesRepository without knowing the concrete classes.
 */
package com.zalnono.f1.di

import android.content.Context

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider
import com.zalnono.f1.interactors.proposition.PropositionPageDataProviderImpl
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.net.api.Headers
import com.zalnono.f1.net.api.SessionService
import com.zalnono.f1.repository.SubtitleStylesRepository
import com.zalnono.f1.repository.SubtitleStylesRepositoryImpl

import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    /**
     * All five dependencies come from the graph and are passed by name into
     * PropositionPageDataProviderImpl; the scope annotation makes Dagger reuse one instance within
     * a component of that scope.
     */
    @Provides
    @MobileScope
    fun providesPropositionPageDataProvider(
        configuration: Configuration,
        sessionService: SessionService,
        headersBuilder: Headers.Builder,
        subscriptionsUseCase: SubscriptionsUseCase,
        deviceInfo: DeviceInfo
    ): PropositionPageDataProvider = PropositionPageDataProviderImpl(
        configuration = configuration,
        sessionService = sessionService,
        headersBuilder = headersBuilder,
        subscriptionsUseCase = subscriptionsUseCase,
        deviceInfo = deviceInfo
    )

    /**
     * Needs only a Context, which must itself be bound elsewhere in the graph.
     */
    @Provides
    @MobileScope
    fun providesSubtitleStylesRepository(context: Context): SubtitleStylesRepository =
        SubtitleStylesRepositoryImpl(context)

}
