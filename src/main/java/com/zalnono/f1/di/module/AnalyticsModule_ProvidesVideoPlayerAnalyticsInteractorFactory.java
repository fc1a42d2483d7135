/*
 * Lets Dagger obtain the video player analytics interactor from AnalyticsModule. It needs an
 * AnalyticsSender and a DeviceInfo, each held as a provider until get runs. At that point the
 * sender is resolved before the device info, and both go through a static helper that calls the
 * module method and refuses a null result.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.analytics.interactors.video.VideoPlayerAnalyticsInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsModule_ProvidesVideoPlayerAnalyticsInteractorFactory implements Factory<VideoPlayerAnalyticsInteractor> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * In this program, AppModule binds DeviceInfo to the application object itself, so this provider
   * yields that application.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private AnalyticsModule_ProvidesVideoPlayerAnalyticsInteractorFactory(AnalyticsModule module,
      Provider<AnalyticsSender> analyticsSenderProvider, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public VideoPlayerAnalyticsInteractor get() {
    // No instance is retained, so a new interactor is requested from the module on every call.
    return providesVideoPlayerAnalyticsInteractor(module, analyticsSenderProvider.get(), deviceInfoProvider.get());
  }

  public static AnalyticsModule_ProvidesVideoPlayerAnalyticsInteractorFactory create(
      AnalyticsModule module, Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new AnalyticsModule_ProvidesVideoPlayerAnalyticsInteractorFactory(module, analyticsSenderProvider, deviceInfoProvider);
  }

  public static VideoPlayerAnalyticsInteractor providesVideoPlayerAnalyticsInteractor(
      AnalyticsModule instance, AnalyticsSender analyticsSender, DeviceInfo deviceInfo) {
    // The result is checked for null so that a misbehaving provider method fails here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoPlayerAnalyticsInteractor(analyticsSender, deviceInfo));
  }
}
