/*
 * Produces the PingAuthClient binding by passing a PingTokenRefresher to TvUseCaseModule; create()
 * stores the module and the refresher provider, and each get() resolves the refresher and
 * delegates to the static method.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.interactors.ping.PingAuthClient;
import com.zalnono.f1.interactors.ping.PingTokenRefresher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TvUseCaseModule_ProvidesPingAuthClientFactory implements Factory<PingAuthClient> {
  private final TvUseCaseModule module;

  private final Provider<PingTokenRefresher> tokenRefresherProvider;

  private TvUseCaseModule_ProvidesPingAuthClientFactory(TvUseCaseModule module,
      Provider<PingTokenRefresher> tokenRefresherProvider) {
    this.module = module;
    this.tokenRefresherProvider = tokenRefresherProvider;
  }

  @Override
  public PingAuthClient get() {
    return providesPingAuthClient(module, tokenRefresherProvider.get());
  }

  public static TvUseCaseModule_ProvidesPingAuthClientFactory create(TvUseCaseModule module,
      Provider<PingTokenRefresher> tokenRefresherProvider) {
    return new TvUseCaseModule_ProvidesPingAuthClientFactory(module, tokenRefresherProvider);
  }

  public static PingAuthClient providesPingAuthClient(TvUseCaseModule instance,
      PingTokenRefresher tokenRefresher) {
    // The module method must not return null; if it does, this call throws NullPointerException
    // rather than handing null to dependents.
    return Preconditions.checkNotNullFromProvides(instance.providesPingAuthClient(tokenRefresher));
  }
}
