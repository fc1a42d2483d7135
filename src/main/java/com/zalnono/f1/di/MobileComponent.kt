/*
 * Declares the Dagger graph for the mobile UI layer, built by its factory from an AppComponent and
 * a caller-built AppServicesModule, and merging the eight listed modules. The AppComponent
 * supplies bindings the graph consumes. Activities, fragments, views and adapters that Dagger does
 * not construct receive their @Inject members through the inject overloads. The read-only
 * properties hand single objects to code that only holds a Context. The companion lookup reads the
 * instance held by MobileApplication, so every lookup depends on that application object having
 * one stored.
 */
package com.zalnono.f1.di

import com.zalnono.f1.repository.SubtitleStylesRepository
import com.zalnono.f1.dictionary.DictionaryRepo
import android.content.Context
import com.zalnono.f1.BaseApplication
import com.zalnono.f1.DeviceInfo
import com.zalnono.f1.MobileApplication
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor
import com.zalnono.f1.config.Configuration
import com.zalnono.f1.di.viewmodel.MobileViewModelModule
import com.zalnono.f1.interactors.PushNotificationNewRelicAnalytics
import com.zalnono.f1.interactors.language.LanguageInfoProvider
import com.zalnono.f1.interactors.language.LanguageSwitcher
import com.zalnono.f1.interactors.location.LocationUseCase
import com.zalnono.f1.interactors.service.SfmcAppService
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle
import com.zalnono.f1.repository.SessionRepository
import com.zalnono.f1.ui.PlayerLiveNowView
import com.zalnono.f1.ui.applesyndication.AppleSyndicationOnboardingActivity
import com.zalnono.f1.ui.browse.adapter.ExploreMoreViewHolder
import com.zalnono.f1.ui.browse.adapter.PageViewHolder
import com.zalnono.f1.ui.browse.adapter.RailContentAdapter
import com.zalnono.f1.ui.browse.adapter.WeekendScheduleViewHolder
import com.zalnono.f1.ui.browse.adapter.schedule.InteractiveScheduleViewHolder
import com.zalnono.f1.ui.browse.adapter.viewHolder.CarouselPromotionItemViewHolder
import com.zalnono.f1.ui.browse.page.ActionPageActivity
import com.zalnono.f1.ui.browse.page.BrowseFragment
import com.zalnono.f1.ui.browse.search.SearchActivity
import com.zalnono.f1.ui.details.ContentDetailActivity
import com.zalnono.f1.ui.details.VideoPageActivity
import com.zalnono.f1.ui.player.PlayerActivity
import com.zalnono.f1.ui.player.PlayerLayoutHolderImpl
import com.zalnono.f1.ui.player.UpNextContentTray
import com.zalnono.f1.ui.proposition.PropositionActivityEnhanced
import com.zalnono.f1.ui.registration.RegistrationActivity
import com.zalnono.f1.ui.settings.AboutActivity
import com.zalnono.f1.ui.settings.LanguageSettingsActivity
import com.zalnono.f1.ui.settings.MyAccountActivity
import com.zalnono.f1.ui.settings.QuickSubscriptionCancelActivity
import com.zalnono.f1.ui.settings.SettingsFragment
import com.zalnono.f1.ui.settings.notifications.NotificationSettingsActivity
import com.zalnono.f1.ui.settings.notifications.NotificationsOnboardActivity
import com.zalnono.f1.ui.subscription.PropositionActivity
import com.zalnono.f1.ui.subscription.ReviewActivity
import com.zalnono.f1.ui.subscription.WelcomeActivity
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivity
import com.zalnono.f1.ui.upgrades.UpgradesActivity
import com.zalnono.f1.ui.upgrades.UpgradesConfirmationPageFragment
import com.zalnono.f1.ui.upgrades.UpgradesPageFragment
import com.zalnono.f1.ui.upnext.UpNextEndScreenView
import dagger.Component
import kotlin.jvm.JvmStatic

@MobileScope
@Component(
    dependencies = [AppComponent::class],
    modules = [MobileViewModelModule::class,
        PropositionPageModule::class,
        MobilePresentersModule::class,
        AppServicesModule::class,
        MobileAnalyticsModule::class,
        MobileInteractorsModule::class,
        ViewAdapterModule::class,
        ViewHolderModule::class]
)
interface MobileComponent {
    /**
     * The factory is the only way to build the component, and both arguments are required. The
     * module is passed as an instance because AppServicesModule takes a constructor argument that
     * Dagger cannot supply itself.
     */
    @Component.Factory
    interface Factory {
        fun create(
            appComponent: AppComponent,
            appServicesModule: AppServicesModule
        ): MobileComponent
    }

    /**
     * Each provision property returns the binding for its type. Scoped bindings give the same
     * object on every read from one component, and unscoped ones may build a new object per read.
     */
    val application: BaseApplication

    val cmp: ConsentRelatedFeatureToggle

    val notificationNewRelicAnalytics: PushNotificationNewRelicAnalytics

    val configuration: Configuration
    val deviceInfo: DeviceInfo
    val sessionRepository: SessionRepository
    val languageSwitcher: LanguageSwitcher
    val languageInfoProvider: LanguageInfoProvider
    /**
     * Resolves to the instance held by the AppServicesModule passed to the factory.
     */
    val sfmcService: SfmcAppService
    val locationUseCase: LocationUseCase
    val videoPlayerAnalyticsInteractor: VideoPlayerAnalyticsInteractor
    val dictionaryRepo: DictionaryRepo
    val subtitleStylesRepository: SubtitleStylesRepository

    fun inject(view: PlayerLiveNowView)
    fun inject(view: ExploreMoreViewHolder)
    fun inject(view: CarouselPromotionItemViewHolder)
    fun inject(view: PageViewHolder)
    fun inject(adapter: RailContentAdapter)
    fun inject(view: WeekendScheduleViewHolder)
    fun inject(view: InteractiveScheduleViewHolder)
    fun inject(activity: ActionPageActivity)
    fun inject(browseFragment: BrowseFragment)
    fun inject(activity: VideoPageActivity)
    fun inject(activity: ContentDetailActivity)
    fun inject(activity: PlayerActivity)
    fun inject(view: PlayerLayoutHolderImpl)
    fun inject(view: UpNextContentTray)
    fun inject(propositionActivity: PropositionActivityEnhanced)
    fun inject(registrationActivity: RegistrationActivity)
    fun inject(aboutActivity: AboutActivity)
    fun inject(activity: LanguageSettingsActivity)
    fun inject(activity: MyAccountActivity)
    fun inject(settingsFragment: SettingsFragment)
    fun inject(activity: NotificationSettingsActivity)
    fun inject(activity: NotificationsOnboardActivity)
    fun inject(activity: PropositionActivity)
    fun inject(activity: ReviewActivity)
    fun inject(activity: WelcomeActivity)
    fun inject(activity: TiledPlayerActivity)
    fun inject(view: UpNextEndScreenView)
    fun inject(activity: SearchActivity)
    fun inject(activity: UpgradesActivity)
    fun inject(fragment: UpgradesPageFragment)
    fun inject(fragment: UpgradesConfirmationPageFragment)
    fun inject(activity: AppleSyndicationOnboardingActivity)
    fun inject(activity: QuickSubscriptionCancelActivity)

    companion object {
        // @JvmStatic exposes this as a static method on MobileComponent for Java callers. The safe
        // cast yields null, rather than throwing, when the application context is not a
        // MobileApplication.
        @JvmStatic
        fun of(context: Context): MobileComponent? =
            (context.applicationContext as? MobileApplication)?.mobileComponent
    }
}
