/*
 * Supplies DeviceInfo from the stored AppModule's providesDeviceInfo, asked again on every get().
 * The factory holds only the module and no result.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.providesDeviceInfo; each get() asks the module again.
 */
public final class AppModule_ProvidesDeviceInfoFactory implements Factory<DeviceInfo> {
  private final AppModule module;

  private AppModule_ProvidesDeviceInfoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfo get() {
    return providesDeviceInfo(module);
  }

  public static AppModule_ProvidesDeviceInfoFactory create(AppModule module) {
    return new AppModule_ProvidesDeviceInfoFactory(module);
  }

  public static DeviceInfo providesDeviceInfo(AppModule instance) {
    // Throws NullPointerException through checkNotNullFromProvides when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceInfo());
  }
}
