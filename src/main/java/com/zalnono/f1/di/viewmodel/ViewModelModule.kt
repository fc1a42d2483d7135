/*
 * Dagger bindings that expose ViewModelFactory as the ViewModelProvider.Factory and add each
 * listed ViewModel to the class-keyed map under its ViewModelKey.
 */
package com.zalnono.f1.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.ui.menu.MenuUserViewModel
import com.zalnono.f1.ui.player.NextPlaybackViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class ViewModelModule {
    @Binds
    abstract fun bindsViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * A new ViewModel needs an entry like these, or create throws for its class unless a
     * registered subtype matches.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MenuUserViewModel::class)
    abstract fun bindsNextBestActionViewModel(viewModel: MenuUserViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NextPlaybackViewModel::class)
    abstract fun bindsNextPlaybackViewModel(viewModel: NextPlaybackViewModel): ViewModel
}
