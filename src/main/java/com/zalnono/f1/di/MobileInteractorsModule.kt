/*
 * Binds the footer and channel-metadata interfaces to their implementations, and shares the footer
 * use case per MobileComponent.
 */
package com.zalnono.f1.di

import com.zalnono.f1.interactors.footer.FooterUseCase
import com.zalnono.f1.interactors.footer.FooterUseCaseImpl
import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider
import com.zalnono.f1.interactors.playback.ChannelsMetadataProviderImpl
import dagger.Binds
import dagger.Module

@Module
interface MobileInteractorsModule {
    @MobileScope
    @Binds
    fun bindFooterUseCase(useCase: FooterUseCaseImpl): FooterUseCase

    /**
     * This binding adds no scope, so any sharing depends on ChannelsMetadataProviderImpl's own
     * annotations.
     */
    @Binds
    fun bindChannelsMetadataProvider(provider: ChannelsMetadataProviderImpl): ChannelsMetadataProvider
}
