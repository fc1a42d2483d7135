/*
 * Supplies the success dialog factory from the email verification module, given a DeviceInfo from
 * its provider. After create wires the module and provider in, each get fetches the DeviceInfo and
 * delegates to the static helper, which calls the module and can also be used on its own.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.ui.verify_email.VerifyEmailSuccessDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for EmailVerificationModule.providesVerifyEmailSuccessDialogFactory; each get() asks the module again.
 */
public final class EmailVerificationModule_ProvidesVerifyEmailSuccessDialogFactoryFactory implements Factory<VerifyEmailSuccessDialogFactory> {
  private final EmailVerificationModule module;

  /**
   * Not cached: a provider that hands out different DeviceInfo objects leads to dialog factories
   * built from different ones.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private EmailVerificationModule_ProvidesVerifyEmailSuccessDialogFactoryFactory(EmailVerificationModule module, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public VerifyEmailSuccessDialogFactory get() {
    return providesVerifyEmailSuccessDialogFactory(module, deviceInfoProvider.get());
  }

  public static EmailVerificationModule_ProvidesVerifyEmailSuccessDialogFactoryFactory create(EmailVerificationModule module, Provider<DeviceInfo> deviceInfoProvider) {
    return new EmailVerificationModule_ProvidesVerifyEmailSuccessDialogFactoryFactory(module, deviceInfoProvider);
  }

  public static VerifyEmailSuccessDialogFactory providesVerifyEmailSuccessDialogFactory(EmailVerificationModule instance, DeviceInfo deviceInfo) {
    // Throws a NullPointerException through checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesVerifyEmailSuccessDialogFactory(deviceInfo));
  }
}
