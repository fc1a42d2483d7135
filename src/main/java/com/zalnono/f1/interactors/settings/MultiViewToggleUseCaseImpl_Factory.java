/*
 * Supplies MultiViewToggleUseCaseImpl instances to Dagger's graph from three providers:
 * entitlement, preferences and device support. The constructor is private, so create is the way to
 * build the factory. get resolves all three providers and hands them to newInstance, which calls
 * the use case constructor.
 */
package com.zalnono.f1.interactors.settings;

import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;
import com.zalnono.f1.repository.PreferencesManager;
import com.zalnono.f1.ui.tiledmediaplayer.DeviceSupport;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MultiViewToggleUseCaseImpl_Factory implements Factory<MultiViewToggleUseCaseImpl> {
  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DeviceSupport> deviceSupportProvider;

  private MultiViewToggleUseCaseImpl_Factory(Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceSupport> deviceSupportProvider) {
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.deviceSupportProvider = deviceSupportProvider;
  }

  @Override
  public MultiViewToggleUseCaseImpl get() {
    // The providers are queried in constructor order on every call. Nothing here checks what they
    // return, so the constructor receives whatever comes back.
    return newInstance(entitlementUseCaseProvider.get(), preferencesManagerProvider.get(), deviceSupportProvider.get());
  }

  public static MultiViewToggleUseCaseImpl_Factory create(
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DeviceSupport> deviceSupportProvider) {
    return new MultiViewToggleUseCaseImpl_Factory(entitlementUseCaseProvider, preferencesManagerProvider, deviceSupportProvider);
  }

  public static MultiViewToggleUseCaseImpl newInstance(EntitlementUseCase entitlementUseCase,
      PreferencesManager preferencesManager, DeviceSupport deviceSupport) {
    // Skips the providers entirely, so code that already holds the three dependencies can build
    // the use case without a factory.
    return new MultiViewToggleUseCaseImpl(entitlementUseCase, preferencesManager, deviceSupport);
  }
}
