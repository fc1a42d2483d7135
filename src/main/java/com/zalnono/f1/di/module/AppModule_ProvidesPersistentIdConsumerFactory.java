/*
 * Supplies a PersistentIdConsumer from AppModule.providesPersistentIdConsumer, which receives the
 * BaseApplication. get() resolves the application at call time and passes it, with the module, to
 * the static providesPersistentIdConsumer. A null from the module raises a NullPointerException
 * through checkNotNullFromProvides.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.BaseApplication;
import com.zalnono.f1.interactors.persistentId.PersistentIdConsumer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvidesPersistentIdConsumerFactory implements Factory<PersistentIdConsumer> {
  private final AppModule module;

  private final Provider<BaseApplication> applicationProvider;

  private AppModule_ProvidesPersistentIdConsumerFactory(AppModule module,
      Provider<BaseApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PersistentIdConsumer get() {
    return providesPersistentIdConsumer(module, applicationProvider.get());
  }

  public static AppModule_ProvidesPersistentIdConsumerFactory create(AppModule module,
      Provider<BaseApplication> applicationProvider) {
    // This is the only entry point for building the factory. Nothing is resolved yet; the
    // application provider is first asked when get() runs.
    return new AppModule_ProvidesPersistentIdConsumerFactory(module, applicationProvider);
  }

  public static PersistentIdConsumer providesPersistentIdConsumer(AppModule instance,
      BaseApplication application) {
    return Preconditions.checkNotNullFromProvides(instance.providesPersistentIdConsumer(application));
  }
}
