/*
 * Supplies an AuthenticationUseCase to Dagger by pulling fifteen dependencies from their providers
 * and passing them to UseCasesModule.providesAuthenticationUseCase. The constructor only stores
 * the providers, so nothing is resolved until get() runs. create() is how the factory itself is
 * built. The static providesAuthenticationUseCase lets a caller that already holds the
 * dependencies skip the providers. Both paths end in the same non-null check on the module's
 * result.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.AuthenticationAnalyticsInteractor;
import com.zalnono.f1.analytics.interactors.CrashlyticsLogsInteractor;
import com.zalnono.f1.analytics.interactors.NewRelicSessionAttributesInteractor;
import com.zalnono.f1.analytics.interactors.VerifyEmailAnalyticsInteractorNewRelic;
import com.zalnono.f1.analytics.interactors.purchase.NewRelicPurchaseAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.imperva.ImpervaUseCase;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.interactors.persistentId.PersistentIdConsumer;
import com.zalnono.f1.interactors.userconsent.ConsentRelatedFeatureToggle;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The fields are final and set once, so a factory instance keeps the same fifteen providers for
 * its whole life. Whether get() yields a fresh use case each time depends on those providers and
 * on the module method, not on this class.
 */
public final class UseCasesModule_ProvidesAuthenticationUseCaseFactory implements Factory<AuthenticationUseCase> {
  /**
   * Each provider field is read only inside get() and is never checked for null here. A null
   * provider passed to create() therefore fails only when get() is first called, with a
   * NullPointerException.
   */
  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<SessionService> sessionServiceProvider;

  private final Provider<SessionRepository> repositoryProvider;

  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<NewRelicSessionAttributesInteractor> newRelicSessionAttributesInteractorProvider;

  private final Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider;

  private final Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider;

  private final Provider<ImpervaUseCase> impervaUseCaseProvider;

  private final Provider<VerifyEmailAnalyticsInteractorNewRelic> verifyEmailAnalyticsIntercatorProvider;

  private final Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider;

  private final Provider<PersistentIdConsumer> persistentIdConsumerProvider;

  private final Provider<AuthenticationAnalyticsInteractor> authenticationAnalyticsInteractorProvider;

  private final Provider<BaseApplication> applicationProvider;

  /**
   * Private, so instances come only through create(). It copies the fifteen providers without
   * calling any of them, leaving all object creation to get().
   */
  private UseCasesModule_ProvidesAuthenticationUseCaseFactory(
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<Configuration> configurationProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SessionRepository> repositoryProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<NewRelicSessionAttributesInteractor> newRelicSessionAttributesInteractorProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider,
      Provider<ImpervaUseCase> impervaUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorNewRelic> verifyEmailAnalyticsIntercatorProvider,
      Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider,
      Provider<PersistentIdConsumer> persistentIdConsumerProvider,
      Provider<AuthenticationAnalyticsInteractor> authenticationAnalyticsInteractorProvider,
      Provider<BaseApplication> applicationProvider) {
    this.languageInfoProvider = languageInfoProvider;
    this.configurationProvider = configurationProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.newRelicSessionAttributesInteractorProvider = newRelicSessionAttributesInteractorProvider;
    this.newRelicPurchaseAnalyticsInteractorProvider = newRelicPurchaseAnalyticsInteractorProvider;
    this.crashlyticsLogsInteractorProvider = crashlyticsLogsInteractorProvider;
    this.impervaUseCaseProvider = impervaUseCaseProvider;
    this.verifyEmailAnalyticsIntercatorProvider = verifyEmailAnalyticsIntercatorProvider;
    this.consentRelatedFeatureToggleProvider = consentRelatedFeatureToggleProvider;
    this.persistentIdConsumerProvider = persistentIdConsumerProvider;
    this.authenticationAnalyticsInteractorProvider = authenticationAnalyticsInteractorProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Resolves every dependency on each call and hands them to the static
   * providesAuthenticationUseCase. Both entry points therefore share the same delegation and null
   * check.
   */
  @Override
  public AuthenticationUseCase get() {
    // Java evaluates arguments left to right, so language info is requested first and the
    // application last. If one provider throws, the providers after it are not called and no use
    // case is built.
    return providesAuthenticationUseCase(languageInfoProvider.get(), configurationProvider.get(), sessionServiceProvider.get(), repositoryProvider.get(), headersBuilderProvider.get(), analyticsSenderProvider.get(), newRelicSessionAttributesInteractorProvider.get(), newRelicPurchaseAnalyticsInteractorProvider.get(), crashlyticsLogsInteractorProvider.get(), impervaUseCaseProvider.get(), verifyEmailAnalyticsIntercatorProvider.get(), consentRelatedFeatureToggleProvider.get(), persistentIdConsumerProvider.get(), authenticationAnalyticsInteractorProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point for building the factory. It adds nothing beyond the private constructor
   * and takes the same fifteen providers in the same order.
   */
  public static UseCasesModule_ProvidesAuthenticationUseCaseFactory create(
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<Configuration> configurationProvider,
      Provider<SessionService> sessionServiceProvider,
      Provider<SessionRepository> repositoryProvider,
      Provider<Headers.Builder> headersBuilderProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<NewRelicSessionAttributesInteractor> newRelicSessionAttributesInteractorProvider,
      Provider<NewRelicPurchaseAnalyticsInteractor> newRelicPurchaseAnalyticsInteractorProvider,
      Provider<CrashlyticsLogsInteractor> crashlyticsLogsInteractorProvider,
      Provider<ImpervaUseCase> impervaUseCaseProvider,
      Provider<VerifyEmailAnalyticsInteractorNewRelic> verifyEmailAnalyticsIntercatorProvider,
      Provider<ConsentRelatedFeatureToggle> consentRelatedFeatureToggleProvider,
      Provider<PersistentIdConsumer> persistentIdConsumerProvider,
      Provider<AuthenticationAnalyticsInteractor> authenticationAnalyticsInteractorProvider,
      Provider<BaseApplication> applicationProvider) {
    return new UseCasesModule_ProvidesAuthenticationUseCaseFactory(languageInfoProvider, configurationProvider, sessionServiceProvider, repositoryProvider, headersBuilderProvider, analyticsSenderProvider, newRelicSessionAttributesInteractorProvider, newRelicPurchaseAnalyticsInteractorProvider, crashlyticsLogsInteractorProvider, impervaUseCaseProvider, verifyEmailAnalyticsIntercatorProvider, consentRelatedFeatureToggleProvider, persistentIdConsumerProvider, authenticationAnalyticsInteractorProvider, applicationProvider);
  }

  /**
   * Takes already-resolved dependencies instead of providers, so it can be called without a
   * factory instance.
   */
  public static AuthenticationUseCase providesAuthenticationUseCase(
      LanguageInfoProvider languageInfoProvider, Configuration configuration,
      SessionService sessionService, SessionRepository repository, Headers.Builder headersBuilder,
      AnalyticsSender analyticsSender,
      NewRelicSessionAttributesInteractor newRelicSessionAttributesInteractor,
      NewRelicPurchaseAnalyticsInteractor newRelicPurchaseAnalyticsInteractor,
      CrashlyticsLogsInteractor crashlyticsLogsInteractor, ImpervaUseCase impervaUseCase,
      VerifyEmailAnalyticsInteractorNewRelic verifyEmailAnalyticsInteractor,
      ConsentRelatedFeatureToggle consentRelatedFeatureToggle,
      PersistentIdConsumer persistentIdConsumer,
      AuthenticationAnalyticsInteractor authenticationAnalyticsInteractor,
      BaseApplication application) {
    // Delegates construction to UseCasesModule.providesAuthenticationUseCase and passes its result
    // through checkNotNullFromProvides. That check throws a NullPointerException if the module
    // method returns null, so neither this method nor get() ever hands back null.
    return Preconditions.checkNotNullFromProvides(UseCasesModule.providesAuthenticationUseCase(languageInfoProvider, configuration, sessionService, repository, headersBuilder, analyticsSender, newRelicSessionAttributesInteractor, newRelicPurchaseAnalyticsInteractor, crashlyticsLogsInteractor, impervaUseCase, verifyEmailAnalyticsInteractor, consentRelatedFeatureToggle, persistentIdConsumer, authenticationAnalyticsInteractor, application));
  }
}
