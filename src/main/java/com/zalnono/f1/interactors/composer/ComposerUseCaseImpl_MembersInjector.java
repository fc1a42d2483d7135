/*
 * Fills the two injectable fields of an existing ComposerUseCaseImpl. Each injectMembers call
 * pulls one value from each stored Provider and writes it through the matching static helper. The
 * static helpers can also be called on their own to set one field with a value already in hand.
 */
package com.zalnono.f1.interactors.composer;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.analytics.interactors.ApiSourceAnalyticsInteractor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ComposerUseCaseImpl_MembersInjector implements MembersInjector<ComposerUseCaseImpl> {
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ApiSourceAnalyticsInteractor> apiSourceAnalyticsInteractorProvider;

  public ComposerUseCaseImpl_MembersInjector(Provider<DeviceInfo> deviceInfoProvider,
      Provider<ApiSourceAnalyticsInteractor> apiSourceAnalyticsInteractorProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.apiSourceAnalyticsInteractorProvider = apiSourceAnalyticsInteractorProvider;
  }

  public static MembersInjector<ComposerUseCaseImpl> create(
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ApiSourceAnalyticsInteractor> apiSourceAnalyticsInteractorProvider) {
    return new ComposerUseCaseImpl_MembersInjector(deviceInfoProvider, apiSourceAnalyticsInteractorProvider);
  }

  @Override
  public void injectMembers(ComposerUseCaseImpl instance) {
    // Both providers are queried again on every call, and nothing here caches the results, so
    // whether instances share a DeviceInfo depends on each provider. Device info is set before the
    // analytics interactor.
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectApiSourceAnalyticsInteractor(instance, apiSourceAnalyticsInteractorProvider.get());
  }

  public static void injectDeviceInfo(ComposerUseCaseImpl instance, DeviceInfo deviceInfo) {
    // Assigns the field directly, so ComposerUseCaseImpl must keep it visible to this package. A
    // null argument is stored as is.
    instance.deviceInfo = deviceInfo;
  }

  public static void injectApiSourceAnalyticsInteractor(ComposerUseCaseImpl instance,
      ApiSourceAnalyticsInteractor apiSourceAnalyticsInteractor) {
    instance.apiSourceAnalyticsInteractor = apiSourceAnalyticsInteractor;
  }
}
