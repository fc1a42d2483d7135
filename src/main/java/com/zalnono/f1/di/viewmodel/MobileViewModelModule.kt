/*
 * Registers each screen's ViewModel into the Dagger map that MobileViewModelFactory receives as
 * Map<Class<out ViewModel>, Provider<ViewModel>>, and exposes that factory as the
 * ViewModelProvider.Factory. When a ViewModel is requested, the factory first looks up its exact
 * class key here, then falls back to the first entry whose key is a subtype of the requested
 * class. A ViewModel with no binding in this module makes the factory throw
 * IllegalArgumentException, so each new ViewModel needs its own binding method here.
 */
package com.zalnono.f1.di.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zalnono.f1.di.MobileScope
import com.zalnono.f1.ui.applesyndication.AppleSyndicationOnboardingViewModel
import com.zalnono.f1.ui.browse.RailsNavigationViewModel
import com.zalnono.f1.ui.browse.page.BrowseViewModel
import com.zalnono.f1.ui.browse.search.SearchViewModel
import com.zalnono.f1.ui.player.NextPlaybackViewModel
import com.zalnono.f1.ui.proposition.PropositionViewModel
import com.zalnono.f1.ui.settings.AboutViewModel
import com.zalnono.f1.ui.settings.LanguageSettingsViewModel
import com.zalnono.f1.ui.settings.MyAccountViewModel
import com.zalnono.f1.ui.settings.SettingsViewModel
import com.zalnono.f1.ui.settings.notifications.NotificationOnboardViewModel
import com.zalnono.f1.ui.settings.notifications.NotificationSettingsViewModel
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel
import com.zalnono.f1.ui.upgrades.UpgradesActivityViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class MobileViewModelModule {

    @Binds
    @MobileScope
    abstract fun bindsViewModelFactory(
        viewModelFactory: MobileViewModelFactory
    ): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(PropositionViewModel::class)
    abstract fun bindsPropositionViewModel(viewModel: PropositionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(MyAccountViewModel::class)
    abstract fun bindsMyAccountViewModel(viewModel: MyAccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LanguageSettingsViewModel::class)
    abstract fun bindsLanguageSettingsViewModel(viewModel: LanguageSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindsSettingsViewModel(viewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BrowseViewModel::class)
    abstract fun bindsPageListViewModel(pageViewModel: BrowseViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchViewModel::class)
    abstract fun bindsSearchViewModel(searchViewModel: SearchViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AboutViewModel::class)
    abstract fun bindsAboutViewModel(viewModel: AboutViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NextPlaybackViewModel::class)
    abstract fun bindsNextPlaybackViewModel(viewModel: NextPlaybackViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TiledPlayerViewModel::class)
    abstract fun bindsTiledPlayerViewModel(viewModel: TiledPlayerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(RailsNavigationViewModel::class)
    abstract fun bindsRailsNavigationViewModel(railsNavigationViewModel: RailsNavigationViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationSettingsViewModel::class)
    abstract fun bindNotificationSettingsViewModel(viewModel: NotificationSettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NotificationOnboardViewModel::class)
    abstract fun bindNotificationOnboardViewModel(viewModel: NotificationOnboardViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(UpgradesActivityViewModel::class)
    abstract fun bindUpgradesActivityViewModel(viewModel: UpgradesActivityViewModel): ViewModel

    /**
     * Uses the same pattern as the entries above; the key class and the parameter type should stay
     * the same so the factory's exact lookup finds it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AppleSyndicationOnboardingViewModel::class)
    abstract fun bindAppleSyndicationOnboardingViewModel(viewModel: AppleSyndicationOnboardingViewModel): ViewModel

}
