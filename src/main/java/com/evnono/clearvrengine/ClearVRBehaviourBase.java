package com.evnono.clearvrengine;

/**
 * <code>ClearVRBehaviourBase</code> is the abstract base class used for game object behaviours.
 * Subclass this base class if you want to write custom game object behaviour.
 */
public abstract class ClearVRBehaviourBase extends ClearVRSceneComponentBase implements ClearVRBehaviourInterface {
    /**
     * Set on the first _update, so start() runs lazily once rather than at construction.
     */
    private boolean isStartTriggered = false;

    /**
     * Constructs a new clear vr behaviour base with the provided <code>instanceName</code>
     * @param instanceName The name of this clear vr behaviour instance.
     */
    public ClearVRBehaviourBase(String instanceName) {
        super(instanceName);
    }

    @Override
    public void cbTransformChildrenChanged() {
    }

    /**
     * Final and empty, so subclasses cannot react to parent changes.
     */
    @Override
    public final void cbTransformParentChanged() {
    }

    /**
     * Called when the component needs it's start to be executed.
     */
    private void _start() {
        start();
    }

    /**
     * This is called when the component needs it's update to be executed
     */
    @Override
    public void _update() {
        // The flag is set before calling start(). A nested _update from inside start() therefore
        // cannot start the component twice.
        if (!isStartTriggered) {
            isStartTriggered = true;
            _start();
        }
        // On the first frame, update() runs in the same call right after start().
        update();
    }

    /**
     * Instantiate a <code>ClearVRSceneComponent</code> with a declared type <code>T</code>.
     * @param classOfT The declared type.
     * @return Returns the newly instantiated object, casted to type <code>T</code>.
     * @param <T> A class extending <code>ClearVRSceneObject</code>.
     */
    public <T extends ClearVRSceneObject> T instantiate(Class<T> classOfT) {
        return instantiate(classOfT, "");
    }

    /**
     * Instantiate a <code>ClearVRSceneComponent</code> with a declared type <code>T</code> with
     * <code>setWorldPositionStays</code> set to <b>true</b>.
     * @param classOfT The declared type.
     * @param instanceName This will be the name of the newly instantiated object.
     * @return Returns the newly instantiated object, casted to type <code>T</code>.
     * @param <T> A class extending <code>ClearVRSceneObject</code>.
     */
    public <T extends ClearVRSceneObject> T instantiate(Class<T> classOfT, String instanceName) {
        return instantiate(classOfT, instanceName, null);
    }

    /**
     * Instantiate a <code>ClearVRSceneComponent</code> with a declared type <code>T</code> with
     * <code>setWorldPositionStays</code> set to <b>true</b>.
     * @param classOfT The declared type.
     * @param transform Sets the world space position and rotation of the Transform component of the newly instantiated object.
     * @return Returns the newly instantiated object, casted to type <code>T</code>.
     * @param <T> A class extending <code>ClearVRSceneObject</code>.
     */
    public <T extends ClearVRSceneObject> T instantiate(Class<T> classOfT, ClearVRTransform transform) {
        return instantiate(classOfT, "", transform);
    }

    /**
     * See: <code>instantiate(Class<T> classOfT, String instanceName, ClearVRTransform transform, boolean setWorldPositionStays)</code>.
     * @param classOfT The declared type.
     * @param instanceName This will be the name of the newly instantiated object.
     * @param transform Sets the world space position and rotation of the Transform component of the newly instantiated object.
     * @return Returns the newly instantiated object, casted to type <code>T</code>.
     * @param <T> A class extending <code>ClearVRSceneObject</code>.
     */
    public <T extends ClearVRSceneObject> T instantiate(Class<T> classOfT, String instanceName, ClearVRTransform transform) {
        return instantiate(classOfT, instanceName, transform, true);
    }

    /**
     * Instantiate a <code>ClearVRSceneComponent</code> with a declared type <code>T</code>.
     * @param classOfT The declared type.
     * @param instanceName This will be the name of the newly instantiated object.
     * @param transform Sets the world space position and rotation of the Transform component of the newly instantiated object.
     * @param setWorldPositionStays If <b>false</b>, the clone will be at the same local position as (0, 0, 0) in world space.
     *                              If <b>true</b>, the clone will be parented to this object and will keep the same world position, rotation and scale has the original object.
     * @return Returns the newly instantiated object, casted to type <code>T</code>.
     * @param <T> A class extending <code>ClearVRSceneObject</code>.
     */
    public <T extends ClearVRSceneObject> T instantiate(Class<T> classOfT, String instanceName, ClearVRTransform transform, boolean setWorldPositionStays) {
        // All overloads end here and hand off to the scene that owns this component's scene
        // object.
        return getSceneObject().getClearVRScene().instantiate(classOfT, instanceName, transform, setWorldPositionStays);
    }

    /**
     * The start method of the behaviour. This function is called when the behaviour first initialized
     */
    @Override
    public void start() {
    }

    /**
     * The update method of the behaviour. This function is called every frame.
     */
    @Override
    public void update() {
    }
}
