/*
 * Produces the KeyboardAccessibilityEventDispatcher from a KeyboardAccessibilityUseCase. create()
 * stores the module and the use case provider. get() resolves the use case and delegates to the
 * static method, which calls the module and rejects a null result.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityUseCase;
import com.zalnono.f1.ui.input.KeyboardAccessibilityEventDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for TvUseCaseModule.providesKeyboardAccessibilityEventDispatcher; each get() asks the module again.
 */
public final class TvUseCaseModule_ProvidesKeyboardAccessibilityEventDispatcherFactory implements Factory<KeyboardAccessibilityEventDispatcher> {
  private final TvUseCaseModule module;

  private final Provider<KeyboardAccessibilityUseCase> useCaseProvider;

  private TvUseCaseModule_ProvidesKeyboardAccessibilityEventDispatcherFactory(TvUseCaseModule module, Provider<KeyboardAccessibilityUseCase> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public KeyboardAccessibilityEventDispatcher get() {
    // The use case is resolved first, so a failure in its own construction surfaces before the
    // module method runs.
    return providesKeyboardAccessibilityEventDispatcher(module, useCaseProvider.get());
  }

  public static TvUseCaseModule_ProvidesKeyboardAccessibilityEventDispatcherFactory create(TvUseCaseModule module, Provider<KeyboardAccessibilityUseCase> useCaseProvider) {
    return new TvUseCaseModule_ProvidesKeyboardAccessibilityEventDispatcherFactory(module, useCaseProvider);
  }

  /**
   * The static form lets a caller that already holds a use case build the dispatcher without a
   * factory instance.
   */
  public static KeyboardAccessibilityEventDispatcher providesKeyboardAccessibilityEventDispatcher(TvUseCaseModule instance, KeyboardAccessibilityUseCase useCase) {
    return Preconditions.checkNotNullFromProvides(instance.providesKeyboardAccessibilityEventDispatcher(useCase));
  }
}
