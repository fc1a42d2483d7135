/*
 * Defines the Dagger component for the TV screens and the factory that builds it from an
 * AppComponent. Android creates the activities, fragments, views and helpers, so the component
 * never constructs them itself. Each inject method fills the @Inject members of an instance the
 * caller passes in. The read-only properties let code without an inject method pull single objects
 * from the graph. Callers first get the component through TvComponent.of on a context, then call
 * inject early in their lifecycle, before any injected field is read.
 */
package com.zalnono.f1.di

import android.content.Context

import com.zalnono.f1.BaseApplication
import com.zalnono.f1.TvApplication
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.di.viewmodel.TvViewModelModule
import com.zalnono.f1.dictionary.DictionaryRepo
import com.zalnono.f1.interactors.language.LanguageSwitcher
import com.zalnono.f1.interactors.ping.PingAuthClient
import com.zalnono.f1.interactors.playback.PlaybackUseCase
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionWidgetUseCase
import com.zalnono.f1.ui.TvBaseActivity
import com.zalnono.f1.ui.account.AccountFragment
import com.zalnono.f1.ui.account.AccountSettingsFragment
import com.zalnono.f1.ui.diagnostics.DiagnosticsFragment
import com.zalnono.f1.ui.dialog.TvDialogFragment
import com.zalnono.f1.ui.dialog.UnsupportedRegionDialog
import com.zalnono.f1.ui.drmode.TvDrModeActivity
import com.zalnono.f1.ui.fonts.FontProvider
import com.zalnono.f1.ui.input.KeyMapperProvider
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher
import com.zalnono.f1.ui.login.TvLoginActivity
import com.zalnono.f1.ui.main_browse.BrowseActivity
import com.zalnono.f1.ui.maintenancemode.TvMaintenanceModeDialog
import com.zalnono.f1.ui.page_with_rows.RowsFragment
import com.zalnono.f1.ui.password.reset.TvPasswordResetActivity
import com.zalnono.f1.ui.pinPairing.PinPairErrorFragment
import com.zalnono.f1.ui.pinPairing.PinPairLoadingFragment
import com.zalnono.f1.ui.pinPairing.PinPairWelcomeFragment
import com.zalnono.f1.ui.player.FirstPlaybackHelpToastDelegateTv
import com.zalnono.f1.ui.player.HudVisibilityManagerImpl
import com.zalnono.f1.ui.player.PlayerLayoutHolderImpl
import com.zalnono.f1.ui.player.UpNextContentTray
import com.zalnono.f1.ui.player.UpNextContentTrayFragment
import com.zalnono.f1.ui.presenter.GrandPrixBannerViewHolder
import com.zalnono.f1.ui.presenter.HeroViewHolder
import com.zalnono.f1.ui.presenter.cards.hero.HeroFragment
import com.zalnono.f1.ui.presenter.cards.video.VideoCardPresenter
import com.zalnono.f1.ui.registration.TvRegistrationFragment
import com.zalnono.f1.ui.player.settings.SettingsFragment
import com.zalnono.f1.ui.side_menu.SideMenuFragment
import com.zalnono.f1.ui.subscription.OfferPagerAdapter
import com.zalnono.f1.ui.subscription.TvAppleSyndicationOnboardingFragment
import com.zalnono.f1.ui.subscription.TvFanCodeSyndicationOnboardingFragment
import com.zalnono.f1.ui.subscription.TvOnboardingAndOfferFragment
import com.zalnono.f1.ui.subscription.TvPropositionFragment
import com.zalnono.f1.ui.subscription.TvReviewOrderFragment
import com.zalnono.f1.ui.subscription.TvSubscriptionWidgetActivity
import com.zalnono.f1.ui.subscription.TvWelcomeFragment
import com.zalnono.f1.ui.subscription.widget.proposition.PropositionBillingCycleView
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivityTv
import com.zalnono.f1.ui.tiledmediaplayer.channelswitcher.submenu.TileSubMenu
import com.zalnono.f1.ui.tiledmediaplayer.gridview.PlayerGridViewTv
import com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols.SeekBarLiveIndicator
import com.zalnono.f1.ui.tiledmediaplayer.playbackcontrols.TiledPlayerPlaybackControls
import com.zalnono.f1.ui.upnext.TvUpNextEndScreenView
import com.zalnono.f1.ui.verify_email.TvEmailVerificationActivity
import com.zalnono.f1.ui.verify_email.TvVerifyEmailDialog
import com.zalnono.f1.ui.verify_email.TvVerifyEmailFailureDialog
import com.zalnono.f1.ui.verify_email.TvVerifyEmailResendDialog
import com.zalnono.f1.ui.verify_email.TvVerifyEmailSuccessDialog
import com.zalnono.f1.ui.video_page.VideoPageFragment
import com.zalnono.f1.ui.wallpage.WallPageFragment
import com.zalnono.f1.ui.widgets.ActionButtonTv
import com.zalnono.f1.ui.widgets.LiveBadgeTv
import com.zalnono.f1.ui.widgets.VideoDetailsButtons
import com.zalnono.f1.ui.wizard.WizardAppleSyndicationModeFragment
import com.zalnono.f1.ui.wizard.WizardCdnHeaderOverride
import com.zalnono.f1.ui.wizard.WizardCountryFragment
import com.zalnono.f1.ui.wizard.WizardEntitlementControlHeadersFragment
import com.zalnono.f1.ui.wizard.WizardEnvironmentFragment
import com.zalnono.f1.ui.wizard.WizardLoginFragment
import com.zalnono.f1.ui.wizard.WizardPlayerSteeringFragment
import com.zalnono.f1.ui.wizard.WizardPreviewModeHeadersFragment
import com.zalnono.f1.ui.wizard.WizardStreamHeaderFragment
import com.zalnono.f1.ui.wizard.WizardSubtitleSourceHeaderFragment

import dagger.Component

@TvScope
@Component(
    modules = [
        TvViewModelModule::class,
        TvPresentersModule::class,
        TvUseCaseModule::class,
        TvFragmentFactoryModule::class
    ],
    dependencies = [AppComponent::class]
)
/**
 * Dagger generates the implementation at compile time, so a binding that cannot be satisfied for
 * any target here fails the build, not the runtime injection.
 */
interface TvComponent {
    fun inject(activity: TvBaseActivity)
    fun inject(baseAccountFragment: AccountFragment)
    fun inject(accountSettingsFragment: AccountSettingsFragment)
    fun inject(diagnosticsFragment: DiagnosticsFragment)
    /**
     * Each overload needs a distinct parameter type; adding one for a type already listed is a
     * compile error, whatever the parameter name.
     */
    fun inject(baseDialogFragment: TvDialogFragment)
    fun inject(unsupportedRegionDialog: UnsupportedRegionDialog)
    fun inject(tvDrmodeActivity: TvDrModeActivity)
    fun inject(tvLoginActivity: TvLoginActivity)
    fun inject(mainActivity: BrowseActivity)
    fun inject(rowsFragment: RowsFragment)
    fun inject(tvPasswordResetActivity: TvPasswordResetActivity)
    fun inject(pinPairErrorFragment: PinPairErrorFragment)
    fun inject(pinPairLoadingFragment: PinPairLoadingFragment)
    fun inject(pinPairWelcomeFragment: PinPairWelcomeFragment)
    /**
     * Members injection works on any object, not only framework-created ones. The owner of such an
     * instance must call this before reading its injected fields.
     */
    fun inject(hudVisibilityManager: HudVisibilityManagerImpl)
    fun inject(playerLayoutHolderImpl: PlayerLayoutHolderImpl)
    fun inject(upNextContentTray: UpNextContentTray)
    /**
     * This overload and the one above share a parameter name but take different types, which is
     * what Dagger and Kotlin use to tell them apart.
     */
    fun inject(upNextContentTray: UpNextContentTrayFragment)
    /**
     * Presenters and view holders are often created directly by adapters, so field injection must
     * be requested here explicitly for each new instance.
     */
    fun inject(videoCardPresenter: VideoCardPresenter)
    fun inject(heroViewHolder: HeroViewHolder)
    fun inject(heroFragment: HeroFragment)
    fun inject(grandPrixBannerViewHolder: GrandPrixBannerViewHolder)
    fun inject(tvRegistrationFragment: TvRegistrationFragment)
    /**
     * The target is the nested class itself. Injecting the outer SettingsFragment would not reach
     * this nested fragment's fields.
     */
    fun inject(prefFragment: SettingsFragment.PrefFragment)
    fun inject(sideMenuFragment: SideMenuFragment)
    fun inject(offerPagerAdapter: OfferPagerAdapter)
    fun inject(tvAppleSyndicationOnboardingFragment: TvAppleSyndicationOnboardingFragment)
    fun inject(tvFanCodeSyndicationOnboardingFragment: TvFanCodeSyndicationOnboardingFragment)
    fun inject(subscriptionOfferFragment: TvOnboardingAndOfferFragment)
    fun inject(tvPropositionFragment: TvPropositionFragment)
    fun inject(tvSubscriptionReviewOrderFragment: TvReviewOrderFragment)
    fun inject(tvSubscriptionWidgetActivity: TvSubscriptionWidgetActivity)
    fun inject(welcomeFragment: TvWelcomeFragment)
    /**
     * For a custom view, inject is usually called from its constructor or attach path. Reading
     * fields earlier, as in inflation callbacks, sees them unset.
     */
    fun inject(propositionBillingCycleView: PropositionBillingCycleView)
    fun inject(tiledPlayerActivityTv: TiledPlayerActivityTv)
    fun inject(tileSubMenu: TileSubMenu)
    fun inject(playerGridViewTv: PlayerGridViewTv)
    fun inject(seekBarLiveIndicator: SeekBarLiveIndicator)
    fun inject(tiledPlayerPlaybackControls: TiledPlayerPlaybackControls)
    fun inject(tvUpNextEndScreenView: TvUpNextEndScreenView)
    fun inject(tvEmailVerificationActivity: TvEmailVerificationActivity)
    fun inject(tvVerifyEmailDialog: TvVerifyEmailDialog)
    fun inject(tvVerifyEmailFailureDialog: TvVerifyEmailFailureDialog)
    fun inject(tvVerifyEmailResendDialog: TvVerifyEmailResendDialog)
    fun inject(tvVerifyEmailSuccessDialog: TvVerifyEmailSuccessDialog)
    fun inject(videoPageFragment: VideoPageFragment)
    fun inject(wallPageFragment: WallPageFragment)
    fun inject(actionButton: ActionButtonTv)
    fun inject(badge: LiveBadgeTv)
    fun inject(videoDetailsButtons: VideoDetailsButtons)
    fun inject(wizardAppleSyndicationModeFragment: WizardAppleSyndicationModeFragment)
    fun inject(wizardCdnHeaderOverride: WizardCdnHeaderOverride)
    fun inject(wizardCountryFragment: WizardCountryFragment)
    fun inject(wizardEntitlementControlHeadersFragment: WizardEntitlementControlHeadersFragment)
    fun inject(wizardEnvironmentFragment: WizardEnvironmentFragment)
    fun inject(wizardLoginFragment: WizardLoginFragment)
    fun inject(wizardPlayerSteeringFragment: WizardPlayerSteeringFragment)
    fun inject(wizardPreviewModeHeadersFragment: WizardPreviewModeHeadersFragment)
    fun inject(wizardStreamHeaderFragment: WizardStreamHeaderFragment)
    fun inject(wizardSubtitleSourceHeaderFragment: WizardSubtitleSourceHeaderFragment)
    val dictionaryRepo: DictionaryRepo
    val keyMapperProvider: KeyMapperProvider
    /**
     * This is resolved through the AppComponent dependency or a module binding, so it is the same
     * object the rest of the graph receives.
     */
    val baseApplication: BaseApplication
    val videoPlayerAnalyticsInteractor: VideoPlayerAnalyticsInteractor
    val subscriptionWidgetUseCase: SubscriptionWidgetUseCase
    val firstPlaybackHelpToastDelegate: FirstPlaybackHelpToastDelegateTv
    val pingAuthClient: PingAuthClient
    val languageSwitcher: LanguageSwitcher
    val playbackUseCase: PlaybackUseCase
    val fontProvider: FontProvider
    val keyboardAccessibilityEventDispatcher: KeyboardAccessibilityEventDispatcher
    val maintenanceModeDialog: TvMaintenanceModeDialog

    /**
     * Dagger generates a factory for this interface, and that factory is the only way to build the
     * component with its required AppComponent.
     */
    @Component.Factory
    interface Factory {
        /**
         * The AppComponent argument is mandatory: a component with declared dependencies cannot be
         * created without an instance of each.
         */
        fun create(appComponent: AppComponent): TvComponent
    }

    /**
     * This lets any context reach the component without holding a reference to the application
     * class.
     */
    companion object {
        /**
         * Going through applicationContext makes an activity, a service or a view context all
         * resolve to the same component held by the application.
         */
        fun of(context: Context): TvComponent? {
            // The safe cast returns null when the application object is not a TvApplication, so
            // callers must handle a null component.
            return (context.applicationContext as? TvApplication)?.tvComponent
        }
    }
}

