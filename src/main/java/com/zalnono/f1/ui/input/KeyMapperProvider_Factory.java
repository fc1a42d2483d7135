/*
 * Dagger factory for KeyMapperProvider: create stores the provider of the keyboard accessibility
 * use case, and every get asks that provider for a use case and hands it to newInstance, which
 * calls the constructor. Nothing is cached here, so each get returns a new KeyMapperProvider;
 * whether the use case inside is shared depends on the provider passed to create.
 */
package com.zalnono.f1.ui.input;

import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the key mapper provider from the keyboard accessibility use case.
 */
public final class KeyMapperProvider_Factory implements Factory<KeyMapperProvider> {
  private final Provider<KeyboardAccessibilityUseCase> keyboardAccessibilityUseCaseProvider;

  private KeyMapperProvider_Factory(Provider<KeyboardAccessibilityUseCase> keyboardAccessibilityUseCaseProvider) {
    this.keyboardAccessibilityUseCaseProvider = keyboardAccessibilityUseCaseProvider;
  }

  @Override
  public KeyMapperProvider get() {
    return newInstance(keyboardAccessibilityUseCaseProvider.get());
  }

  public static KeyMapperProvider_Factory create(Provider<KeyboardAccessibilityUseCase> keyboardAccessibilityUseCaseProvider) {
    return new KeyMapperProvider_Factory(keyboardAccessibilityUseCaseProvider);
  }

  public static KeyMapperProvider newInstance(KeyboardAccessibilityUseCase keyboardAccessibilityUseCase) {
    return new KeyMapperProvider(keyboardAccessibilityUseCase);
  }
}
