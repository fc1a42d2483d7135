/*
 * Builds FontProviderImpl for Dagger from a Context provider. create stores the provider, and get
 * reads one Context per call and passes it to newInstance, which calls the constructor. Each get
 * call therefore builds a new font provider.
 */
package com.zalnono.f1.ui.fonts;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds the font provider from the application context.
 */
public final class FontProviderImpl_Factory implements Factory<FontProviderImpl> {
  private final Provider<Context> contextProvider;

  private FontProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FontProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static FontProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new FontProviderImpl_Factory(contextProvider);
  }

  public static FontProviderImpl newInstance(Context context) {
    return new FontProviderImpl(context);
  }
}
