package com.evnono.clearvrengine;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrhelpers.TMMutex;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** This class serves as the base for all SceneObject components.
 * You can create your own derived classes from this class to
 * define your own custom components.
 */
public abstract class ClearVRSceneComponentBase
    extends ClearVRObject
    implements ClearVRSceneComponentInterface {

  /**
   * Set by _instantiate/_copy while constructorLock is held and read by the constructor; a null
   * value means the constructor was called directly.
   */
  private static ConstructorParameters constructorParameters = null;
  /**
   * Locked in _instantiate/_copy and unlocked by the constructor, or by the factory if construction
   * fails before the constructor runs, so only one component is constructed through these
   * factories at a time.
   */
  private static final TMMutex constructorLock = new TMMutex();

  /**
   * Per-instance log subcomponent tagged with this object's hash code.
   */
  private final TMLoggerSubcomponent LOG_SUBCOMPONENT =
      new TMLoggerSubcomponent("ClearVRSceneComponent",
          this.hashCode(),
          LogComponent.SDK);

  /**
   * Held weakly so a component does not keep its scene object alive; every accessor below calls
   * get() and dereferences the result without a null check.
   */
  private final java.lang.ref.WeakReference<ClearVRSceneObject> sceneObject;

  /** You cannot instantiate this object by calling the constructor directly.
   * Use the sceneObject.addComponent() API instead.
   * @param friendlyName Friendly name of this object which could be useful for debugging purposes.
   */
  public ClearVRSceneComponentBase(String friendlyName) {
    super(friendlyName);
    // Read once into a local so the null check and the assignment see the same value.
    ConstructorParameters params = constructorParameters;
    if (params == null) {
      // Direct construction leaves sceneObject null, and every accessor that dereferences it will
      // then throw.
      TMLogger.error(LOG_SUBCOMPONENT,
          "You cannot construct a ClearVRSceneComponent by calling its constructor. Use the sceneObject.addComponent() API instead.");
      this.sceneObject = null;
      // The early return skips unlock; on this path the lock was never taken by a factory method.
      return;
    } else {
      this.sceneObject = params.clearVRSceneObject;
    }
    // Releases the lock taken by _instantiate or _copy, only after the parameters have been
    // consumed.
    constructorParameters = null;
    constructorLock.unlock();
    return;
  }

  /** Creates a copy of the given component, attached to the same scene object.
   * @param component Component to copy.
   * @return The copy.
   */
  public static <T extends ClearVRSceneComponentBase> T _copy(T component) {
    // Must precede writing constructorParameters so a concurrent factory call cannot overwrite
    // them before the constructor reads them.
    constructorLock.lock();
    ConstructorParameters params = new ConstructorParameters();
    constructorParameters = params;
    try {
      // The copy shares the source component's scene object, not a new one.
      params.clearVRSceneObject = new java.lang.ref.WeakReference<ClearVRSceneObject>(component.getSceneObject());
      return ClearVRObject.___copy(component);
    } finally {
      if (constructorParameters == params) {
        constructorParameters = null;
        constructorLock.unlock();
      }
    }
  }

  /** You cannot instantiate this object by calling the constructor directly.
   * Use the sceneObject.addComponent() API instead.
   * @param clearVRObjectType Type of object to instantiate.
   * @param friendlyName Friendly name of this object which could be useful for debugging purposes.
   */
  public static <T extends ClearVRSceneComponentBase> T _instantiate(final Class<T> clearVRObjectType,
                                                                     final String friendlyName,
                                                                     ClearVRSceneObject sceneObject,
                                                                     ClearVRObjectLifeCycleInterface objectLifeCycleInterface) {
    // Same locking protocol as _copy: lock, publish the parameters, then construct; the
    // constructor performs the unlock.
    constructorLock.lock();
    ConstructorParameters params = new ConstructorParameters();
    constructorParameters = params;
    try {
      params.clearVRSceneObject = new java.lang.ref.WeakReference<ClearVRSceneObject>(sceneObject);
      T clearVRSceneObjectComponent = ClearVRObject.___instantiate(clearVRObjectType,
          friendlyName,
          objectLifeCycleInterface);
      return clearVRSceneObjectComponent;
    } finally {
      if (constructorParameters == params) {
        constructorParameters = null;
        constructorLock.unlock();
      }
    }
  }

  /** Returns the requested component.
   * @param componentClass Class of component to return; You should pass the base class of your component instead of the derived class.
   * @return The component or null if it wasn't found; If there are more components returned, no guarantees on the order are given.
   */
  @Override
  public final<T extends ClearVRSceneComponentBase> T getComponent(Class<T> componentClass) {
    // Delegates to the owning scene object, so the lookup covers every component on it, including
    // this one.
    return this.sceneObject.get().getComponent(componentClass);
  }

  /** Returns all components matching the base class passed along.
   * @param componentClass Class of component to return; You should pass the base class of your component instead of the derived class.
   * @return All components found; If there are more components returned, no guarantees on the order are given.
   */
  @Override
  public final<T extends ClearVRSceneComponentBase> ArrayList<T> getComponents(Class<T> componentClass) {
    return this.sceneObject.get().getComponents(componentClass);
  }

  /** Returns the requested component or null if not found; Searches the scene object and all of its descendants.
   * @param componentClass Class of component to find; You should pass the base class of your component instead of the derived class.
   * @return If there are more components returned, no guarantees on the order are given.
   */
  @Override
  public final<T extends ClearVRSceneComponentBase> T getComponentInChildren(Class<T> componentClass) {
    return this.sceneObject.get().getComponentInChildren(componentClass);
  }

  /** Returns all components matching the base class passed along; Searches the scene object and all of its descendants.
   * @param componentClass Class of component to return; You should pass the base class of your component instead of the derived class.
   * @return All components found; If there are more components returned, no guarantees on the order are given.
   */
  @Override
  public final<T extends ClearVRSceneComponentBase> ArrayList<T> getComponentsInChildren(Class<T> componentClass) {
    return this.sceneObject.get().getComponentsInChildren(componentClass);
  }

  /** Returns the scene object associated with this component.
   * @return The scene object.
   */
  public final ClearVRSceneObject getSceneObject() {
    // Returns null if the scene object has been garbage collected.
    return sceneObject.get();
  }

  /** Returns the transform associated with this object.
   * @return Transform of this object.
   */
  public ClearVRTransform getTransform() {
    return sceneObject.get().transform;
  }

  /** @private For internal use only */
  @Override
  public final ArrayList<ClearVRSceneComponentBase> getComponents() {
    return sceneObject.get().getComponents();
  }

  // Carries the owning scene object from _instantiate/_copy into the constructor.
  public static class ConstructorParameters {
    /**
     * Package-private so only the factory methods and constructor in this package can set it.
     */
    WeakReference<ClearVRSceneObject> clearVRSceneObject;

    /**
     * Private constructor so ConstructorParameters instances are created only inside this class.
     */
    private ConstructorParameters() {
    }
  }
}
