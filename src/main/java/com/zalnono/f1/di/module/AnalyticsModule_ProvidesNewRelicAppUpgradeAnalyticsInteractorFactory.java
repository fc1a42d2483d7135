/*
 * Supplies a NewRelicAppUpgradeAnalyticsInteractor built from an AnalyticsSender and a BuildInfo.
 * On get both are resolved, sender first, and passed to
 * AnalyticsModule.providesNewRelicAppUpgradeAnalyticsInteractor; a null result is rejected.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BuildInfo;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.NewRelicAppUpgradeAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesNewRelicAppUpgradeAnalyticsInteractorFactory implements Factory<NewRelicAppUpgradeAnalyticsInteractor> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * BuildInfo comes through a provider like the sender, so it is also requested again on each get.
   */
  private final Provider<BuildInfo> buildInfoProvider;

  /**
   * Private constructor; instances come from create and hold their providers unresolved.
   */
  private AnalyticsModule_ProvidesNewRelicAppUpgradeAnalyticsInteractorFactory(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public NewRelicAppUpgradeAnalyticsInteractor get() {
    // If the sender provider throws, the BuildInfo provider is never called.
    return providesNewRelicAppUpgradeAnalyticsInteractor(module, analyticsSenderProvider.get(), buildInfoProvider.get());
  }

  public static AnalyticsModule_ProvidesNewRelicAppUpgradeAnalyticsInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new AnalyticsModule_ProvidesNewRelicAppUpgradeAnalyticsInteractorFactory(module, analyticsSenderProvider, buildInfoProvider);
  }

  public static NewRelicAppUpgradeAnalyticsInteractor providesNewRelicAppUpgradeAnalyticsInteractor(
      AnalyticsModule instance, AnalyticsSender analyticsSender, BuildInfo buildInfo) {
    // checkNotNullFromProvides throws NullPointerException when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesNewRelicAppUpgradeAnalyticsInteractor(analyticsSender, buildInfo));
  }
}
