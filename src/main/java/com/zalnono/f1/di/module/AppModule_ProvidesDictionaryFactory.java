/*
 * Dagger factory that yields a CommonDictionaryRepo by calling AppModule.providesDictionary on the
 * module given at construction; get and outside callers share the static providesDictionary path.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.dictionary.CommonDictionaryRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesDictionaryFactory implements Factory<CommonDictionaryRepo> {
  private final AppModule module;

  public AppModule_ProvidesDictionaryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CommonDictionaryRepo get() {
    return providesDictionary(module);
  }

  public static AppModule_ProvidesDictionaryFactory create(AppModule module) {
    return new AppModule_ProvidesDictionaryFactory(module);
  }

  public static CommonDictionaryRepo providesDictionary(AppModule instance) {
    // A null from the module fails here with an exception instead of being injected into
    // dependents.
    return Preconditions.checkNotNull(instance.providesDictionary(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
