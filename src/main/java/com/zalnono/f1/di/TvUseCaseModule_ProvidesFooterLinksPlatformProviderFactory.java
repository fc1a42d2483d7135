/*
 * Resolves the FooterLinkPlatform from the current DeviceInfo. get() pulls DeviceInfo from its
 * provider and hands it, with the stored module, to the static method that calls the module.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.interactors.menu.FooterLinkPlatform;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for TvUseCaseModule.providesFooterLinksPlatformProvider; each get() asks the module again.
 */
public final class TvUseCaseModule_ProvidesFooterLinksPlatformProviderFactory implements Factory<FooterLinkPlatform> {
  private final TvUseCaseModule module;

  /**
   * A provider is held rather than a DeviceInfo, so the value is read at get() time.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private TvUseCaseModule_ProvidesFooterLinksPlatformProviderFactory(TvUseCaseModule module, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public FooterLinkPlatform get() {
    // Nothing is cached here, so each injection gets whatever the module builds for that call.
    return providesFooterLinksPlatformProvider(module, deviceInfoProvider.get());
  }

  public static TvUseCaseModule_ProvidesFooterLinksPlatformProviderFactory create(TvUseCaseModule module, Provider<DeviceInfo> deviceInfoProvider) {
    return new TvUseCaseModule_ProvidesFooterLinksPlatformProviderFactory(module, deviceInfoProvider);
  }

  public static FooterLinkPlatform providesFooterLinksPlatformProvider(TvUseCaseModule instance, DeviceInfo deviceInfo) {
    // A null from the module method raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesFooterLinksPlatformProvider(deviceInfo));
  }
}
