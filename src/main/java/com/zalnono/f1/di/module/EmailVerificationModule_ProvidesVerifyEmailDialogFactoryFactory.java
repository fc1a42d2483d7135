/*
 * Supplies a VerifyEmailDialogFactory from
 * EmailVerificationModule.providesVerifyEmailDialogFactory, using the current DeviceInfo. get()
 * reads DeviceInfo from its provider on every call and passes it, with the module, to the static
 * providesVerifyEmailDialogFactory. A null result from the module becomes a NullPointerException.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.ui.verify_email.VerifyEmailDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EmailVerificationModule_ProvidesVerifyEmailDialogFactoryFactory implements Factory<VerifyEmailDialogFactory> {
  private final EmailVerificationModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private EmailVerificationModule_ProvidesVerifyEmailDialogFactoryFactory(
      EmailVerificationModule module, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public VerifyEmailDialogFactory get() {
    // DeviceInfo is read at call time, so each get() uses whatever the provider returns at that
    // moment rather than a value fixed when create ran.
    return providesVerifyEmailDialogFactory(module, deviceInfoProvider.get());
  }

  public static EmailVerificationModule_ProvidesVerifyEmailDialogFactoryFactory create(
      EmailVerificationModule module, Provider<DeviceInfo> deviceInfoProvider) {
    return new EmailVerificationModule_ProvidesVerifyEmailDialogFactoryFactory(module, deviceInfoProvider);
  }

  public static VerifyEmailDialogFactory providesVerifyEmailDialogFactory(
      EmailVerificationModule instance, DeviceInfo deviceInfo) {
    // A caller that already has the DeviceInfo can call this directly without a provider. The null
    // check is the only step added to the module call.
    return Preconditions.checkNotNullFromProvides(instance.providesVerifyEmailDialogFactory(deviceInfo));
  }
}
