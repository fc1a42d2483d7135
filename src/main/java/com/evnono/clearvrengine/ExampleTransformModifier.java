/*
 * Animates the scene object's local transform each frame in the mode chosen by configure.
 * configure snapshots the current transform as a start pose and a modified copy as a target pose.
 * update then either lerps local position or scale between the two, swapping them on arrival so
 * the motion goes back and forth, or spins the object about one axis at rotateVelocity. Calling
 * configure again restarts from the transform as it is at that moment, but the accumulated
 * rotation angles are kept.
 */
package com.evnono.clearvrengine;

import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.Scale;
import com.evnono.clearvrcorewrapper.Vector3;

import java.util.Random;

/**
 * Example component that animates its transform. With {@link TransformModes#ModeRandom},
 * the transform change gets chosen at random when {@link #configure} is called.
 */
public class ExampleTransformModifier extends ClearVRBehaviourBase {
    private static final String TAG = "ExampleTransModifier";
    /**
     * Shared by all instances and used only by getRandomTransformMode.
     */
    private static final Random random = new Random();
    private TransformModes transformMode = TransformModes.ModeStatic;

    private final float positiveTranslateVelocity = 0.5f;
    private final float positiveRotateVelocity = 50;
    private final float positiveScaleVelocity = 0.5f;
    /**
     * Its sign sets the spin direction; only the rotation modes in configure change it, so other
     * modes leave the last value in place.
     */
    private float rotateVelocity = positiveRotateVelocity;

    /**
     * Both are set only by configure, which is also the only way to leave ModeStatic, so update
     * never reads them while they are null.
     */
    private ClearVRTransform initialTransform;
    private ClearVRTransform targetTransform;

    /**
     * The transform modes that this component supports.
     */
    public enum TransformModes {
        ModeStatic,
        ModeTranslatePositiveX,
        ModeTranslateNegativeX,
        ModeTranslatePositiveY,
        ModeTranslateNegativeY,
        ModeTranslatePositiveZ,
        ModeTranslateNegativeZ,
        ModeRotateRollClockWiseX,
        ModeRotateCounterClockWiseX,
        ModeRotateClockWiseY,
        ModeRotateCounterClockWiseY,
        ModeRotateClockWiseZ,
        ModeRotateCounterClockWiseZ,
        ModeScalePositive,
        ModeScaleNegative,
        ModeRandom;

        public static TransformModes getRandomTransformMode() {
            final TransformModes[] transformModeValues = TransformModes.values();
            // The bound length - 1 leaves out the last value, ModeRandom: with 16 values,
            // nextInt(15) gives indices 0 to 14, ModeStatic through ModeScaleNegative, so
            // ModeStatic can be drawn.
            return transformModeValues[random.nextInt(transformModeValues.length - 1)];
        }
    }

    /**
     * Holds one accumulated angle per axis; only the component for the active axis grows, and
     * nothing resets it.
     */
    private final Vector3 rotationComponentVector = new Vector3();

    public ExampleTransformModifier(String name) {
        super(name);
    }

    /**
     * Call this to set the type of transform change this component will make..
     */
    public void configure(final TransformModes transformMode) {
        this.transformMode = transformMode;
        initialTransform = getTransform().copy();
        targetTransform = getTransform().copy();
        // Reset so the new animation starts exactly at the start pose.
        totalLerpTimeSeconds = 0;

        // Resolved before the switch, so the stored mode is always a concrete one and ModeRandom
        // never reaches update or toString.
        if (this.transformMode == TransformModes.ModeRandom) {
            this.transformMode = TransformModes.getRandomTransformMode();
        }
        switch (this.transformMode) {
            case ModeTranslatePositiveX:
                // The target is the current transform moved one unit along the named axis.
                targetTransform.translate(new Vector3(1, 0, 0));
                break;
            case ModeTranslatePositiveY:
                targetTransform.translate(new Vector3(0, 1, 0));
                break;
            case ModeTranslatePositiveZ:
                targetTransform.translate(new Vector3(0, 0, 1));
                break;
            case ModeTranslateNegativeX:
                targetTransform.translate(new Vector3(-1, 0, 0));
                break;
            case ModeTranslateNegativeY:
                targetTransform.translate(new Vector3(0, -1, 0));
                break;
            case ModeTranslateNegativeZ:
                targetTransform.translate(new Vector3(0, 0, -1));
                break;
            // The rotation modes on every axis set the direction of rotateVelocity.
            case ModeRotateRollClockWiseX:
            case ModeRotateClockWiseY:
            case ModeRotateClockWiseZ:
                // Rotation modes leave targetTransform equal to the start pose; update spins from
                // the accumulated angle instead.
                rotateVelocity = positiveRotateVelocity;
                break;
            case ModeRotateCounterClockWiseX:
            case ModeRotateCounterClockWiseY:
            case ModeRotateCounterClockWiseZ:
                rotateVelocity = -positiveRotateVelocity;
                break;
            case ModeScalePositive:
                // The target scale is absolute, 2 or 0.25 on every axis, whatever the starting
                // scale was.
                targetTransform.setLocalScale(new Scale(2, 2, 2));
                break;
            case ModeScaleNegative:
                targetTransform.setLocalScale(new Scale(0.25, 0.25, 0.25));
                break;
            default:
                break;
        }
    }

    @Override
    public String toString() {
        return super.toString() + ", TransformMode: " + transformMode;
    }

    private float totalLerpTimeSeconds = 0;

    @Override
    public void update() {
        super.update();
        // ModeStatic has no case, so the transform is left untouched.
        switch (transformMode) {
            case ModeTranslatePositiveX:
            case ModeTranslatePositiveY:
            case ModeTranslatePositiveZ:
            case ModeTranslateNegativeX:
            case ModeTranslateNegativeY:
            case ModeTranslateNegativeZ:
                // The lerp factor is half the elapsed time. For example, going from x 0 to x 1,
                // after one second the factor is 0.5 and x is 0.5; the factor reaches 1 after
                // about two seconds.
                final Vector3 updateVector = Vector3.lerp(
                        initialTransform.getLocalPosition(),
                        targetTransform.getLocalPosition(), 0.5f * totalLerpTimeSeconds);
                getTransform().setLocalPosition(updateVector);
                // On arrival the poses swap through copies, so the next pass runs back to where
                // the animation started.
                if (getTransform().getLocalPosition().almostEqual(targetTransform.getLocalPosition())) {
                    final ClearVRTransform temp = targetTransform.copy();
                    targetTransform = initialTransform.copy();
                    initialTransform = temp;
                    totalLerpTimeSeconds = 0;
                }
                // Added after the reset, so the pass after a swap starts from one frame's delta
                // time rather than zero.
                totalLerpTimeSeconds += ClearVRTime.deltaTime;
                break;
            case ModeRotateClockWiseZ:
            case ModeRotateCounterClockWiseZ:
                // The stored angle is applied before it grows, by rotateVelocity times delta time,
                // for example 50 × 0.02 = 1 per frame at 50 frames per second.
                getTransform().setLocalRotation(Quaternion.angleAxis(rotationComponentVector.z, new Vector3(0, 0, 1)));
                rotationComponentVector.z += rotateVelocity * ClearVRTime.deltaTime;
                break;
            case ModeScalePositive:
            case ModeScaleNegative:
                // Scales are lerped as vectors and converted back, at the same rate as the
                // translation modes.
                final Scale scaleUpdateVector = Vector3.lerp(
                        initialTransform.getLocalScale().getAsVector3(),
                        targetTransform.getLocalScale().getAsVector3(),
                        0.5f * totalLerpTimeSeconds).toScale();
                getTransform().setLocalScale(scaleUpdateVector);
                if (getTransform().getLocalScale().almostEqual(targetTransform.getLocalScale())) {
                    final ClearVRTransform temp = targetTransform.copy();
                    targetTransform = initialTransform.copy();
                    initialTransform = temp;
                    totalLerpTimeSeconds = 0;
                }
                totalLerpTimeSeconds += ClearVRTime.deltaTime;
                break;
            case ModeRotateRollClockWiseX:
            case ModeRotateCounterClockWiseX:
                getTransform().setLocalRotation(Quaternion.angleAxis(rotationComponentVector.x, new Vector3(1, 0, 0)));
                rotationComponentVector.x += rotateVelocity * ClearVRTime.deltaTime;
                break;
            case ModeRotateClockWiseY:
            case ModeRotateCounterClockWiseY:
                getTransform().setLocalRotation(Quaternion.angleAxis(rotationComponentVector.y, new Vector3(0, 1, 0)));
                rotationComponentVector.y += rotateVelocity * ClearVRTime.deltaTime;
                break;
        }
    }
}
