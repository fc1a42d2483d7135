/*
 * Supplies the resend dialog factory by passing a DeviceInfo from its provider to the email
 * verification module. The component calls create once; every get resolves the DeviceInfo again
 * and forwards it with the module to the static helper, which also serves callers that hold both
 * values themselves.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.ui.verify_email.VerifyEmailResendDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for EmailVerificationModule.providesVerifyEmailResendDialogFactory; each get() asks the module again.
 */
public final class EmailVerificationModule_ProvidesVerifyEmailResendDialogFactoryFactory implements Factory<VerifyEmailResendDialogFactory> {
  private final EmailVerificationModule module;

  /**
   * Read anew on each get; this class keeps no DeviceInfo of its own.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private EmailVerificationModule_ProvidesVerifyEmailResendDialogFactoryFactory(EmailVerificationModule module, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public VerifyEmailResendDialogFactory get() {
    return providesVerifyEmailResendDialogFactory(module, deviceInfoProvider.get());
  }

  public static EmailVerificationModule_ProvidesVerifyEmailResendDialogFactoryFactory create(EmailVerificationModule module, Provider<DeviceInfo> deviceInfoProvider) {
    return new EmailVerificationModule_ProvidesVerifyEmailResendDialogFactoryFactory(module, deviceInfoProvider);
  }

  public static VerifyEmailResendDialogFactory providesVerifyEmailResendDialogFactory(EmailVerificationModule instance, DeviceInfo deviceInfo) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException at this
    // point rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.providesVerifyEmailResendDialogFactory(deviceInfo));
  }
}
