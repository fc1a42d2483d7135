/*
 * Fills a DiagnosticsFragment's four dependencies. create keeps the providers, and each
 * injectMembers call takes one value from each provider and assigns it directly to the matching
 * fragment field through the static inject methods. Those methods can also be called alone for a
 * single field.
 */
package com.zalnono.f1.ui.diagnostics;

import com.zalnono.f1.DeviceInfo;
import com.zalnono.f1.di.viewmodel.TvViewModelFactory;
import com.zalnono.f1.interactors.authentication.AuthenticationUseCase;
import com.zalnono.f1.interactors.entitlement.EntitlementUseCase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DiagnosticsFragment_MembersInjector implements MembersInjector<DiagnosticsFragment> {
  private final Provider<TvViewModelFactory> viewModelFactoryProvider;

  private final Provider<EntitlementUseCase> entitlementUseCaseProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AuthenticationUseCase> authenticationUseCaseProvider;

  /**
   * Private, reached only through create, which passes the four providers in this same order.
   */
  private DiagnosticsFragment_MembersInjector(
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.entitlementUseCaseProvider = entitlementUseCaseProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.authenticationUseCaseProvider = authenticationUseCaseProvider;
  }

  /**
   * Every call asks each provider again, so repeated injection replaces all four fields; unlike
   * the activity injector there is no base-class step, only these four assignments.
   */
  @Override
  public void injectMembers(DiagnosticsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEntitlementUseCase(instance, entitlementUseCaseProvider.get());
    injectDeviceInfo(instance, deviceInfoProvider.get());
    injectAuthenticationUseCase(instance, authenticationUseCaseProvider.get());
  }

  public static MembersInjector<DiagnosticsFragment> create(
      Provider<TvViewModelFactory> viewModelFactoryProvider,
      Provider<EntitlementUseCase> entitlementUseCaseProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AuthenticationUseCase> authenticationUseCaseProvider) {
    return new DiagnosticsFragment_MembersInjector(viewModelFactoryProvider, entitlementUseCaseProvider, deviceInfoProvider, authenticationUseCaseProvider);
  }

  /**
   * Assigns without a null check, so the field must be accessible from this class, meaning not
   * private in the fragment.
   */
  public static void injectViewModelFactory(DiagnosticsFragment instance,
      TvViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectEntitlementUseCase(DiagnosticsFragment instance,
      EntitlementUseCase entitlementUseCase) {
    instance.entitlementUseCase = entitlementUseCase;
  }

  public static void injectDeviceInfo(DiagnosticsFragment instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  /**
   * Set last in injectMembers; the order carries no dependency, since each method is a single
   * assignment.
   */
  public static void injectAuthenticationUseCase(DiagnosticsFragment instance,
      AuthenticationUseCase authenticationUseCase) {
    instance.authenticationUseCase = authenticationUseCase;
  }
}
