package com.evnono.clearvrengine;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrview.TMViewModelBase;

import java.util.ArrayList;

/**
 * The Scene Manager controls the creation and destruction of scenes
 */
public class ClearVRSceneManager {

  /**
   * Per-instance log subcomponent; the manager is a singleton, so there is only one.
   */
  private final TMLoggerSubcomponent LOG_SUBCOMPONENT =
      new TMLoggerSubcomponent("ClearVRSceneManager",
          this.hashCode(),
          LogComponent.SDK,
          null);

  /**
   * Singleton; the constructor is private.
   */
  public final static ClearVRSceneManager instance = new ClearVRSceneManager();
  private final ArrayList<ClearVRSceneBase> scenes = new ArrayList<>();
  /**
   * Guards the scenes list during both loading and destruction.
   */
  private final Object scenesLock = new Object();

  private ClearVRSceneManager() {
  }

  /**
   * Passed to each scene at creation so that scene destruction calls back into the manager.
   */
  final private ClearVRObjectLifeCycleInterface objectLifeCycleInterface = new ClearVRObjectLifeCycleInterface() {

    @Override
    public void _cbChildScheduledForDestruction(ClearVRObject clearVRObject) {
      TMLogger.debug(LOG_SUBCOMPONENT, "Scene '%s' scheduled for destruction.", clearVRObject.getName());
      synchronized (scenesLock) {
        // Runs _destroy and the removal under the same lock, so loadScene cannot interleave
        // between them.
        clearVRObject._destroy();
        // The cast requires every object reported through this interface to be a ClearVRSceneBase;
        // the manager passes the interface only to scenes.
        scenes.remove((ClearVRSceneBase) clearVRObject);
      }
      TMLogger.debug(LOG_SUBCOMPONENT, "Scene '%s' destroyed.", clearVRObject.getName());
    }

  };

  /** Loads a scene.
   * @param sceneClass Class of scene to create
   * @return Reference to the scene instance or null on error
   */
  public ClearVRSceneBase loadScene(Class<ClearVRSceneBase> sceneClass,
                                    final TMViewModelBase viewModel) {
    // Uses an empty friendly name.
    return this.loadScene(sceneClass, viewModel, "");
  }

  /** Loads a scene.
   * @param sceneClass Class of scene to create
   * @param friendlyName Friendly name of this object which could be useful for debugging purposes.
   * @return Reference to the scene instance or null on error
   */
  public <T extends ClearVRSceneBase> T loadScene(Class<T> sceneClass,
                                                  final TMViewModelBase viewModuleImp,
                                                  final String friendlyName) {
    synchronized (scenesLock) {
      // Instantiation happens under the lock so a scene is only added to the list once fully
      // created.
      ClearVRSceneBase newScene = ClearVRSceneBase._instantiate(sceneClass,
              friendlyName,
              this.objectLifeCycleInterface,
              viewModuleImp);
      // A failed instantiation is not tracked and null is returned to the caller.
      if (newScene==null) {
        return null;
      }
      this.scenes.add(newScene);
      return (T) newScene;
    }
  }
}
