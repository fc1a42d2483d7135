package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.Scale;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrengine.ClearVRConstantVisibleSizeController;
import com.evnono.clearvrengine.ClearVRMaterial;
import com.evnono.clearvrengine.ClearVRMeshRenderer;
import com.evnono.clearvrengine.ClearVRPrefabSpinner;
import com.evnono.clearvrengine.ClearVRSceneObject;
import com.evnono.clearvrengine.ClearVRShaderBase;

/**
 * Parameters for the spinner prefab shown while buffering. configure applies them to the
 * instantiated scene object.
 */
public class ClearVRBufferingIndicatorParameters extends ClearVRBufferingIndicatorParametersBase
{
    public ClearVRBufferingIndicatorParameters()
    {
    }

    @Override
    public <T extends ClearVRSceneObject> Class<T> getClearVRPrefab()
    {
        // Unchecked cast. The caller's T must match ClearVRPrefabSpinner or a ClassCastException
        // surfaces later at use.
        return (Class<T>) ClearVRPrefabSpinner.class;
    }


    @Override
    public void configure(ClearVRSceneObject sceneObject)
    {
        if (getParentTransform() != null)
            sceneObject.getTransform().setParent(getParentTransform(), false);

        sceneObject.getTransform().setLocalPosition(this.localPosition);
        // A fixed rotation is applied every time, so no rotation setting exists on these
        // parameters.
        sceneObject.getTransform().setLocalRotation(new Quaternion(1, 0, 0, 0));
        sceneObject.getTransform().setLocalScale(this.localScale);
        // Each step of the renderer, material and shader chain may be absent. The colour is simply
        // skipped then, with no error.
        ClearVRMeshRenderer r = sceneObject.getComponent(ClearVRMeshRenderer.class);
        if (r != null)
        {
            ClearVRMaterial m = r.getClearVRMaterial();
            if (m != null)
            {
                ClearVRShaderBase s = m.getClearVRShader();
                if (s != null)
                    s.maybeSetMainColor(this.mainColor);
            }
        }
        ClearVRConstantVisibleSizeController constantVisibleSizeController = sceneObject.getComponent(ClearVRConstantVisibleSizeController.class);
        if (constantVisibleSizeController != null) {
            // Any negative ratio, not only -1, skips auto-scaling. A ratio of 0 is still applied.
            if (this.verticalScreenCoverageRatio >= 0) {
                constantVisibleSizeController.setWantedScreenCoverageRatio(this.verticalScreenCoverageRatio);
                // The scale is recomputed immediately, so it overrides the localScale set above
                // whenever auto-scaling is active.
                constantVisibleSizeController.updateScale();
            }
        }
    }

    /**
     * The local position relative to its parent
     */
    public Vector3 getLocalPosition()
    {
        return localPosition;
    }

    /**
     * The local scale
     */
    public Scale getLocalScale()
    {
        return localScale;
    }

    /**
     * Gets the main color.
     * Returns the color that the sphere should be rendered in. Returns an array of 4 values: red, green, blue and alpha. A color value
     * of white (all values set to 1.0) means that the objects texture is used as is, without any tint or fading. For chroma-keying,
     * set the alpha value to 0.0.
     */
    public float[] getMainColor()
    {
        return mainColor;
    }


    /**
     * The ratio of the screen area that should be covered by this indicator. The portion of the screen area that should be covered by this indicator (from 0.0 to 1.0). For example,
     * if you pass 0.15 the indicator must be scaled to follow this scale: 15% of the screen must be covered by the indicator.
     * <p>
     * The default value is 0.15, which means that a spinner sphere is scaled to 15% of the screen area visible to the user, at the
     * z-depth of this spinner sphere.
     * <p>
     * Set to -1 to disable any auto-scaling behavior.
     */
    public float getVerticalScreenCoverageRatio()
    {
        return verticalScreenCoverageRatio;
    }


    /**
     * The object scene position relative to its parent
     */
    public void setLocalPosition(Vector3 localPosition)
    {
        this.localPosition = localPosition;
    }


    /**
     * The object scene scale relative to its parent.
     */
    public void setLocalScale(Scale localScale)
    {
        this.localScale = localScale;
    }

    /**
     * The main color.
     *
     * @param c float[4] array with values for red, green, blue and alpha.
     */
    public void setMainColor(float[] c)
    {
        // The array is stored by reference, and later changes by the caller affect the next
        // configure call. A length other than 4 is not checked here.
        this.mainColor = c;
    }

    /**
     * The portion of the screen area that should be covered by this indicator (from 0.0 to 1.0). For example,
     * if you pass 0.15 the indicator must be scaled to follow this scale: 15% of the screen must be covered by the indicator.
     * <p>
     * The default value is 0.15, which means that a spinner sphere is scaled to 15% of the screen area visible to the user, at the
     * z-depth of this spinner sphere.
     * <p>
     * Set to -1 to disable any auto-scaling behavior.
     */

    public void setVerticalScreenCoverageRatio(float verticalScreenCoverageRatio)
    {
        this.verticalScreenCoverageRatio = verticalScreenCoverageRatio;
    }

    // The local position relative to the parent
    private Vector3 localPosition = new Vector3(0, 0, -0.5);
    // The local scale
    private Scale localScale = new Scale(0.05, 0.05, 0.05);
    // The main color.
    // Returns the color that the sphere should be rendered in. Returns an array of 4 values: red, green, blue and alpha. A color value
    // of white (all values set to 1.0) means that the objects texture is used as is, without any tint or fading. For chroma-keying,
    // set the alpha value to 0.0.
    private float[] mainColor = new float[] {1.0f, 1.0f, 1.0f, 1.0f};
    // The portion of the screen area that should be covered by the spinner (from 0.0 to 1.0). For example, if you pass 0.15 the spinner
    // sphere must be scaled to follow this scale: 15% of the screen must be covered by the spinner sphere.
    // The default value is 0.15, which means that a spinner sphere is scaled to 15% of the screen area visible to the user, at the
    // z-depth of this spinner sphere.
    // Set to -1 to disable any auto-scaling behavior.
    private float verticalScreenCoverageRatio = 0.15f;
}
