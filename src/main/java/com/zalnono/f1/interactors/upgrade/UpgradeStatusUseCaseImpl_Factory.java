/*
 * Supplies UpgradeStatusUseCaseImpl objects to the dependency graph. create stores four providers,
 * get pulls one value from each and hands them to newInstance, and newInstance calls the
 * constructor. The providers are kept for the factory's whole life and asked again on every get,
 * so what each call receives depends on how each provider is scoped.
 */
package com.zalnono.f1.interactors.upgrade;

import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.analytics.interactors.NewRelicAppUpgradeAnalyticsInteractor;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.interactors.config.ConfigUpdateUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for UpgradeStatusUseCaseImpl; every get() builds a new instance from the providers.
 */
public final class UpgradeStatusUseCaseImpl_Factory implements Factory<UpgradeStatusUseCaseImpl> {
  private final Provider<Configuration> configurationProvider;

  private final Provider<NewRelicAppUpgradeAnalyticsInteractor> analyticsInteractorProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  private final Provider<ConfigUpdateUseCase> configUpdateUseCaseProvider;

  /**
   * Private, so instances come only from create.
   */
  private UpgradeStatusUseCaseImpl_Factory(Provider<Configuration> configurationProvider, Provider<NewRelicAppUpgradeAnalyticsInteractor> analyticsInteractorProvider, Provider<BuildInfo> buildInfoProvider, Provider<ConfigUpdateUseCase> configUpdateUseCaseProvider) {
    this.configurationProvider = configurationProvider;
    this.analyticsInteractorProvider = analyticsInteractorProvider;
    this.buildInfoProvider = buildInfoProvider;
    this.configUpdateUseCaseProvider = configUpdateUseCaseProvider;
  }

  @Override
  public UpgradeStatusUseCaseImpl get() {
    // Providers are asked in constructor-parameter order: configuration, analytics interactor,
    // build info, then config update use case.
    return newInstance(configurationProvider.get(), analyticsInteractorProvider.get(), buildInfoProvider.get(), configUpdateUseCaseProvider.get());
  }

  public static UpgradeStatusUseCaseImpl_Factory create(Provider<Configuration> configurationProvider, Provider<NewRelicAppUpgradeAnalyticsInteractor> analyticsInteractorProvider, Provider<BuildInfo> buildInfoProvider, Provider<ConfigUpdateUseCase> configUpdateUseCaseProvider) {
    return new UpgradeStatusUseCaseImpl_Factory(configurationProvider, analyticsInteractorProvider, buildInfoProvider, configUpdateUseCaseProvider);
  }

  /**
   * Static and free of providers, so the use case can be built straight from ready values; the
   * argument order must match the UpgradeStatusUseCaseImpl constructor.
   */
  public static UpgradeStatusUseCaseImpl newInstance(Configuration configuration, NewRelicAppUpgradeAnalyticsInteractor analyticsInteractor, BuildInfo buildInfo, ConfigUpdateUseCase configUpdateUseCase) {
    return new UpgradeStatusUseCaseImpl(configuration, analyticsInteractor, buildInfo, configUpdateUseCase);
  }
}
