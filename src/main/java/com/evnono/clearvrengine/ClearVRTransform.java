package com.evnono.clearvrengine;

import android.opengl.Matrix;

import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.Scale;
import com.evnono.clearvrcorewrapper.Vector3;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Transform represents the position, rotation and scale of an object.
 * Every object in the Scene has a Transform. It's used to store and manipulate the position, rotation and scale of the object.
 * Every Transform can have a parent, which allows you to apply position, rotation and scale hierarchically.
 * This is the parent of RectTransform.
 * Internally we maintain two values for each of position, rotation and scale.
 * These are set locally and consist of:
 *   * localPosition (getLocalPosition()). The position relative to the transform's parent.
 *   * localRotation (getLocalRotation()). The rotation relative to the transform's parent.
 *   * localScale (getLocalScale()). The scale relative to the transform's parent.
 * In addition, modifications are applied to any child transforms.
 */
public class ClearVRTransform extends ClearVRSceneComponentBase
{
    private static final String TAG = "ClearVRTransform";

    /** Position in local-space. */
    private Vector3 localPosition = new Vector3(0, 0, 0);
    /** Rotation in local-space. */
    private Quaternion localRotation = new Quaternion();
    /** Scale in local-space. */
    private Scale localScale = new Scale(1, 1, 1);
    /** The model matrix that represents all the transforms for this object. Includes all properties: position, rotation and scale, combined with the parent's transform. */
    final float[] modelMatrix = new float[16];
    /** Used to detect whether modelMatrix has changed. */
    float[] modelMatrixOfLastChangeCheck = new float[16];
    /** Inverse model matrix. */
    private float[] inverseModelmatrix = new float[16];
    /** Number of children */
    private int childrenCount = 0;
    /** Number of active children */
    private int activeChildrenCount = 0;

    /** The parent transform, if any. */
    protected ClearVRTransform parentTransform = null;

    /** Used to track if any components of the local transform have changed. If this simply wraps around nothing will happen. */
    private long transformChangedCounter = 0;

    /**
     * Construct a new ClearVRTransform object
     *
     * @param name the name
     */
    public ClearVRTransform(String name)
    {
        super(name);
        // The matrix is reset to identity before the first update so it never holds garbage if the
        // update reads it.
        Matrix.setIdentityM(modelMatrix, 0);
        // With no parent yet this yields the local TRS matrix: position 0, identity rotation,
        // scale 1, which is the identity.
        updateModelMatrix();
    }

    /**
     * Core method of settings a parent.
     * When called with worldPositionStays false:
     *     - Changes the parent into this (if not null)
     *     - Leaves the localPosition, localScale and localRotation unchanged
     *     - Automatically derives the worldPosition, worldScale and WorldRotation
     * When called with worldPositionStays true:
     *       - Changes the parent into this (if not null)
     *       - Changes the localPosition, localScale and localRotation so that the
     *         world position of the object is identical to before the change. If the object
     *         was previously parented under another transform, the localPosition, localScale and localRotation may therefore very well differ from the previous value.
     * @param newParent The new parent transform. Pass null to remove from parent.
     * @param worldPositionStays Decides whether the object keeps its current world space position or assigns the parent transform's the local position (which will then effectively propagate to the world space position).
     */
    private void _setParent(ClearVRTransform newParent, boolean worldPositionStays)
    {
        if (newParent == null)
        {
            if (this.parentTransform != null)
            {
                // Leaving a RectTransform parent swaps this object and its direct children back to
                // plain Transforms before the parent link is cleared.
                if (this.parentTransform.getIsRectTransform())
                {
                    this.getSceneObject().maybeReplaceRectTransformByTransform(worldPositionStays);
                    for (ClearVRSceneObject sceneObject : this.getSceneObject().getChildren())
                    {
                        sceneObject.maybeReplaceRectTransformByTransform(worldPositionStays);
                    }
                }
                // The former parent is kept in a local so its counts can be refreshed after the
                // link is cut; it would otherwise still count this object.
                ClearVRTransform pt = this.parentTransform;
                this.parentTransform = null;
                // Tell the former parent it has one child less.
                pt.updateChildrenAndActiveChildrenCount();
            }
            // Without a parent the model matrix reduces to the local TRS, so the world pose now
            // equals the local values.
            updateModelMatrix();
            // Root transform
            this.updateChildrenAndActiveChildrenCount();
            return;
        }
        // The current world pose is taken while the old parent is still in place.
        Vector3 oldWorldPosition = this.getPosition();
        Quaternion oldWorldRotation = this.getRotation();
        Scale oldLossyScale = this.getLossyScale();
        // The parent is assigned before any RectTransform swap or matrix update, since those steps
        // read parentTransform.
        this.parentTransform = newParent;
        //
        // Need to handle situations where the parent transform is a RectTransform (whereas
        // this one isn't).
        if (newParent.getIsRectTransform() && !this.getIsRectTransform())
        {
            this.getSceneObject().maybeReplaceTransformByRectTransform(worldPositionStays);
            for (ClearVRSceneObject sceneObject : this.getSceneObject().getChildren())
            {
                sceneObject.maybeReplaceTransformByRectTransform(worldPositionStays);
            }
        }

        // Counts are refreshed here and again at the end; the walk also climbs through every
        // ancestor.
        updateChildrenAndActiveChildrenCount();

        if (worldPositionStays)
        {
            // The parent matrix is refreshed first because inverseTransformPoint below reads the
            // parent's cached inverse matrix.
            this.parentTransform.updateModelMatrix();
            //
            // Keep world position, rotation and scale
            this.localScale = oldLossyScale.divide(this.parentTransform.getLossyScale());
            // The world pose captured before the parent changed is used here.
            this.localRotation = this.parentTransform.getRotation().copy().conjugate().multiplyRightHanded(oldWorldRotation);
            Vector3 wp = oldWorldPosition;
            // The old world position is mapped into the new parent's space so that the world
            // position stays unchanged.
            this.localPosition = this.parentTransform.inverseTransformPoint(wp);
            // This recompute is the point where the new local values take effect.
            updateModelMatrix();
        }
        else
        {
            // Keep local position, rotation and scale
            Vector3 pos = this.localPosition;
            Quaternion rot = this.localRotation;
            Scale scale = this.localScale;
            this.parentTransform.updateModelMatrix();
            this.updateModelMatrix();
            this.setLocalPosition(pos);
            this.setLocalRotation(rot);
            this.setLocalScale(scale);
            this.updateModelMatrix();
        }
        //
        // Since we're now potentially child of a parent, set our active state
        // to the state of the parent.
        this.getSceneObject().setIsActive(newParent.getSceneObject().getIsActiveSelf());
        // Tell transform that it has a child added.
        this.updateChildrenAndActiveChildrenCount();
    }

    /**
     * Re-calculate the modelMatrix by obtaining all the different parameters for scale, rotation and position in local space and calculating their matrices and taking the parent into account.
     * This is executed when any of these change.
     *
     * Also computes the inverseModelMatrix, so we don't have to do it everytime it is requested.
     */
    private synchronized void updateModelMatrix()
    {
        // Every call rebuilds the matrix from scratch from the local values and the parent's
        // cached matrix. The parent's matrix is therefore assumed to be current already.
        Matrix.setIdentityM(modelMatrix, 0);
        //
        // TRANSLATE
        // First we compute a modelTranslatedMatrix
        float[] modelTranslatedMatrix = new float[16];
        Matrix.setIdentityM(modelTranslatedMatrix, 0);
        // Column-major OpenGL layout: elements 12, 13 and 14 hold the translation column.
        modelTranslatedMatrix[12] = (float) localPosition.x;
        modelTranslatedMatrix[13] = (float) localPosition.y;
        modelTranslatedMatrix[14] = (float) localPosition.z;
        //
        // ROTATE
        // Afterwards we compute a rotation matrix from the supplied localRotation parameter
        float[] modelRotatedMatrix = localRotation.toMatrix();
        //
        // SCALE
        float[] modelScaledMatrix = new float[16];
        Matrix.setIdentityM(modelScaledMatrix, 0);
        // Diagonal elements 0, 5 and 10 hold the x, y and z scale.
        modelScaledMatrix[0] = (float) localScale.x;
        modelScaledMatrix[5] = (float) localScale.y;
        modelScaledMatrix[10] = (float) localScale.z;
        //
        // Now combine into modelMatrix
        float[] accumulatedRotationsMatrix = new float[16];
        Matrix.setIdentityM(accumulatedRotationsMatrix, 0);
        // First we rotate, then translate
        Matrix.multiplyMM(accumulatedRotationsMatrix, 0, modelTranslatedMatrix, 0, modelRotatedMatrix, 0);
        // Store final product in modelMatrix
        Matrix.multiplyMM(modelMatrix, 0, accumulatedRotationsMatrix, 0, modelScaledMatrix, 0);
        if (parentTransform != null)
        {
            //
            // When the parent is the main camera, attach to it through its inverse view matrix.
            if (parentTransform.getSceneObject().equals(getSceneObject().getClearVRScene().mainCamera.getSceneObject()))
            {
                Matrix.multiplyMM(modelMatrix, 0, getSceneObject().getClearVRScene().mainCamera.inverseViewMatrix, 0, modelMatrix, 0);
            }
            else
            {
                // Parent on the left: world = parent * local. Android's multiplyMM with the result
                // array also passed as an input is documented as undefined, so this in-place call
                // relies on that.
                Matrix.multiplyMM(modelMatrix, 0, parentTransform.modelMatrix, 0, modelMatrix, 0);
            }
        }

        // Must also update inverse matrix
        Matrix.invertM(inverseModelmatrix, 0, modelMatrix, 0);
    }

    /**
     * Internal use only
     * Update any subcomponents as needed.
     */
    @Override
    public void _update()
    {
        super._update();
        // The matrix is recomputed every frame, which picks up changes in parents or in the
        // camera.
        updateModelMatrix();
    }

    /**
     * Returns a deep copy of this object.
     * @return A deep copy.
     */
    public synchronized ClearVRTransform copy()
    {
        // The local values are set again as copies so the clone shares no mutable position,
        // rotation or scale with this object.
        ClearVRTransform tf = ___copy(this);
        tf.setLocalPosition(this.localPosition.copy());
        tf.setLocalRotation(this.localRotation.copy());
        tf.setLocalScale(this.localScale.copy());
        return tf;
    }

    /**
     * Returns the count of active children.
     *
     * @return The number of active children
     */
    public int getActiveChildrenCount()
    {
        return activeChildrenCount;
    }

    /**
     * Returns the count of children (both active and inactive).
     *
     * @return The number of children
     */
    public int getChildrenCount()
    {
        return childrenCount;
    }

    public final boolean getIsRectTransform()
    {
        // This is true for ClearVRRectTransform and any of its subclasses.
        return ClearVRRectTransform.class.isAssignableFrom(this.getClass());
    }

    /**
     * Get the local orientation of the transform as Euler angles in degrees as Vector3 (x=pitch, y=yaw, z=roll)
     *
     * @return local orientation as Euler angles
     */
    public final synchronized Vector3 getLocalEulerAngles()
    {
        return localRotation.getAsEulerZYXInDegree();
    }

    /**
     * Get the local position of the transform.
     *
     * @return local position
     */
    public synchronized Vector3 getLocalPosition()
    {
        // The stored instance is returned, not a copy, so mutating it changes this transform
        // without a matrix update.
        return localPosition;
    }

    /**
     * Get the local rotation of the transform.
     *
     * @return local rotation
     */
    public final synchronized Quaternion getLocalRotation()
    {
        return localRotation;
    }

    /**
     * Get the local scale of the transform, expressed as a Scale object.
     * @return local scale
     */
    public final synchronized Scale getLocalScale()
    {
        return localScale;
    }

    /**
     * Get the product of all scale and parent scales (if any) in world space.
     * @return lossy scale.
     */
    public synchronized Scale getLossyScale()
    {
        if (this.parentTransform != null)
        {
            // This is a per-axis product up the chain, so it ignores rotation. Example: parent 2
            // and local 3 give a lossy scale of 6.
            return this.parentTransform.getLossyScale().multiply(this.localScale);
        }
        return this.localScale;
    }

    /**
     * Get the parent of the transform.
     * @return The parent transform if any. Null otherwise.
     */
    public synchronized ClearVRTransform getParent()
    {
        return parentTransform;
    }

    /**
     * Get the world space position of the transform.
     * @return The world space position.
     */
    public synchronized Vector3 getPosition()
    {
        if (this.parentTransform != null)
        {
            return this.parentTransform.transformPoint(this.localPosition);
        }
        return this.localPosition;
    }

    /**
     * Returns a Quaternion encompassing the amount of rotations to be applied to the local transform on coordinates in world space.
     * The value corresponds to the current rotation of the transform, in other words: the object will rotate by having [x, y, z] rotated by this quaternion.
     *
     * @return The rotation.
     */
    public synchronized Quaternion getRotation()
    {
        if (this.parentTransform != null)
        {
            // The parent's world rotation is composed with the local rotation, recursively up to
            // the root.
            return this.parentTransform.getRotation().multiplyRightHanded(this.localRotation);
        }
        return this.localRotation;
    }

    /**
     * Get an ever increasing counter indicating whether any transformation has occurred since the last update call to this function.
     * If any part (be it translation, rotation, scaled) of the current model matrix changes, the returned value is automatically incremented.
     * Otherwise it remains the same.
     * Note that you must call this function using the same component from which you want to know the change or otherwise the detected change will always be seen as different from the point of view of the component that performed the call before (and hence the change counter will be incremented).
     *
     *
     * This is useful to see if some recalculation needs to take place if in some worldspace the component has changed.
     *
     * The counter value always starts at 0.
     *
     * @return The latest counter
     */
    public long getTransformChangedCounter()
    {
        // Check if the modelMatrix has changed since the last time this function was called
        if (!Arrays.equals(modelMatrix, modelMatrixOfLastChangeCheck))
        {
            // It did. Therefore we increment the transform counter
            transformChangedCounter += 1;
            // Since we increment the change counter we need to update the old modelMatrix that we use for change detection
            // so we copy its values over to be assured that it is up to date and in case the values of the current modelMatrix change again sometime in the future we can detect it again.
            modelMatrixOfLastChangeCheck = Arrays.copyOf(modelMatrix, modelMatrix.length);
        }

        // There is a single comparison snapshot, so concurrent callers consume each other's
        // detected changes.
        return transformChangedCounter;
    }

    /**
     * Transforms position from world space to local space.
     * The opposite of transformPoint
     * @param worldPos world space position.
     * @return Transformed vector in 3d local space.
     */
    public synchronized Vector3 inverseTransformPoint(Vector3 worldPos)
    {
        // This uses the inverse cached by the last updateModelMatrix call, so it is stale if the
        // matrix has not been refreshed since.
        return MatrixExtensions.multiplyPoint3x4(inverseModelmatrix, worldPos);
    }

    /**
     * Converts a position vector in local space into a world (space) coordinate by combining any parents that apply.
     * This is practically equivalent to calling getPosition, except that in this usage it is expected as input a position in local space (of this transformation matrix).
     * getPosition() always returns the position in world space.
     *
     * @param pos The position to transform. This is expected to be in this transformation's local space.
     * @return The calculated absolute world position.
     */
    public synchronized Vector3 localToWorldSpacePosition(Vector3 pos)
    {
        return transformPoint(pos);
    }

    /**
     * Set the current orientation as Euler angles (x=pitch, y=yaw, z=roll) to quaternion, but supplied in degrees.
     * @param eulerAnglesInDegree The angles to set
     */
    public synchronized void setLocalEulerAngles(Vector3 eulerAnglesInDegree)
    {
        // The arguments are passed in y, x, z order as the ZYX factory expects; the Vector3 keeps
        // x as pitch, y as yaw and z as roll.
        this.setLocalRotation(Quaternion.fromEulerZYXInDegree(eulerAnglesInDegree.y, eulerAnglesInDegree.x, eulerAnglesInDegree.z));
    }

    /**
     * Set the position of the transform relative to its parent transform, or the world origin if it doesn't have any parent transform.
     *
     * @param val The new local position
     */
    public synchronized void setLocalPosition(Vector3 val)
    {
        // The caller's Vector3 is kept by reference, unlike setLocalRotation, which stores a copy.
        localPosition = val;
        updateModelMatrix();
    }

    /**
     * setLocalPositionAndRotation sets the transforms local position and rotation to position and rotation respectively.
     * @param position The new position
     * @param rotation The new rotation
     */
    public void setLocalPositionAndRotation(Vector3 position, Quaternion rotation)
    {
        setLocalPosition(position);
        // Each setter recomputes the matrix, so this call does the work twice.
        setLocalRotation(rotation);
    }

    /**
     * Set the local rotation as Quaternion
     *
     * @param val The new local rotation.
     */
    public synchronized void setLocalRotation(Quaternion val)
    {
        this.localRotation = val.copy();
        updateModelMatrix();
    }

    /**
     * Set the local scale
     *
     * @param val The new local scale
     */
    public synchronized void setLocalScale(Scale val)
    {
        localScale = val;

        // The result of this camera check is currently not used.
        this.getSceneObject().getIsObjectOfClass(ClearVRCamera.class);

        updateModelMatrix();
    }

    /**
     * Set the local scale based on uniform scale
     *
     * @param val The new local scale
     */
    public synchronized void setLocalScale(float val)
    {
        setLocalScale(new Scale(val, val, val));
    }

    /**
     * Set the local scale based on uniform scale
     *
     * @param val The new local scale
     */
    public synchronized void setLocalScale(double val)
    {
        setLocalScale(new Scale(val, val, val));
    }

    /**
     * Set the parent of the transform.
     * The global positioning will be maintained.
     * @param parent The new parent to set. Pass null to remove parent from this.
     */
    public synchronized void setParent(ClearVRTransform parent)
    {
        setParent(parent, true);
    }

    /**
     * Set the world space position of the transform.
     * @param val The new position.
     */
    public synchronized void setPosition(Vector3 val)
    {
        if (this.parentTransform != null)
        {
            // The world value is converted through the parent's cached inverse, which must be
            // current.
            localPosition = this.parentTransform.inverseTransformPoint(val);
        }
        else
        {
            localPosition = val.copy();
        }
        updateModelMatrix();
    }

    /**
     * Returns toString(3)
     * @return The string representation of this object.
     */
    @Override
    public String toString()
    {
        return this.toString(3);
    }

    /**
     * Transforms direction from local space to world space.
     *
     * @param dirLocal The direction in local space.
     * @return The transformed vector
     */
    public synchronized Vector3 transformDirection(Vector3 dirLocal)
    {
        // This applies rotation only; scale and translation do not affect directions.
        return getRotation().rotate(dirLocal);
    }

    /**
     * Transforms position from local space to world space.
     *
     * @param posLocal The position in local space.
     * @return The transformed vector
     */
    public synchronized Vector3 transformPoint(Vector3 posLocal)
    {
        // This maps through this transform's own modelMatrix, so local points are taken in this
        // object's own space.
        return MatrixExtensions.multiplyPoint3x4(modelMatrix, posLocal);
    }

    /**
     * Moves the transform by the supplied offset delta. If the relative space is not supplied it defaults to Local.
     * @param delta The displacement - expressed as Vector3 - to add.
     * @param coordSystemType Coordinate system
     */
    public void translate(Vector3 delta, ClearVRSpaces coordSystemType)
    {
        if (coordSystemType == ClearVRSpaces.World)
        {
            this.setPosition(this.getPosition().add(delta));
        }
        else
        {
            // In Local mode the delta is rotated by this object's world rotation before it is
            // added to the world position.
            this.setPosition(this.getPosition().add(this.transformDirection(delta)));
        }
    }

    /**
     * Moves the transform by the supplied offset delta. If the relative space is not supplied it defaults to Local. This offset is relative to another transform as supplied by the relativeTo parameter.
     * @param delta The displacement - expressed as Vector3 - to add.
     * @param relativeTo A transform to use a reference
     */
    public void translate(Vector3 delta, ClearVRTransform relativeTo)
    {
        if (relativeTo != null)
        {
            this.setPosition(this.getPosition().add(relativeTo.transformDirection(delta)));
        }
        else
        {
            this.setPosition(this.getPosition().add(delta));
        }
    }

    /**
     * Moves the transform by the supplied offset delta. If the relative space is not supplied it defaults to Local.
     * @param dx The x component of displacement.
     * @param dy The y component of displacement.
     * @param dz The z component of displacement.
     */
    public void translate(float dx, float dy, float dz)
    {
        this.translate(new Vector3(dx, dy, dz), ClearVRSpaces.Local);
    }

    /**
     * Moves the transform by the supplied offset delta. If the relative space is not supplied it defaults to Local.
     * @param delta The displacement - expressed as Vector3 - to add.
     */
    public void translate(Vector3 delta)
    {
        this.translate(delta, ClearVRSpaces.Local);
    }

    /**
     * Moves the transform by the supplied offset delta. If the relative space is not supplied it defaults to Local.
     * @param dx The x component of displacement.
     * @param dy The y component of displacement.
     * @param dz The z component of displacement.
     * @param coordSystemType Coordinate system
     */
    public void translate(float dx, float dy, float dz, ClearVRSpaces coordSystemType)
    {
        this.translate(new Vector3(dx, dy, dz), coordSystemType);
    }

    /**
     * Moves the transform by the supplied offset delta. If the relative space is not supplied it defaults to Local. This offset is relative to another transform as supplied by the relativeTo parameter.
     * @param dx The x component of displacement.
     * @param dy The y component of displacement.
     * @param dz The z component of displacement.
     * @param relativeTo A transform to use a reference
     */
    public void translate(float dx, float dy, float dz, ClearVRTransform relativeTo)
    {
        this.translate(new Vector3(dx, dy, dz), relativeTo);
    }

    /**
     * Returns an info string of this transform.
     * @param digits Rounding precision.
     * @return The info string.
     */
    public String toString(int digits)
    {
        return String.format("%s. Children count (all/active): %d/%d.\nLocal pos: %s, rot: %s (Euler: %s), scale: %s\nWorld pos: %s, rot: %s (Euler: %s), scale: %s",
                super.toString(), this.getChildrenCount(), this.getActiveChildrenCount(),
                this.getLocalPosition().toString(digits), this.getLocalRotation().toString(digits), this.getLocalEulerAngles().toString(digits), this.getLocalScale().toString(digits),
                this.getPosition().toString(digits), this.getRotation().toString(digits), this.getRotation().getAsEulerZYXInDegree().toString(digits), this.getLossyScale().toString(digits)
        );
    }

    /**
     * Transforms position from world space to local space.
     * The opposite of transformPoint
     * @param worldPos world space position.
     * @return Transformed vector in 3d local space.
     */
    public synchronized Vector3 worldToLocalSpacePosition(Vector3 worldPos)
    {
        return this.inverseTransformPoint(worldPos);
    }

    /**
     * Set the parent of the transform.
     * If worldPositionStays is true, the transform keeps its current world space position while changing the parent.
     *
     * @param newParent The new parent
     * @param worldPositionStays A boolean that determines whether the original transform values should be preserved or whether it is ok for them to change when reassigning a parent
     */
    public synchronized void setParent(ClearVRTransform newParent, boolean worldPositionStays)
    {
        _setParent(newParent, worldPositionStays);
    }

    /**
     * Internal use only.
     */
    public void updateChildrenAndActiveChildrenCount()
    {
        int cc = this.childrenCount;
        // The assignment inside the condition stores the new count; behaviour callbacks fire only
        // when the total child count changed.
        if (cc != (this.childrenCount = this.getSceneObject().getChildren().size()))
        {
            for (ClearVRSceneComponentBase component : this.getSceneObject().getComponents())
            {
                if (ClearVRObject.getIsClassClearVRBehaviourInterface(component.getClass()))
                {
                    ((ClearVRBehaviourBase) component).cbTransformChildrenChanged();
                }
            }
        }
        this.activeChildrenCount = this.getSceneObject().getActiveChildren().size();
        ClearVRTransform pt = this.parentTransform;
        // Each ancestor call itself recurses upward, so ancestors are refreshed repeatedly:
        // O(depth squared).
        while (pt != null)
        {
            pt.updateChildrenAndActiveChildrenCount();
            pt = pt.parentTransform;
        }
    }
}
