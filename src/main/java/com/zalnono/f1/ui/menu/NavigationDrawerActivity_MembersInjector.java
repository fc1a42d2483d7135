/*
 * Copies twenty-four dependencies from Dagger providers into the fields of a
 * NavigationDrawerActivity that already exists, since an Android activity is created by the system
 * rather than through a constructor that could take them. The static create method stores each
 * provider through a private constructor. injectMembers then calls get() on every provider in a
 * fixed order and hands each result to a setter. The first four values go to the setters on
 * BaseActivity_MembersInjector, and the remaining twenty go to the public static inject methods
 * here, each of which assigns one field directly. The class caches no values, so every
 * injectMembers call asks every provider again.
 */
package com.zalnono.f1.ui.menu;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.SearchAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.di.viewmodel.ViewModelFactory;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.deepLink.DeepLinkUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.maintenancemode.MaintenanceModeUseCase;
import com.zalnono.f1.interactors.service.AppPermissionService;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.interactors.userconsent.TargetedUserConsentUseCase;
import com.zalnono.f1.repository.NotificationPreferencesManager;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.contract.BrowsePageFactory;
import com.zalnono.f1.ui.contract.SearchPageFactory;
import com.zalnono.f1.ui.contract.VideoPageFactory;
import com.zalnono.f1.ui.tiledmediaplayer.pip.PipCoordinator;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Its own fields are all final and set once in the constructor, so one injector can be reused for
 * any number of activity instances without its state changing.
 */
public final class NavigationDrawerActivity_MembersInjector implements MembersInjector<NavigationDrawerActivity> {
  /**
   * Feeds BaseActivity_MembersInjector.injectDrModeUseCase; this provider and the next three are
   * the only ones whose values go through the other injector's setters rather than this class's.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  /**
   * Supplies the presenter field; get() is called again on every injectMembers call, so whether
   * two injected activities share one presenter depends on how this provider was bound.
   */
  private final Provider<NavigationContract.Presenter> presenterProvider;

  /**
   * Supplies a ScheduledEventsSource, the class in this package that emits ticks once ten seconds
   * have passed without a touch-down.
   */
  private final Provider<ScheduledEventsSource> scheduledEventsSourceProvider;

  /**
   * A second provider of the same AuthenticationUseCase type: the first feeds the setter on
   * BaseActivity_MembersInjector, this one feeds injectAuthenticationUseCase here, and the two may
   * or may not yield the same object.
   */
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider2;

  private final Provider<Configuration> configurationProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  /**
   * Holds a DeepLinkUseCase provider whose value ends up in the activity field named
   * detailsDeepLinkUseCase.
   */
  private final Provider<DeepLinkUseCase> detailsDeepLinkUseCaseProvider;

  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<AppPermissionService> appPermissionServiceProvider;

  private final Provider<NotificationPreferencesManager> notificationPrefsProvider;

  private final Provider<BrowsePageFactory> browsePageFactoryProvider;

  private final Provider<SearchPageFactory> searchPageFactoryProvider;

  private final Provider<VideoPageFactory> videoPageFactoryProvider;

  private final Provider<TargetedUserConsentUseCase> targetedUserConsentUseCaseProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PipCoordinator> pipCoordinatorProvider;

  private final Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider;

  /**
   * Arguments are stored by position; because two parameters share the AuthenticationUseCase type,
   * swapping them would still compile but would send each value to the other setter.
   */
  private NavigationDrawerActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider, Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider, Provider<NavigationContract.Presenter> presenterProvider, Provider<ScheduledEventsSource> scheduledEventsSourceProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider2, Provider<Configuration> configurationProvider, Provider<DictionaryRepo> dictionaryProvider, Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider, Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider, Provider<EntitlementUseCase> entitlementUseCaseProvider, Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider, Provider<DeepLinkUseCase> detailsDeepLinkUseCaseProvider, Provider<LanguageInfoProvider> languageInfoProvider, Provider<AppPermissionService> appPermissionServiceProvider, Provider<NotificationPreferencesManager> notificationPrefsProvider, Provider<BrowsePageFactory> browsePageFactoryProvider, Provider<SearchPageFactory> searchPageFactoryProvider, Provider<VideoPageFactory> videoPageFactoryProvider, Provider<TargetedUserConsentUseCase> targetedUserConsentUseCaseProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<PipCoordinator> pipCoordinatorProvider, Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.scheduledEventsSourceProvider = scheduledEventsSourceProvider;
    this.authenticationUseCaseProvider2 = authenticationUseCaseProvider2;
    this.configurationProvider = configurationProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.searchAnalyticsInteractorProvider = searchAnalyticsInteractorProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.detailsDeepLinkUseCaseProvider = detailsDeepLinkUseCaseProvider;
    this.languageInfoProvider = languageInfoProvider;
    this.appPermissionServiceProvider = appPermissionServiceProvider;
    this.notificationPrefsProvider = notificationPrefsProvider;
    this.browsePageFactoryProvider = browsePageFactoryProvider;
    this.searchPageFactoryProvider = searchPageFactoryProvider;
    this.videoPageFactoryProvider = videoPageFactoryProvider;
    this.targetedUserConsentUseCaseProvider = targetedUserConsentUseCaseProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.pipCoordinatorProvider = pipCoordinatorProvider;
    this.maintenanceModeUseCaseProvider = maintenanceModeUseCaseProvider;
  }

  /**
   * Resolves each provider at call time, in field order, and writes each result straight into the
   * instance; a provider that throws stops the sequence, leaving the fields before it assigned and
   * those after it untouched.
   */
  @Override
  public void injectMembers(NavigationDrawerActivity instance) {
    // The four BaseActivity_MembersInjector setters run before any of this class's setters, so
    // those fields are populated first; only after the method returns is every field of both
    // groups assigned.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // From here on each value goes through this class's own static setters, which assign fields of
    // NavigationDrawerActivity directly and so need those fields to be non-private and reachable
    // from this package.
    injectPresenter(instance, presenterProvider.get());
    injectScheduledEventsSource(instance, scheduledEventsSourceProvider.get());
    // Runs after the base setter for the same type, so if both setters write to the same field,
    // this value is the one kept.
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider2.get());
    injectConfiguration(instance, configurationProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
    injectSearchAnalyticsInteractor(instance, searchAnalyticsInteractorProvider.get());
    injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
    injectPurchaseAnalyticsInteractor(instance, purchaseAnalyticsInteractorProvider.get());
    injectDetailsDeepLinkUseCase(instance, detailsDeepLinkUseCaseProvider.get());
    injectLanguageInfoProvider(instance, languageInfoProvider.get());
    injectAppPermissionService(instance, appPermissionServiceProvider.get());
    injectNotificationPrefs(instance, notificationPrefsProvider.get());
    injectBrowsePageFactory(instance, browsePageFactoryProvider.get());
    injectSearchPageFactory(instance, searchPageFactoryProvider.get());
    injectVideoPageFactory(instance, videoPageFactoryProvider.get());
    injectTargetedUserConsentUseCase(instance, targetedUserConsentUseCaseProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPipCoordinator(instance, pipCoordinatorProvider.get());
    injectMaintenanceModeUseCase(instance, maintenanceModeUseCaseProvider.get());
  }

  /**
   * The constructor is private, so this is the only way shown to obtain an injector; the argument
   * order must match the constructor's, with the two AuthenticationUseCase providers kept in their
   * distinct slots.
   */
  public static MembersInjector<NavigationDrawerActivity> create(Provider<DrModeUseCase> drModeUseCaseProvider, Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider, Provider<NavigationContract.Presenter> presenterProvider, Provider<ScheduledEventsSource> scheduledEventsSourceProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider2, Provider<Configuration> configurationProvider, Provider<DictionaryRepo> dictionaryProvider, Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider, Provider<SearchAnalyticsInteractor> searchAnalyticsInteractorProvider, Provider<EntitlementUseCase> entitlementUseCaseProvider, Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider, Provider<DeepLinkUseCase> detailsDeepLinkUseCaseProvider, Provider<LanguageInfoProvider> languageInfoProvider, Provider<AppPermissionService> appPermissionServiceProvider, Provider<NotificationPreferencesManager> notificationPrefsProvider, Provider<BrowsePageFactory> browsePageFactoryProvider, Provider<SearchPageFactory> searchPageFactoryProvider, Provider<VideoPageFactory> videoPageFactoryProvider, Provider<TargetedUserConsentUseCase> targetedUserConsentUseCaseProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<PipCoordinator> pipCoordinatorProvider, Provider<MaintenanceModeUseCase> maintenanceModeUseCaseProvider) {
    return new NavigationDrawerActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, presenterProvider, scheduledEventsSourceProvider, authenticationUseCaseProvider2, configurationProvider, dictionaryProvider, navigationAnalyticsInteractorProvider, searchAnalyticsInteractorProvider, entitlementUseCaseProvider, purchaseAnalyticsInteractorProvider, detailsDeepLinkUseCaseProvider, languageInfoProvider, appPermissionServiceProvider, notificationPrefsProvider, browsePageFactoryProvider, searchPageFactoryProvider, videoPageFactoryProvider, targetedUserConsentUseCaseProvider, viewModelFactoryProvider, pipCoordinatorProvider, maintenanceModeUseCaseProvider);
  }

  /**
   * Each static setter assigns one field without checks, so a null is stored as given and an
   * earlier value is overwritten; the setters can be called on their own to set a single
   * dependency without building the full injector.
   */
  public static void injectPresenter(NavigationDrawerActivity instance,
      NavigationContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScheduledEventsSource(NavigationDrawerActivity instance,
      ScheduledEventsSource scheduledEventsSource) {
    instance.scheduledEventsSource = scheduledEventsSource;
  }

  /**
   * Fills instance.authenticationUseCase from the second provider; whether this is the same field
   * that the BaseActivity_MembersInjector setter fills depends on how the activity declares it,
   * and if it is, this later call wins.
   */
  public static void injectAuthenticationUseCase(NavigationDrawerActivity instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }

  public static void injectConfiguration(NavigationDrawerActivity instance,
      Configuration configuration) {
    instance.configuration = configuration;
  }

  public static void injectDictionary(NavigationDrawerActivity instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectNavigationAnalyticsInteractor(NavigationDrawerActivity instance,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }

  public static void injectSearchAnalyticsInteractor(NavigationDrawerActivity instance,
      SearchAnalyticsInteractor searchAnalyticsInteractor) {
    instance.searchAnalyticsInteractor = searchAnalyticsInteractor;
  }

  public static void injectEntitlementUseCase(NavigationDrawerActivity instance,
      EntitlementUseCase entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }

  public static void injectPurchaseAnalyticsInteractor(NavigationDrawerActivity instance,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor) {
    instance.purchaseAnalyticsInteractor = purchaseAnalyticsInteractor;
  }

  /**
   * Stores the DeepLinkUseCase under the field name detailsDeepLinkUseCase, which is why the
   * parameter and field names differ from the type name.
   */
  public static void injectDetailsDeepLinkUseCase(NavigationDrawerActivity instance,
      DeepLinkUseCase detailsDeepLinkUseCase) {
    instance.detailsDeepLinkUseCase = detailsDeepLinkUseCase;
  }

  public static void injectLanguageInfoProvider(NavigationDrawerActivity instance,
      LanguageInfoProvider languageInfoProvider) {
    instance.languageInfoProvider = languageInfoProvider;
  }

  public static void injectAppPermissionService(NavigationDrawerActivity instance,
      AppPermissionService appPermissionService) {
    instance.appPermissionService = appPermissionService;
  }

  public static void injectNotificationPrefs(NavigationDrawerActivity instance,
      NotificationPreferencesManager notificationPrefs) {
    instance.notificationPrefs = notificationPrefs;
  }

  public static void injectBrowsePageFactory(NavigationDrawerActivity instance,
      BrowsePageFactory browsePageFactory) {
    instance.browsePageFactory = browsePageFactory;
  }

  public static void injectSearchPageFactory(NavigationDrawerActivity instance,
      SearchPageFactory searchPageFactory) {
    instance.searchPageFactory = searchPageFactory;
  }

  public static void injectVideoPageFactory(NavigationDrawerActivity instance,
      VideoPageFactory videoPageFactory) {
    instance.videoPageFactory = videoPageFactory;
  }

  public static void injectTargetedUserConsentUseCase(NavigationDrawerActivity instance,
      TargetedUserConsentUseCase targetedUserConsentUseCase) {
    instance.targetedUserConsentUseCase = targetedUserConsentUseCase;
  }

  public static void injectViewModelFactory(NavigationDrawerActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPipCoordinator(NavigationDrawerActivity instance,
      PipCoordinator pipCoordinator) {
    instance.pipCoordinator = pipCoordinator;
  }

  /**
   * This is the last setter that injectMembers calls, so once it runs, all twenty activity-level
   * fields and the four BaseActivity_MembersInjector fields have been assigned.
   */
  public static void injectMaintenanceModeUseCase(NavigationDrawerActivity instance,
      MaintenanceModeUseCase maintenanceModeUseCase) {
    instance.maintenanceModeUseCase = maintenanceModeUseCase;
  }
}
