/*
 * Dagger Factory that builds RegistrationPresenter in two steps: newInstance calls the @Inject
 * constructor with its four dependencies, then get() sets the eight field-injected members through
 * RegistrationPresenter_MembersInjector. Each get() call pulls a value from every Provider and
 * returns a new presenter; whether those values are shared depends on the providers themselves.
 * create only wraps the twelve providers in a new factory.
 */
package com.zalnono.f1.ui.registration;

import com.zalnono.f1.analytics.interactors.NavigationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.purchase.PurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.dictionary.DictionaryRepo;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.billing.BillingProvider;
import com.zalnono.f1.interactors.country.GetCountriesInteractor;
import com.zalnono.f1.interactors.country.GetCountryFromServer;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.StaticTextService;
import com.zalnono.f1.net.model.RequestFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers fall into two groups: the first four feed the constructor, and the other eight are
 * passed to member injection in get().
 */
public final class RegistrationPresenter_Factory implements Factory<RegistrationPresenter> {
  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<GetCountriesInteractor> getCountriesInteractorProvider;

  private final Provider<GetCountryFromServer> getCountryFromServerProvider;

  private final Provider<StaticTextService> staticTextServiceProvider;

  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider;

  /**
   * Unlike its siblings this one lacks the Provider suffix, but it is still a Provider of
   * BillingProvider, and get() unwraps it with .get() before injection.
   */
  private final Provider<BillingProvider> billingProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;

  private final Provider<DictionaryRepo> dictionaryProvider;

  /**
   * Only stores the providers without calling them, so nothing is created until get() runs.
   */
  public RegistrationPresenter_Factory(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<GetCountriesInteractor> getCountriesInteractorProvider,
      Provider<GetCountryFromServer> getCountryFromServerProvider,
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<BillingProvider> billingProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.configurationProvider = configurationProvider;
    this.navigationAnalyticsInteractorProvider = navigationAnalyticsInteractorProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.getCountriesInteractorProvider = getCountriesInteractorProvider;
    this.getCountryFromServerProvider = getCountryFromServerProvider;
    this.staticTextServiceProvider = staticTextServiceProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.purchaseAnalyticsInteractorProvider = purchaseAnalyticsInteractorProvider;
    this.billingProvider = billingProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public RegistrationPresenter get() {
    RegistrationPresenter instance = newInstance(authenticationUseCaseProvider.get(), configurationProvider.get(), navigationAnalyticsInteractorProvider.get(), headersBuilderProvider.get());
    RegistrationPresenter_MembersInjector.injectGetCountriesInteractor(instance, getCountriesInteractorProvider.get());
    RegistrationPresenter_MembersInjector.injectGetCountryFromServer(instance, getCountryFromServerProvider.get());
    RegistrationPresenter_MembersInjector.injectStaticTextService(instance, staticTextServiceProvider.get());
    RegistrationPresenter_MembersInjector.injectRequestFactory(instance, requestFactoryProvider.get());
    RegistrationPresenter_MembersInjector.injectPurchaseAnalyticsInteractor(instance, purchaseAnalyticsInteractorProvider.get());
    RegistrationPresenter_MembersInjector.injectBillingProvider(instance, billingProvider.get());
    RegistrationPresenter_MembersInjector.injectNewRelicPurchaseAnalyticsInteractor(instance, newRelicPurchaseAnalyticsInteractorProvider.get());
    RegistrationPresenter_MembersInjector.injectDictionary(instance, dictionaryProvider.get());
    return instance;
  }

  /**
   * Takes the same twelve providers in the same order as the constructor and passes them through
   * unchanged.
   */
  public static RegistrationPresenter_Factory create(
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<Configuration> configurationProvider,
      Provider<NavigationAnalyticsInteractor> navigationAnalyticsInteractorProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<GetCountriesInteractor> getCountriesInteractorProvider,
      Provider<GetCountryFromServer> getCountryFromServerProvider,
      Provider<StaticTextService> staticTextServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<PurchaseAnalyticsInteractor> purchaseAnalyticsInteractorProvider,
      Provider<BillingProvider> billingProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<DictionaryRepo> dictionaryProvider) {
    return new RegistrationPresenter_Factory(authenticationUseCaseProvider, configurationProvider, navigationAnalyticsInteractorProvider, headersBuilderProvider, getCountriesInteractorProvider, getCountryFromServerProvider, staticTextServiceProvider, requestFactoryProvider, purchaseAnalyticsInteractorProvider, billingProvider, newRelicPurchaseAnalyticsInteractorProvider, dictionaryProvider);
  }

  /**
   * Builds the presenter without member injection, so those eight fields stay null until something
   * sets them, and bind needs them.
   */
  public static RegistrationPresenter newInstance(AuthenticationUseCase authenticationUseCase,
      Configuration configuration, NavigationAnalyticsInteractor navigationAnalyticsInteractor,
      Headers.Builder headersBuilder) {
    return new RegistrationPresenter(authenticationUseCase, configuration, navigationAnalyticsInteractor, headersBuilder);
  }
}
