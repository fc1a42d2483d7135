/*
 * Lets Dagger create the SessionRepository through AppModule.getSessionRepository. The module is
 * stored at creation with providers for StorageUtils and SubtitleStylingPreferenceManager. Each
 * get resolves those two providers in that order and hands the values to a static helper. The
 * helper calls the module, which builds a LocalStorage, and rejects a null result.
 */
package com.zalnono.f1.di.module;

import com.zalnono.f1.repository.SessionRepository;
import com.zalnono.f1.repository.SubtitleStylingPreferenceManager;
import com.zalnono.f1.utils.StorageUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_GetSessionRepositoryFactory implements Factory<SessionRepository> {
  private final AppModule module;

  private final Provider<StorageUtils> storageUtilsProvider;

  /**
   * The field name differs from the module parameter name but carries the
   * SubtitleStylingPreferenceManager dependency.
   */
  private final Provider<SubtitleStylingPreferenceManager> subtitlePreferenceManagerProvider;

  private AppModule_GetSessionRepositoryFactory(AppModule module,
      Provider<StorageUtils> storageUtilsProvider,
      Provider<SubtitleStylingPreferenceManager> subtitlePreferenceManagerProvider) {
    this.module = module;
    this.storageUtilsProvider = storageUtilsProvider;
    this.subtitlePreferenceManagerProvider = subtitlePreferenceManagerProvider;
  }

  @Override
  public SessionRepository get() {
    // Nothing is cached here. Calling get again produces another repository unless a scope wrapper
    // sits in front of this factory.
    return getSessionRepository(module, storageUtilsProvider.get(), subtitlePreferenceManagerProvider.get());
  }

  public static AppModule_GetSessionRepositoryFactory create(AppModule module,
      Provider<StorageUtils> storageUtilsProvider,
      Provider<SubtitleStylingPreferenceManager> subtitlePreferenceManagerProvider) {
    return new AppModule_GetSessionRepositoryFactory(module, storageUtilsProvider, subtitlePreferenceManagerProvider);
  }

  public static SessionRepository getSessionRepository(AppModule instance,
      StorageUtils storageUtils, SubtitleStylingPreferenceManager subtitleStylingPreferenceManager) {
    // A null return from the module method triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getSessionRepository(storageUtils, subtitleStylingPreferenceManager));
  }
}
