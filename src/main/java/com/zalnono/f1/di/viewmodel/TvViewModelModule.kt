/*
 * Registers the TV screen view models in a map keyed by class and binds TvViewModelFactory as the
 * ViewModelProvider.Factory those screens use. Each IntoMap method adds one entry whose key comes
 * from ViewModelKey and whose value is a provider for the concrete view model, so Dagger builds a
 * view model only when its provider is asked. That map is what TvViewModelFactory_Factory
 * receives. Adding a screen means adding one more Binds IntoMap method; a class without an entry
 * cannot be created through this factory, and two methods with the same key make Dagger fail the
 * build.
 */
package com.zalnono.f1.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.di.TvScope
import com.zalnono.f1.ui.account.AccountSettingsViewModel
import com.zalnono.f1.ui.diagnostics.DiagnosticsViewModel
import com.zalnono.f1.ui.drmode.DrModeViewModel
import com.zalnono.f1.ui.page_with_rows.RowsViewModel
import com.zalnono.f1.ui.pinPairing.PinPairErrorViewModel
import com.zalnono.f1.ui.pinPairing.PinPairLoadingViewModel
import com.zalnono.f1.ui.pinPairing.PinPairWelcomeViewModel
import com.zalnono.f1.ui.pinPairing.TvAppleSyndicationTokenRefreshViewModel
import com.zalnono.f1.ui.player.NextPlaybackViewModel
import com.zalnono.f1.ui.side_menu.SideMenuViewModel
import com.zalnono.f1.ui.subscription.TvAppleSyndicationOnboardingViewModel
import com.zalnono.f1.ui.subscription.TvFanCodeSyndicationOnboardingViewModel
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferViewModel
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel
import com.zalnono.f1.ui.video_page.VideoPageViewModel
import com.zalnono.f1.ui.wallpage.WallPageViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * The TV view models, built through one TvViewModelFactory per TvComponent.
 */
@Module
abstract class TvViewModelModule {

    /**
     * TvScope makes Dagger keep one factory per scope instance, so every TV screen in it shares
     * the same creators map; without the scope each request would build a new TvViewModelFactory.
     */
    @Binds
    @TvScope
    abstract fun bindsViewModelFactory(
        viewModelFactory: TvViewModelFactory
    ): ViewModelProvider.Factory

    /**
     * The methods have no body: Binds reuses each view model's own injectable constructor, and the
     * common return type ViewModel lets all entries share one map value type. None of them carries
     * a scope, so each provider call builds a new view model, and keeping one alive across
     * configuration changes is left to the ViewModelProvider that calls the factory.
     */
    @Binds
    @IntoMap
    @ViewModelKey(RowsViewModel::class)
    abstract fun bindsRowsViewModel(viewModel: RowsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WallPageViewModel::class)
    abstract fun bindsWallPageViewModel(viewModel: WallPageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DiagnosticsViewModel::class)
    abstract fun bindsDiagnosticsViewModel(viewModel: DiagnosticsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(VideoPageViewModel::class)
    abstract fun bindsVideoPageViewModel(viewModel: VideoPageViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SideMenuViewModel::class)
    abstract fun bindsSideMenuViewModel(viewModel: SideMenuViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DrModeViewModel::class)
    abstract fun bindsDrModeViewModel(viewModel: DrModeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AccountSettingsViewModel::class)
    abstract fun bindsAccountSettingsViewModel(viewModel: AccountSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TvOnboardingAndOfferViewModel::class)
    abstract fun bindsTvOnboardingAndOfferViewModel(viewModel: TvOnboardingAndOfferViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TvAppleSyndicationOnboardingViewModel::class)
    abstract fun bindsTvAppleSyndicationOnboardingViewModel(viewModel: TvAppleSyndicationOnboardingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TvFanCodeSyndicationOnboardingViewModel::class)
    abstract fun bindsTvFanCodeSyndicationOnboardingViewModel(viewModel: TvFanCodeSyndicationOnboardingViewModel): ViewModel

    /**
     * Listed among the pin pairing entries but looked up like every other one, only by its
     * ViewModelKey class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TvAppleSyndicationTokenRefreshViewModel::class)
    abstract fun bindsTvAppleSyndicationTokenRefreshViewModel(viewModel: TvAppleSyndicationTokenRefreshViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PinPairLoadingViewModel::class)
    abstract fun bindsPinPairLoadingViewModel(viewModel: PinPairLoadingViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PinPairErrorViewModel::class)
    abstract fun bindsPinPairErrorViewModel(viewModel: PinPairErrorViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PinPairWelcomeViewModel::class)
    abstract fun bindsPinPairWelcomeViewModel(viewModel: PinPairWelcomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TiledPlayerViewModel::class)
    abstract fun bindsTiledPlayerViewModel(viewModel: TiledPlayerViewModel): ViewModel

    /**
     * Last of sixteen entries, one per method from RowsViewModel down to here.
     */
    @Binds
    @IntoMap
    @ViewModelKey(NextPlaybackViewModel::class)
    abstract fun bindsNextPlaybackViewModel(viewModel: NextPlaybackViewModel): ViewModel
}
