package com.evnono.clearvrengine;

import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrview.TMViewModelExternalInterface;

/**
 * Used internally by the Scene & ViewModule to communicate certain events to the scene manager.
 */
public interface ClearVRSceneLifeCycleInternalInterface {

  /**
   * Called when the viewmodule created its scene.
   * @param viewModel ViewModule that created the scene
   */
  void cbSceneCreated(final TMViewModelExternalInterface viewModel);

  /**
   * Called when the viewmodule destroyed its scene.
   * @param viewModel ViewModule that destroyed the scene
   */
  void cbSceneDestroyed(final TMViewModelExternalInterface viewModel);

  /** Called when the scene or ViewModule has entered into an error condition.
   * @param playerErrorEvent Error that occurred
   * @param viewModel ViewModule that populates this scene
   */
  void cbSceneError(final PlayerErrorEvent playerErrorEvent,
                          final TMViewModelExternalInterface viewModel);

}
