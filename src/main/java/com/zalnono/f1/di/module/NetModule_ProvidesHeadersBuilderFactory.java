/*
 * Supplies a Headers.Builder by resolving six Providers and passing their values to
 * NetModule.providesHeadersBuilder. The constructor is private, so instances come only from the
 * static create method. get() pulls a value from every Provider and invokes the module method
 * again on each call, so keeping a single instance is left to whatever wraps this factory. The
 * static providesHeadersBuilder lets a caller that already holds the arguments skip the Providers.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.language.LanguageInfoProvider;
import com.zalnono.f1.net.api.Headers;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.repository.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetModule_ProvidesHeadersBuilderFactory implements Factory<Headers.Builder> {
  private final NetModule module;

  private final Provider<LanguageInfoProvider> languageInfoProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private NetModule_ProvidesHeadersBuilderFactory(NetModule module,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<Configuration> configurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.languageInfoProvider = languageInfoProvider;
    this.configurationProvider = configurationProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.diagnosticsPreferencesProvider = diagnosticsPreferencesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public Headers.Builder get() {
    // Arguments follow the module method's parameter order, with deviceInfo before buildInfo; the
    // swap to buildInfo first happens only inside NetModule's call to BuilderImpl.
    return providesHeadersBuilder(module, languageInfoProvider.get(), configurationProvider.get(), sessionRepositoryProvider.get(), diagnosticsPreferencesProvider.get(), deviceInfoProvider.get(), buildInfoProvider.get());
  }

  /**
   * All six Provider types differ, so passing arguments in the wrong order fails to compile
   * instead of wiring the wrong dependency.
   */
  public static NetModule_ProvidesHeadersBuilderFactory create(NetModule module,
      Provider<LanguageInfoProvider> languageInfoProvider,
      Provider<Configuration> configurationProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPreferencesProvider,
      Provider<DeviceInfo> deviceInfoProvider, Provider<BuildInfo> buildInfoProvider) {
    return new NetModule_ProvidesHeadersBuilderFactory(module, languageInfoProvider, configurationProvider, sessionRepositoryProvider, diagnosticsPreferencesProvider, deviceInfoProvider, buildInfoProvider);
  }

  public static Headers.Builder providesHeadersBuilder(NetModule instance,
      LanguageInfoProvider languageInfoProvider, Configuration configuration,
      SessionRepository sessionRepository,
      DiagnosticsPreferencesManager diagnosticsPreferencesManager, DeviceInfo deviceInfo,
      BuildInfo buildInfo) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.providesHeadersBuilder(languageInfoProvider, configuration, sessionRepository, diagnosticsPreferencesManager, deviceInfo, buildInfo));
  }
}
