package com.evnono.clearvrview;

import android.view.View;

/**
 * Seam between {@link EvnonoDataView} (binding and policy) and a Rive runtime (the
 * rendering mechanism).
 *
 * <p>Implementations own the renderer lifecycle and expose a flat, reference-keyed data
 * surface via {@link #getRootTarget()}.
 */
interface EvnonoDataRenderer {

  /**
   * The renderer's content view, which the data view embeds as its child.
   *
   * @return the content view, or null if there is none.
   */
  View getContentView();

  /**
   * The root data target.
   *
   * @return the target, or null while it is not available.
   */
  EvnonoDataTarget getRootTarget();

  /** @return true once the renderer has initialised. */
  boolean isReady();

  /** Ensures the renderer is playing so that newly written values get shown. */
  void ensurePlaying();

  /**
   * Arranges for {@code listener} to run once the renderer initialises.
   */
  void setOnReadyListener(Runnable listener);

  /**
   * Pauses or resumes the renderer's playback.
   */
  void setPlaybackPaused(boolean paused);
}
