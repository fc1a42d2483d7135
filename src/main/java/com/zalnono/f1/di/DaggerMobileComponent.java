/*
 * Wires the mobile screens, views and presenters to their dependencies: a static factory creates
 * one component, its constructor builds a graph of providers once, and its inject methods then
 * fill fields on activities, fragments, view holders and views. Most leaf values come from the
 * upstream AppComponent on each request, either by a direct call or through small forwarding
 * provider classes. A few bindings are wrapped in DoubleCheck, so one instance is kept for the
 * component's lifetime. View models are reached through a single MobileViewModelFactory backed by
 * a class-keyed map of providers. initialize must finish before any inject call or provider-backed
 * getter runs, because those read the provider fields it assigns.
 */
package com.zalnono.f1.di;

import androidx.lifecycle.ViewModel;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.AppleSyndicationAnalyticsInteractor_Factory;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;
import com.zalnono.f1.analytics.interactors.PropositionEnhancedAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.UpNextAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.video.CommonTmNewRelicAnalytics_Factory;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.data.repository.CountryRepository;
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory;
import com.zalnono.f1.di.viewmodel.MobileViewModelFactory_Factory;
import com.zalnono.f1.dictionary.CommonDictionaryRepo;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.PushNotificationNewRelicAnalytics;
import com.zalnono.f1.interactors.apprating.AppRatingEventConsumer;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.composer.ComposerUseCase;
import com.zalnono.f1.interactors.composer.videodetails.CurrentPlayerSteeringUrl;
import com.zalnono.f1.interactors.country.GetCountriesInteractor;
import com.zalnono.f1.interactors.country.GetCountriesInteractor_Factory;
import com.zalnono.f1.interactors.country.GetCountryFromServer;
import com.zalnono.f1.interactors.country.GetCountryFromServer_Factory;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.error.ErrorCollector;
import com.zalnono.f1.interactors.footer.FooterUseCase;
import com.zalnono.f1.interactors.footer.FooterUseCaseImpl;
import com.zalnono.f1.interactors.footer.FooterUseCaseImpl_Factory;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.language.LanguageSwitcher;
import com.zalnono.f1.interactors.livenow.LiveNowPolling;
import com.zalnono.f1.interactors.location.LocationUseCase;
import com.zalnono.f1.interactors.mylist.MyListUseCase;
import com.zalnono.f1.interactors.network.NetworkInspector;
import com.zalnono.f1.interactors.notifications.NotificationSettingsRepo;
import com.zalnono.f1.interactors.notifications.PushNotificationAnalyticsInteractor;
import com.zalnono.f1.interactors.playback.ChannelsMetadataProviderImpl_Factory;
import com.zalnono.f1.interactors.playback.PlayResumeUseCase;
import com.zalnono.f1.interactors.playback.PlaybackUseCase;
import com.zalnono.f1.interactors.playback.RequestPlaybackUseCase;
import com.zalnono.f1.interactors.playback.RequestPlaybackUseCase_Factory;
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider;
import com.zalnono.f1.interactors.proposition.PropositionPageDataProviderImpl;
import com.zalnono.f1.interactors.proposition.PropositionPageDataProviderImpl_Factory;
import com.zalnono.f1.interactors.service.AppPermissionService;
import com.zalnono.f1.interactors.service.SfmcAppService;
import com.zalnono.f1.interactors.subscription.wdget.SubscriptionsUseCase;
import com.zalnono.f1.interactors.subscription.wdget.AppleSyndicationDetectionUseCase_Factory;
import com.zalnono.f1.interactors.applesyndication.AppleSyndicationHelper_Factory;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.interactors.valueProviders.DefaultGridSpacerInPixels;
import com.zalnono.f1.interactors.valueProviders.DefaultHorizontalSpacerInPixels;
import com.zalnono.f1.interactors.valueProviders.EdgeOffsetInPixels;
import com.zalnono.f1.interactors.valueProviders.EnhanceRailLargeItemSpanSize;
import com.zalnono.f1.interactors.valueProviders.EnhanceRailMediumItemSpanSize;
import com.zalnono.f1.interactors.valueProviders.EnhanceRailSmallItemSpanSize;
import com.zalnono.f1.interactors.valueProviders.EnhancedRailColumns;
import com.zalnono.f1.interactors.valueProviders.EnhancedRailSpanSizeProvider;
import com.zalnono.f1.interactors.valueProviders.GridRowSpacerProvider;
import com.zalnono.f1.interactors.valueProviders.GridSimplePosterSpacerInPixels;
import com.zalnono.f1.interactors.valueProviders.GridSimpleThumbnailSpacerInPixels;
import com.zalnono.f1.interactors.valueProviders.InPlayerRailSpacerInPixels;
import com.zalnono.f1.interactors.valueProviders.RailItemSpacerProvider;
import com.zalnono.f1.interactors.valueProviders.SimpleVerticalGridItemSpanSize;
import com.zalnono.f1.interactors.valueProviders.VerticalGridSpanSize;
import com.zalnono.f1.interactors.verify_email.VerifyTriggerUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.model.RequestFactory;
import com.zalnono.f1.net.model.RequestFactory_Factory;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.SubtitleStylesRepository;
import com.zalnono.f1.repository.NotificationPreferencesManager;
import com.zalnono.f1.repository.SessionRepository;
import com.zalnono.f1.repository.SubtitleStylingPreferenceManager;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.applesyndication.AppleSyndicationOnboardingActivity;
import com.zalnono.f1.ui.applesyndication.AppleSyndicationOnboardingActivity_MembersInjector;
import com.zalnono.f1.ui.applesyndication.AppleSyndicationOnboardingViewModel;
import com.zalnono.f1.ui.applesyndication.AppleSyndicationOnboardingViewModel_Factory;
import com.zalnono.f1.ui.PlayerLiveNowView;
import com.zalnono.f1.ui.PlayerLiveNowView_MembersInjector;
import com.zalnono.f1.ui.browse.RailsNavigationPresenter;
import com.zalnono.f1.ui.browse.RailsNavigationPresenter_Factory;
import com.zalnono.f1.ui.browse.RailsNavigationPresenter_MembersInjector;
import com.zalnono.f1.ui.browse.RailsNavigationViewModel;
import com.zalnono.f1.ui.browse.RailsNavigationViewModel_Factory;
import com.zalnono.f1.ui.browse.adapter.ExploreMoreViewHolder;
import com.zalnono.f1.ui.browse.adapter.ExploreMoreViewHolder_MembersInjector;
import com.zalnono.f1.ui.browse.adapter.ItemPageContentAdapterFactoryImpl;
import com.zalnono.f1.ui.browse.adapter.PageViewHolder;
import com.zalnono.f1.ui.browse.adapter.PageViewHolder_MembersInjector;
import com.zalnono.f1.ui.browse.adapter.RailContentAdapter;
import com.zalnono.f1.ui.browse.adapter.RailContentAdapter_MembersInjector;
import com.zalnono.f1.ui.browse.adapter.SearchPageContentAdapterFactoryImpl;
import com.zalnono.f1.ui.browse.adapter.WeekendScheduleViewHolder;
import com.zalnono.f1.ui.browse.adapter.WeekendScheduleViewHolder_MembersInjector;
import com.zalnono.f1.ui.browse.adapter.schedule.InteractiveScheduleViewHolder;
import com.zalnono.f1.ui.browse.adapter.schedule.InteractiveScheduleViewHolder_MembersInjector;
import com.zalnono.f1.ui.browse.adapter.viewHolder.CarouselPromotionItemViewHolder;
import com.zalnono.f1.ui.browse.adapter.viewHolder.CarouselPromotionItemViewHolder_MembersInjector;
import com.zalnono.f1.ui.browse.page.ActionPageActivity;
import com.zalnono.f1.ui.browse.page.ActionPageActivity_MembersInjector;
import com.zalnono.f1.ui.browse.page.BrowseFragment;
import com.zalnono.f1.ui.browse.page.BrowseFragment_MembersInjector;
import com.zalnono.f1.ui.browse.page.BrowseViewModel;
import com.zalnono.f1.ui.browse.page.BrowseViewModel_Factory;
import com.zalnono.f1.ui.browse.search.SearchActivity;
import com.zalnono.f1.ui.browse.search.SearchActivity_MembersInjector;
import com.zalnono.f1.ui.browse.search.SearchViewModel;
import com.zalnono.f1.ui.browse.search.SearchViewModel_Factory;
import com.zalnono.f1.ui.details.ContentDetailActivity;
import com.zalnono.f1.ui.details.ContentDetailActivity_MembersInjector;
import com.zalnono.f1.ui.details.ContentDetailPresenter;
import com.zalnono.f1.ui.details.ContentDetailPresenter_Factory;
import com.zalnono.f1.ui.details.ContentDetailPresenter_MembersInjector;
import com.zalnono.f1.ui.details.VideoPageActivity;
import com.zalnono.f1.ui.details.VideoPageActivity_MembersInjector;
import com.zalnono.f1.ui.dialog.NoConnectionDialogFactory;
import com.zalnono.f1.ui.dialog.SubscribeDialogFactory;
import com.zalnono.f1.ui.dialog.UpsellDialogFactory;
import com.zalnono.f1.ui.dialog.WatchLiveDialogFactory;
import com.zalnono.f1.ui.player.NextPlaybackViewModel;
import com.zalnono.f1.ui.player.NextPlaybackViewModel_Factory;
import com.zalnono.f1.ui.player.PlayerActivity;
import com.zalnono.f1.ui.player.PlayerActivity_MembersInjector;
import com.zalnono.f1.ui.player.PlayerLayoutHolderImpl;
import com.zalnono.f1.ui.player.PlayerLayoutHolderImpl_MembersInjector;
import com.zalnono.f1.ui.player.PlayerPresenter;
import com.zalnono.f1.ui.player.PlayerPresenter_Factory;
import com.zalnono.f1.ui.player.PlayerTypeOverlayAssistant;
import com.zalnono.f1.ui.player.PlayerTypeOverlayAssistant_Factory;
import com.zalnono.f1.ui.player.TiledPlayerViewHolderFactory;
import com.zalnono.f1.ui.player.TiledPlayerViewHolderFactoryImpl;
import com.zalnono.f1.ui.player.TiledPlayerViewHolderFactoryImpl_Factory;
import com.zalnono.f1.ui.player.UpNextContentTray;
import com.zalnono.f1.ui.player.UpNextContentTray_MembersInjector;
import com.zalnono.f1.ui.proposition.PropositionActivityEnhanced;
import com.zalnono.f1.ui.proposition.PropositionActivityEnhanced_MembersInjector;
import com.zalnono.f1.ui.proposition.PropositionViewModel;
import com.zalnono.f1.ui.proposition.PropositionViewModel_Factory;
import com.zalnono.f1.ui.registration.RegistrationActivity;
import com.zalnono.f1.ui.registration.RegistrationActivity_MembersInjector;
import com.zalnono.f1.ui.registration.RegistrationContract;
import com.zalnono.f1.ui.registration.RegistrationPresenter;
import com.zalnono.f1.ui.registration.RegistrationPresenter_Factory;
import com.zalnono.f1.ui.settings.AboutActivity;
import com.zalnono.f1.ui.settings.AboutActivity_MembersInjector;
import com.zalnono.f1.ui.settings.AboutViewModel;
import com.zalnono.f1.ui.settings.AboutViewModel_Factory;
import com.zalnono.f1.ui.settings.LanguageSettingsActivity;
import com.zalnono.f1.ui.settings.LanguageSettingsActivity_MembersInjector;
import com.zalnono.f1.ui.settings.LanguageSettingsViewModel;
import com.zalnono.f1.ui.settings.LanguageSettingsViewModel_Factory;
import com.zalnono.f1.ui.settings.MyAccountActivity;
import com.zalnono.f1.ui.settings.MyAccountActivity_MembersInjector;
import com.zalnono.f1.ui.settings.MyAccountViewModel;
import com.zalnono.f1.ui.settings.MyAccountViewModel_Factory;
import com.zalnono.f1.ui.settings.QuickSubscriptionCancelActivity;
import com.zalnono.f1.ui.settings.QuickSubscriptionCancelActivity_MembersInjector;
import com.zalnono.f1.ui.settings.SettingsFragment;
import com.zalnono.f1.ui.settings.SettingsFragment_MembersInjector;
import com.zalnono.f1.ui.settings.SettingsViewModel;
import com.zalnono.f1.ui.settings.SettingsViewModel_Factory;
import com.zalnono.f1.ui.settings.notifications.NotificationOnboardViewModel;
import com.zalnono.f1.ui.settings.notifications.NotificationOnboardViewModel_Factory;
import com.zalnono.f1.ui.settings.notifications.NotificationSettingsActivity;
import com.zalnono.f1.ui.settings.notifications.NotificationSettingsActivity_MembersInjector;
import com.zalnono.f1.ui.settings.notifications.NotificationSettingsViewModel;
import com.zalnono.f1.ui.settings.notifications.NotificationSettingsViewModel_Factory;
import com.zalnono.f1.ui.settings.notifications.NotificationsOnboardActivity;
import com.zalnono.f1.ui.settings.notifications.NotificationsOnboardActivity_MembersInjector;
import com.zalnono.f1.ui.subscription.PropositionActivity;
import com.zalnono.f1.ui.subscription.PropositionActivity_MembersInjector;
import com.zalnono.f1.ui.subscription.PropositionContract;
import com.zalnono.f1.ui.subscription.PropositionPresenter;
import com.zalnono.f1.ui.subscription.PropositionPresenter_Factory;
import com.zalnono.f1.ui.subscription.ReviewActivity;
import com.zalnono.f1.ui.subscription.ReviewActivity_MembersInjector;
import com.zalnono.f1.ui.subscription.ReviewContract;
import com.zalnono.f1.ui.subscription.ReviewPresenter;
import com.zalnono.f1.ui.subscription.ReviewPresenter_Factory;
import com.zalnono.f1.ui.subscription.WelcomeActivity;
import com.zalnono.f1.ui.subscription.WelcomeActivity_MembersInjector;
import com.zalnono.f1.ui.subscription.WelcomeContract;
import com.zalnono.f1.ui.subscription.WelcomePresenter;
import com.zalnono.f1.ui.subscription.WelcomePresenter_Factory;
import com.zalnono.f1.ui.tiledmediaplayer.config.DrmConfigFactory;
import com.zalnono.f1.ui.tiledmediaplayer.PlayerLoadingTimeoutDetectorFactory;
import com.zalnono.f1.ui.tiledmediaplayer.PreferredAudioTrack;
import com.zalnono.f1.ui.tiledmediaplayer.config.TelemetryConfigFactory;
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivity;
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerActivity_MembersInjector;
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerCastDelegateMobileFactory;
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerFactory;
import com.zalnono.f1.ui.tiledmediaplayer.TiledPlayerFactoryMobile;
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerAnalyticsFactory_Factory;
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel;
import com.zalnono.f1.ui.tiledmediaplayer.viewmodel.TiledPlayerViewModel_Factory;
import com.zalnono.f1.ui.upgrades.UpgradesActivity;
import com.zalnono.f1.ui.upgrades.UpgradesActivity_MembersInjector;
import com.zalnono.f1.interactors.upgrades.UpgradesDataProviderImpl_Factory;
import com.zalnono.f1.ui.upgrades.UpgradeConfirmationPageViewModel;
import com.zalnono.f1.ui.upgrades.UpgradeConfirmationPageViewModel_Factory;
import com.zalnono.f1.ui.upgrades.UpgradesActivityViewModel;
import com.zalnono.f1.ui.upgrades.UpgradesActivityViewModel_Factory;
import com.zalnono.f1.ui.upgrades.UpgradesPageViewModel;
import com.zalnono.f1.ui.upgrades.UpgradesPageViewModel_Factory;
import com.zalnono.f1.ui.upgrades.UpgradesConfirmationPageFragment;
import com.zalnono.f1.ui.upgrades.UpgradesConfirmationPageFragment_MembersInjector;
import com.zalnono.f1.ui.upgrades.UpgradesPageFragment;
import com.zalnono.f1.ui.upgrades.UpgradesPageFragment_MembersInjector;
import com.zalnono.f1.ui.upnext.UpNextEndScreenView;
import com.zalnono.f1.ui.upnext.UpNextEndScreenView_MembersInjector;
import com.zalnono.f1.utils.ContentTranslator;
import com.zalnono.f1.utils.IdExtractor;
import com.zalnono.f1.utils.IdExtractor_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Both warnings are suppressed because initialize casts typed providers to the raw Provider type.
 * It does so to bind an implementation provider to an interface field and to put differently typed
 * view model providers into one map of ViewModel providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMobileComponent {
  // The constructor is private, so the class is never instantiated; factory() is the only way in.
  private DaggerMobileComponent() {
  }

  // Returns a new stateless Factory on each call. Calling it twice is harmless, but each create()
  // on either result builds an independent component with its own scoped instances.
  public static MobileComponent.Factory factory() {
    return new Factory();
  }

  // Factory takes the two externally supplied dependencies. It builds the analytics module itself,
  // so callers cannot swap it.
  private static final class Factory implements MobileComponent.Factory {
    @Override
    public MobileComponent create(AppComponent appComponent, AppServicesModule appServicesModule) {
      // Fails at creation time with a NullPointerException rather than later, when some provider
      // or inject method first dereferences a null component.
      Preconditions.checkNotNull(appComponent);
      // Same early check for the services module. initialize hands this module to the SFMC service
      // factory, which would otherwise fail only on first use.
      Preconditions.checkNotNull(appServicesModule);
      // A fresh MobileAnalyticsModule is made per component, so the two notification interactors
      // that initialize scopes from it are per component too, not shared between components.
      return new MobileComponentImpl(appServicesModule, new MobileAnalyticsModule(), appComponent);
    }
  }

  // Holds the provider graph and implements every MobileComponent getter and inject method. Values
  // come from three sources: direct AppComponent calls, which are not cached here;
  // DoubleCheck-wrapped providers, which cache one instance per component; and plain factory
  // providers, which build a new object on each get().
  private static final class MobileComponentImpl implements MobileComponent {
    /**
     * Upstream component that supplies nearly every leaf dependency. The direct getters, the
     * private helper builders and the inject methods call it on every use, so any caching of those
     * values is up to AppComponent.
     */
    private final AppComponent appComponent;

    private final MobileComponentImpl mobileComponentImpl = this;

    /**
     * Scoped by DoubleCheck in initialize, so getSfmcService() and both notification view models
     * share one instance per component.
     */
    private Provider<SfmcAppService> provideSfmcAppServiceProvider;

    /**
     * Forwards to AppComponent on each get(). Through this field, device info feeds the
     * proposition data provider, PropositionViewModel, RequestFactory, the settings, my-account
     * and upgrades data paths, and the Apple syndication onboarding view model.
     */
    private Provider<DeviceInfo> getDeviceInfoProvider;

    private Provider<Configuration> getConfigurationProvider;

    private Provider<SessionService> getSessionServiceProvider;

    private Provider<Headers.Builder> getHeadersBuilderProvider;

    private Provider<SubscriptionsUseCase> getSubscriptionsUseCaseProvider;

    /**
     * Unscoped factory for the concrete proposition page data provider. It is not used directly;
     * it is only the source that bindPropositionPageDataProvider wraps.
     */
    private Provider<PropositionPageDataProviderImpl> propositionPageDataProviderImplProvider;

    /**
     * DoubleCheck over the concrete factory, exposed as the interface type. PropositionViewModel,
     * RegistrationActivity and ReviewActivity therefore all receive the same
     * PropositionPageDataProvider instance for this component.
     */
    private Provider<PropositionPageDataProvider> bindPropositionPageDataProvider;

    /**
     * Scoped through MobileAnalyticsModule. The first get() builds the interactor from the
     * analytics sender, and getNotificationNewRelicAnalytics() returns that same object
     * afterwards.
     */
    private Provider<PushNotificationNewRelicAnalytics> providesNotificationNewRelicInteractorProvider;

    private Provider<AnalyticsSender> getAnalyticsSenderProvider;

    /**
     * Scoped notification analytics interactor. One instance is shared by
     * NotificationOnboardViewModel, NotificationSettingsViewModel and every
     * NotificationSettingsActivity injected by this component.
     */
    private Provider<PushNotificationAnalyticsInteractor> providesNotificationGAInteractorProvider;

    private Provider<AppPermissionService> getAppPermissionServiceProvider;

    /**
     * Unscoped, so each get() constructs a new PropositionViewModel from the nine providers listed
     * in initialize. It is reached only through the view model map.
     */
    private Provider<PropositionViewModel> propositionViewModelProvider;

    private Provider<LanguageInfoProvider> getLanguageInfoProvider;

    private Provider<NewRelicPurchaseAnalyticsInteractor> getNewRelicPurchaseAnalyticsInteractorProvider;

    private Provider<PurchaseAnalyticsInteractor> getPurchaseAnalyticsInteractorProvider;

    private Provider<NavigationAnalyticsInteractor> getNavigationAnalyticsInteractorProvider;

    private Provider<PropositionEnhancedAnalyticsInteractor> getPropositionEnhancedAnalyticsProvider;

    private Provider<DictionaryRepo> getDictionaryRepoProvider;

    /**
     * The only binding built from RepositoryModule. The first get() needs
     * AppComponent.getContext() to return non-null; the result is then cached.
     */
    private Provider<SubtitleStylesRepository> subtitleStylesRepositoryProvider;

    private Provider<UpgradesPageViewModel> upgradesPageViewModelProvider;

    private Provider<UpgradeConfirmationPageViewModel> upgradeConfirmationPageViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<MyAccountViewModel> myAccountViewModelProvider;

    private Provider<StaticTextService> getStaticTextServiceProvider;

    private Provider<RequestFactory> requestFactoryProvider;

    private Provider<FooterUseCaseImpl> footerUseCaseImplProvider;

    /**
     * Scoped FooterUseCase bound from FooterUseCaseImpl. SettingsViewModel and AboutViewModel
     * share the one instance, so any footer state it holds is common to both.
     */
    private Provider<FooterUseCase> bindProvider;

    private Provider<AuthenticationUseCase> getAuthenticationUseCaseProvider;

    private Provider<AppleSyndicationOnboardingViewModel> appleSyndicationOnboardingViewModelProvider;

    /**
     * Raw-typed provider of the Map from view model class to view model provider. The raw type
     * allows the mixed-type puts in initialize; its only consumer is the view model factory
     * provider.
     */
    private Provider mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Scoped, so every activity and fragment injected with a view model factory receives the same
     * MobileViewModelFactory object.
     */
    private Provider<MobileViewModelFactory> mobileViewModelFactoryProvider;

    /**
     * Unscoped factory for the subscription presenter. It is kept only as the source for the
     * scoped interface binding below.
     */
    private Provider<PropositionPresenter> propositionPresenterProvider;

    /**
     * DoubleCheck-scoped presenter binding. Every PropositionActivity injected by this component
     * gets the same presenter object, so any state it keeps carries over between activity
     * instances.
     */
    private Provider<PropositionContract.Presenter> bindPropositionPresenterProvider;

    private Provider<BillingProvider> getBillingProvider;

    private Provider<CountryRepository> getCountryRepositoryProvider;

    private Provider<GetCountriesInteractor> getCountriesInteractorProvider;

    private Provider<GetCountryFromServer> getCountryFromServerProvider;

    /**
     * Unscoped registration presenter factory, wrapped by the scoped binding below.
     */
    private Provider<RegistrationPresenter> registrationPresenterProvider;

    /**
     * Scoped registration presenter. A recreated RegistrationActivity receives the same presenter
     * as the previous instance while this component lives.
     */
    private Provider<RegistrationContract.Presenter> bindRegistrationPresenterProvider;

    private Provider<WelcomePresenter> welcomePresenterProvider;

    /**
     * Scoped welcome presenter, shared by every WelcomeActivity this component injects.
     */
    private Provider<WelcomeContract.Presenter> bindWelcomePresenterProvider;

    private Provider<VerifyTriggerUseCase> getVerifyTriggerUseCaseProvider;

    private Provider<ReviewPresenter> reviewPresenterProvider;

    /**
     * Scoped review presenter, shared by every ReviewActivity this component injects.
     */
    private Provider<ReviewContract.Presenter> bindReviewPresenterProvider;

    private Provider<DiagnosticsPreferencesManager> getDiagnosticsPreferencesManagerProvider;

    /**
     * Unscoped, so each get() makes a new PlayerTypeOverlayAssistant. Its only consumer is the
     * tiled player view holder factory; PlayerLayoutHolderImpl gets its own assistant from the
     * private helper method instead.
     */
    private Provider<PlayerTypeOverlayAssistant> playerTypeOverlayAssistantProvider;

    private Provider<TiledPlayerViewHolderFactoryImpl> tiledPlayerViewHolderFactoryImplProvider;

    /**
     * Scoped. Every TiledPlayerActivity gets the same view holder factory, and with it the overlay
     * assistant that factory captured on first creation.
     */
    private Provider<TiledPlayerViewHolderFactory> bindTiledPlayerViewHolderFactoryProvider;

    private Provider<NotificationSettingsRepo> getNotificationSettingsRepoProvider;

    private Provider<LocationUseCase> getLocationUseCaseProvider;

    private Provider<ConsentRelatedFeatureToggle> getConsentRelatedFeatureToggleProvider;

    private Provider<BaseApplication> getBaseApplicationProvider;

    private Provider<AboutViewModel> aboutViewModelProvider;

    private Provider<LanguageSettingsViewModel> languageSettingsViewModelProvider;

    private Provider<NotificationPreferencesManager> getNotificationPreferencesManagerProvider;

    private Provider<NotificationOnboardViewModel> notificationOnboardViewModelProvider;

    private Provider<NotificationSettingsViewModel> notificationSettingsViewModelProvider;

    private Provider<ComposerUseCase> getComposerUseCaseProvider;

    private Provider<NetworkInspector> getNetworkInspectorProvider;

    private Provider<MyListUseCase> getMyListUseCaseProvider;

    private Provider<EntitlementUseCase> getEntitlementUseCaseProvider;

    private Provider<VideoPlayerAnalyticsInteractor> getVideoPlayerAnalyticsInteractorProvider;

    private Provider<BrowseViewModel> browseViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<RailsNavigationViewModel> railsNavigationViewModelProvider;

    private Provider<PlayResumeUseCase> getPlayResumeUseCaseProvider;

    private Provider<PlaybackUseCase> getPlaybackUseCaseProvider;

    private Provider<ErrorCollector> getErrorCollectorProvider;

    /**
     * Unscoped. TiledPlayerViewModel receives this provider, not an instance, so each new
     * TiledPlayerViewModel gets its own RequestPlaybackUseCase.
     */
    private Provider<RequestPlaybackUseCase> requestPlaybackUseCaseProvider;

    private Provider<BitmovinAnalyticsInteractor> getBitmovinAnalyticsInteractorProvider;

    private Provider<AppRatingEventConsumer> getAppRatingEventConsumerProvider;

    /**
     * Unscoped player view model provider. Its dependency list includes several provider objects
     * created inline in initialize that are not stored in fields.
     */
    private Provider<TiledPlayerViewModel> tiledPlayerViewModelProvider;

    private Provider<UpNextAnalyticsInteractor> getUpNextAnalyticsInteractorProvider;

    private Provider<LiveNowPolling> getLiveNowPollingProvider;

    private Provider<NextPlaybackViewModel> nextPlaybackViewModelProvider;

    /**
     * The component is built in one pass: the appComponent field is set first, then initialize
     * wires every provider field. After the constructor returns, all getters and inject methods
     * are usable.
     */
    private MobileComponentImpl(AppServicesModule appServicesModuleParam, MobileAnalyticsModule mobileAnalyticsModuleParam, AppComponent appComponentParam) {
      // Assigned before initialize for the later getters and inject methods; initialize itself
      // reads only the parameter, not this field.
      this.appComponent = appComponentParam;
      initialize(appServicesModuleParam, mobileAnalyticsModuleParam, appComponentParam);

    }

    /**
     * Builds a new PlayerTypeOverlayAssistant on each call, straight from AppComponent. It is
     * independent of playerTypeOverlayAssistantProvider, so PlayerLayoutHolderImpl does not share
     * an assistant with the tiled player view holder factory.
     */
    private PlayerTypeOverlayAssistant playerTypeOverlayAssistant() {
      return new PlayerTypeOverlayAssistant(Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
    }

    /**
     * Constructed through the factory's static newInstance with the current playback use case.
     * Each PlayerActivity injection gets a new presenter, unlike the scoped subscription
     * presenters.
     */
    private PlayerPresenter playerPresenter() {
      return PlayerPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.getPlaybackUseCase()));
    }

    /**
     * Constructor injection comes first, then member injection adds the configuration field.
     * Skipping the injectRailsNavigationPresenter wrapper would leave that field unset.
     * BrowseFragment, VideoPageActivity and ContentDetailActivity each receive a separate
     * presenter.
     */
    private RailsNavigationPresenter railsNavigationPresenter() {
      return injectRailsNavigationPresenter(RailsNavigationPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getNetworkInspector()), Preconditions.checkNotNullFromComponent(appComponent.getComposerUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getBaseApplication())));
    }

    /**
     * Each call builds a new dialog factory around the current dictionary; callers such as
     * BrowseFragment and VideoPageActivity get their own copy.
     */
    private SubscribeDialogFactory subscribeDialogFactory() {
      return new SubscribeDialogFactory(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
    }

    private UpsellDialogFactory upsellDialogFactory() {
      return new UpsellDialogFactory(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
    }

    /**
     * Builds the content adapter factory used by BrowseFragment, a new one per injection, from the
     * images provider, dictionary and device info.
     */
    private ItemPageContentAdapterFactoryImpl itemPageContentAdapterFactoryImpl() {
      return new ItemPageContentAdapterFactoryImpl(Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()), Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
    }

    /**
     * Called from five inject methods, so each of those targets holds a distinct
     * WatchLiveDialogFactory instance.
     */
    private WatchLiveDialogFactory watchLiveDialogFactory() {
      return new WatchLiveDialogFactory(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
    }

    /**
     * Built from Android resources on each call; PageViewHolder is the only consumer.
     */
    private EdgeOffsetInPixels edgeOffsetInPixels() {
      return new EdgeOffsetInPixels(Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    private GridSimplePosterSpacerInPixels gridSimplePosterSpacerInPixels() {
      return new GridSimplePosterSpacerInPixels(Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    private GridSimpleThumbnailSpacerInPixels gridSimpleThumbnailSpacerInPixels() {
      return new GridSimpleThumbnailSpacerInPixels(Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    private DefaultHorizontalSpacerInPixels defaultHorizontalSpacerInPixels() {
      return new DefaultHorizontalSpacerInPixels(Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    private InPlayerRailSpacerInPixels inPlayerRailSpacerInPixels() {
      return new InPlayerRailSpacerInPixels(Preconditions.checkNotNullFromComponent(appComponent.getResources()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
    }

    private DefaultGridSpacerInPixels defaultGridSpacerInPixels() {
      return new DefaultGridSpacerInPixels(Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    /**
     * Combines five spacer value objects, each built anew from resources (and, for the in-player
     * rail spacer, device info), into one RailItemSpacerProvider per PageViewHolder injection.
     */
    private RailItemSpacerProvider railItemSpacerProvider() {
      return new RailItemSpacerProvider(gridSimplePosterSpacerInPixels(), gridSimpleThumbnailSpacerInPixels(), defaultHorizontalSpacerInPixels(), inPlayerRailSpacerInPixels(), defaultGridSpacerInPixels());
    }

    private GridRowSpacerProvider gridRowSpacerProvider() {
      return new GridRowSpacerProvider(Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    /**
     * Each of the three span-size builders creates its own EnhancedRailColumns, so the large,
     * medium and small span sizes never share a columns object.
     */
    private EnhanceRailLargeItemSpanSize enhanceRailLargeItemSpanSize() {
      return new EnhanceRailLargeItemSpanSize(new EnhancedRailColumns());
    }

    private EnhanceRailMediumItemSpanSize enhanceRailMediumItemSpanSize() {
      return new EnhanceRailMediumItemSpanSize(new EnhancedRailColumns(), Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    private EnhanceRailSmallItemSpanSize enhanceRailSmallItemSpanSize() {
      return new EnhanceRailSmallItemSpanSize(new EnhancedRailColumns(), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()), Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    /**
     * Groups the large, medium and small span sizes into one provider. Building it makes three new
     * EnhancedRailColumns instances and reads resources twice and device info once.
     */
    private EnhancedRailSpanSizeProvider enhancedRailSpanSizeProvider() {
      return new EnhancedRailSpanSizeProvider(enhanceRailLargeItemSpanSize(), enhanceRailMediumItemSpanSize(), enhanceRailSmallItemSpanSize());
    }

    private VerticalGridSpanSize verticalGridSpanSize() {
      return new VerticalGridSpanSize(Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()), Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    /**
     * Used by both PageViewHolder and RailContentAdapter, each receiving a separately built
     * instance.
     */
    private SimpleVerticalGridItemSpanSize simpleVerticalGridItemSpanSize() {
      return new SimpleVerticalGridItemSpanSize(Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()), Preconditions.checkNotNullFromComponent(appComponent.getResources()));
    }

    /**
     * Wraps the dictionary; RailContentAdapter and VideoPageActivity each get a new translator per
     * injection.
     */
    private ContentTranslator contentTranslator() {
      return new ContentTranslator(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
    }

    /**
     * The search-page counterpart of the item page adapter factory. It takes the same three inputs
     * in a different constructor order: dictionary, images provider, device info.
     */
    private SearchPageContentAdapterFactoryImpl searchPageContentAdapterFactoryImpl() {
      return new SearchPageContentAdapterFactoryImpl(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()), Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()), Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
    }

    /**
     * Runs constructor injection with twelve AppComponent values and then member injection for
     * configuration and entitlement. Both phases are needed for a fully set up presenter;
     * VideoPageActivity and ContentDetailActivity each get a new one.
     */
    private ContentDetailPresenter contentDetailPresenter() {
      return injectContentDetailPresenter(ContentDetailPresenter_Factory.newInstance(Preconditions.checkNotNullFromComponent(appComponent.getPlaybackUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getAppRatingAnalyticsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getComposerUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getMyListUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getNetworkInspector()), Preconditions.checkNotNullFromComponent(appComponent.getBaseApplication()), Preconditions.checkNotNullFromComponent(appComponent.getVerifyTriggerUseCase()), Preconditions.checkNotNullFromComponent(appComponent.getMyListAnalyticsInteractor()), Preconditions.checkNotNullFromComponent(appComponent.getAppRatingDialogTypeProvider()), Preconditions.checkNotNullFromComponent(appComponent.getAppRatingEventConsumer())));
    }

    private NoConnectionDialogFactory noConnectionDialogFactory() {
      return new NoConnectionDialogFactory(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
    }

    /**
     * DRM config reads the shared headers builder from AppComponent. tiledPlayerFactory also
     * passes the headers builder separately, so AppComponent.getHeadersBuilder is called twice per
     * build.
     */
    private DrmConfigFactory drmConfigFactory() {
      return new DrmConfigFactory(Preconditions.checkNotNullFromComponent(appComponent.getHeadersBuilder()));
    }

    /**
     * Telemetry setup combines configuration, the package name, the consent toggle and the
     * location use case; any of them returning null aborts the whole tiled player factory build.
     */
    private TelemetryConfigFactory telemetryConfigFactory() {
      return new TelemetryConfigFactory(Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()), Preconditions.checkNotNullFromComponent(appComponent.getPackageName()), Preconditions.checkNotNullFromComponent(appComponent.getConsentRelatedFeatureToggle()), Preconditions.checkNotNullFromComponent(appComponent.getLocationUseCase()));
    }

    /**
     * This helper is not called from the tiled player factory or anywhere else shown in this
     * class.
     */
    private PlayerLoadingTimeoutDetectorFactory playerLoadingTimeoutDetectorFactory() {
      return new PlayerLoadingTimeoutDetectorFactory(Preconditions.checkNotNullFromComponent(appComponent.getNetworkInspector()), Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
    }

    private PreferredAudioTrack preferredAudioTrack() {
      return new PreferredAudioTrack(Preconditions.checkNotNullFromComponent(appComponent.getLanguageInfoProvider()));
    }

    /**
     * Assembles the mobile tiled player factory from new DRM, telemetry, audio-track and
     * cast-delegate factories. Configuration is read twice and the consent toggle twice, once for
     * telemetry and once for the cast delegate, and each TiledPlayerActivity injection repeats the
     * whole build.
     */
    private TiledPlayerFactory tiledPlayerFactory() {
      return new TiledPlayerFactoryMobile(Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()), drmConfigFactory(), telemetryConfigFactory(), preferredAudioTrack(), new TiledPlayerCastDelegateMobileFactory(Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()), Preconditions.checkNotNullFromComponent(appComponent.getConsentRelatedFeatureToggle())), Preconditions.checkNotNullFromComponent(appComponent.getHeadersBuilder()), Preconditions.checkNotNullFromComponent(appComponent.getEnhancedAudioUseCase()));
    }

    /**
     * Wiring order matters here: a factory's create() captures the provider references it is given
     * at that moment. Each field must therefore be assigned before any later line passes it along;
     * a field read while still null would be stored as null inside that factory and fail only on
     * first get().
     */
    private void initialize(final AppServicesModule appServicesModuleParam,
        final MobileAnalyticsModule mobileAnalyticsModuleParam, final AppComponent appComponentParam) {
      // Assigned first because both notification interactor factories and the Apple syndication
      // analytics factory capture this provider.
      this.getAnalyticsSenderProvider = new GetAnalyticsSenderProvider(appComponentParam);
      // MobileAnalyticsModule supplies the push notification analytics interactor; DoubleCheck
      // makes it one per component.
      this.providesNotificationNewRelicInteractorProvider = DoubleCheck.provider(MobileAnalyticsModule_ProvidesNotificationNewRelicInteractorFactory.create(mobileAnalyticsModuleParam, getAnalyticsSenderProvider));
      // The SFMC service needs only the services module, no other provider, so it can be wired at
      // any point before the notification view models.
      this.provideSfmcAppServiceProvider = DoubleCheck.provider(AppServicesModule_ProvideSfmcAppServiceFactory.create(appServicesModuleParam));
      this.getDeviceInfoProvider = new GetDeviceInfoProvider(appComponentParam);
      this.getConfigurationProvider = new GetConfigurationProvider(appComponentParam);
      this.getSessionServiceProvider = new GetSessionServiceProvider(appComponentParam);
      this.getHeadersBuilderProvider = new GetHeadersBuilderProvider(appComponentParam);
      this.getSubscriptionsUseCaseProvider = new GetSubscriptionsUseCaseProvider(appComponentParam);
      // Captures five providers that must already be set: configuration, session service, headers
      // builder, subscriptions use case and device info.
      this.propositionPageDataProviderImplProvider = PropositionPageDataProviderImpl_Factory.create(getConfigurationProvider, getSessionServiceProvider, getHeadersBuilderProvider, getSubscriptionsUseCaseProvider, getDeviceInfoProvider);
      // The raw cast lets the Impl-typed provider stand in for the interface-typed field;
      // DoubleCheck then caches the first instance.
      this.bindPropositionPageDataProvider = DoubleCheck.provider((Provider) propositionPageDataProviderImplProvider);
      this.getBillingProvider = new GetBillingProviderProvider(appComponentParam);
      this.getAuthenticationUseCaseProvider = new GetAuthenticationUseCaseProvider(appComponentParam);
      this.getNewRelicPurchaseAnalyticsInteractorProvider = new GetNewRelicPurchaseAnalyticsInteractorProvider(appComponentParam);
      this.getPurchaseAnalyticsInteractorProvider = new GetPurchaseAnalyticsInteractorProvider(appComponentParam);
      this.getNavigationAnalyticsInteractorProvider = new GetNavigationAnalyticsInteractorProvider(appComponentParam);
      this.getPropositionEnhancedAnalyticsProvider = new GetPropositionEnhancedAnalyticsProvider(appComponentParam);
      // Uses the scoped page data provider, not the unscoped Impl factory, so the view model and
      // the registration and review screens share one data provider.
      this.propositionViewModelProvider = PropositionViewModel_Factory.create(getDeviceInfoProvider, bindPropositionPageDataProvider, getBillingProvider, getSubscriptionsUseCaseProvider, getAuthenticationUseCaseProvider, getNewRelicPurchaseAnalyticsInteractorProvider, getPurchaseAnalyticsInteractorProvider, getNavigationAnalyticsInteractorProvider, getPropositionEnhancedAnalyticsProvider);
      this.getDictionaryRepoProvider = new GetDictionaryRepoProvider(appComponentParam);
      // Deferred through a lambda, so neither the module nor the Context lookup runs until the
      // first get(). DoubleCheck then caches the repository, so the module is created at most once
      // per component.
      this.subtitleStylesRepositoryProvider = DoubleCheck.provider(() -> new RepositoryModule().providesSubtitleStylesRepository(Preconditions.checkNotNullFromComponent(appComponentParam.getContext())));
      this.getLanguageInfoProvider = new GetLanguageInfoProviderProvider(appComponentParam);
      // RequestFactory depends on language info, device info and authentication; the language
      // provider is assigned on the line just before for that reason.
      this.requestFactoryProvider = RequestFactory_Factory.create(getLanguageInfoProvider, getDeviceInfoProvider, getAuthenticationUseCaseProvider);
      this.getStaticTextServiceProvider = new GetStaticTextServiceProvider(appComponentParam);
      // Captures requestFactoryProvider, which is unscoped, so every new FooterUseCaseImpl would
      // get a fresh RequestFactory. The scoped binding on the next line limits this to one.
      this.footerUseCaseImplProvider = FooterUseCaseImpl_Factory.create(requestFactoryProvider, getHeadersBuilderProvider, getStaticTextServiceProvider);
      // Field name aside, this is the scoped FooterUseCase shared by SettingsViewModel and
      // AboutViewModel.
      this.bindProvider = DoubleCheck.provider((Provider) footerUseCaseImplProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(getConfigurationProvider, getDictionaryRepoProvider, getAuthenticationUseCaseProvider, bindProvider, getNavigationAnalyticsInteractorProvider, getDeviceInfoProvider);
      this.getEntitlementUseCaseProvider = new GetEntitlementUseCaseProvider(appComponentParam);
      this.myAccountViewModelProvider = MyAccountViewModel_Factory.create(getConfigurationProvider, getDictionaryRepoProvider, getAuthenticationUseCaseProvider, getEntitlementUseCaseProvider, getDeviceInfoProvider);
      this.getBaseApplicationProvider = new GetBaseApplicationProvider(appComponentParam);
      this.getConsentRelatedFeatureToggleProvider = new GetConsentRelatedFeatureToggleProvider(appComponentParam);
      // About takes the base application and consent toggle, so both providers are assigned on the
      // two lines before.
      this.aboutViewModelProvider = AboutViewModel_Factory.create(getBaseApplicationProvider, getConfigurationProvider, getDictionaryRepoProvider, bindProvider, getConsentRelatedFeatureToggleProvider);
      this.languageSettingsViewModelProvider = LanguageSettingsViewModel_Factory.create(getDictionaryRepoProvider, getLanguageInfoProvider);
      this.getNotificationSettingsRepoProvider = new GetNotificationSettingsRepoProvider(appComponentParam);
      this.getNotificationPreferencesManagerProvider = new GetNotificationPreferencesManagerProvider(appComponentParam);
      this.getAppPermissionServiceProvider = new GetAppPermissionServiceProvider(appComponentParam);
      this.providesNotificationGAInteractorProvider = DoubleCheck.provider(MobileAnalyticsModule_ProvidesNotificationGAInteractorFactory.create(mobileAnalyticsModuleParam, getAnalyticsSenderProvider));
      this.getLocationUseCaseProvider = new GetLocationUseCaseProvider(appComponentParam);
      // The twelve-provider notification onboarding view model captures the SFMC service and
      // notification analytics scoped providers, so every instance it builds shares those two
      // objects.
      this.notificationOnboardViewModelProvider = NotificationOnboardViewModel_Factory.create(getConfigurationProvider, getDictionaryRepoProvider, getNotificationSettingsRepoProvider, getNotificationPreferencesManagerProvider, provideSfmcAppServiceProvider, getAppPermissionServiceProvider, providesNotificationGAInteractorProvider, getNavigationAnalyticsInteractorProvider, getAuthenticationUseCaseProvider, getConsentRelatedFeatureToggleProvider, getLocationUseCaseProvider, getLanguageInfoProvider);
      // Shares the same scoped SFMC service and notification analytics interactor as the
      // onboarding view model, but needs no preferences manager, location or language.
      this.notificationSettingsViewModelProvider = NotificationSettingsViewModel_Factory.create(getDictionaryRepoProvider, getNotificationSettingsRepoProvider, provideSfmcAppServiceProvider, getAppPermissionServiceProvider, providesNotificationGAInteractorProvider, getNavigationAnalyticsInteractorProvider);
      this.getComposerUseCaseProvider = new GetComposerUseCaseProvider(appComponentParam);
      this.getNetworkInspectorProvider = new GetNetworkInspectorProvider(appComponentParam);
      this.getMyListUseCaseProvider = new GetMyListUseCaseProvider(appComponentParam);
      this.getVideoPlayerAnalyticsInteractorProvider = new GetVideoPlayerAnalyticsInteractorProvider(appComponentParam);
      // IdExtractor_Factory.create() has no dependencies; BrowseViewModel receives an IdExtractor
      // from it, while SearchActivity gets one constructed directly.
      this.browseViewModelProvider = BrowseViewModel_Factory.create(getAuthenticationUseCaseProvider, getComposerUseCaseProvider, getNavigationAnalyticsInteractorProvider, getNetworkInspectorProvider, getMyListUseCaseProvider, IdExtractor_Factory.create(), getEntitlementUseCaseProvider, getLocationUseCaseProvider, getVideoPlayerAnalyticsInteractorProvider);
      this.searchViewModelProvider = SearchViewModel_Factory.create(getComposerUseCaseProvider, getEntitlementUseCaseProvider, getNetworkInspectorProvider, getNavigationAnalyticsInteractorProvider);
      this.railsNavigationViewModelProvider = RailsNavigationViewModel_Factory.create(getAuthenticationUseCaseProvider, getNetworkInspectorProvider, getComposerUseCaseProvider, getConfigurationProvider, getBaseApplicationProvider);
      this.getPlayResumeUseCaseProvider = new GetPlayResumeUseCaseProvider(appComponentParam);
      this.getPlaybackUseCaseProvider = new GetPlaybackUseCaseProvider(appComponentParam);
      this.getErrorCollectorProvider = new GetErrorCollectorProvider(appComponentParam);
      // Playback request use case combines playback, authentication and the error collector; it is
      // unscoped and reused only by the tiled player view model.
      this.requestPlaybackUseCaseProvider = RequestPlaybackUseCase_Factory.create(getPlaybackUseCaseProvider, getAuthenticationUseCaseProvider, getErrorCollectorProvider);
      this.getBitmovinAnalyticsInteractorProvider = new GetBitmovinAnalyticsInteractorProvider(appComponentParam);
      this.getAppRatingEventConsumerProvider = new GetAppRatingEventConsumerProvider(appComponentParam);
      this.getVerifyTriggerUseCaseProvider = new GetVerifyTriggerUseCaseProvider(appComponentParam);
      // Several dependencies are built inline for this view model only: CommonTmNewRelicAnalytics
      // from session attributes, playback, steering URL and language; channels metadata from
      // playback; and analytics from the Bitmovin interactor. None are scoped, so each new
      // TiledPlayerViewModel gets new ones. The diagnostics and subtitle style providers here are
      // separate instances from the field assigned later, but forward to the same AppComponent
      // methods.
      this.tiledPlayerViewModelProvider = TiledPlayerViewModel_Factory.create(getPlayResumeUseCaseProvider, getPlaybackUseCaseProvider, requestPlaybackUseCaseProvider, getErrorCollectorProvider, CommonTmNewRelicAnalytics_Factory.create(new GetNewRelicSessionAttributesInteractorProvider(appComponentParam), getPlaybackUseCaseProvider, new GetCurrentPlayerSteeringUrlProvider(appComponentParam), getLanguageInfoProvider), new GetCrashlyticsLogsInteractorProvider(appComponentParam), getAppRatingEventConsumerProvider, getNetworkInspectorProvider, getConfigurationProvider, getVerifyTriggerUseCaseProvider, (Provider) ChannelsMetadataProviderImpl_Factory.create(getPlaybackUseCaseProvider), new GetDiagnosticsPreferencesManagerProvider(appComponentParam), new GetSubtitleStylePreferencesManagerProvider(appComponentParam), TiledPlayerAnalyticsFactory_Factory.create(getBitmovinAnalyticsInteractorProvider));
      this.getUpNextAnalyticsInteractorProvider = new GetUpNextAnalyticsInteractorProvider(appComponentParam);
      this.getLiveNowPollingProvider = new GetLiveNowPollingProvider(appComponentParam);
      // Last view model before the upgrade and Apple syndication ones; it needs the up-next
      // analytics and live-now polling providers assigned on the two lines above.
      this.nextPlaybackViewModelProvider = NextPlaybackViewModel_Factory.create(getComposerUseCaseProvider, getPlaybackUseCaseProvider, getUpNextAnalyticsInteractorProvider, getLiveNowPollingProvider, getNetworkInspectorProvider, getConfigurationProvider);
      // The map is built only after all thirteen view model providers are assigned. The builder
      // size of 13 equals the number of entries; a view model added without a put here cannot be
      // created through MobileViewModelFactory.
      this.upgradesPageViewModelProvider = UpgradesPageViewModel_Factory.create((Provider) UpgradesDataProviderImpl_Factory.create(getConfigurationProvider, getSessionServiceProvider, getHeadersBuilderProvider, getSubscriptionsUseCaseProvider, getBillingProvider, getDictionaryRepoProvider, getDeviceInfoProvider, getNewRelicPurchaseAnalyticsInteractorProvider), getSubscriptionsUseCaseProvider, getNewRelicPurchaseAnalyticsInteractorProvider, getBillingProvider, getEntitlementUseCaseProvider, new GetSessionRepositoryProvider(appComponentParam));
      // Needs only authentication, so one captured provider is enough.
      this.upgradeConfirmationPageViewModelProvider = UpgradeConfirmationPageViewModel_Factory.create(getAuthenticationUseCaseProvider);
      // Creates four separate session repository forwarders, for the view model, the detection use
      // case and the helper. Since they all call AppComponent.getSessionRepository(), what is
      // shared depends on AppComponent. The detection, helper and analytics factories are
      // unscoped, so each new view model gets new ones.
      this.appleSyndicationOnboardingViewModelProvider = AppleSyndicationOnboardingViewModel_Factory.create(getDeviceInfoProvider, getConfigurationProvider, getAuthenticationUseCaseProvider, getEntitlementUseCaseProvider, new GetSessionRepositoryProvider(appComponentParam), AppleSyndicationDetectionUseCase_Factory.create(new GetSessionRepositoryProvider(appComponentParam), getConfigurationProvider, new GetDiagnosticsPreferencesManagerProvider(appComponentParam), getEntitlementUseCaseProvider), AppleSyndicationHelper_Factory.create(getConfigurationProvider, new GetSessionRepositoryProvider(appComponentParam)), AppleSyndicationAnalyticsInteractor_Factory.create(getAnalyticsSenderProvider, getEntitlementUseCaseProvider, getLocationUseCaseProvider));
      // The builder is sized 16 and receives 16 puts, one per view model class; the map's get()
      // returns providers, not instances, so a view model is built only when the factory asks for
      // it. UpgradesActivityViewModel is the only entry with no dependencies. A class missing from
      // this map cannot be produced by MobileViewModelFactory.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(16).put(PropositionViewModel.class, (Provider) propositionViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(MyAccountViewModel.class, (Provider) myAccountViewModelProvider).put(AboutViewModel.class, (Provider) aboutViewModelProvider).put(LanguageSettingsViewModel.class, (Provider) languageSettingsViewModelProvider).put(NotificationOnboardViewModel.class, (Provider) notificationOnboardViewModelProvider).put(NotificationSettingsViewModel.class, (Provider) notificationSettingsViewModelProvider).put(BrowseViewModel.class, (Provider) browseViewModelProvider).put(SearchViewModel.class, (Provider) searchViewModelProvider).put(RailsNavigationViewModel.class, (Provider) railsNavigationViewModelProvider).put(TiledPlayerViewModel.class, (Provider) tiledPlayerViewModelProvider).put(NextPlaybackViewModel.class, (Provider) nextPlaybackViewModelProvider).put(UpgradesActivityViewModel.class, (Provider) UpgradesActivityViewModel_Factory.create()).put(UpgradesPageViewModel.class, (Provider) upgradesPageViewModelProvider).put(UpgradeConfirmationPageViewModel.class, (Provider) upgradeConfirmationPageViewModelProvider).put(AppleSyndicationOnboardingViewModel.class, (Provider) appleSyndicationOnboardingViewModelProvider).build();
      // Wrapped once, so every inject call that hands out a view model factory passes the same
      // object, backed by the map above.
      this.mobileViewModelFactoryProvider = DoubleCheck.provider(MobileViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // The subscription presenter shares the billing, subscription and analytics providers with
      // PropositionViewModel but is built separately.
      this.propositionPresenterProvider = PropositionPresenter_Factory.create(getSubscriptionsUseCaseProvider, getBillingProvider, getAuthenticationUseCaseProvider, getPurchaseAnalyticsInteractorProvider, getNavigationAnalyticsInteractorProvider, getNewRelicPurchaseAnalyticsInteractorProvider);
      this.bindPropositionPresenterProvider = DoubleCheck.provider((Provider) propositionPresenterProvider);
      // A single country repository forwarder is shared by both country interactor factories
      // below.
      this.getCountryRepositoryProvider = new GetCountryRepositoryProvider(appComponentParam);
      // Unscoped, so each RegistrationPresenter gets its own GetCountriesInteractor.
      this.getCountriesInteractorProvider = GetCountriesInteractor_Factory.create(getCountryRepositoryProvider);
      this.getCountryFromServerProvider = GetCountryFromServer_Factory.create(getCountryRepositoryProvider);
      // Registration takes twelve providers, including the unscoped RequestFactory and the two
      // country interactors, all assigned above. Because the presenter is scoped on the next line,
      // they are resolved once per component.
      this.registrationPresenterProvider = RegistrationPresenter_Factory.create(getAuthenticationUseCaseProvider, getConfigurationProvider, getNavigationAnalyticsInteractorProvider, getHeadersBuilderProvider, getCountriesInteractorProvider, getCountryFromServerProvider, getStaticTextServiceProvider, requestFactoryProvider, getPurchaseAnalyticsInteractorProvider, getBillingProvider, getNewRelicPurchaseAnalyticsInteractorProvider, getDictionaryRepoProvider);
      this.bindRegistrationPresenterProvider = DoubleCheck.provider((Provider) registrationPresenterProvider);
      // The welcome presenter captures the verify trigger provider, which was assigned earlier for
      // the tiled player view model.
      this.welcomePresenterProvider = WelcomePresenter_Factory.create(getBillingProvider, getAuthenticationUseCaseProvider, getNavigationAnalyticsInteractorProvider, getVerifyTriggerUseCaseProvider);
      this.bindWelcomePresenterProvider = DoubleCheck.provider((Provider) welcomePresenterProvider);
      this.reviewPresenterProvider = ReviewPresenter_Factory.create(getAuthenticationUseCaseProvider, getBillingProvider, getPurchaseAnalyticsInteractorProvider, getNavigationAnalyticsInteractorProvider);
      this.bindReviewPresenterProvider = DoubleCheck.provider((Provider) reviewPresenterProvider);
      // Assigned this late because only the two player view holder bindings below use this field;
      // the earlier inline uses create their own forwarders.
      this.getDiagnosticsPreferencesManagerProvider = new GetDiagnosticsPreferencesManagerProvider(appComponentParam);
      this.playerTypeOverlayAssistantProvider = PlayerTypeOverlayAssistant_Factory.create(getDiagnosticsPreferencesManagerProvider);
      // The view holder factory takes the unscoped overlay assistant provider, so the assistant is
      // built when the factory is first created; scoping the factory on the next line keeps that
      // one assistant.
      this.tiledPlayerViewHolderFactoryImplProvider = TiledPlayerViewHolderFactoryImpl_Factory.create(playerTypeOverlayAssistantProvider, getDiagnosticsPreferencesManagerProvider);
      this.bindTiledPlayerViewHolderFactoryProvider = DoubleCheck.provider((Provider) tiledPlayerViewHolderFactoryImplProvider);
    }

    /**
     * Forwards to AppComponent on each call with a null check; no instance is cached in this
     * class.
     */
    @Override
    public BaseApplication getApplication() {
      return Preconditions.checkNotNullFromComponent(appComponent.getBaseApplication());
    }

    @Override
    public DeviceInfo getDeviceInfo() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo());
    }

    @Override
    public Configuration getConfiguration() {
      return Preconditions.checkNotNullFromComponent(appComponent.getConfiguration());
    }

    @Override
    public DictionaryRepo getDictionaryRepo() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo());
    }

    /**
     * Unlike the neighboring getters, this one returns the repository cached by DoubleCheck, so
     * repeated calls give the same object.
     */
    @Override
    public SubtitleStylesRepository getSubtitleStylesRepository() {
      return subtitleStylesRepositoryProvider.get();
    }

    @Override
    public LanguageSwitcher getLanguageSwitcher() {
      return Preconditions.checkNotNullFromComponent(appComponent.getLanguageSwitcher());
    }

    @Override
    public LanguageInfoProvider getLanguageInfoProvider() {
      return Preconditions.checkNotNullFromComponent(appComponent.getLanguageInfoProvider());
    }

    @Override
    public LocationUseCase getLocationUseCase() {
      return Preconditions.checkNotNullFromComponent(appComponent.getLocationUseCase());
    }

    /**
     * Returns the per-component scoped interactor built from MobileAnalyticsModule, not a value
     * from AppComponent.
     */
    @Override
    public PushNotificationNewRelicAnalytics getNotificationNewRelicAnalytics() {
      return providesNotificationNewRelicInteractorProvider.get();
    }

    /**
     * Returns the scoped SFMC service, the same instance that the notification view models
     * receive.
     */
    @Override
    public SfmcAppService getSfmcService() {
      return provideSfmcAppServiceProvider.get();
    }

    /**
     * The CMP getter name maps to the consent-related feature toggle from AppComponent.
     */
    @Override
    public ConsentRelatedFeatureToggle getCmp() {
      return Preconditions.checkNotNullFromComponent(appComponent.getConsentRelatedFeatureToggle());
    }

    @Override
    public SessionRepository getSessionRepository() {
      return Preconditions.checkNotNullFromComponent(appComponent.getSessionRepository());
    }

    @Override
    public VideoPlayerAnalyticsInteractor getVideoPlayerAnalyticsInteractor() {
      return Preconditions.checkNotNullFromComponent(appComponent.getVideoPlayerAnalyticsInteractor());
    }

    /**
     * The public inject methods only dispatch to private inject helpers. Those helpers set each
     * field through the target's MembersInjector and return the same instance.
     */
    @Override
    public void inject(PropositionActivityEnhanced activity) {
      injectPropositionActivityEnhanced(activity);
    }

    @Override
    public void inject(PropositionActivity activity) {
      injectPropositionActivity(activity);
    }

    @Override
    public void inject(RegistrationActivity activity) {
      injectRegistrationActivity(activity);
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    @Override
    public void inject(MyAccountActivity activity) {
      injectMyAccountActivity(activity);
    }

    @Override
    public void inject(LanguageSettingsActivity activity) {
      injectLanguageSettingsActivity(activity);
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    @Override
    public void inject(NotificationSettingsActivity activity) {
      injectNotificationSettingsActivity(activity);
    }

    /**
     * SettingsFragment is a fragment, not a BaseActivity, so it gets only its view model factory
     * and none of the four base activity fields.
     */
    @Override
    public void inject(SettingsFragment fragment) {
      injectSettingsFragment(fragment);
    }

    /**
     * Views and view holders such as this tray receive only their own fields; the BaseActivity
     * fields apply only to activities.
     */
    @Override
    public void inject(UpNextContentTray view) {
      injectUpNextContentTray(view);
    }

    @Override
    public void inject(PlayerLayoutHolderImpl impl) {
      injectPlayerLayoutHolderImpl(impl);
    }

    @Override
    public void inject(NotificationsOnboardActivity activity) {
      injectNotificationsOnboardActivity(activity);
    }

    @Override
    public void inject(ReviewActivity activity) {
      injectReviewActivity(activity);
    }

    @Override
    public void inject(BrowseFragment fragment) {
      injectBrowseFragment(fragment);
    }

    @Override
    public void inject(ExploreMoreViewHolder view) {
      injectExploreMoreViewHolder(view);
    }

    @Override
    public void inject(CarouselPromotionItemViewHolder view) {
      injectCarouselPromotionItemViewHolder(view);
    }

    @Override
    public void inject(PageViewHolder view) {
      injectPageViewHolder(view);
    }

    @Override
    public void inject(RailContentAdapter target) {
      injectRailContentAdapter(target);
    }

    @Override
    public void inject(WeekendScheduleViewHolder weekendRaceWeekendViewHolder) {
      injectWeekendScheduleViewHolder(weekendRaceWeekendViewHolder);
    }

    @Override
    public void inject(InteractiveScheduleViewHolder interactiveScheduleViewHolder) {
      injectInteractiveScheduleViewHolder(interactiveScheduleViewHolder);
    }

    @Override
    public void inject(SearchActivity activity) {
      injectSearchActivity(activity);
    }

    @Override
    public void inject(ActionPageActivity activity) {
      injectActionPageActivity(activity);
    }

    @Override
    public void inject(VideoPageActivity activity) {
      injectVideoPageActivity(activity);
    }

    @Override
    public void inject(ContentDetailActivity activity) {
      injectContentDetailActivity(activity);
    }

    @Override
    public void inject(PlayerActivity activity) {
      injectPlayerActivity(activity);
    }

    @Override
    public void inject(TiledPlayerActivity activity) {
      injectTiledPlayerActivity(activity);
    }

    @Override
    public void inject(UpNextEndScreenView view) {
      injectUpNextEndScreenView(view);
    }

    @Override
    public void inject(PlayerLiveNowView view) {
      injectPlayerLiveNowView(view);
    }

    @Override
    public void inject(UpgradesActivity activity) {
      injectUpgradesActivity(activity);
    }

    @Override
    public void inject(UpgradesPageFragment fragment) {
      injectUpgradesPageFragment(fragment);
    }

    @Override
    public void inject(UpgradesConfirmationPageFragment fragment) {
      injectUpgradesConfirmationPageFragment(fragment);
    }

    @Override
    public void inject(AppleSyndicationOnboardingActivity activity) {
      injectAppleSyndicationOnboardingActivity(activity);
    }

    @Override
    public void inject(QuickSubscriptionCancelActivity activity) {
      injectQuickSubscriptionCancelActivity(activity);
    }

    /**
     * The four BaseActivity fields are set before the subclass fields, the same order as in each
     * activity inject method here. The view model factory is the shared scoped one.
     */
    private PropositionActivityEnhanced injectPropositionActivityEnhanced(
        PropositionActivityEnhanced instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      PropositionActivityEnhanced_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      PropositionActivityEnhanced_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      PropositionActivityEnhanced_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(appComponent.getCloudinaryImageUrlBuilder()));
      PropositionActivityEnhanced_MembersInjector.injectMarkdownParser(instance, Preconditions.checkNotNullFromComponent(appComponent.getMarkwon()));
      return instance;
    }

    /**
     * Unlike the enhanced variant, this activity gets the scoped presenter plus billing, scheduled
     * events, dictionary and device info, and no view model factory.
     */
    private PropositionActivity injectPropositionActivity(PropositionActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      PropositionActivity_MembersInjector.injectPresenter(instance, bindPropositionPresenterProvider.get());
      PropositionActivity_MembersInjector.injectScheduledEventsSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getScheduledEventsSource()));
      PropositionActivity_MembersInjector.injectBillingProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getBillingProvider()));
      PropositionActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      PropositionActivity_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      return instance;
    }

    /**
     * Receives both the scoped registration presenter and the scoped page data provider, the
     * latter shared with ReviewActivity and PropositionViewModel.
     */
    private RegistrationActivity injectRegistrationActivity(RegistrationActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      RegistrationActivity_MembersInjector.injectPresenter(instance, bindRegistrationPresenterProvider.get());
      RegistrationActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      RegistrationActivity_MembersInjector.injectBillingProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getBillingProvider()));
      RegistrationActivity_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      RegistrationActivity_MembersInjector.injectPropositionPageDataProvider(instance, bindPropositionPageDataProvider.get());
      return instance;
    }

    /**
     * The verify dialog holder comes straight from AppComponent; WelcomeActivity,
     * MyAccountActivity, VideoPageActivity and ContentDetailActivity all request it.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      WelcomeActivity_MembersInjector.injectPresenter(instance, bindWelcomePresenterProvider.get());
      WelcomeActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      WelcomeActivity_MembersInjector.injectVerifyDialogHolder(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyDialogHolder()));
      return instance;
    }

    /**
     * Beyond the base fields, only the view model factory, device info and verify dialog holder
     * are set.
     */
    private MyAccountActivity injectMyAccountActivity(MyAccountActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      MyAccountActivity_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      MyAccountActivity_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      MyAccountActivity_MembersInjector.injectVerifyDialogHolder(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyDialogHolder()));
      return instance;
    }

    /**
     * Language settings needs both navigation and settings analytics, each read from AppComponent
     * at injection time.
     */
    private LanguageSettingsActivity injectLanguageSettingsActivity(
        LanguageSettingsActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      LanguageSettingsActivity_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      LanguageSettingsActivity_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      LanguageSettingsActivity_MembersInjector.injectLanguageInfoProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getLanguageInfoProvider()));
      LanguageSettingsActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      LanguageSettingsActivity_MembersInjector.injectNavigationAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()));
      LanguageSettingsActivity_MembersInjector.injectSettingsAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getSettingsAnalyticsInteractor()));
      return instance;
    }

    /**
     * Configuration and the consent toggle are injected before the view model factory; any null
     * from AppComponent aborts injection partway, leaving later fields unset.
     */
    private AboutActivity injectAboutActivity(AboutActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      AboutActivity_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      AboutActivity_MembersInjector.injectConsentRelatedFeatureToggle(instance, Preconditions.checkNotNullFromComponent(appComponent.getConsentRelatedFeatureToggle()));
      AboutActivity_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      AboutActivity_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      AboutActivity_MembersInjector.injectBuildInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getBuildInfo()));
      AboutActivity_MembersInjector.injectNavigationAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()));
      return instance;
    }

    /**
     * The push notification analytics field receives the scoped interactor from this component,
     * the same object the notification view models use.
     */
    private NotificationSettingsActivity injectNotificationSettingsActivity(
        NotificationSettingsActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      NotificationSettingsActivity_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      NotificationSettingsActivity_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      NotificationSettingsActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      NotificationSettingsActivity_MembersInjector.injectPushNotificationAnalyticsInteractor(instance, providesNotificationGAInteractorProvider.get());
      return instance;
    }

    /**
     * Only the shared view model factory is set.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The tray receives both an up-next analytics interactor and an up-next video analytics
     * object, each from AppComponent.
     */
    private UpNextContentTray injectUpNextContentTray(UpNextContentTray instance) {
      UpNextContentTray_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      UpNextContentTray_MembersInjector.injectPlaybackUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getPlaybackUseCase()));
      UpNextContentTray_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      UpNextContentTray_MembersInjector.injectUpNextAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpNextAnalyticsInteractor()));
      UpNextContentTray_MembersInjector.injectUpNextVideoAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpNextVideoAnalytics()));
      return instance;
    }

    /**
     * The overlay assistant here comes from the private helper, a new instance per injection, not
     * from the scoped view holder factory's chain.
     */
    private PlayerLayoutHolderImpl injectPlayerLayoutHolderImpl(PlayerLayoutHolderImpl instance) {
      PlayerLayoutHolderImpl_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      PlayerLayoutHolderImpl_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      PlayerLayoutHolderImpl_MembersInjector.injectVideoPlayerAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getVideoPlayerAnalyticsInteractor()));
      PlayerLayoutHolderImpl_MembersInjector.injectPlayerTypeOverlayAssistant(instance, playerTypeOverlayAssistant());
      return instance;
    }

    /**
     * Onboarding gets just the base fields, the view model factory and device info; its view model
     * supplies the rest.
     */
    private NotificationsOnboardActivity injectNotificationsOnboardActivity(
        NotificationsOnboardActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      NotificationsOnboardActivity_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      NotificationsOnboardActivity_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      return instance;
    }

    /**
     * Shares the scoped page data provider with RegistrationActivity and PropositionViewModel, and
     * receives the scoped review presenter.
     */
    private ReviewActivity injectReviewActivity(ReviewActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      ReviewActivity_MembersInjector.injectPresenter(instance, bindReviewPresenterProvider.get());
      ReviewActivity_MembersInjector.injectBillingProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getBillingProvider()));
      ReviewActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      ReviewActivity_MembersInjector.injectPurchaseAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getPurchaseAnalyticsInteractor()));
      ReviewActivity_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      ReviewActivity_MembersInjector.injectPropositionPageDataProvider(instance, bindPropositionPageDataProvider.get());
      return instance;
    }

    /**
     * Member-injection step for presenters built by railsNavigationPresenter(); it sets
     * configuration after construction.
     */
    private RailsNavigationPresenter injectRailsNavigationPresenter(
        RailsNavigationPresenter instance) {
      RailsNavigationPresenter_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      return instance;
    }

    /**
     * The rails navigation presenter, dialog factories and adapter factory are new per call; only
     * the view model factory is shared.
     */
    private BrowseFragment injectBrowseFragment(BrowseFragment instance) {
      BrowseFragment_MembersInjector.injectRailsNavigationPresenter(instance, railsNavigationPresenter());
      BrowseFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      BrowseFragment_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      BrowseFragment_MembersInjector.injectSubscribeDialogFactory(instance, subscribeDialogFactory());
      BrowseFragment_MembersInjector.injectUpsellDialogFactory(instance, upsellDialogFactory());
      BrowseFragment_MembersInjector.injectContentAdapterFactory(instance, itemPageContentAdapterFactoryImpl());
      BrowseFragment_MembersInjector.injectWatchLiveDialogFactory(instance, watchLiveDialogFactory());
      return instance;
    }

    /**
     * A single field: navigation analytics from AppComponent.
     */
    private ExploreMoreViewHolder injectExploreMoreViewHolder(ExploreMoreViewHolder instance) {
      ExploreMoreViewHolder_MembersInjector.injectNavigationAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()));
      return instance;
    }

    /**
     * The next-best-action use case comes from AppComponent under a different name than the
     * injected field.
     */
    private CarouselPromotionItemViewHolder injectCarouselPromotionItemViewHolder(
        CarouselPromotionItemViewHolder instance) {
      CarouselPromotionItemViewHolder_MembersInjector.injectNextBestAction(instance, Preconditions.checkNotNullFromComponent(appComponent.getNextBestActionUseCase()));
      CarouselPromotionItemViewHolder_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      CarouselPromotionItemViewHolder_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      return instance;
    }

    /**
     * Nine fields, six of them value objects built anew from resources and device info for this
     * one holder; the column count and resources come from AppComponent.
     */
    private PageViewHolder injectPageViewHolder(PageViewHolder instance) {
      PageViewHolder_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      PageViewHolder_MembersInjector.injectColumnCount(instance, Preconditions.checkNotNullFromComponent(appComponent.getColumnCountProvider()));
      PageViewHolder_MembersInjector.injectEdgeOffsetInPixels(instance, edgeOffsetInPixels());
      PageViewHolder_MembersInjector.injectRailItemSpacer(instance, railItemSpacerProvider());
      PageViewHolder_MembersInjector.injectGridRowSpacer(instance, gridRowSpacerProvider());
      PageViewHolder_MembersInjector.injectEnhancedSpanSize(instance, enhancedRailSpanSizeProvider());
      PageViewHolder_MembersInjector.injectVerticalGridSpanSize(instance, verticalGridSpanSize());
      PageViewHolder_MembersInjector.injectSimpleGridSpanSize(instance, simpleVerticalGridItemSpanSize());
      PageViewHolder_MembersInjector.injectResources(instance, Preconditions.checkNotNullFromComponent(appComponent.getResources()));
      return instance;
    }

    /**
     * Column count comes from AppComponent, while the simple grid span size and translator are new
     * per adapter.
     */
    private RailContentAdapter injectRailContentAdapter(RailContentAdapter instance) {
      RailContentAdapter_MembersInjector.injectNavigationAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()));
      RailContentAdapter_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      RailContentAdapter_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      RailContentAdapter_MembersInjector.injectResources(instance, Preconditions.checkNotNullFromComponent(appComponent.getResources()));
      RailContentAdapter_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      RailContentAdapter_MembersInjector.injectColumnCountProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getColumnCountProvider()));
      RailContentAdapter_MembersInjector.injectSimpleGridSpanSize(instance, simpleVerticalGridItemSpanSize());
      RailContentAdapter_MembersInjector.injectContentTranslator(instance, contentTranslator());
      return instance;
    }

    /**
     * The parameter of the public inject method for this holder has a different name, but it is
     * the same holder type.
     */
    private WeekendScheduleViewHolder injectWeekendScheduleViewHolder(
        WeekendScheduleViewHolder instance) {
      WeekendScheduleViewHolder_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      WeekendScheduleViewHolder_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      WeekendScheduleViewHolder_MembersInjector.injectNavigationAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()));
      return instance;
    }

    /**
     * Three separate analytics interactors are injected: interactive schedule, navigation and
     * video player.
     */
    private InteractiveScheduleViewHolder injectInteractiveScheduleViewHolder(
        InteractiveScheduleViewHolder instance) {
      InteractiveScheduleViewHolder_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      InteractiveScheduleViewHolder_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      InteractiveScheduleViewHolder_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      InteractiveScheduleViewHolder_MembersInjector.injectInteractiveScheduleAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getInteractiveScheduleAnalyticsInteractor()));
      InteractiveScheduleViewHolder_MembersInjector.injectNavigationAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor()));
      InteractiveScheduleViewHolder_MembersInjector.injectVideoPlayerAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getVideoPlayerAnalyticsInteractor()));
      return instance;
    }

    /**
     * IdExtractor is constructed directly here rather than through its factory. The adapter
     * factory and watch-live dialog factory are new per activity.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      SearchActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      SearchActivity_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      SearchActivity_MembersInjector.injectAnalyticsInteractor(instance, Preconditions.checkNotNullFromComponent(appComponent.getSearchAnalyticsInteractor()));
      SearchActivity_MembersInjector.injectContentAdapterFactory(instance, searchPageContentAdapterFactoryImpl());
      SearchActivity_MembersInjector.injectIdExtractor(instance, new IdExtractor());
      SearchActivity_MembersInjector.injectWatchLiveDialogFactory(instance, watchLiveDialogFactory());
      return instance;
    }

    /**
     * The authentication use case is requested twice from AppComponent, once for the BaseActivity
     * field and once for this activity's own field.
     */
    private ActionPageActivity injectActionPageActivity(ActionPageActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      ActionPageActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      ActionPageActivity_MembersInjector.injectBrowsePageFactory(instance, Preconditions.checkNotNullFromComponent(appComponent.getBrowseScreenFactory()));
      return instance;
    }

    /**
     * Second phase of presenter setup, after constructor injection in contentDetailPresenter().
     */
    private ContentDetailPresenter injectContentDetailPresenter(ContentDetailPresenter instance) {
      ContentDetailPresenter_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      ContentDetailPresenter_MembersInjector.injectEntitlementUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getEntitlementUseCase()));
      return instance;
    }

    /**
     * Fourteen fields beyond the base ones. The presenter, the rails navigation presenter, the
     * translator and the four dialog factories are all built fresh for this activity.
     */
    private VideoPageActivity injectVideoPageActivity(VideoPageActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      VideoPageActivity_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      VideoPageActivity_MembersInjector.injectPresenter(instance, contentDetailPresenter());
      VideoPageActivity_MembersInjector.injectRailsNavigationPresenter(instance, railsNavigationPresenter());
      VideoPageActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      VideoPageActivity_MembersInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getPreferencesManager()));
      VideoPageActivity_MembersInjector.injectVerifyDialogHolder(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyDialogHolder()));
      VideoPageActivity_MembersInjector.injectContentTranslator(instance, contentTranslator());
      VideoPageActivity_MembersInjector.injectUpsellDialogFactory(instance, upsellDialogFactory());
      VideoPageActivity_MembersInjector.injectSubscribeDialogFactory(instance, subscribeDialogFactory());
      VideoPageActivity_MembersInjector.injectNoConnectionDialogFactory(instance, noConnectionDialogFactory());
      VideoPageActivity_MembersInjector.injectWatchLiveDialogFactory(instance, watchLiveDialogFactory());
      VideoPageActivity_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      VideoPageActivity_MembersInjector.injectPlaybackUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getPlaybackUseCase()));
      return instance;
    }

    /**
     * Like VideoPageActivity, this gets its own presenter and rails navigation presenter, and
     * authentication is injected both as a base field and as its own field.
     */
    private ContentDetailActivity injectContentDetailActivity(ContentDetailActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      ContentDetailActivity_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      ContentDetailActivity_MembersInjector.injectPresenter(instance, contentDetailPresenter());
      ContentDetailActivity_MembersInjector.injectRailsNavigationPresenter(instance, railsNavigationPresenter());
      ContentDetailActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      ContentDetailActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      ContentDetailActivity_MembersInjector.injectPreferencesManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getPreferencesManager()));
      ContentDetailActivity_MembersInjector.injectVerifyDialogHolder(instance, Preconditions.checkNotNullFromComponent(appComponent.getVerifyDialogHolder()));
      return instance;
    }

    /**
     * The common dictionary repo is a new wrapper around AppComponent's dictionary for each
     * PlayerActivity; the presenter is also new per call.
     */
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      PlayerActivity_MembersInjector.injectPresenter(instance, playerPresenter());
      PlayerActivity_MembersInjector.injectErrorCollector(instance, Preconditions.checkNotNullFromComponent(appComponent.getErrorCollector()));
      PlayerActivity_MembersInjector.injectPlayerSwitcher(instance, Preconditions.checkNotNullFromComponent(appComponent.getPlayerSwitcher()));
      PlayerActivity_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      PlayerActivity_MembersInjector.injectCommonDictionaryRepo(instance, new CommonDictionaryRepo(Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo())));
      PlayerActivity_MembersInjector.injectDeviceInfo(instance, Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo()));
      return instance;
    }

    /**
     * tiledPlayerFactory() rebuilds the full player factory chain per activity, while the view
     * holder factory is the scoped one shared across activities.
     */
    private TiledPlayerActivity injectTiledPlayerActivity(TiledPlayerActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      TiledPlayerActivity_MembersInjector.injectDiagnosticPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager()));
      TiledPlayerActivity_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      TiledPlayerActivity_MembersInjector.injectWatchLiveDialogFactory(instance, watchLiveDialogFactory());
      TiledPlayerActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      TiledPlayerActivity_MembersInjector.injectTiledPlayerFactory(instance, tiledPlayerFactory());
      TiledPlayerActivity_MembersInjector.injectTiledPlayerViewHolderFactory(instance, bindTiledPlayerViewHolderFactoryProvider.get());
      return instance;
    }

    /**
     * The end screen gets a new watch-live dialog factory alongside the image, dictionary,
     * configuration and video analytics values.
     */
    private UpNextEndScreenView injectUpNextEndScreenView(UpNextEndScreenView instance) {
      UpNextEndScreenView_MembersInjector.injectImagesProvider(instance, Preconditions.checkNotNullFromComponent(appComponent.getImagesProvider()));
      UpNextEndScreenView_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      UpNextEndScreenView_MembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(appComponent.getConfiguration()));
      UpNextEndScreenView_MembersInjector.injectUpNextVideoAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpNextVideoAnalytics()));
      UpNextEndScreenView_MembersInjector.injectWatchLiveDialogFactory(instance, watchLiveDialogFactory());
      return instance;
    }

    /**
     * A single field, player analytics, taken from the video player analytics interactor.
     */
    private PlayerLiveNowView injectPlayerLiveNowView(PlayerLiveNowView instance) {
      PlayerLiveNowView_MembersInjector.injectPlayerAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getVideoPlayerAnalyticsInteractor()));
      return instance;
    }

    /**
     * Only the base fields and the shared view model factory; the upgrade pages get their view
     * models through the same factory.
     */
    private UpgradesActivity injectUpgradesActivity(UpgradesActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      UpgradesActivity_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The billing, markdown parser and image URL builder are read from AppComponent at injection
     * time.
     */
    private UpgradesPageFragment injectUpgradesPageFragment(UpgradesPageFragment instance) {
      UpgradesPageFragment_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      UpgradesPageFragment_MembersInjector.injectBilling(instance, Preconditions.checkNotNullFromComponent(appComponent.getBillingProvider()));
      UpgradesPageFragment_MembersInjector.injectMarkdownParser(instance, Preconditions.checkNotNullFromComponent(appComponent.getMarkwon()));
      UpgradesPageFragment_MembersInjector.injectUrlBuilder(instance, Preconditions.checkNotNullFromComponent(appComponent.getCloudinaryImageUrlBuilder()));
      return instance;
    }

    /**
     * Uses the same image URL builder source as the enhanced proposition activity and the upgrades
     * page.
     */
    private UpgradesConfirmationPageFragment injectUpgradesConfirmationPageFragment(
        UpgradesConfirmationPageFragment instance) {
      UpgradesConfirmationPageFragment_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      UpgradesConfirmationPageFragment_MembersInjector.injectImageUrlBuilder(instance, Preconditions.checkNotNullFromComponent(appComponent.getCloudinaryImageUrlBuilder()));
      UpgradesConfirmationPageFragment_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      return instance;
    }

    /**
     * The Apple syndication view model is reached through the shared factory; only the dictionary
     * is injected directly.
     */
    private AppleSyndicationOnboardingActivity injectAppleSyndicationOnboardingActivity(
        AppleSyndicationOnboardingActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      AppleSyndicationOnboardingActivity_MembersInjector.injectViewModelFactory(instance, mobileViewModelFactoryProvider.get());
      AppleSyndicationOnboardingActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      return instance;
    }

    /**
     * No view model factory: only the base fields and the dictionary.
     */
    private QuickSubscriptionCancelActivity injectQuickSubscriptionCancelActivity(
        QuickSubscriptionCancelActivity instance) {
      BaseActivity_MembersInjector.injectDrModeUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getDrModeUseCase()));
      BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAscendonRefreshErrorUseCase()));
      BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase()));
      BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, Preconditions.checkNotNullFromComponent(appComponent.getUpgradeStatusUseCase()));
      QuickSubscriptionCancelActivity_MembersInjector.injectDictionary(instance, Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo()));
      return instance;
    }

    /**
     * Forwards each get() to AppComponent with no caching. Its consumers are the two scoped
     * notification interactors and the Apple syndication analytics factory; the null check throws
     * NullPointerException if AppComponent returns null.
     */
    private static final class GetAnalyticsSenderProvider implements Provider<AnalyticsSender> {
      private final AppComponent appComponent;

      GetAnalyticsSenderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsSender());
      }
    }

    /**
     * Forwarding provider used by both notification view models; each get() asks AppComponent
     * again.
     */
    private static final class GetAppPermissionServiceProvider implements Provider<AppPermissionService> {
      private final AppComponent appComponent;

      GetAppPermissionServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppPermissionService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppPermissionService());
      }
    }

    /**
     * Feeds billing to PropositionViewModel, the upgrades data provider and page view model, and
     * all four subscription presenters; the inject methods instead call AppComponent directly.
     */
    private static final class GetBillingProviderProvider implements Provider<BillingProvider> {
      private final AppComponent appComponent;

      GetBillingProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BillingProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBillingProvider());
      }
    }

    /**
     * The most widely captured forwarder: authentication feeds the proposition, settings, account,
     * onboarding, browse, navigation, playback, upgrade and Apple syndication view models and
     * every presenter factory.
     */
    private static final class GetAuthenticationUseCaseProvider implements Provider<AuthenticationUseCase> {
      private final AppComponent appComponent;

      GetAuthenticationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AuthenticationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAuthenticationUseCase());
      }
    }

    /**
     * Purchase monitoring analytics for PropositionViewModel, the upgrades data provider and page
     * view model, and the proposition and registration presenters.
     */
    private static final class GetNewRelicPurchaseAnalyticsInteractorProvider implements Provider<NewRelicPurchaseAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetNewRelicPurchaseAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NewRelicPurchaseAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNewRelicPurchaseAnalyticsInteractor());
      }
    }

    /**
     * Purchase analytics for PropositionViewModel and the proposition, registration and review
     * presenters.
     */
    private static final class GetPurchaseAnalyticsInteractorProvider implements Provider<PurchaseAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetPurchaseAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PurchaseAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPurchaseAnalyticsInteractor());
      }
    }

    /**
     * Navigation analytics captured by many view models and every presenter factory; the inject
     * methods call AppComponent directly instead.
     */
    private static final class GetNavigationAnalyticsInteractorProvider implements Provider<NavigationAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetNavigationAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NavigationAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNavigationAnalyticsInteractor());
      }
    }

    /**
     * Calls AppComponent.getPropositionEnhancedAnalytics(); PropositionViewModel is its only
     * consumer.
     */
    private static final class GetPropositionEnhancedAnalyticsProvider implements Provider<PropositionEnhancedAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetPropositionEnhancedAnalyticsProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PropositionEnhancedAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPropositionEnhancedAnalytics());
      }
    }

    /**
     * Language info for RequestFactory, the language settings and notification onboarding view
     * models, and the player's common analytics.
     */
    private static final class GetLanguageInfoProviderProvider implements Provider<LanguageInfoProvider> {
      private final AppComponent appComponent;

      GetLanguageInfoProviderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LanguageInfoProvider get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLanguageInfoProvider());
      }
    }

    /**
     * Static text service for the footer use case and the registration presenter.
     */
    private static final class GetStaticTextServiceProvider implements Provider<StaticTextService> {
      private final AppComponent appComponent;

      GetStaticTextServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public StaticTextService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getStaticTextService());
      }
    }

    /**
     * Dictionary forwarder captured by the settings, account, about, language and notification
     * view models, the upgrades data provider and the registration presenter.
     */
    private static final class GetDictionaryRepoProvider implements Provider<DictionaryRepo> {
      private final AppComponent appComponent;

      GetDictionaryRepoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DictionaryRepo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDictionaryRepo());
      }
    }

    /**
     * Entitlement for the account, browse, search, upgrades and Apple syndication view models,
     * including the detection use case and analytics factory.
     */
    private static final class GetEntitlementUseCaseProvider implements Provider<EntitlementUseCase> {
      private final AppComponent appComponent;

      GetEntitlementUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public EntitlementUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getEntitlementUseCase());
      }
    }

    /**
     * Base application for AboutViewModel and RailsNavigationViewModel.
     */
    private static final class GetBaseApplicationProvider implements Provider<BaseApplication> {
      private final AppComponent appComponent;

      GetBaseApplicationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BaseApplication get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBaseApplication());
      }
    }

    /**
     * Composer use case for the browse, search, rails navigation and next-playback view models.
     */
    private static final class GetComposerUseCaseProvider implements Provider<ComposerUseCase> {
      private final AppComponent appComponent;

      GetComposerUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ComposerUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getComposerUseCase());
      }
    }

    /**
     * Consent toggle for AboutViewModel and NotificationOnboardViewModel.
     */
    private static final class GetConsentRelatedFeatureToggleProvider implements Provider<ConsentRelatedFeatureToggle> {
      private final AppComponent appComponent;

      GetConsentRelatedFeatureToggleProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ConsentRelatedFeatureToggle get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getConsentRelatedFeatureToggle());
      }
    }

    /**
     * Notification preferences are captured only by NotificationOnboardViewModel.
     */
    private static final class GetNotificationPreferencesManagerProvider implements Provider<NotificationPreferencesManager> {
      private final AppComponent appComponent;

      GetNotificationPreferencesManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NotificationPreferencesManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNotificationPreferencesManager());
      }
    }

    /**
     * Notification settings repo for both notification view models.
     */
    private static final class GetNotificationSettingsRepoProvider implements Provider<NotificationSettingsRepo> {
      private final AppComponent appComponent;

      GetNotificationSettingsRepoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NotificationSettingsRepo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNotificationSettingsRepo());
      }
    }

    /**
     * Network inspector for the browse, search, rails navigation, tiled player and next-playback
     * view models.
     */
    private static final class GetNetworkInspectorProvider implements Provider<NetworkInspector> {
      private final AppComponent appComponent;

      GetNetworkInspectorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NetworkInspector get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNetworkInspector());
      }
    }

    /**
     * Configuration is the most widely captured value besides authentication and dictionary; every
     * get() re-reads it from AppComponent.
     */
    private static final class GetConfigurationProvider implements Provider<Configuration> {
      private final AppComponent appComponent;

      GetConfigurationProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Configuration get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getConfiguration());
      }
    }

    /**
     * My-list use case for BrowseViewModel only.
     */
    private static final class GetMyListUseCaseProvider implements Provider<MyListUseCase> {
      private final AppComponent appComponent;

      GetMyListUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public MyListUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getMyListUseCase());
      }
    }

    /**
     * Video player analytics for BrowseViewModel; the getter and inject methods call AppComponent
     * directly.
     */
    private static final class GetVideoPlayerAnalyticsInteractorProvider implements Provider<VideoPlayerAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetVideoPlayerAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VideoPlayerAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVideoPlayerAnalyticsInteractor());
      }
    }

    /**
     * Playback use case for the request-playback use case, the tiled player view model with its
     * channels metadata and common analytics, and the next-playback view model.
     */
    private static final class GetPlaybackUseCaseProvider implements Provider<PlaybackUseCase> {
      private final AppComponent appComponent;

      GetPlaybackUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PlaybackUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPlaybackUseCase());
      }
    }

    /**
     * Error collector for the request-playback use case and the tiled player view model.
     */
    private static final class GetErrorCollectorProvider implements Provider<ErrorCollector> {
      private final AppComponent appComponent;

      GetErrorCollectorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public ErrorCollector get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getErrorCollector());
      }
    }

    /**
     * Feeds the tiled player analytics factory inside the tiled player view model.
     */
    private static final class GetBitmovinAnalyticsInteractorProvider implements Provider<BitmovinAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetBitmovinAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public BitmovinAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getBitmovinAnalyticsInteractor());
      }
    }

    /**
     * Live-now polling for NextPlaybackViewModel only.
     */
    private static final class GetLiveNowPollingProvider implements Provider<LiveNowPolling> {
      private final AppComponent appComponent;

      GetLiveNowPollingProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LiveNowPolling get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLiveNowPolling());
      }
    }

    /**
     * Play-resume use case for TiledPlayerViewModel only.
     */
    private static final class GetPlayResumeUseCaseProvider implements Provider<PlayResumeUseCase> {
      private final AppComponent appComponent;

      GetPlayResumeUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public PlayResumeUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getPlayResumeUseCase());
      }
    }

    /**
     * Up-next analytics for NextPlaybackViewModel.
     */
    private static final class GetUpNextAnalyticsInteractorProvider implements Provider<UpNextAnalyticsInteractor> {
      private final AppComponent appComponent;

      GetUpNextAnalyticsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public UpNextAnalyticsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getUpNextAnalyticsInteractor());
      }
    }

    /**
     * One instance of this forwarder backs both country interactors used by registration.
     */
    private static final class GetCountryRepositoryProvider implements Provider<CountryRepository> {
      private final AppComponent appComponent;

      GetCountryRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CountryRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCountryRepository());
      }
    }

    /**
     * Verify trigger for the tiled player view model and the welcome presenter.
     */
    private static final class GetVerifyTriggerUseCaseProvider implements Provider<VerifyTriggerUseCase> {
      private final AppComponent appComponent;

      GetVerifyTriggerUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public VerifyTriggerUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getVerifyTriggerUseCase());
      }
    }

    /**
     * Created inline, not stored in a field, solely for the player's common analytics.
     */
    private static final class GetNewRelicSessionAttributesInteractorProvider implements Provider<NewRelicSessionAttributesInteractor> {
      private final AppComponent appComponent;

      GetNewRelicSessionAttributesInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public NewRelicSessionAttributesInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getNewRelicSessionAttributesInteractor());
      }
    }

    /**
     * Created inline for the player's common analytics, alongside the session attributes and
     * language providers.
     */
    private static final class GetCurrentPlayerSteeringUrlProvider implements Provider<CurrentPlayerSteeringUrl> {
      private final AppComponent appComponent;

      GetCurrentPlayerSteeringUrlProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CurrentPlayerSteeringUrl get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCurrentPlayerSteeringUrl());
      }
    }

    /**
     * Created inline for the tiled player view model only.
     */
    private static final class GetCrashlyticsLogsInteractorProvider implements Provider<CrashlyticsLogsInteractor> {
      private final AppComponent appComponent;

      GetCrashlyticsLogsInteractorProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public CrashlyticsLogsInteractor get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getCrashlyticsLogsInteractor());
      }
    }

    /**
     * Returns SubtitleStylingPreferenceManager from
     * AppComponent.getSubtitleStylePreferencesManager(); created inline for the tiled player view
     * model.
     */
    private static final class GetSubtitleStylePreferencesManagerProvider implements Provider<SubtitleStylingPreferenceManager> {
      private final AppComponent appComponent;

      GetSubtitleStylePreferencesManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SubtitleStylingPreferenceManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSubtitleStylePreferencesManager());
      }
    }

    /**
     * App rating event consumer for the tiled player view model.
     */
    private static final class GetAppRatingEventConsumerProvider implements Provider<AppRatingEventConsumer> {
      private final AppComponent appComponent;

      GetAppRatingEventConsumerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public AppRatingEventConsumer get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getAppRatingEventConsumer());
      }
    }

    /**
     * Location use case for the notification onboarding and browse view models and the Apple
     * syndication analytics factory.
     */
    private static final class GetLocationUseCaseProvider implements Provider<LocationUseCase> {
      private final AppComponent appComponent;

      GetLocationUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public LocationUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getLocationUseCase());
      }
    }

    /**
     * Used both as a stored field for the view holder bindings and as inline instances for the
     * tiled player and Apple syndication detection; all call the same AppComponent method.
     */
    private static final class GetDiagnosticsPreferencesManagerProvider implements Provider<DiagnosticsPreferencesManager> {
      private final AppComponent appComponent;

      GetDiagnosticsPreferencesManagerProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DiagnosticsPreferencesManager get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDiagnosticsPreferencesManager());
      }
    }

    /**
     * Device info forwarder assigned early in initialize, because the proposition data provider
     * and several view models capture it.
     */
    private static final class GetDeviceInfoProvider implements Provider<DeviceInfo> {
      private final AppComponent appComponent;

      GetDeviceInfoProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public DeviceInfo get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getDeviceInfo());
      }
    }

    /**
     * Never stored in a field; initialize creates separate instances for the upgrades page view
     * model and three Apple syndication bindings.
     */
    private static final class GetSessionRepositoryProvider implements Provider<SessionRepository> {
      private final AppComponent appComponent;

      GetSessionRepositoryProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SessionRepository get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSessionRepository());
      }
    }

    /**
     * Session service for the proposition page data provider and the upgrades data provider.
     */
    private static final class GetSessionServiceProvider implements Provider<SessionService> {
      private final AppComponent appComponent;

      GetSessionServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SessionService get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSessionService());
      }
    }

    /**
     * Subscriptions use case for the proposition data provider, PropositionViewModel, the upgrades
     * data provider and page view model, and the proposition presenter.
     */
    private static final class GetSubscriptionsUseCaseProvider implements Provider<SubscriptionsUseCase> {
      private final AppComponent appComponent;

      GetSubscriptionsUseCaseProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public SubscriptionsUseCase get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getSubscriptionsUseCase());
      }
    }

    /**
     * Headers builder for the proposition data provider, the footer use case, the upgrades data
     * provider and the registration presenter.
     */
    private static final class GetHeadersBuilderProvider implements Provider<Headers.Builder> {
      private final AppComponent appComponent;

      GetHeadersBuilderProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
      }

      @Override
      public Headers.Builder get() {
        return Preconditions.checkNotNullFromComponent(appComponent.getHeadersBuilder());
      }
    }
  }
}
