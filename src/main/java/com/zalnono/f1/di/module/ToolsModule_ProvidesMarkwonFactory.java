/*
 * Passes the Context from its provider into the tools module's providesMarkwon and returns the
 * renderer. The static helper does the call, so it also works for callers that hold a module and
 * Context themselves.
 */
package com.zalnono.f1.di.module;

import android.content.Context;
import io.noties.markwon.Markwon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for ToolsModule.providesMarkwon; each get() asks the module again.
 */
public final class ToolsModule_ProvidesMarkwonFactory implements Factory<Markwon> {
  private final ToolsModule module;

  /**
   * Resolved on each get; whichever Context the component binds is passed through untouched.
   */
  private final Provider<Context> contextProvider;

  private ToolsModule_ProvidesMarkwonFactory(ToolsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Markwon get() {
    return providesMarkwon(module, contextProvider.get());
  }

  public static ToolsModule_ProvidesMarkwonFactory create(ToolsModule module, Provider<Context> contextProvider) {
    return new ToolsModule_ProvidesMarkwonFactory(module, contextProvider);
  }

  public static Markwon providesMarkwon(ToolsModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesMarkwon(context));
  }
}
