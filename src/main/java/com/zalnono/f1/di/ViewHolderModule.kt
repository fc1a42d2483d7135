/*
 * Binds the tiled player view holder factory interface to its implementation, with one instance
 * per MobileComponent.
 */
package com.zalnono.f1.di

import com.zalnono.f1.ui.player.TiledPlayerViewHolderFactory
import com.zalnono.f1.ui.player.TiledPlayerViewHolderFactoryImpl
import dagger.Binds
import dagger.Module

@Module
interface ViewHolderModule {
    @MobileScope
    @Binds
    fun bindTiledPlayerViewHolderFactory(tiledPlayerViewHolderFactoryImpl: TiledPlayerViewHolderFactoryImpl): TiledPlayerViewHolderFactory
}
