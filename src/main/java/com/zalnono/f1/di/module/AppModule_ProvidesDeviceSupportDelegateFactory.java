/*
 * Builds a DeviceSupportDelegate by handing a preferences manager, a configuration, an analytics
 * sender and device info to AppModule.providesDeviceSupportDelegate. create stores the module and
 * the four providers without calling them. Each get() then asks every provider for a value and
 * passes them, with the module, to the static providesDeviceSupportDelegate, which calls the
 * module and rejects a null result. The class holds no instance between calls, so every get() runs
 * the module method again.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.AnalyticsSender;
import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.repository.PreferencesManager;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupportDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDeviceSupportDelegateFactory implements Factory<DeviceSupportDelegate> {
  private final AppModule module;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<Configuration> configurationProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private AppModule_ProvidesDeviceSupportDelegateFactory(AppModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Configuration> configurationProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.configurationProvider = configurationProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public DeviceSupportDelegate get() {
    // Java evaluates arguments left to right, so the providers are asked in the order preferences
    // manager, configuration, analytics sender, device info. If one of them throws, the later ones
    // are not asked and the module is not called.
    return providesDeviceSupportDelegate(module, preferencesManagerProvider.get(), configurationProvider.get(), analyticsSenderProvider.get(), deviceInfoProvider.get());
  }

  public static AppModule_ProvidesDeviceSupportDelegateFactory create(AppModule module,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<Configuration> configurationProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new AppModule_ProvidesDeviceSupportDelegateFactory(module, preferencesManagerProvider, configurationProvider, analyticsSenderProvider, deviceInfoProvider);
  }

  /**
   * A caller that already holds the four values can use this directly and skip the providers.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static DeviceSupportDelegate providesDeviceSupportDelegate(AppModule instance,
      PreferencesManager preferencesManager, Configuration configuration,
      AnalyticsSender analyticsSender, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceSupportDelegate(preferencesManager, configuration, analyticsSender, deviceInfo));
  }
}
