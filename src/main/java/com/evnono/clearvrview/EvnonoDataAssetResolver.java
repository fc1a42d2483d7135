package com.evnono.clearvrview;

/**
 * Resolves the raw bytes of an asset referenced by a Rive file, by asset name.
 */
public interface EvnonoDataAssetResolver {
  /**
   * Called with the asset name the Rive file refers to; returns that asset's bytes.
   */
  byte[] resolveAsset(String assetName);
}
