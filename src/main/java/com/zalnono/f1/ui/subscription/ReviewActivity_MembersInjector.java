/*
 * Fills the dependency fields of an already created ReviewActivity, following Dagger's
 * MembersInjector contract. The constructor or the static create method captures ten providers
 * once. Each injectMembers call then pulls one value from every provider and writes it into the
 * activity. The first four values go through BaseActivity_MembersInjector, and the other six go
 * through the static inject methods below, which assign ReviewActivity fields directly. Those
 * fields must therefore be visible from this package. Apart from the provider references, nothing
 * is kept between calls.
 */
package com.zalnono.f1.ui.subscription;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.ascendon_refresh_error.AscendonRefreshErrorUseCase;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.drmode.DrModeUseCase;
import com.zalnono.f1.interactors.proposition.PropositionPageDataProvider;
import com.zalnono.f1.interactors.upgrade.UpgradeStatusUseCase;
import com.zalnono.f1.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewActivity_MembersInjector implements MembersInjector<ReviewActivity> {
  /**
   * Only provider references are stored, so nothing is looked up until injectMembers runs, and
   * each later injectMembers call asks every provider again rather than reusing earlier values.
   */
  private final Provider<DrModeUseCase> drModeUseCaseProvider;

  private final Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider;

  private final Provider<ReviewContract.Presenter> presenterProvider;

  private final Provider<BillingProvider> billingProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<PropositionPageDataProvider> propositionPageDataProvider;

  /**
   * References are stored as given, with no null checks here; a null provider only shows up as a
   * NullPointerException when injectMembers calls get on it.
   */
  public ReviewActivity_MembersInjector(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<ReviewContract.Presenter> presenterProvider,
      Provider<BillingProvider> billingProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<PropositionPageDataProvider> propositionPageDataProvider) {
    this.drModeUseCaseProvider = drModeUseCaseProvider;
    this.ascendonRefreshErrorUseCaseProvider = ascendonRefreshErrorUseCaseProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.upgradeStatusUseCaseProvider = upgradeStatusUseCaseProvider;
    this.presenterProvider = presenterProvider;
    this.billingProvider = billingProvider;
    this.dictionaryProvider = dictionaryProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.propositionPageDataProvider = propositionPageDataProvider;
  }

  /**
   * Forwards to the constructor unchanged, so callers get the injector typed as
   * MembersInjector<ReviewActivity> without depending on this concrete class.
   */
  public static MembersInjector<ReviewActivity> create(
      Provider<DrModeUseCase> drModeUseCaseProvider,
      Provider<AscendonRefreshErrorUseCase> ascendonRefreshErrorUseCaseProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<UpgradeStatusUseCase> upgradeStatusUseCaseProvider,
      Provider<ReviewContract.Presenter> presenterProvider,
      Provider<BillingProvider> billingProvider,
      Provider<DictionaryRepo> dictionaryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<PropositionPageDataProvider> propositionPageDataProvider) {
    return new ReviewActivity_MembersInjector(drModeUseCaseProvider, ascendonRefreshErrorUseCaseProvider, authenticationUseCaseProvider, upgradeStatusUseCaseProvider, presenterProvider, billingProvider, dictionaryProvider, purchaseAnalyticsInteractorProvider, deviceInfoProvider, propositionPageDataProvider);
  }

  @Override
  public void injectMembers(ReviewActivity instance) {
    // Base-class dependencies are set before the six ReviewActivity ones. Each get() runs just
    // before its own assignment, so a throwing provider stops the sequence midway. For example, if
    // presenterProvider throws, the four base values are already set and the six later fields keep
    // whatever they held before.
    BaseActivity_MembersInjector.injectDrModeUseCase(instance, drModeUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAscendonRefreshErrorUseCase(instance, ascendonRefreshErrorUseCaseProvider.get());
    BaseActivity_MembersInjector.injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
    BaseActivity_MembersInjector.injectUpgradeStatusUseCase(instance, upgradeStatusUseCaseProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectBillingProvider(instance, billingProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
    injectPurchaseAnalyticsInteractor(instance, purchaseAnalyticsInteractorProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectPropositionPageDataProvider(instance, propositionPageDataProvider.get());
  }

  /**
   * Static so one field can be set without building a whole injector. A null instance throws
   * NullPointerException on the assignment, while a null presenter is simply stored.
   */
  public static void injectPresenter(ReviewActivity instance, ReviewContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBillingProvider(ReviewActivity instance, BillingProvider billingProvider) {
    instance.billingProvider = billingProvider;
  }

  public static void injectDictionary(ReviewActivity instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }

  /**
   * Same pattern as the other setters: a plain field write with no checks, so calling it again
   * replaces the earlier value.
   */
  public static void injectPurchaseAnalyticsInteractor(ReviewActivity instance,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor) {
    instance.purchaseAnalyticsInteractor = purchaseAnalyticsInteractor;
  }

  public static void injectDeviceInfo(ReviewActivity instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  public static void injectPropositionPageDataProvider(ReviewActivity instance,
      PropositionPageDataProvider propositionPageDataProvider) {
    instance.propositionPageDataProvider = propositionPageDataProvider;
  }
}
