/*
 * Maps the PipCoordinator interface to PipCoordinatorImpl, so Dagger supplies the implementation
 * wherever the interface is injected, with no provider method.
 */
package com.zalnono.f1.di

import com.zalnono.f1.ui.tiledmediaplayer.pip.PipCoordinator
import com.zalnono.f1.ui.tiledmediaplayer.pip.PipCoordinatorImpl
import dagger.Binds
import dagger.Module

/**
 * Picture-in-picture binding; app-scoped, so every screen sees the same PiP state.
 */
@Module
interface PipModule {

    @AppScope
    @Binds
    fun bindsPipCoordinator(coordinator: PipCoordinatorImpl): PipCoordinator
}
