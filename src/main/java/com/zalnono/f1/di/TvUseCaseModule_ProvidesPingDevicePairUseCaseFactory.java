/*
 * Builds a PingDevicePairUseCase on demand. It pulls a Configuration, a
 * PingDeviceAuthServiceFactory, an AuthenticationUseCase and a SessionRepository from their
 * providers and passes them, with the module instance, to
 * TvUseCaseModule.providesPingDevicePairUseCase. The constructor is private, so instances come
 * only from the static create method. get then goes through the static proxy, which rejects a null
 * result from the module.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.pinPairing.PingDevicePairUseCase;
import com.zalnono.f1.net.api.PingDeviceAuthServiceFactory;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TvUseCaseModule_ProvidesPingDevicePairUseCaseFactory implements Factory<PingDevicePairUseCase> {
  /**
   * Module instance whose provides method does the real construction; this factory holds nothing
   * else but the four providers.
   */
  private final TvUseCaseModule module;

  private final Provider<Configuration> configurationProvider;

  private final Provider<PingDeviceAuthServiceFactory> pingDeviceAuthServiceFactoryProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private TvUseCaseModule_ProvidesPingDevicePairUseCaseFactory(TvUseCaseModule module,
      Provider<Configuration> configurationProvider,
      Provider<PingDeviceAuthServiceFactory> pingDeviceAuthServiceFactoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.pingDeviceAuthServiceFactoryProvider = pingDeviceAuthServiceFactoryProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public PingDevicePairUseCase get() {
    // Each call asks every provider for a value again, in parameter order, and keeps no result, so
    // repeated calls yield whatever the module method returns each time.
    return providesPingDevicePairUseCase(module, configurationProvider.get(), pingDeviceAuthServiceFactoryProvider.get(), authenticationUseCaseProvider.get(), sessionRepositoryProvider.get());
  }

  public static TvUseCaseModule_ProvidesPingDevicePairUseCaseFactory create(
      TvUseCaseModule module, Provider<Configuration> configurationProvider,
      Provider<PingDeviceAuthServiceFactory> pingDeviceAuthServiceFactoryProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    // Stores the arguments as given, with no null checks at this point; a null provider only fails
    // later, when get dereferences it.
    return new TvUseCaseModule_ProvidesPingDevicePairUseCaseFactory(module, configurationProvider, pingDeviceAuthServiceFactoryProvider, authenticationUseCaseProvider, sessionRepositoryProvider);
  }

  /**
   * Proxies {@link TvUseCaseModule#providesPingDevicePairUseCase(Configuration, PingDeviceAuthServiceFactory, AuthenticationUseCase, SessionRepository)}.
   */
  public static PingDevicePairUseCase providesPingDevicePairUseCase(TvUseCaseModule instance,
      Configuration configuration, PingDeviceAuthServiceFactory pingDeviceAuthServiceFactory,
      AuthenticationUseCase authenticationUseCase, SessionRepository sessionRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get never receive null from this path.
    return Preconditions.checkNotNullFromProvides(instance.providesPingDevicePairUseCase(configuration, pingDeviceAuthServiceFactory, authenticationUseCase, sessionRepository));
  }
}
