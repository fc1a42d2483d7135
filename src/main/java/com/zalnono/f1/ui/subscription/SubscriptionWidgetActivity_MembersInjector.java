/*
 * Fills the injectable fields of a SubscriptionWidgetActivity from nine providers. The first four
 * serve fields declared on BaseActivity and go through BaseActivity_MembersInjector's static
 * setters. The other five set the activity's own fields directly. injectMembers asks each provider
 * for a value once per call, so whether instances are shared depends on how each provider is
 * scoped. The static inject methods let other code set a single field without building this
 * object.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.menu.ScheduledEventsSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Instances come only from create, because the constructor is private.
 */
public final class SubscriptionWidgetActivity_MembersInjector implements MembersInjector<SubscriptionWidgetActivity> {
  /**
   * The first four providers feed BaseActivity's fields and are never read by the activity code
   * shown here.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<SubscriptionWidgetContract.Presenter> presenterProvider;

  private final Provider<ScheduledEventsSource> scheduledEventsSourceProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  /**
   * The order of the parameters matches create, base-class providers first.
   */
  private SubscriptionWidgetActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<SubscriptionWidgetContract.Presenter> presenterProvider,
      Provider<ScheduledEventsSource> scheduledEventsSourceProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.scheduledEventsSourceProvider = scheduledEventsSourceProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
  }

  @Override
  public void injectMembers(SubscriptionWidgetActivity instance) {
    // Base-class fields are set through BaseActivity's own injector, so that setter logic is
    // shared by every BaseActivity subclass.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    // The activity keeps the object returned by get for its lifetime; it never holds the provider
    // itself.
    injectPresenter(instance, presenterProvider.get());
    injectScheduledEventsSource(instance, scheduledEventsSourceProvider.get());
    injectNavigationAnalyticsInteractor(instance, navigationAnalyticsInteractorProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectPurchaseAnalyticsInteractor(instance, purchaseAnalyticsInteractorProvider.get());
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<SubscriptionWidgetActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<SubscriptionWidgetContract.Presenter> presenterProvider,
      Provider<ScheduledEventsSource> scheduledEventsSourceProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider) {
    // Passes the providers straight through in the same order as the constructor.
    return new SubscriptionWidgetActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, presenterProvider, scheduledEventsSourceProvider, navigationAnalyticsInteractorProvider, dictionaryProvider, purchaseAnalyticsInteractorProvider);
  }

  /**
   * These assignments need the activity's fields to stay non-private and in this package; making
   * presenter or the others private would break the setters.
   */
  public static void injectPresenter(SubscriptionWidgetActivity instance,
      SubscriptionWidgetContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Set the same way as the presenter. The activity reads this field in onResume and in every
   * dispatchTouchEvent, so it must be set before the first touch.
   */
  public static void injectScheduledEventsSource(SubscriptionWidgetActivity instance,
      ScheduledEventsSource scheduledEventsSource) {
    instance.scheduledEventsSource = scheduledEventsSource;
  }

  public static void injectNavigationAnalyticsInteractor(SubscriptionWidgetActivity instance,
      NavigationAnalyticsInteractor navigationAnalyticsInteractor) {
    instance.navigationAnalyticsInteractor = navigationAnalyticsInteractor;
  }

  /**
   * The activity reads this field in onCreate to label its buttons, which is why injection runs
   * first there.
   */
  public static void injectDictionary(SubscriptionWidgetActivity instance,
      DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * The activity reads this field when the subscribe button is clicked.
   */
  public static void injectPurchaseAnalyticsInteractor(SubscriptionWidgetActivity instance,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor) {
    instance.purchaseAnalyticsInteractor = purchaseAnalyticsInteractor;
  }
}
