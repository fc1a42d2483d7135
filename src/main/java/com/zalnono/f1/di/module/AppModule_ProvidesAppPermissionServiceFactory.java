/*
 * Lets Dagger get the AppPermissionService through AppModule. The module and a BaseApplication
 * provider are stored at creation. Each get resolves the application and passes it to the module,
 * which returns that application's permission service. A null result raises an exception.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.interactors.service.AppPermissionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesAppPermissionServiceFactory implements Factory<AppPermissionService> {
  private final AppModule module;

  private final Provider<BaseApplication> applicationProvider;

  private AppModule_ProvidesAppPermissionServiceFactory(AppModule module,
      Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppPermissionService get() {
    // The application is fetched from the provider each time. The module method then asks it for
    // its permission service.
    return providesAppPermissionService(module, applicationProvider.get());
  }

  public static AppModule_ProvidesAppPermissionServiceFactory create(AppModule module,
      Provider<BaseApplication> applicationProvider) {
    return new AppModule_ProvidesAppPermissionServiceFactory(module, applicationProvider);
  }

  public static AppPermissionService providesAppPermissionService(AppModule instance,
      BaseApplication application) {
    // The null check makes a missing permission service fail immediately instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesAppPermissionService(application));
  }
}
