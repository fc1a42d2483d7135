/*
 * Supplies an SfmcAppService by calling the module's provideSfmcAppService each time get runs,
 * with no caching, so whether callers share one object depends on what the module returns.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.interactors.service.SfmcAppService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppServicesModule_ProvideSfmcAppServiceFactory implements Factory<SfmcAppService> {
  private final AppServicesModule module;

  public AppServicesModule_ProvideSfmcAppServiceFactory(AppServicesModule module) {
    this.module = module;
  }

  @Override
  public SfmcAppService get() {
    return provideSfmcAppService(module);
  }

  public static AppServicesModule_ProvideSfmcAppServiceFactory create(AppServicesModule module) {
    return new AppServicesModule_ProvideSfmcAppServiceFactory(module);
  }

  public static SfmcAppService provideSfmcAppService(AppServicesModule instance) {
    // A null from the module throws NullPointerException here rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideSfmcAppService());
  }
}
