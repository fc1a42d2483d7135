package com.evnono.clearvrengine;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrhelpers.TMMutex;
import com.evnono.clearvrplayer.ClearVRGesturesListener;
import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrview.TMViewModelBase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;

/**
 * (Private) : This base class is to be extended by a developer and represents the starting point for any scene including its assets.
 */

public abstract class ClearVRSceneBase extends ClearVRObject {

    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRSceneBase", this.hashCode(), LogComponent.SDK, null);

    // The objects lock is used during object instantiation, destruction and update events
    private final Object objectsLock = new Object();

    final ArrayList<ClearVRSceneObject> objects = new ArrayList<>();
    // Objects will end up here when they call the destroy() function. These will be removed at the end of each frame
    private final ArrayList<ClearVRSceneObject> objectsScheduledForDestroy = new ArrayList<>();
    private final ClearVRSceneStats stats = new ClearVRSceneStats();
    private final RenderQueueManager renderQueueManager = new RenderQueueManager();

    // The camera switch lock is used when we need to switch the main camera
    private final Object cameraSwitchLock = new Object();

    // This collection holds objects that are scheduled to become a new main camera and replace the current
    private final ArrayList<ClearVRSceneObject> cameraScheduledForBecomingMain = new ArrayList<>();

    // This should be used during the instantiation of new objects
    private static ConstructorParameters constructorParameters;
    private static final TMMutex constructorLock = new TMMutex();

    // SceneObjects will call into this interface. In practice, as a user you do not need to reference this
    private final ClearVRObjectLifeCycleInterface objectLifeCycleInterface = new ClearVRObjectLifeCycleInterface() {
        @Override
        public void _cbChildScheduledForDestruction(ClearVRObject child) {
            synchronized (objectsLock){
                // Add this object into the collection with objects scheduled for being destroyed. At the end
                // of the frame, we will go through this collection and remove them.
                objectsScheduledForDestroy.add((ClearVRSceneObject) child);
            }
        }
    };

    private final WeakReference<TMViewModelBase> weakViewModelBase;
    private final Timer startLogTimer;

    // The current main camera
    ClearVRCamera mainCamera = null;

    /**
     * (Private) : Instantiate this object. This constructor should never be called directly
     */
    public ClearVRSceneBase(String startLog) {
        super(startLog);
        // Only valid when called from _instantiate, which fills constructorParameters under
        // constructorLock first; a direct call sees whatever the last instantiation left there, or
        // null on the very first one.
        this.weakViewModelBase = constructorParameters.weakViewModelBase;
        // Forward every gesture to the internal and the user gesture listener of each top level object
        this._clearVRGesturesListener = new ClearVRGesturesListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                // Every top-level object receives each gesture, the internal listener before the
                // user one. The return value of each listener is ignored, and the event is always
                // reported as handled.
                synchronized (objectsLock) {
                    int size = objects.size();
                    for (int i = 0; i < size; i++) {
                        ClearVRSceneObject object = objects.get(i);
                        if (object._clearVRGesturesListener != null) {
                            object._clearVRGesturesListener.onDown(event);
                        }
                        if (object.clearVRGesturesListener != null) {
                            object.clearVRGesturesListener.onDown(event);
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY) {
                synchronized (objectsLock) {
                    int size = objects.size();
                    for (int i = 0; i < size; i++) {
                        ClearVRSceneObject object = objects.get(i);
                        if (object._clearVRGesturesListener != null) {
                            object._clearVRGesturesListener.onFling(event1, event2, velocityX, velocityY);
                        }
                        if (object.clearVRGesturesListener != null) {
                            object.clearVRGesturesListener.onFling(event1, event2, velocityX, velocityY);
                        }
                    }
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent event) {
                synchronized (objectsLock) {
                    int size = objects.size();
                    for (int i = 0; i < size; i++) {
                        ClearVRSceneObject object = objects.get(i);
                        if (object._clearVRGesturesListener != null) {
                            object._clearVRGesturesListener.onLongPress(event);
                        }
                        if (object.clearVRGesturesListener != null) {
                            object.clearVRGesturesListener.onLongPress(event);
                        }
                    }
                }
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                synchronized (objectsLock) {
                    int size = objects.size();
                    for (int i = 0; i < size; i++) {
                        ClearVRSceneObject object = objects.get(i);
                        if (object._clearVRGesturesListener != null) {
                            object._clearVRGesturesListener.onScale(detector);
                        }
                        if (object.clearVRGesturesListener != null) {
                            object.clearVRGesturesListener.onScale(detector);
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                synchronized (objectsLock) {
                    int size = objects.size();
                    for (int i = 0; i < size; i++) {
                        ClearVRSceneObject object = objects.get(i);
                        if (object._clearVRGesturesListener != null) {
                            object._clearVRGesturesListener.onScaleBegin(detector);
                        }
                        if (object.clearVRGesturesListener != null) {
                            object.clearVRGesturesListener.onScaleBegin(detector);
                        }
                    }
                }
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                synchronized (objectsLock) {
                    int size = objects.size();
                    for (int i = 0; i < size; i++) {
                        ClearVRSceneObject object = objects.get(i);
                        if (object._clearVRGesturesListener != null) {
                            object._clearVRGesturesListener.onScaleEnd(detector);
                        }
                        if (object.clearVRGesturesListener != null) {
                            object.clearVRGesturesListener.onScaleEnd(detector);
                        }
                    }
                }
            }

            @Override
            public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
                synchronized (objectsLock) {
                    int size = objects.size();
                    for (int i = 0; i < size; i++) {
                        ClearVRSceneObject object = objects.get(i);
                        if (object._clearVRGesturesListener != null) {
                            object._clearVRGesturesListener.onScroll(event1, event2, distanceX, distanceY);
                        }
                        if (object.clearVRGesturesListener != null) {
                            object.clearVRGesturesListener.onScroll(event1, event2, distanceX, distanceY);
                        }
                    }
                }
                return true;
            }

            @Override
            public void onShowPress(MotionEvent event) {
                synchronized (objectsLock) {
                    int size = objects.size();
                    for (int i = 0; i < size; i++) {
                        ClearVRSceneObject object = objects.get(i);
                        if (object._clearVRGesturesListener != null) {
                            object._clearVRGesturesListener.onShowPress(event);
                        }
                        if (object.clearVRGesturesListener != null) {
                            object.clearVRGesturesListener.onShowPress(event);
                        }
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                synchronized (objectsLock) {
                    int size = objects.size();
                    for (int i = 0; i < size; i++) {
                        ClearVRSceneObject object = objects.get(i);
                        if (object._clearVRGesturesListener != null) {
                            object._clearVRGesturesListener.onSingleTapUp(event);
                        }
                        if (object.clearVRGesturesListener != null) {
                            object.clearVRGesturesListener.onSingleTapUp(event);
                        }
                    }
                }
                return true;
            }
        };
        // The start log timer is never created here, so the cancel in destroyed() does nothing
        // unless a subclass path sets it.
        this.startLogTimer = null;
    }

    /**
     * Instantiate a new SceneObject and optionally attach it to a parent
     * @param type The SceneObject type
     * @param name The name of the SceneObject
     * @param parent The scene the SceneObject belongs to
     * @param parentTransform The parent transform (can be null for no parent)
     * @param overrideInstantiateLogic Setting this to true will let you override instantiate logic
     * @param <T> Look at 'type'
     * @return A new SceneObject or null upon failure
     */
    private <T extends ClearVRSceneObject> T __instantiate(Class<T> type, String name, ClearVRSceneBase parent, ClearVRTransform parentTransform, boolean overrideInstantiateLogic, ClearVRObjectLifeCycleInterface tmObjectLifeCycleInterface) {
        // All scene objects must be a part of a scene
        return ClearVRSceneObject._instantiate(type, name, parent, parentTransform, overrideInstantiateLogic, tmObjectLifeCycleInterface);
    }

    /**
     * (Private) : Never create a SceneObject directly or through the Java reflection API directly. Always use this
     * function instead. It handles that object instantiation in a thread safe way.
     *
     * @param type Class of the object in question
     * @param name
     * @param tmObjectLifeCycleInterface
     * @param viewModelBase Reference to the ViewModelBase
     * @return Returns an instantiated object
     */

    public static <T extends ClearVRSceneBase> T _instantiate(Class<T> type, String name, ClearVRObjectLifeCycleInterface tmObjectLifeCycleInterface, TMViewModelBase viewModelBase) {
        // Scene constructors read the static constructorParameters, so the lock must stay held
        // from setting it until the new scene has been built; two threads creating scenes at once
        // would otherwise pick up each other's view model.
        constructorLock.lock();
        T newSceneBase;
        try {
            constructorParameters = new ConstructorParameters(new WeakReference<>(viewModelBase));
            newSceneBase = ___instantiate(type, name, tmObjectLifeCycleInterface);
        } finally {
            constructorLock.unlock();
        }
        // The view model is told about the scene only after the constructor lock is released, so
        // its callback can itself create another scene without blocking on constructorLock.
        viewModelBase.cbSceneCreated(viewModelBase);
        return newSceneBase;
    }

    /**
     * Called at the end of a frame. SceneObjects will now remove themselves from the tree structure
     */
    private void _tickEnd(){
        synchronized (objectsLock) {
            // Iterate over objects scheduled for destruction and remove them from the objects collection
            while (objectsScheduledForDestroy.size() > 0) {
                ClearVRSceneObject objectToRemove = objectsScheduledForDestroy.get(0);
                // Remove the object from the object list
                int index = objects.indexOf(objectToRemove);
                if (index >= 0) {
                    objects.remove(index);
                    stats.setObjectCount(objects.size());
                } else {
                    // Objects scheduled more than once, or never added at the top level, land
                    // here. _destroy() is still called for them, so a duplicate entry runs
                    // _destroy() twice.
                    TMLogger.warning(LOG_SUBCOMPONENT, "Couldn't find SceneObject %s in the SceneObject list", objectsScheduledForDestroy.get(0));
                }
                // Call internal destroy method
                objectToRemove._destroy();
                // Remove the object from the array
                objectsScheduledForDestroy.remove(0);
            }

            // Iterate over all top level objects and let them clean up their references to destroyed children
            for (ClearVRSceneObject i:objects) {
                // This runs after the removals above, so the children of each remaining object see
                // their final state for this frame.
                i._tickEnd();
            }
        }
    }

    /**
     * Called at the start of a frame. A requested camera is switched over to become the active scene camera
     */
    private void _tickStart(){
        // objectsLock is always taken before cameraSwitchLock, here and in instantiate. Keep that
        // order in every method that needs both, or two threads can deadlock.
        synchronized (objectsLock){
            synchronized (cameraSwitchLock){
                while (cameraScheduledForBecomingMain.size()>0) {
                    ClearVRSceneObject sceneObjectBase = cameraScheduledForBecomingMain.get(0);
                    ClearVRCamera newCamera = sceneObjectBase.getComponent(ClearVRCamera.class);
                    if (newCamera!=null) {
                        // Keep the current camera so it can be destroyed after the switch
                        ClearVRSceneComponentBase currentCamera = this.mainCamera;
                        // Place the new object name and its children at the front of the sceneobjects list
                        this.objects.add(0, sceneObjectBase);
                        stats.setObjectCount(this.objects.size());
                        this.setMainCamera(newCamera);

                        // The old camera's object goes through destroy(), so it is removed at the
                        // end of this frame by _tickEnd rather than during the tick start. Its
                        // fields have already been handed to the new camera by setMainCamera, so
                        // this relies on a main camera existing, which holds once instantiate has
                        // set the first one.
                        currentCamera.getSceneObject().destroy();

                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT, "The SceneObject scheduled to become the new main camera doesn't contains a camera component. It will be immediately destroyed and not use");
                        // An object without a camera component is destroyed directly and never
                        // enters the objects list, so it never reaches the end-of-frame destroy
                        // queue.
                        sceneObjectBase._destroy();
                    }
                    cameraScheduledForBecomingMain.remove(0);
                }
            }

            for (ClearVRSceneObject i : objects) {
                i._tickStart();
            }

        }
    }

    /**
     * (Private) : Get the description of all children of a given parent
     * @param parentObject The parent SceneObject
     * @param depth The child depth to display this information on
     * @param verbose Include all fields and properties of each object in the hierarchy
     * @return Returns a string containing the full information
     */
    private StringBuilder getChildrenGraphDescription(ClearVRSceneObject parentObject, int depth, boolean verbose) {
        StringBuilder rv = new StringBuilder();
        synchronized (objectsLock) {
            for (int i=0; i<objects.size(); i++) {
                ClearVRSceneObject objectToTest = objects.get(i);
                ClearVRTransform currentParent = objectToTest.transform.getParent();

                // Check if the parent of objectA is equal to the objectB we are currently testing for
                if (currentParent!=null && currentParent.equals(parentObject.transform)) {
                    // Figure out if this is the last child of the parent
                    boolean isLastChild = true;
                    for (int j=i+1; j<objects.size(); j++){
                        ClearVRObject test = objects.get(j).transform.getParent();
                        if (test!=null && test.equals(parentObject.transform)) {
                            isLastChild = false;
                            break;
                        }
                    }
                    rv.append(objects.get(i).getGraphDescription(depth, isLastChild, verbose));
                    // Recursing while holding objectsLock is fine because Java monitors are
                    // reentrant. Depth grows by one level per generation.
                    rv.append(getChildrenGraphDescription(objects.get(i), depth + 1, verbose));
                }
            }
        }
        return rv;
    }

    /**
     * Get basic information about the current scene
     * @return The basic information
     */
    private String getStatsAsString() {
        int componentCount = 0;
        // This is read without objectsLock, so it can race with frame-time changes to the list.
        for (int i=0; i<objects.size(); i++) {
            componentCount += objects.get(i).getComponentsInChildren(ClearVRSceneComponentBase.class).size();
        }
        return String.format("Scene objects: %d. Total components: %d. Framecount: %d. FPS: %s (%s). %s", objects.size(), componentCount, stats.getFrameCount(), stats.getVSyncRate().getPrettyPrintInterval(), stats.getVSyncRate().getMeanAndStandardDeviationAsPrettyString(), renderQueueManager.toString());
    }

    private void setMainCamera(ClearVRCamera newMainCamera){
        // The new camera takes over internal state from the current one before the reference is
        // swapped. On the first call the argument is null.
        newMainCamera.stealOldCameraInternalFields(this.mainCamera);
        ClearVRCamera currentMainCamera = this.mainCamera;
        this.mainCamera = newMainCamera;
        // currentMainCamera will be null at the first invocation
        if (currentMainCamera!=null)
            currentMainCamera.signalMainCameraGotChanged(newMainCamera);
    }

    @Override
    public void _update() {

        // Pending camera switches are applied before any object updates, so every object in this
        // frame sees the same main camera.
        _tickStart();

        super._update();
        stats.addVSyncTick();

        synchronized (objectsLock){
            for (ClearVRSceneObject objectToUpdate: objects){
                if (objectToUpdate.getIsActiveInHierarchy()){
                    objectToUpdate._update();
                }
            }
        }
    }

    public final void cbSceneError(PlayerErrorEvent updateEvent) {
        TMViewModelBase viewModelBase = this.weakViewModelBase.get();
        if (viewModelBase!=null)
            viewModelBase.cbSceneError(updateEvent, viewModelBase);
    }

    @Override
    public void destroyed(){
        TMViewModelBase viewModelBase = this.weakViewModelBase.get();
        synchronized (objectsLock){
            // First remove all non-camera objects from our top level object list
            int index = 0;
            int size = objects.size();
            for (int i=0; i<size; i++) {
                ClearVRSceneObject objectToDestroy = objects.get(index);
                ClearVRCamera camera = objectToDestroy.getComponent(ClearVRCamera.class);
                if (camera!=null) {
                    index++;
                } else {
                    // remove object immediately
                    objects.remove(index);
                    stats.setObjectCount(objects.size());
                    objectToDestroy._destroy();
                }
            }
            while (objects.size()>0) {
                objects.remove(0)._destroy();
                stats.setObjectCount(objects.size());
            }
        }
        // This synchronizes on the list itself, not on cameraSwitchLock, so it does not exclude
        // instantiate or _tickStart, which both use cameraSwitchLock.
        synchronized (this.cameraScheduledForBecomingMain) {
            while (this.cameraScheduledForBecomingMain.size()>0) {
                ClearVRObject objectToRemove = this.cameraScheduledForBecomingMain.get(0);
                this.cameraScheduledForBecomingMain.remove(objectToRemove);
                objectToRemove._destroy();
            }
        }
        // Stop the start log timer
        if(startLogTimer != null)
            this.startLogTimer.cancel();

        // The main camera is cleared only after every object, cameras included, has been
        // destroyed.
        this.mainCamera = null;
        if (viewModelBase!=null) viewModelBase.cbSceneDestroyed(viewModelBase);
    }

    /**
     * To be called from the draw() function from the renderers
     */
    public void draw(){
        // Draw the render queue using the main camera
        this.renderQueueManager.draw(this.mainCamera);
        // Removals happen after drawing, so an object destroyed during this frame is still
        // rendered once.
        this._tickEnd();
        this.stats.incrementFrameCount();
    }

    public ClearVRSceneObject find(String name){
        // The name is the argument of equals(), so a null name matches nothing instead of
        // throwing. An object whose own name is null would throw here. Only top-level list entries
        // are searched, and this runs without holding objectsLock.
        for (int i=0; i<objects.size(); i++){
            if (objects.get(i).getName().equals(name)) return objects.get(i);
        }
        return null;
    }

    /**
     * Find and return the first object that is derived from a given parent class
     * @param type Look at return type
     * @param <T> Look at type, should derive from ClearVRObject
     * @return An object is any object derived from the parent class is found, else null
     */
    public final<T extends ClearVRObject>
    T findObjectOfType(Class<T> type) {
        ArrayList<T> foundObjects = findObjectsOfType(type);
        // Returns the first match in list order. A main camera sits at the front, so camera
        // objects are found before others.
        if (foundObjects.size()>0) return foundObjects.get(0);
        return null;
    }

    /**
     * Finds any active Objects that contain type Type as one of their bases.
     * Will look at objects that are active in the hierarchy.
     * @param type the object type to look for
     * @param <T> parent type
     * @return Returns all objects of type T
     */
    public final<T extends ClearVRObject>
    ArrayList<T> findObjectsOfType(Class<T> type) {
        return findObjectsOfType(type, false);
    }

    /**
     * Finds all objects that contain type Type as one of their bases
     * @param type The object type to look for
     * @param includeInactiveInHierarchy When set to true, will also include objects that are not active in the hierarchy. Else only search for active objects
     * @param <T> The type to check if objects are deriving from
     * @return An array of objects that match the search criteria
     */
    public final<T extends ClearVRObject>
    ArrayList<T> findObjectsOfType(Class<T> type, boolean includeInactiveInHierarchy) {

        ArrayList<T> rv = new ArrayList<>();
        synchronized (this.objectsLock) {
            for (ClearVRSceneObject object: objects){
                // Objects can implement one or multiple components
                if (includeInactiveInHierarchy || object.getIsActiveInHierarchy()) {
                    // Return the object if the object is actually of type Type
                    if (type.isAssignableFrom(object.getClass())) {
                        rv.add((T) object);
                    }
                    // Return the component when the type is the same as the component type
                    if (ClearVRSceneComponentBase.class.isAssignableFrom(type)) {
                        // A component type matches the components attached to the object as well
                        // as the object class itself, so one object can contribute several
                        // results.
                        rv.addAll((ArrayList) object.getComponents(type.asSubclass(ClearVRSceneComponentBase.class)));
                    }
                }
            }
        }
        return rv;

    }

    /**
     * Get a pointer to the first occurring SceneObject that is derived from 'type'
     * @param type A SceneObject derived class
     * @param <T> Derived from SceneObjectBase
     * @return A pointer to a SceneObjectBase derived object or null if not found
     */
    public final <T extends ClearVRSceneObject> T getClearVRSceneObjectBase(Class<T> type) {
        synchronized (this.objectsLock){
            for (int i=0; i<objects.size(); i++) {
                if (type.isAssignableFrom(objects.get(i).getClass())) return (T) objects.get(i);
            }
        }
        return null;
    }

    /**
     * Get a collection of TMObjects that are derived from "SceneObjectBase"
     * @param type A SceneObjectBase derived class
     * @param <T> A SceneObjectBase derived type
     * @return Always returns a non-null array of derived classes
     */
    public final <T extends ClearVRSceneObject> ArrayList<T> getClearVRSceneObjectsBase(Class<T> type) {
        ArrayList<T> rv = new ArrayList<T>();
        synchronized (this.objectsLock){
            for (int i=0; i<objects.size(); i++) {
                if (type.isAssignableFrom(objects.get(i).getClass())) rv.add((T) objects.get(i));
            }
        }
        return rv;
    }

    public final TMViewModelBase getClearVRViewModel() {
        return this.weakViewModelBase.get();
    }

    /**
     * Get the currently enabled main camera
     * @return A pointer to the main camera
     */
    public final ClearVRCamera getMainCamera() {
        return this.mainCamera;
    }

    /**
     * Get the render queuemanager
     * @return The render queue manager
     */
    public RenderQueueManager getRenderQueueManager() {
        return this.renderQueueManager;
    }

    /**
     * Retrieve statistics about the current scene
     * @return Comprehensive collection of descriptive information
     */
    public ClearVRSceneStats getStats() {
        // reset component count
        int totalComponents = 0;

        // 'objects' will not be altered during this function call. Therefore, we lock it.
        synchronized (this.objectsLock) {
            // Counts components in each object and its children, so the total covers the full
            // hierarchy of each listed object.
            for (ClearVRSceneObject i:objects){ totalComponents += i.getComponentsInChildren(ClearVRSceneComponentBase.class).size(); }
            stats.setComponentCount(totalComponents);
        }

        return stats;
    }

    public WeakReference<TMViewModelBase> getWeakViewModelBase(){
        return this.weakViewModelBase;
    }

    /**
     * Instantiate a new SceneObject without a parent and a default name
     * @param type The SceneObject type
     * @param <T> SceneObject
     * @return If successful, returns a new SceneObject
     */
    public final <T extends ClearVRSceneObject> T instantiate(Class<T> type) { return this.instantiate(type, ""); }

    /**
     * Print the current scene graph
     * @param prefix The string to start the scene graph print sequence
     */
    public void printSceneGraph (String prefix) {
        this.printSceneGraph(prefix, true);
    }

    @Override
    public String toString() {
        return super.toString() + ". " + this.getStatsAsString() + ".";
    }

    public static class ConstructorParameters {
        private final WeakReference<TMViewModelBase> weakViewModelBase;

        public ConstructorParameters(WeakReference<TMViewModelBase> viewModelBase){
            this.weakViewModelBase = viewModelBase;
        }

    }

    public final <T extends ClearVRSceneObject> T instantiate(Class<T> type, ClearVRTransform parentTransform) {
        return this.instantiate(type, "", parentTransform);
    }

    /**
     * Print the current scene graph to the log
     * @param prefix All nodes will be prefixed with this string
     * @param verbose Include all properties in all nodes
     */
    public void printSceneGraph (String prefix, boolean verbose){
        synchronized (this.objectsLock) {
            // Start from top-level objects
            StringBuilder sb = new StringBuilder(" \n--- Scene graph [" + prefix + "] ---\n");
            sb.append(this.toString());
            sb.append("\n");
            int tabs = 1;
            for (int i = 0; i < objects.size(); i++) {
                ClearVRSceneObject currentObject = objects.get(i);
                // Is this a parent object (i.e. does current object have a parent)
                if (currentObject.transform.getParent() == null) {
                    // The last-item marker is based on the list position, not on the last
                    // parentless object, so a trailing child object can leave no top-level entry
                    // marked as last.
                    sb.append(currentObject.getGraphDescription(tabs, i == objects.size() - 1, verbose));
                    sb.append(currentObject.isDestroyPending() ? " [destroy pending]" : "");
                    sb.append(getChildrenGraphDescription(currentObject, 2, verbose));
                }
            }
            TMLogger.debug(LOG_SUBCOMPONENT, sb.toString());
        }
    }

    /**
     * Instantiate a new SceneObject and return a pointer to it
     * @param type The SceneObject type
     * @param tag
     * @param <T> Look at type
     * @return A new SceneObject or null upon failure
     */
    public final <T extends ClearVRSceneObject> T instantiate(Class<T> type, String tag) {
        return instantiate(type, tag, null);
    }

    public final <T extends ClearVRObject>
    T findObjectOfType(Class<T> type, boolean includeInactiveInHierarchy) {
        ArrayList<T> foundObjects = findObjectsOfType(type, includeInactiveInHierarchy);
        if (foundObjects.size()>0) return foundObjects.get(0);
        return (T) null;
    }

    /**
     * Instantiate a new SceneObject as a child to another object and return an instance to it
     * @param type The SceneObject type
     * @param tag
     * @param parentTransform The parent (can be null for no parent)
     * @param <T> SceneObject
     * @return If successful, returns a new SceneObject
     */
    public final <T extends ClearVRSceneObject> T instantiate(Class<T> type, String tag, ClearVRTransform parentTransform) {
        return this.instantiate(type, tag, parentTransform, true);
    }

    /**
     * Instantiate a new SceneObject as a child to another object and return an instance to it
     * @param type The SceneObject type
     * @param tag
     * @param parentTransform The parent (can be null for no parent)
     * @param <T> SceneObject
     * @return If successful, returns a new SceneObject
     */
    public final <T extends ClearVRSceneObject> T instantiate(Class<T> type, String tag, ClearVRTransform parentTransform, boolean overrideInstantiateLogic) {
        T newObject = this.__instantiate(type, tag, this, parentTransform, overrideInstantiateLogic, this.objectLifeCycleInterface);
        if (newObject!=null) {
            // Guard the objects list
            synchronized (this.objectsLock) {
                ClearVRCamera newCamera = newObject.getComponent(ClearVRCamera.class);
                // Only a camera whose object has no rect transform can become the main camera;
                // other camera objects are added as ordinary objects.
                if (newCamera!=null && !newObject.getTransform().getIsRectTransform()){
                    // The first camera takes effect at once and goes to the front of the list.
                    // Later cameras wait until the next _tickStart, so the main camera never
                    // changes in the middle of a frame.
                    if (this.mainCamera==null){
                        // Place the new object name and its children at the front of the sceneobjects list
                        this.objects.add(0, newObject);
                        // Set a reference to the current main camera
                        this.setMainCamera(newCamera);
                    } else {
                        synchronized (this.cameraSwitchLock) {
                            // Schedule this object to become the new main camera at the start of the next frame
                            this.cameraScheduledForBecomingMain.add(newObject);
                        }
                    }
                } else {
                    // Add new object
                    this.objects.add(newObject);
                }
                // Special treatment for object types that can have a parent
                newObject.transform.updateChildrenAndActiveChildrenCount();
            }
        }
        // This reads objects.size() outside objectsLock, so the count can lag behind a concurrent
        // change. A scheduled camera is not counted until it is switched in.
        this.stats.setObjectCount(this.objects.size());
        return newObject;
    }

}
