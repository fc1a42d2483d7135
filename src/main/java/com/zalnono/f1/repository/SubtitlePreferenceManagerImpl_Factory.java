/*
 * create stores the two providers in the factory. Each get() asks them for values and then builds
 * a new instance through newInstance.
 */
package com.zalnono.f1.repository;

import android.content.Context;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for SubtitlePreferenceManagerImpl; every get() builds a new instance from the providers.
 */
public final class SubtitlePreferenceManagerImpl_Factory implements Factory<SubtitlePreferenceManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private SubtitlePreferenceManagerImpl_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SubtitlePreferenceManagerImpl get() {
    // Both providers are asked on every call, so their own scoping decides whether Context and
    // Gson are shared across instances.
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  public static SubtitlePreferenceManagerImpl_Factory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new SubtitlePreferenceManagerImpl_Factory(contextProvider, gsonProvider);
  }

  /**
   * Builds directly from the given values without the providers; get() also goes through here.
   */
  public static SubtitlePreferenceManagerImpl newInstance(Context context, Gson gson) {
    return new SubtitlePreferenceManagerImpl(context, gson);
  }
}
