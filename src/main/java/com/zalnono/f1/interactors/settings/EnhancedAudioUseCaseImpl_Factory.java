/*
 * Builds EnhancedAudioUseCaseImpl for Dagger's dependency graph. It holds one provider per
 * constructor argument and pulls a value from each whenever get is called. create wraps the
 * providers, and newInstance takes ready-made arguments and calls the constructor directly.
 */
package com.zalnono.f1.interactors.settings;

import com.zalnono.f1.repository.PreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EnhancedAudioUseCaseImpl_Factory implements Factory<EnhancedAudioUseCaseImpl> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<MultiViewToggleUseCase> multiViewToggleUseCaseProvider;

  private EnhancedAudioUseCaseImpl_Factory(Provider<PreferencesManager> preferencesManagerProvider,
      Provider<MultiViewToggleUseCase> multiViewToggleUseCaseProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.multiViewToggleUseCaseProvider = multiViewToggleUseCaseProvider;
  }

  @Override
  public EnhancedAudioUseCaseImpl get() {
    // Both providers are asked again on each call, so whether the arguments are shared or new
    // depends on how those providers are bound.
    return newInstance(preferencesManagerProvider.get(), multiViewToggleUseCaseProvider.get());
  }

  public static EnhancedAudioUseCaseImpl_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<MultiViewToggleUseCase> multiViewToggleUseCaseProvider) {
    return new EnhancedAudioUseCaseImpl_Factory(preferencesManagerProvider, multiViewToggleUseCaseProvider);
  }

  public static EnhancedAudioUseCaseImpl newInstance(PreferencesManager preferencesManager,
      MultiViewToggleUseCase multiViewToggleUseCase) {
    return new EnhancedAudioUseCaseImpl(preferencesManager, multiViewToggleUseCase);
  }
}
