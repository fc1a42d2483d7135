/*
 * Fills the nine injected fields of PropositionActivity from providers. injectMembers hands the
 * first four values to BaseActivity_MembersInjector, which sets the fields the activity inherits.
 * It then writes the presenter, scheduled events source, billing provider, dictionary and device
 * info through this class's static helpers. Each value is fetched from its provider just before it
 * is assigned. The injector keeps no state beyond its providers, so one instance can inject many
 * activities and asks the providers again each time.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;
import com.zalnono.f1.ui.menu.ScheduledEventsSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PropositionActivity_MembersInjector implements MembersInjector<PropositionActivity> {
  /**
   * As in the other activity injectors, these four base-class providers come first in the
   * constructor and are applied first in injectMembers.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  /**
   * Typed as the contract interface, so the activity gets whatever PropositionContract.Presenter
   * binding the graph supplies, not a fixed class.
   */
  private final Provider<PropositionContract.Presenter> presenterProvider;

  private final Provider<ScheduledEventsSource> scheduledEventsSourceProvider;

  /**
   * Despite the name, this field is a javax.inject.Provider; calling get() on it yields the
   * BillingProvider that gets assigned to the activity.
   */
  private final Provider<BillingProvider> billingProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public PropositionActivity_MembersInjector(Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<PropositionContract.Presenter> presenterProvider,
      Provider<ScheduledEventsSource> scheduledEventsSourceProvider,
      Provider<BillingProvider> billingProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.scheduledEventsSourceProvider = scheduledEventsSourceProvider;
    this.billingProvider = billingProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  /**
   * Returns the MembersInjector interface, so callers depend only on injectMembers and not on this
   * class.
   */
  public static MembersInjector<PropositionActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<PropositionContract.Presenter> presenterProvider,
      Provider<ScheduledEventsSource> scheduledEventsSourceProvider,
      Provider<BillingProvider> billingProvider, Provider<DictionaryRepo> dictionaryProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new PropositionActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, presenterProvider, scheduledEventsSourceProvider, billingProvider, dictionaryProvider, deviceInfoProvider);
  }

  @Override
  public void injectMembers(PropositionActivity instance) {
    // Inherited fields are filled before the activity's own fields, in the same order the
    // providers were given to the constructor. A provider that throws leaves every later field
    // unset.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectScheduledEventsSource(instance, scheduledEventsSourceProvider.get());
    injectBillingProvider(instance, billingProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
  }

  /**
   * Each static helper assigns one field directly, so the field cannot be private. The helpers
   * also let a caller set a single dependency without the rest.
   */
  public static void injectPresenter(PropositionActivity instance,
      PropositionContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScheduledEventsSource(PropositionActivity instance,
      ScheduledEventsSource scheduledEventsSource) {
    instance.scheduledEventsSource = scheduledEventsSource;
  }

  public static void injectBillingProvider(PropositionActivity instance,
      BillingProvider billingProvider) {
    instance.billingProvider = billingProvider;
  }

  /**
   * Receives a DictionaryRepo that is already resolved, not a provider, so the activity holds the
   * repository object itself.
   */
  public static void injectDictionary(PropositionActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  public static void injectDeviceInfo(PropositionActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }
}
