/*
 * Produces TiledPlayerViewHolderFactoryImpl objects from three providers: a
 * PlayerTypeOverlayAssistant, a DiagnosticsPreferencesManager and a ChannelsMetadataProvider. Each
 * get() asks all three providers, in that order, and passes the results to newInstance. create
 * builds the factory itself without asking any provider.
 */
package com.zalnono.f1.ui.tiledmediaplayer;

import com.zalnono.f1.interactors.playback.ChannelsMetadataProvider;
import com.zalnono.f1.repository.DiagnosticsPreferencesManager;
import com.zalnono.f1.ui.player.PlayerTypeOverlayAssistant;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TiledPlayerViewHolderFactoryImpl_Factory implements Factory<TiledPlayerViewHolderFactoryImpl> {
  private final Provider<PlayerTypeOverlayAssistant> playerTypeOverlayAssistantProvider;

  private final Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider;

  /**
   * This field is a Provider wrapping a ChannelsMetadataProvider, despite sharing that type's
   * name. Calling get() on it yields the object passed to the constructor.
   */
  private final Provider<ChannelsMetadataProvider> channelsMetadataProvider;

  public TiledPlayerViewHolderFactoryImpl_Factory(
      Provider<PlayerTypeOverlayAssistant> playerTypeOverlayAssistantProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider,
      Provider<ChannelsMetadataProvider> channelsMetadataProvider) {
    this.playerTypeOverlayAssistantProvider = playerTypeOverlayAssistantProvider;
    this.diagnosticsPrefsProvider = diagnosticsPrefsProvider;
    this.channelsMetadataProvider = channelsMetadataProvider;
  }

  @Override
  public TiledPlayerViewHolderFactoryImpl get() {
    return newInstance(playerTypeOverlayAssistantProvider.get(), diagnosticsPrefsProvider.get(), channelsMetadataProvider.get());
  }

  public static TiledPlayerViewHolderFactoryImpl_Factory create(
      Provider<PlayerTypeOverlayAssistant> playerTypeOverlayAssistantProvider,
      Provider<DiagnosticsPreferencesManager> diagnosticsPrefsProvider,
      Provider<ChannelsMetadataProvider> channelsMetadataProvider) {
    return new TiledPlayerViewHolderFactoryImpl_Factory(playerTypeOverlayAssistantProvider, diagnosticsPrefsProvider, channelsMetadataProvider);
  }

  public static TiledPlayerViewHolderFactoryImpl newInstance(
      PlayerTypeOverlayAssistant playerTypeOverlayAssistant,
      DiagnosticsPreferencesManager diagnosticsPrefs,
      ChannelsMetadataProvider channelsMetadataProvider) {
    // A new view holder factory is constructed on every call, and nothing is cached.
    return new TiledPlayerViewHolderFactoryImpl(playerTypeOverlayAssistant, diagnosticsPrefs, channelsMetadataProvider);
  }
}
