/*
 * Declares the component lookups shared by scene components; ClearVRSceneComponentBase implements
 * each by forwarding to the scene object it was attached to.
 */
package com.evnono.clearvrengine;

import java.util.ArrayList;

/**
 * Interface that is common across all scene components
 */
public interface ClearVRSceneComponentInterface {
  <T extends ClearVRSceneComponentBase> T getComponent(final Class<T> clearVRSceneComponent);

  <T extends ClearVRSceneComponentBase> T getComponentInChildren(final Class<T> clearVRSceneComponent);

  /**
   * Takes no class filter, unlike the overload below; ClearVRSceneComponentBase marks its
   * implementation for internal use only.
   */
  ArrayList<ClearVRSceneComponentBase> getComponents();

  <T extends ClearVRSceneComponentBase> ArrayList<T> getComponents(final Class<T> clearVRSceneComponent);

  <T extends ClearVRSceneComponentBase> ArrayList<T> getComponentsInChildren(final Class<T> clearVRSceneComponent);
}
