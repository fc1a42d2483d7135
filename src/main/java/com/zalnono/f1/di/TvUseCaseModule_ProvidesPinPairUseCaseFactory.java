/*
 * Assembles a PinPairUseCase from six dependencies: configuration, authentication, the session
 * service, a headers builder, the session repository and pin-pair analytics. create() stores one
 * provider per dependency alongside the module. get() resolves all six in the order the module
 * method declares them and passes them to the static method, which invokes the module and rejects
 * a null result. Nothing is cached, so each get() yields whatever the module returns for a freshly
 * resolved set of dependencies.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.analytics.interactors.PinPairAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.pinPairing.PinPairUseCase;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.net.api.SessionService;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for TvUseCaseModule.providesPinPairUseCase; each get() asks the module again.
 */
public final class TvUseCaseModule_ProvidesPinPairUseCaseFactory implements Factory<PinPairUseCase> {
  private final TvUseCaseModule module;

  private final Provider<Configuration> configurationProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<SessionService> sessionServiceProvider;

  /**
   * This is held as a provider like the rest, so whether successive calls share one builder
   * depends on that binding's scope.
   */
  private final Provider<Headers.Builder> headersBuilderProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<PinPairAnalyticsInteractor> pinPairAnalyticsProvider;

  /**
   * The constructor is private, so instances come only through create().
   */
  private TvUseCaseModule_ProvidesPinPairUseCaseFactory(TvUseCaseModule module, Provider<Configuration> configurationProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<SessionService> sessionServiceProvider, Provider<Headers.Builder> headersBuilderProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<PinPairAnalyticsInteractor> pinPairAnalyticsProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.sessionServiceProvider = sessionServiceProvider;
    this.headersBuilderProvider = headersBuilderProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.pinPairAnalyticsProvider = pinPairAnalyticsProvider;
  }

  @Override
  public PinPairUseCase get() {
    // Providers are resolved left to right as arguments, so a dependency that throws stops the
    // later ones from being resolved, and the module method never runs.
    return providesPinPairUseCase(module, configurationProvider.get(), authenticationUseCaseProvider.get(), sessionServiceProvider.get(), headersBuilderProvider.get(), sessionRepositoryProvider.get(), pinPairAnalyticsProvider.get());
  }

  /**
   * Called once when the graph is wired; the providers it stores are then used by every later
   * get().
   */
  public static TvUseCaseModule_ProvidesPinPairUseCaseFactory create(TvUseCaseModule module, Provider<Configuration> configurationProvider, Provider<AuthenticationUseCase> authenticationUseCaseProvider, Provider<SessionService> sessionServiceProvider, Provider<Headers.Builder> headersBuilderProvider, Provider<SessionRepository> sessionRepositoryProvider, Provider<PinPairAnalyticsInteractor> pinPairAnalyticsProvider) {
    return new TvUseCaseModule_ProvidesPinPairUseCaseFactory(module, configurationProvider, authenticationUseCaseProvider, sessionServiceProvider, headersBuilderProvider, sessionRepositoryProvider, pinPairAnalyticsProvider);
  }

  public static PinPairUseCase providesPinPairUseCase(TvUseCaseModule instance, Configuration configuration, AuthenticationUseCase authenticationUseCase, SessionService sessionService, Headers.Builder headersBuilder, SessionRepository sessionRepository, PinPairAnalyticsInteractor pinPairAnalytics) {
    // The argument order must match the module method's parameters; a null return throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPinPairUseCase(configuration, authenticationUseCase, sessionService, headersBuilder, sessionRepository, pinPairAnalytics));
  }
}
