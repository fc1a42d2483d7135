/*
 * Supplies AudioFocusProviderImpl to the Dagger graph from a Context provider; create() keeps the
 * provider, and each get() resolves it before calling newInstance().
 */
package com.zalnono.f1.interactors.playback;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for AudioFocusProviderImpl; every get() builds a new instance from the providers.
 */
public final class AudioFocusProviderImpl_Factory implements Factory<AudioFocusProviderImpl> {
  /**
   * The Context it yields goes straight to the constructor; which Context that is depends on the
   * graph's binding.
   */
  private final Provider<Context> contextProvider;

  private AudioFocusProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioFocusProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static AudioFocusProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new AudioFocusProviderImpl_Factory(contextProvider);
  }

  public static AudioFocusProviderImpl newInstance(Context context) {
    return new AudioFocusProviderImpl(context);
  }
}
