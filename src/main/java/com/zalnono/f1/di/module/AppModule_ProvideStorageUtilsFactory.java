/*
 * Supplies a StorageUtils. Each get() pulls a Configuration from the held provider and passes it
 * to the stored AppModule's provideStorageUtils through the static helper, which rejects a null
 * result. Because the factory keeps nothing, each call may build a new StorageUtils from the
 * Configuration of that moment.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.config.Configuration;
import com.zalnono.f1.utils.StorageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for AppModule.provideStorageUtils; each get() asks the module again.
 */
public final class AppModule_ProvideStorageUtilsFactory implements Factory<StorageUtils> {
  private final AppModule module;

  /**
   * Asked once per get(), before the module runs.
   */
  private final Provider<Configuration> configurationProvider;

  private AppModule_ProvideStorageUtilsFactory(AppModule module, Provider<Configuration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public StorageUtils get() {
    return provideStorageUtils(module, configurationProvider.get());
  }

  public static AppModule_ProvideStorageUtilsFactory create(AppModule module, Provider<Configuration> configurationProvider) {
    return new AppModule_ProvideStorageUtilsFactory(module, configurationProvider);
  }

  public static StorageUtils provideStorageUtils(AppModule instance, Configuration configuration) {
    // Throws NullPointerException through checkNotNullFromProvides when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStorageUtils(configuration));
  }
}
