/*
 * Fills the dependency fields of a RegistrationPresenter that already exists, following Dagger's
 * MembersInjector contract. The constructor and create only store eight Provider references, and
 * nothing is resolved at that point. When injectMembers runs, it calls each provider's get once
 * and hands the result to a matching static setter. Those setters write straight into the
 * presenter's fields, so the fields have to be visible from this package and cannot be private.
 * The static setters also work on their own, for example to fill a single field in a test without
 * building any providers.
 */
package com.zalnono.f1.ui.registration;

import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.country.GetCountriesInteractor;
import com.zalnono.f1.interactors.country.GetCountryFromServer;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.model.RequestFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationPresenter_MembersInjector implements MembersInjector<RegistrationPresenter> {
  /**
   * Each field holds a provider, not a resolved dependency, so every injectMembers call asks it
   * again. Whether that returns a shared or a fresh object depends on the provider itself, not on
   * this class.
   */
  private final Provider<GetCountriesInteractor> getCountriesInteractorProvider;

  private final Provider<GetCountryFromServer> getCountryFromServerProvider;

  private final Provider<StaticTextService> staticTextServiceProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  private final Provider<BillingProvider> billingProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * Takes the providers in a fixed positional order that create repeats. Every parameter has a
   * distinct type argument and Provider is invariant, so passing two of them in swapped positions
   * fails to compile rather than filling the wrong field.
   */
  public RegistrationPresenter_MembersInjector(
      Provider<GetCountriesInteractor> getCountriesInteractorProvider,
      Provider<GetCountryFromServer> getCountryFromServerProvider,
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<BillingProvider> billingProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    this.getCountriesInteractorProvider = getCountriesInteractorProvider;
    this.getCountryFromServerProvider = getCountryFromServerProvider;
    this.staticTextServiceProvider = staticTextServiceProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.billingProvider = billingProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
    this.dictionaryProvider = dictionaryProvider;
  }

  /**
   * Static entry point that adds nothing beyond the constructor. It returns the interface type, so
   * callers depend only on MembersInjector and not on this concrete class.
   */
  public static MembersInjector<RegistrationPresenter> create(
      Provider<GetCountriesInteractor> getCountriesInteractorProvider,
      Provider<GetCountryFromServer> getCountryFromServerProvider,
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<BillingProvider> billingProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    return new RegistrationPresenter_MembersInjector(
        getCountriesInteractorProvider, getCountryFromServerProvider, staticTextServiceProvider, requestFactoryProvider, purchaseAnalyticsInteractorProvider, billingProvider, newRelicPurchaseAnalyticsInteractorProvider, dictionaryProvider);
  }

  @Override
  public void injectMembers(RegistrationPresenter instance) {
    // Resolves and assigns one dependency at a time, in the order listed. If a provider's get
    // throws, the fields set before it keep their new values and the later ones are left
    // untouched. There is no null check, so a provider that returns null leaves that field null.
    // Calling this twice on the same presenter overwrites all eight fields with whatever the
    // providers return the second time.
    injectGetCountriesInteractor(instance, getCountriesInteractorProvider.get());
    injectGetCountryFromServer(instance, getCountryFromServerProvider.get());
    injectStaticTextService(instance, staticTextServiceProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectPurchaseAnalyticsInteractor(instance, purchaseAnalyticsInteractorProvider.get());
    injectBillingProvider(instance, billingProvider.get());
    injectNewRelicPurchaseAnalyticsInteractor(instance, newRelicPurchaseAnalyticsInteractorProvider.get());
    injectDictionary(instance, dictionaryProvider.get());
  }

  /**
   * Each static setter is a single field write with no side effect, so it can be used without an
   * injector instance.
   */
  public static void injectGetCountriesInteractor(RegistrationPresenter instance,
      GetCountriesInteractor getCountriesInteractor) {
    instance.getCountriesInteractor = getCountriesInteractor;
  }

  public static void injectGetCountryFromServer(RegistrationPresenter instance,
      GetCountryFromServer getCountryFromServer) {
    instance.getCountryFromServer = getCountryFromServer;
  }

  public static void injectStaticTextService(RegistrationPresenter instance,
      StaticTextService staticTextService) {
    instance.staticTextService = staticTextService;
  }

  public static void injectRequestFactory(RegistrationPresenter instance,
      RequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectPurchaseAnalyticsInteractor(RegistrationPresenter instance,
      PurchaseAnalyticsInteractor purchaseAnalyticsInteractor) {
    instance.purchaseAnalyticsInteractor = purchaseAnalyticsInteractor;
  }

  /**
   * The field billingProvider holds a Provider of BillingProvider, so its get yields the
   * BillingProvider that this setter stores.
   */
  public static void injectBillingProvider(RegistrationPresenter instance,
      BillingProvider billingProvider) {
    instance.billingProvider = billingProvider;
  }

  public static void injectNewRelicPurchaseAnalyticsInteractor(RegistrationPresenter instance,
      NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor) {
    instance.newRelicPurchaseAnalyticsInteractor = newRelicPurchaseAnalyticsInteractor;
  }

  /**
   * The setter and the target field are named dictionary, while the stored provider is named
   * dictionaryProvider.
   */
  public static void injectDictionary(RegistrationPresenter instance, DictionaryRepo dictionary) {
    instance.dictionary = dictionary;
  }
}
