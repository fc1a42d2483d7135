/*
 * Makes Dagger hand out SubtitlePreferenceManagerImpl wherever SubtitleStylingPreferenceManager is
 * requested.
 */
package com.zalnono.f1.di.module

import com.zalnono.f1.repository.SubtitlePreferenceManagerImpl
import com.zalnono.f1.repository.SubtitleStylingPreferenceManager
import dagger.Binds
import dagger.Module

/**
 * Subtitle style binding. Unscoped: the preferences are read from storage on every call anyway.
 */
@Module
interface SubtitleStyleModule {

    /**
     * Binds generates no body, so SubtitlePreferenceManagerImpl must itself be something Dagger
     * can build.
     */
    @Binds
    fun bindsSubtitleStylingPreferenceManager(manager: SubtitlePreferenceManagerImpl): SubtitleStylingPreferenceManager
}
