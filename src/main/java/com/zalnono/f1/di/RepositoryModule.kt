package com.zalnono.f1.di

import android.content.Context

import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.interactors.proposition.PropositionDataLoader
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider
import com.zalnono.f1.interactors.proposition.PropositionPageDataProviderImpl
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase
import com.zalnono.f1.repository.SubtitleStylesRepository
import com.zalnono.f1.repository.SubtitleStylesRepositoryImpl

import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    /**
     * Scoped with MobileScope, so one PropositionPageDataProviderImpl is shared per scope
     * instance; the interface binding lets callers depend on the abstraction only.
     */
    @Provides
    @MobileScope
    fun providesPropositionPageDataProvider(
        subscriptionsUseCase: SubscriptionsUseCase,
        propositionDataLoader: PropositionDataLoader,
        deviceInfo: DeviceInfo
    ): PropositionPageDataProvider = PropositionPageDataProviderImpl(
        subscriptionsUseCase = subscriptionsUseCase,
        propositionDataLoader = propositionDataLoader,
        deviceInfo = deviceInfo
    )

    /**
     * One SubtitleStylesRepositoryImpl per MobileScope, built from whichever Context the graph
     * binds.
     */
    @Provides
    @MobileScope
    fun providesSubtitleStylesRepository(context: Context): SubtitleStylesRepository =
        SubtitleStylesRepositoryImpl(context)

}
