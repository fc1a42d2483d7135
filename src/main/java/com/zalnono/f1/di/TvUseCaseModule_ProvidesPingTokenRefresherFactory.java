/*
 * Supplies PingTokenRefresher instances by fetching a Configuration, a
 * PingDeviceAuthServiceFactory and a SessionRepository from providers and passing them to
 * TvUseCaseModule.providesPingTokenRefresher. Build it with create, then call get. The static
 * proxy lets the same construction run without a factory instance and turns a null result into an
 * exception.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.ping.PingTokenRefresher;
import com.zalnono.f1.net.api.PingDeviceAuthServiceFactory;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TvUseCaseModule_ProvidesPingTokenRefresherFactory implements Factory<PingTokenRefresher> {
  /**
   * Module whose providesPingTokenRefresher creates the object; it is called with the values the
   * providers return.
   */
  private final TvUseCaseModule module;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PingDeviceAuthServiceFactory> pingDeviceAuthServiceFactoryProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private TvUseCaseModule_ProvidesPingTokenRefresherFactory(TvUseCaseModule module,
      Provider<Configuration> configurationProvider,
      Provider<PingDeviceAuthServiceFactory> pingDeviceAuthServiceFactoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.pingDeviceAuthServiceFactoryProvider = pingDeviceAuthServiceFactoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public PingTokenRefresher get() {
    // Resolves all three providers again on every call and stores nothing, so whether callers
    // share one refresher depends on what wraps this factory.
    return providesPingTokenRefresher(module, configurationProvider.get(), pingDeviceAuthServiceFactoryProvider.get(), sessionRepositoryProvider.get());
  }

  public static TvUseCaseModule_ProvidesPingTokenRefresherFactory create(
      TvUseCaseModule module, Provider<Configuration> configurationProvider,
      Provider<PingDeviceAuthServiceFactory> pingDeviceAuthServiceFactoryProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new TvUseCaseModule_ProvidesPingTokenRefresherFactory(module, configurationProvider, pingDeviceAuthServiceFactoryProvider, sessionRepositoryProvider);
  }

  /**
   * Proxies {@link TvUseCaseModule#providesPingTokenRefresher(Configuration, PingDeviceAuthServiceFactory, SessionRepository)}.
   */
  public static PingTokenRefresher providesPingTokenRefresher(TvUseCaseModule instance,
      Configuration configuration, PingDeviceAuthServiceFactory pingDeviceAuthServiceFactory,
      SessionRepository sessionRepository) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesPingTokenRefresher(configuration, pingDeviceAuthServiceFactory, sessionRepository));
  }
}
