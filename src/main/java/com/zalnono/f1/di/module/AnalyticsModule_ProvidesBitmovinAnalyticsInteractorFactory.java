/*
 * Supplies a BitmovinAnalyticsInteractor by resolving six dependencies from their providers and
 * passing them to AnalyticsModule.providesBitmovinAnalyticsInteractor. Callers obtain the factory
 * through create and call get whenever an instance is needed. Each get pulls a value from every
 * provider, in parameter order, and sends them through the static helper, which rejects a null
 * result. The factory keeps no built instance, so whether two get calls return the same object
 * depends only on the module method and the providers.
 */
package com.zalnono.f1.di.module;

import android.content.Context;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.video.BitmovinAnalyticsInteractor;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.repository.SessionRepository;
import com.bitmovin.analytics.api.AnalyticsConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesBitmovinAnalyticsInteractorFactory implements Factory<BitmovinAnalyticsInteractor> {
  /**
   * Module whose provides method does the actual construction; this factory only gathers its
   * arguments.
   */
  private final AnalyticsModule module;

  private final Provider<AnalyticsConfig> bitmovinAnalyticsConfigProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  /**
   * Private so that instances come only from create; it stores the providers without calling them,
   * so no dependency is resolved until get runs.
   */
  private AnalyticsModule_ProvidesBitmovinAnalyticsInteractorFactory(AnalyticsModule module,
      Provider<AnalyticsConfig> bitmovinAnalyticsConfigProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<Context> applicationContextProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.bitmovinAnalyticsConfigProvider = bitmovinAnalyticsConfigProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public BitmovinAnalyticsInteractor get() {
    // Java evaluates arguments left to right, so the config provider is asked first and the
    // session repository provider last; if one throws, the later ones are not called and no
    // interactor is built.
    return providesBitmovinAnalyticsInteractor(module, bitmovinAnalyticsConfigProvider.get(), authenticationUseCaseProvider.get(), entitlementUseCaseProvider.get(), applicationContextProvider.get(), deviceInfoProvider.get(), sessionRepositoryProvider.get());
  }

  /**
   * Does no null checks of its own, so a null provider only fails when get calls it.
   */
  public static AnalyticsModule_ProvidesBitmovinAnalyticsInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsConfig> bitmovinAnalyticsConfigProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<Context> applicationContextProvider, Provider<DeviceInfo> deviceInfoProvider,
      Provider<SessionRepository> sessionRepositoryProvider) {
    return new AnalyticsModule_ProvidesBitmovinAnalyticsInteractorFactory(module, bitmovinAnalyticsConfigProvider, authenticationUseCaseProvider, entitlementUseCaseProvider, applicationContextProvider, deviceInfoProvider, sessionRepositoryProvider);
  }

  /**
   * Static so the module method can be invoked with already resolved values, without a factory
   * instance.
   */
  public static BitmovinAnalyticsInteractor providesBitmovinAnalyticsInteractor(
      AnalyticsModule instance, AnalyticsConfig bitmovinAnalyticsConfig,
      AuthenticationUseCase authenticationUseCase, EntitlementUseCase entitlementUseCase,
      Context applicationContext, DeviceInfo deviceInfo, SessionRepository sessionRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesBitmovinAnalyticsInteractor(bitmovinAnalyticsConfig, authenticationUseCase, entitlementUseCase, applicationContext, deviceInfo, sessionRepository));
  }
}
