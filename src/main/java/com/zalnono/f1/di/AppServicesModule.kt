/*
 * Hands a prebuilt SfmcAppService into the mobile graph, returning the exact instance given to the
 * constructor.
 */
package com.zalnono.f1.di

import com.zalnono.f1.interactors.service.SfmcAppService
import dagger.Module
import dagger.Provides

@Module
class AppServicesModule(
    private val sfmcAppService: SfmcAppService
) {
    @MobileScope
    @Provides
    fun provideSfmcAppService(): SfmcAppService = sfmcAppService
}
