/*
 * Produces the keyboard accessibility event reducer, which needs nothing but the module. get()
 * forwards straight to the static method, and the module alone decides whether calls return a
 * shared or a fresh reducer.
 */
package com.zalnono.f1.di;

import com.zalnono.f1.interactors.accessibility.EventReducer;
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityEvent;
import com.zalnono.f1.interactors.accessibility.KeyboardAccessibilityState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for TvUseCaseModule.providesKeyboardAccessibilityEventReducer; each get() asks the module again.
 */
public final class TvUseCaseModule_ProvidesKeyboardAccessibilityEventReducerFactory implements Factory<EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState>> {
  private final TvUseCaseModule module;

  /**
   * Only the module is kept, since the module method takes no arguments.
   */
  private TvUseCaseModule_ProvidesKeyboardAccessibilityEventReducerFactory(TvUseCaseModule module) {
    this.module = module;
  }

  @Override
  public EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState> get() {
    // The module is called anew on each get(); nothing is memoised in this class.
    return providesKeyboardAccessibilityEventReducer(module);
  }

  public static TvUseCaseModule_ProvidesKeyboardAccessibilityEventReducerFactory create(TvUseCaseModule module) {
    return new TvUseCaseModule_ProvidesKeyboardAccessibilityEventReducerFactory(module);
  }

  public static EventReducer<KeyboardAccessibilityEvent, KeyboardAccessibilityState> providesKeyboardAccessibilityEventReducer(TvUseCaseModule instance) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesKeyboardAccessibilityEventReducer());
  }
}
