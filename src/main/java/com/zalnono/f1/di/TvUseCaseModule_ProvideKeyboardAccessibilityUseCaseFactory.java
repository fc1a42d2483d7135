/*
 * Builds KeyboardAccessibilityUseCase instances for the graph by passing a reducer of keyboard
 * accessibility events and states to TvUseCaseModule. The graph obtains the factory through
 * create() and calls get() whenever it needs the use case; the static provide method does the
 * actual call and rejects a null result.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.interactors.accessibility.EventReducer;
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEvent;
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityState;
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TvUseCaseModule_ProvideKeyboardAccessibilityUseCaseFactory implements Factory<KeyboardAccessibilityUseCase> {
  private final TvUseCaseModule module;

  private final Provider<EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState>> reducerProvider;

  private TvUseCaseModule_ProvideKeyboardAccessibilityUseCaseFactory(TvUseCaseModule module,
      Provider<EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState>> reducerProvider) {
    this.module = module;
    this.reducerProvider = reducerProvider;
  }

  @Override
  public KeyboardAccessibilityUseCase get() {
    // Nothing is cached here: each get() fetches the reducer again and calls the module again, so
    // any sharing comes from how the graph wraps this factory.
    return provideKeyboardAccessibilityUseCase(module, reducerProvider.get());
  }

  public static TvUseCaseModule_ProvideKeyboardAccessibilityUseCaseFactory create(
      TvUseCaseModule module,
      Provider<EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState>> reducerProvider) {
    return new TvUseCaseModule_ProvideKeyboardAccessibilityUseCaseFactory(module, reducerProvider);
  }

  public static KeyboardAccessibilityUseCase provideKeyboardAccessibilityUseCase(
      TvUseCaseModule instance,
      EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState> reducer) {
    // A null returned by the module method raises NullPointerException here instead of reaching
    // injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyboardAccessibilityUseCase(reducer));
  }
}
