package com.evnono.clearvrengine;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.Scale;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrhelpers.TMMutex;
import com.evnono.clearvrplayer.ClearVRGesturesListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Only meant for internal use.
 * This class represents the individual ClearVR Objects that build up a scene.
 * It serves as a holder for the components that can be added to it. The are a number of reserved components like ClearVRTransform or ClearVRRectTransform that are automatically added to a ClearVRSceneObject when it is constructed.
 * A ClearVRRectTransform is added instead of a ClearVRTransform when the parent transform is a rect transform.
 */
public class ClearVRSceneObject extends ClearVRObject implements ClearVRSceneObjectInterface {
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRSceneObject", this.hashCode(), LogComponent.SDK);
    //Reference to the scene
    private final WeakReference<ClearVRSceneBase> scene;
    final private Object componentsLock = new Object();
    final private ArrayList<ClearVRSceneComponentBase> components = new ArrayList<>();
    final private ArrayList<ClearVRSceneComponentBase> componentsScheduledForDestroy = new ArrayList<>();
    // When an object is constructed, it is active (both itself as its parent) by default.
    private boolean isActiveSelf = true;
    private boolean isParentActive = true;
    private boolean hasClearVRCanvasComponent = false;
    protected ClearVRRendererBase cachedClearVRRendererBase = null;
    ClearVRTransform transform;
    private static ConstructorParameters constructorParameters;
    private static final TMMutex constructorLock = new TMMutex();

    /**
     * This is the callback through which components report that they are scheduled for
     * destruction. It clears the cached renderer and canvas flag at once, but the component itself
     * is only removed in _tickEnd. The add here happens without componentsLock.
     */
    private final ClearVRObjectLifeCycleInterface objectLifeCycleInterface = new ClearVRObjectLifeCycleInterface() {
        @Override
        public void _cbChildScheduledForDestruction(ClearVRObject childScheduledForDestruction) {
            if (getIsClassClearVRRendererBase(childScheduledForDestruction.getClass())) {
                cachedClearVRRendererBase = null;
            }
            if (childScheduledForDestruction.getIsObjectOfClass(ClearVRCanvas.class)) {
                hasClearVRCanvasComponent = false;
            }
            componentsScheduledForDestroy.add((ClearVRSceneComponentBase) childScheduledForDestruction);
        }
    };

    /**
     * Construct a new ClearVRSceneObject.
     * Do not call directly; use _instantiate(), which holds the constructor lock until this constructor has returned.
     */
    public ClearVRSceneObject(String name) {
        super(name);
        // constructorParameters is null only when no _instantiate call has ever run. This early
        // return then leaves scene null, transform null and no gesture listener.
        if (constructorParameters == null) {
            TMLogger.error(LOG_SUBCOMPONENT, "You cannot construct a ClearVRSceneObject by calling its constructor. Use the scene.initialize() API instead. Refusing to add component %s", this.getClass().getCanonicalName());
            scene = null;
            return;
        }
        // The scene is held weakly, so getClearVRScene() returns null once the scene itself has
        // been collected.
        this.scene = new WeakReference<>(constructorParameters.sceneBase);
        //Add required components always present in scene object, the transform
        //A rect transform parent gets a rect transform child
        if (constructorParameters.parentTransform != null && constructorParameters.parentTransform.getIsRectTransform())
            transform = Objects.requireNonNull(this.addComponent(ClearVRRectTransform.class, "RectTransform"));
        else
            transform = Objects.requireNonNull(this.addComponent(ClearVRTransform.class, "Transform"));
        // The transform is created before the parent is set, so the child joins the hierarchy with
        // worldPositionStays applied by the transform itself.
        transform.setParent(constructorParameters.parentTransform, constructorParameters.worldPositionStays);
        //Create the main listener, which forwards gestures to all components
        _clearVRGesturesListener = new ClearVRGesturesListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                synchronized (componentsLock) {
                    int len = components.size();
                    for (int x = 0; x < len; x++) {
                        if (components.get(x)._clearVRGesturesListener != null)
                            components.get(x)._clearVRGesturesListener.onDown(motionEvent);
                        if (components.get(x).clearVRGesturesListener != null)
                            components.get(x).clearVRGesturesListener.onDown(motionEvent);
                    }
                    return true;
                }
            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                synchronized (componentsLock) {
                    int len = components.size();
                    for (int x = 0; x < len; x++) {
                        if (components.get(x)._clearVRGesturesListener != null)
                            components.get(x)._clearVRGesturesListener.onFling(motionEvent, motionEvent1, v, v1);
                        if (components.get(x).clearVRGesturesListener != null)
                            components.get(x).clearVRGesturesListener.onFling(motionEvent, motionEvent1, v, v1);
                    }
                    return true;
                }
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {
                synchronized (componentsLock) {
                    int len = components.size();
                    for (int x = 0; x < len; x++) {
                        if (components.get(x)._clearVRGesturesListener != null)
                            components.get(x)._clearVRGesturesListener.onLongPress(motionEvent);
                        if (components.get(x).clearVRGesturesListener != null)
                            components.get(x).clearVRGesturesListener.onLongPress(motionEvent);
                    }
                }
            }

            @Override
            public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                synchronized (componentsLock) {
                    int len = components.size();
                    for (int x = 0; x < len; x++) {
                        if (components.get(x)._clearVRGesturesListener != null)
                            components.get(x)._clearVRGesturesListener.onScale(scaleGestureDetector);
                        if (components.get(x).clearVRGesturesListener != null)
                            components.get(x).clearVRGesturesListener.onScale(scaleGestureDetector);
                    }
                    return true;
                }
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                synchronized (componentsLock) {
                    int len = components.size();
                    for (int x = 0; x < len; x++) {
                        if (components.get(x)._clearVRGesturesListener != null)
                            components.get(x)._clearVRGesturesListener.onScaleBegin(scaleGestureDetector);
                        if (components.get(x).clearVRGesturesListener != null)
                            components.get(x).clearVRGesturesListener.onScaleBegin(scaleGestureDetector);
                    }
                    return true;
                }
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
                synchronized (componentsLock) {
                    int len = components.size();
                    for (int x = 0; x < len; x++) {
                        if (components.get(x)._clearVRGesturesListener != null)
                            components.get(x)._clearVRGesturesListener.onScaleEnd(scaleGestureDetector);
                        if (components.get(x).clearVRGesturesListener != null)
                            components.get(x).clearVRGesturesListener.onScaleEnd(scaleGestureDetector);
                    }
                }
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                synchronized (componentsLock) {
                    int len = components.size();
                    for (int x = 0; x < len; x++) {
                        if (components.get(x)._clearVRGesturesListener != null)
                            components.get(x)._clearVRGesturesListener.onScroll(motionEvent, motionEvent1, v, v1);
                        if (components.get(x).clearVRGesturesListener != null)
                            components.get(x).clearVRGesturesListener.onScroll(motionEvent, motionEvent1, v, v1);
                    }
                    return true;
                }
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {
                synchronized (componentsLock) {
                    int len = components.size();
                    for (int x = 0; x < len; x++) {
                        if (components.get(x)._clearVRGesturesListener != null)
                            components.get(x)._clearVRGesturesListener.onShowPress(motionEvent);
                        if (components.get(x).clearVRGesturesListener != null)
                            components.get(x).clearVRGesturesListener.onShowPress(motionEvent);
                    }
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                synchronized (componentsLock) {
                    int len = components.size();
                    for (int x = 0; x < len; x++) {
                        if (components.get(x)._clearVRGesturesListener != null)
                            components.get(x)._clearVRGesturesListener.onSingleTapUp(motionEvent);
                        if (components.get(x).clearVRGesturesListener != null)
                            components.get(x).clearVRGesturesListener.onSingleTapUp(motionEvent);
                    }
                    return true;
                }
            }
        };
        // This runs after the transform and listener exist, because setIsActive walks the children
        // and may enable a renderer component.
        this.setIsActive(this.isActiveSelf);
        // cbEnabled is called explicitly because setIsActive(true) fires no callback when the
        // object was already active on construction. Without it, the parent would not recount its
        // children.
        cbEnabled();
    }

    /**
     * Only meant for internal use.
     * Will block until available.
     */
    public static <T extends ClearVRSceneObject> T _instantiate(Class<T> objClass, String name, ClearVRSceneBase sceneBase, ClearVRTransform parentTransform, boolean worldPositionStays, ClearVRObjectLifeCycleInterface objectLifeCycleInterface) {
        // The lock taken here is released only once instantiation has finished, so the static
        // constructorParameters cannot be overwritten by a concurrent call before the new object
        // has read them. It is released even when instantiation fails.
        constructorLock.lock();
        try {
            constructorParameters = new ConstructorParameters();
            constructorParameters.sceneBase = sceneBase;
            constructorParameters.parentTransform = parentTransform;
            constructorParameters.worldPositionStays = worldPositionStays;
            return ClearVRObject.___instantiate(objClass, name, objectLifeCycleInterface);
        } finally {
            constructorLock.unlock();
        }
    }

    /**
     * Only meant for internal use.
     */
    public void _tickStart() {
    }

    /**
     * Only meant for internal use.
     */
    public void _tickEnd() {
        // Deferred destruction is done here, at the end of a tick, so the components list is not
        // modified while _update or a gesture dispatch is iterating it. Entries that are no longer
        // in components, for example already removed by destroyed(), are simply dropped.
        // Duplicates are harmless, because the second lookup misses.
        synchronized (componentsLock) {
            // Go through the individual items and destroy them, and don't fail when they're no longer part of this.components.
            while (componentsScheduledForDestroy.size() > 0) {
                int idx = components.indexOf(componentsScheduledForDestroy.get(0));
                if (idx >= 0) {
                   components.remove(idx)._destroy();
                }
                componentsScheduledForDestroy.remove(0);
            }
        }
    }

    @Override
    public void _update() {
        // The size is read once, so a component added during this loop by the same thread is not
        // updated until the next tick.
        synchronized (componentsLock) {
            int size = components.size();
            for (int c = 0; c < size; c++) {
                components.get(c)._update();
            }
        }
    }

    /**
     * If the transform already has the requested class, nothing changes. Otherwise the local pose
     * and parent are copied before the old transform is destroyed, because destroy could otherwise
     * lose them. The new component is put at the front of the list by addComponent.
     */
    private <T extends ClearVRSceneComponentBase> void _maybeReplaceTransform(Class<T> objClass, String name, boolean worldPositionStays) {
        if (this.getTransform().getIsObjectOfClass(objClass))
            return;
        Vector3 localPos = this.transform.getLocalPosition().copy();
        Quaternion localRot = this.transform.getLocalRotation().copy();
        Scale localScale = this.transform.getLocalScale().copy();
        ClearVRTransform parent = this.transform.getParent();
        ArrayList<ClearVRSceneObject> children = this.getChildren();
        ClearVRTransform oldTransform = this.transform;
        this.transform.destroy();
        this.transform = (ClearVRTransform) Objects.requireNonNull(this.addComponent(objClass, name));
        // The parent is set first, so the restored local pose is relative to it.
        this.transform.setParent(parent, worldPositionStays);
        //The transform changed - set all important values
        this.transform.setLocalPosition(localPos);
        this.transform.setLocalRotation(localRot);
        this.transform.setLocalScale(localScale);
        for (ClearVRSceneObject child : children) {
            if (oldTransform.equals(child.transform.parentTransform))
                child.transform.setParent(this.transform, false);
        }
    }

    /**
     * A renderer is enabled only when the object is both active itself and under an active parent.
     * Only the first renderer found in component order is touched.
     */
    private void checkIfRendererShouldBeEnabledBasedOnActiveState() {
        ClearVRRendererBase renderer = this.getComponent(ClearVRRendererBase.class);
        if (renderer != null)
            renderer.enabled = this.isActiveSelf && this.isParentActive;
    }

    @SuppressWarnings("rawtypes")
    private static boolean getIsClassClearVRRendererBase(Class objClass) {
        return ClearVRRendererBase.class.isAssignableFrom(objClass);
    }

    /**
     * For n = 3, this produces two copies of " │ " followed by " ├──┬". When n is 0 or 1, it
     * returns " ├──┬" alone. The last flag has no effect on the result.
     */
    private String getSpacer(int n, boolean last) {
        String str = "";
        if (n > 0) {
            str = new String(new char[n - 1]).replace("\0", " │ ");
        }
        String txt = " ├──┬";
        return str + txt;
    }

    /**
     * The active-in-hierarchy state is compared before and after the change, so cbEnabled or
     * cbDisabled fires only on an actual transition. The resulting hierarchy state is then pushed
     * down to the direct children, which pass it on.
     */
    private void setParentIsActive(boolean parentIsActive) {
        boolean oldActiveInHierarchyState = this.getIsActiveInHierarchy();
        this.isParentActive = parentIsActive;
        checkIfRendererShouldBeEnabledBasedOnActiveState();
        if (oldActiveInHierarchyState != this.getIsActiveInHierarchy()) {
            if (oldActiveInHierarchyState)
                cbDisabled();
            else cbEnabled();
        }
        for (ClearVRSceneObject child : this.getChildren()) {
            if (this.transform.equals(child.transform.parentTransform))
                child.setParentIsActive(this.getIsActiveInHierarchy());
        }
    }

    /**
     * Children are found by scanning all scene objects for ones whose transform parent is this
     * object's transform, and the search recurses. The result is therefore all descendants in
     * depth-first order, not only direct children. With activeOnly set, an inactive object's whole
     * subtree is skipped.
     */
    private ArrayList<ClearVRSceneObject> _getChildren(ClearVRSceneObject parent, boolean activeOnly) {
        ArrayList<ClearVRSceneObject> ret = new ArrayList<>();
        if (parent != null) {
            int size = this.getClearVRScene().objects.size();
            for (int i = 0; i < size; i++) {
                ClearVRSceneObject obj = this.getClearVRScene().objects.get(i);
                ClearVRObject parentTransform = obj.transform.parentTransform;
                if (parentTransform != null && parentTransform.equals(parent.transform)) {
                    //Found a child
                    if (!activeOnly || obj.getIsActiveInHierarchy()) {
                        ret.add(obj);
                        ret.addAll(this._getChildren(obj, activeOnly));
                    }
                }
            }
        }
        return ret;
    }

    /**
     * from is used as a regex pattern, so special characters in it must be escaped by the caller.
     * (?s) makes the negative lookahead also look past line breaks, which means only the last
     * occurrence is replaced.
     */
    public static String replaceLast(String string, String from, String to) {
        return string.replaceFirst("(?s)" + from + "(?!.*?" + from + ")", to);
    }

    /**
     * Only meant for internal use.
     */
    @Override
    public final ArrayList<ClearVRSceneComponentBase> getComponents() {
        // This returns the live list, not a copy. Callers that iterate it should hold
        // componentsLock semantics themselves.
        return components;
    }

    @Override
    public void cbEnabled() {
        //Inform the parent transform to update and count children
        if (transform.getParent() != null)
            transform.getParent().updateChildrenAndActiveChildrenCount();
    }

    @Override
    public void cbDisabled() {
        //Inform the parent transform to update and count children
        if (transform.getParent() != null)
            transform.getParent().updateChildrenAndActiveChildrenCount();
    }

    @Override
    public void destroyed() {
        // The object is deactivated first so that callbacks and renderer state settle. Components
        // are then removed before each one is destroyed, so a destroy callback never sees itself
        // still listed.
        this.setIsActive(false);
        synchronized (componentsLock) {
            while (this.components.size() > 0) {
                ClearVRSceneComponentBase componentBase = this.components.get(0);
                this.components.remove(componentBase);
                componentBase._destroy();
            }
        }
    }

    public static class ConstructorParameters {
        ClearVRSceneBase sceneBase;
        ClearVRTransform parentTransform;
        boolean worldPositionStays;

        private ConstructorParameters() {
        }
    }

    /**
     * Can add an instance of the provided 'component' class to this ClearVRSceneObject. Must be a subclass of ClearVRSceneComponentBase.
     */
    @Override
    public final <T extends ClearVRSceneComponentBase> T addComponent(Class<T> objClass) {
        return addComponent(objClass, "");
    }

    /**
     * Can add an instance of the provided 'component' class to this ClearVRSceneObject. Must be a subclass of ClearVRSceneComponentBase.
     * Advanced usage only.
     */
    @Override
    public final <T extends ClearVRSceneComponentBase> T addComponent(Class<T> objClass, String name) {
        // Instantiation can fail and return null, in which case nothing is cached or listed.
        ClearVRSceneComponentBase component = ClearVRSceneComponentBase._instantiate(objClass, name, this, this.objectLifeCycleInterface);
        if (component == null)
            return null;
        if (getIsClassClearVRRendererBase(objClass))
            this.cachedClearVRRendererBase = (ClearVRRendererBase) component;
        // Transforms are inserted at index 0 so that getComponent and _update always see the
        // transform first.
        synchronized (componentsLock) {
            // If the component is a transform, it must be added to the beginning.
            if (component.getIsObjectOfClass(ClearVRTransform.class))
                components.add(0, component);
            else
                components.add(component);
        }
        if (component.getIsObjectOfClass(ClearVRCanvas.class))
            hasClearVRCanvasComponent = true;
        return (T) component;
    }

    public void resetLocalPose() {
        // Quaternion(1, 0, 0, 0) is taken here as the identity rotation, with w first.
        this.getTransform().setLocalPositionAndRotation(new Vector3(0, 0, 0), new Quaternion(1.0, 0, 0, 0));
    }

    /**
     * Gets the ClearVRTransform component of this ClearVRSceneObject.
     */
    public ClearVRTransform getTransform() {
        return this.transform;
    }

    /**
     * Check if this ClearVRSceneObject has a ClearVRCanvas component attached to it or not.
     */
    public boolean getHasClearVRCanvasComponent() {
        return hasClearVRCanvasComponent;
    }

    /**
     * Replaces the ClearVRRectTransform of this object by a ClearVRTransform component, unless it already has one.
     *
     * @param worldPositionStays When true transform's local position will be adjusted so that the object will keep the same world position.
     */
    public final void maybeReplaceRectTransformByTransform(boolean worldPositionStays) {
        _maybeReplaceTransform(ClearVRTransform.class, "Transform", worldPositionStays);
    }

    /**
     * Replaces the ClearVRTransform that was automatically added when the object was created by a ClearVRRectTransform component.
     *
     * @param worldPositionStays When true transform's local position will be adjusted so that the object will keep the same world position.
     */
    public final void maybeReplaceTransformByRectTransform(boolean worldPositionStays) {
        _maybeReplaceTransform(ClearVRRectTransform.class, "RectTransform", worldPositionStays);
    }

    /**
     * Gets the ClearVRSceneBase object that this ClearVRSceneObject is a part of.
     */
    public ClearVRSceneBase getClearVRScene() {
        // This returns null if the object was built without _instantiate, in which case scene
        // itself is null and this line throws.
        return this.scene.get();
    }

    @Override
    public String toString() {
        synchronized (componentsLock) {
            return String.format("%s. Components: %d. Active (self/hierarchy): %s/%s.", super.toString(), components.size(), getIsActiveSelf(), getIsActiveInHierarchy());
        }
    }


    @Override
    public final <T extends ClearVRSceneComponentBase> T getComponent(Class<T> objClass) {
        ArrayList<T> components = this.getComponents(objClass);
        if (components.size() > 0) {
            return components.get(0);
        }
        return null;
    }

    @Override
    public final <T extends ClearVRSceneComponentBase> ArrayList<T> getComponents(Class<T> objClass) {
        ArrayList<T> ret = new ArrayList<>();
        synchronized (componentsLock) {
            int size = components.size();
            for (int c = 0; c < size; c++) {
                if (objClass.isAssignableFrom(components.get(c).getClass()))
                    ret.add((T) components.get(c));
            }
        }
        return ret;
    }

    @Override
    public final <T extends ClearVRSceneComponentBase> T getComponentInChildren(Class<T> objClass) {
        synchronized (componentsLock) {
            int size = components.size();
            for (int c = 0; c < size; c++) {
                if (objClass.isAssignableFrom(components.get(c).getClass()))
                    return (T) components.get(c);
            }
        }
        for (ClearVRSceneObject child : getChildren()) {
            T component = child.getComponent(objClass);
            if (component != null)
                return component;
        }
        return null;
    }

    @Override
    public final <T extends ClearVRSceneComponentBase> ArrayList<T> getComponentsInChildren(Class<T> objClass) {
        ArrayList<T> ret = new ArrayList<>();
        synchronized (componentsLock) {
            int size = components.size();
            for (int c = 0; c < size; c++) {
                if (objClass.isAssignableFrom(components.get(c).getClass()))
                    ret.add((T) components.get(c));
            }
        }
        return ret;
    }

    /**
     * Construct a string representing the graph below this ClearVRSceneObject.
     */
    public final String getGraphDescription(int indentCount, boolean last, boolean showProperties) {
        String logStart = "";
        if (indentCount == 0)
            logStart = "\n";

        String spacer = this.getSpacer(indentCount, last);
        String spacerBelow = this.getSpacer(indentCount + 1, last);


        String name = getName();
        String className = this.getClass().getCanonicalName();

        StringBuilder selfSpacerStrBuilder = new StringBuilder(" " + logStart + spacer.trim() + "[** " + name + " (" + className + ") **]\n");

        if (showProperties) {
            selfSpacerStrBuilder.append(spacerBelow.replace("├──┬", "├──") + "Properties: " + this.toString() + "\n");
        }
        synchronized (componentsLock) {
            // The components get one-level-deeper prefixes. Replacing '┬' turns the branch marker
            // into a plain line when properties are hidden, while replacing 'x' leaves it
            // unchanged.
            for (int i = 0; i < this.components.size(); i++) {
                spacer = this.getSpacer(indentCount + 2, i == this.components.size() - 1);
                boolean convertPlus = !showProperties;
                selfSpacerStrBuilder.append(spacerBelow.replace(convertPlus ? '┬' : 'x', '─') + "{" + this.components.get(i).getClass().getCanonicalName() + (this.components.get(i).isDestroyPending() ? " [destroy pending]" : "") + "}\n");
                if (showProperties) {
                    String properties = this.components.get(i).toString();
                    properties = properties.replace("\n", "\n" + spacer + "             ");
                    properties = properties.replace("├──┬", "  ");
                    selfSpacerStrBuilder.append(spacer.replace("┬", "─").replace("├─", "└") + "Properties: " + properties + "\n");
                }
            }
        }
        return selfSpacerStrBuilder.toString();
    }

    /**
     * Whether or not this ClearVRSceneObject is active within the hierarchy;
     * e.g. an object could be disabled itself or its parent
     */
    public final boolean getIsActiveInHierarchy() {
        return this.isActiveSelf && this.isParentActive;
    }

    /**
     * Whether or not this ClearVRSceneObject is active itself, regardless of its parent ClearVRSceneObject states.
     */
    public final boolean getIsActiveSelf() {
        return this.isActiveSelf;
    }

    /**
     * Toggle whether this ClearVRSceneObject is active or not.
     */
    public final void setIsActive(boolean active) {
        // setParentIsActive is reused to propagate the new state to the subtree, but it also
        // overwrites this object's own isParentActive. That value is saved and restored so that
        // only isActiveSelf really changes.
        boolean oldActiveInHierarchyState = this.getIsActiveInHierarchy();
        this.isActiveSelf = active;
        // Propagate the new state to the children, then restore this object's own parent state
        boolean parentActive = this.isParentActive;
        setParentIsActive(parentActive);
        this.isParentActive = parentActive;
        if (oldActiveInHierarchyState != this.getIsActiveInHierarchy()) {
            if (oldActiveInHierarchyState)
                cbDisabled();
            else cbEnabled();
        }
    }

    /**
     * Gets all children ClearVRSceneObjects of this ClearVRSceneObject.
     */
    public ArrayList<ClearVRSceneObject> getChildren() {
        return _getChildren(this, false);
    }

    /**
     * Gets all active children ClearVRSceneObjects of this ClearVRSceneObject. This means objects
     * that have both object in the hierarchy from the concerning child parent and the
     * ClearVRSceneObject itself are active and thus not disabled.
     */
    public ArrayList<ClearVRSceneObject> getActiveChildren() {
        return _getChildren(this, true);
    }

    /**
     * Returns the most recently added ClearVRRendererBase component of this ClearVRSceneObject, or null.
     */
    public ClearVRRendererBase getCachedClearVRRendererBase() {
        return this.cachedClearVRRendererBase;
    }
}
