/*
 * Supplies the confirm dialog factory to the graph by calling the email verification module with a
 * DeviceInfo taken from its provider. The component builds one instance through create; each get
 * then pulls a DeviceInfo and hands both values to the static helper, which callers already
 * holding the arguments can also use directly.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.ui.verify_email.VerifyEmailConfirmDialogFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for EmailVerificationModule.providesVerifyEmailConfirmDialogFactory; each get() asks the module again.
 */
public final class EmailVerificationModule_ProvidesVerifyEmailConfirmDialogFactoryFactory implements Factory<VerifyEmailConfirmDialogFactory> {
  private final EmailVerificationModule module;

  /**
   * Resolved on every get and never stored here, so the dialog factory is built with whatever
   * DeviceInfo the provider yields at that moment.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private EmailVerificationModule_ProvidesVerifyEmailConfirmDialogFactoryFactory(EmailVerificationModule module, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public VerifyEmailConfirmDialogFactory get() {
    return providesVerifyEmailConfirmDialogFactory(module, deviceInfoProvider.get());
  }

  public static EmailVerificationModule_ProvidesVerifyEmailConfirmDialogFactoryFactory create(EmailVerificationModule module, Provider<DeviceInfo> deviceInfoProvider) {
    return new EmailVerificationModule_ProvidesVerifyEmailConfirmDialogFactoryFactory(module, deviceInfoProvider);
  }

  public static VerifyEmailConfirmDialogFactory providesVerifyEmailConfirmDialogFactory(EmailVerificationModule instance, DeviceInfo deviceInfo) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of letting null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesVerifyEmailConfirmDialogFactory(deviceInfo));
  }
}
