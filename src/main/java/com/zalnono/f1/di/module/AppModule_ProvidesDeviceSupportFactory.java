/*
 * Supplies a DeviceSupport by passing one DeviceSupportDelegate to
 * AppModule.providesDeviceSupport, taking the delegate from its provider on each get() call. The
 * delegate factory in this package produces that type, so the two can be chained.
 * checkNotNullFromProvides turns a null return from the module into a NullPointerException.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupport;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupportDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesDeviceSupportFactory implements Factory<DeviceSupport> {
  private final AppModule module;

  private final Provider<DeviceSupportDelegate> deviceSupportDelegateProvider;

  private AppModule_ProvidesDeviceSupportFactory(AppModule module,
      Provider<DeviceSupportDelegate> deviceSupportDelegateProvider) {
    this.module = module;
    this.deviceSupportDelegateProvider = deviceSupportDelegateProvider;
  }

  @Override
  public DeviceSupport get() {
    // Nothing is cached here, so each call asks for a delegate and runs the module method again.
    return providesDeviceSupport(module, deviceSupportDelegateProvider.get());
  }

  public static AppModule_ProvidesDeviceSupportFactory create(AppModule module,
      Provider<DeviceSupportDelegate> deviceSupportDelegateProvider) {
    return new AppModule_ProvidesDeviceSupportFactory(module, deviceSupportDelegateProvider);
  }

  public static DeviceSupport providesDeviceSupport(AppModule instance,
      DeviceSupportDelegate deviceSupportDelegate) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceSupport(deviceSupportDelegate));
  }
}
