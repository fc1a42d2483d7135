package com.evnono.clearvrengine;

import android.opengl.GLES20;

import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

/**
 * A class that represents a Material. Materials can be attached to a mesh on a sceneobject to change that sceneobject's visual appearance.
 */
public class ClearVRMaterial extends ClearVRObject {
    /**
     * The hashCode is included so that log lines from different material instances can be told
     * apart.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRMaterial", this.hashCode(), LogComponent.SDK);
    private ClearVRShaderBase clearVRShader;
    private ClearVRTextureBase mainTexture;
    private int clearVRendererQueue = 0;
    /**
     * Starting as true makes the first getAndResetDidClearVRRenderQueueChangeFlag call report a
     * change, so a new material is always picked up once.
     */
    private boolean didClearVRRenderQueueChange = true; // default to true at creation

    /**
     * Get the materials ClearVR render queue as string
     *
     * @param rq - a value corresponding to a render queue.
     * @return a string representation of the render queue value
     */
    public static String getClearVRRenderQueueAsString(int rq) {
        // Values that are not listed are reported as "Unknown" rather than rounded to the nearest
        // queue.
        if (rq == 1000) {
            return "Background";
        } else if (rq == 2000) {
            return "Geometry";
        } else if (rq == 2450) {
            return "AlphaTest";
        } else if (rq == 2500) {
            return "GeometryLast";
        } else if (rq == 3000) {
            return "Transparent";
        } else if (rq == 4000) {
            return "Overlay";

        } else {
            return "Unknown";

        }
    }

    /**
     * Creates an instance of ClearVRMaterial
     * @param clearVRShader 'ClearVRShader' to use
     */
    public ClearVRMaterial(ClearVRShaderBase clearVRShader) {
        // An empty name is passed on to ClearVRObject as the material name.
        this(clearVRShader, "");
    }

    /**
     * Creates an instance of ClearVRMaterial
     * @param clearVRShader 'ClearVRShader' to use
     * @param materialName friendly name of the material
     */
    public ClearVRMaterial(ClearVRShaderBase clearVRShader, String materialName) {
        super(materialName);
        this.setClearVRShader(clearVRShader);
    }

    @Override
    public void destroyed() {
        // The material destroys its shader, so a shader shared between materials is destroyed when
        // either material is destroyed.
        if (clearVRShader != null) {
            clearVRShader.destroy();
            clearVRShader = null;
        }
    }

    /**
     * Draws the current mesh using this material
     *
     * @param mesh             the mesh to be rendered
     * @param myMVPMatrix      the model-view-projection matrix
     * @param ClearVREyeID     the eye being rendered
     *
     */
    public final void draw(ClearVRMesh mesh, float[] myMVPMatrix, int ClearVREyeID) {
        // The guard is needed because setClearVRShader accepts null.
        if (this.clearVRShader == null) {
            // Cannot render if no shader is attached
            return;
        }

        this.clearVRShader.beginDraw(mesh, myMVPMatrix);

        if (this.mainTexture != null) {
            int mainTextureID = mainTexture.getTextureID();

            // The main texture always goes to unit 0, and the sampler uniform is set to match that
            // unit.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(mainTexture.getClearVRTextureType().getAsOpenGLTextureType(), mainTextureID);
            GLES20.glUniform1i(this.clearVRShader.maybeGetMainTexHandle(), 0);
        }

        // Do additional ClearVRShader specific drawing state changes
        this.clearVRShader.draw(mesh, myMVPMatrix, ClearVREyeID);

        if (this.mainTexture != null) {
            // This unbinds only the 2D target, even when the texture was bound to another target
            // type.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);  // Need to reset bind
        }

        this.clearVRShader.endDraw();

    }

    /**
     * Returns whether the render queue changed since the last call and clears that flag.
     *
     * @return `true` if the render queue changed, `false` otherwise
     */
    public boolean getAndResetDidClearVRRenderQueueChangeFlag() {
        // Reading clears the flag, so only one caller sees each change.
        boolean result = didClearVRRenderQueueChange;
        this.didClearVRRenderQueueChange = false;
        return result;
    }

    /**
     * The render queue of this material.
     *
     * @return the override render queue value
     */
    public final int getClearVRRenderQueue() {
        return this.clearVRendererQueue;
    }

    /**
     * Retrieves the current {@link ClearVRShaderBase} attached to this material
     * @return the current ClearVRShader
     */
    public final ClearVRShaderBase getClearVRShader() {
        return this.clearVRShader;
    }

    /**
     * Gets the texture attached to this material
     * @return a ClearVRTextureBase object that was attached to this material using setMainTexture().
     */
    public final ClearVRTextureBase getMainTexture() {
        return this.mainTexture;
    }

    /**
     * Sets the override ClearVR render queue. A warning
     * will be logged if this property is changed while no ClearVR shader is attached to
     * this material.
     *
     * @param renderQueue   renderQueue
     */
    public void setClearVRRenderQueue(int renderQueue) {
        // With no shader attached, the value is neither stored nor flagged, so a later shader
        // assignment sets the queue instead.
        if (this.clearVRShader == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Cannot change a Material's renderer queue when no shader is attached.");
            return;
        }
        // Setting the same value again leaves an earlier pending change flag untouched rather than
        // clearing it.
        if (this.clearVRendererQueue != renderQueue) {
            this.didClearVRRenderQueueChange = true;

        }
        this.clearVRendererQueue = renderQueue;
    }

    /**
     * Attaches a {@link ClearVRShaderBase} to this material
     *
     * @param clearVRShader the ClearVRShaderBase to use
     */
    public void setClearVRShader(ClearVRShaderBase clearVRShader) {
        this.clearVRShader = clearVRShader;

        // Assigning null leaves the old queue in place, because setClearVRRenderQueue returns
        // early when there is no shader.
        setClearVRRenderQueue(clearVRShader != null ? clearVRShader.getClearVRRenderQueue(): 0);
    }

    /**
     * Sets the base color
     * @param mainColor color to use, encoded as RGBA in a float array
     */
    public final void setMainColor(final float[] mainColor) {
        if (this.clearVRShader != null) {
            this.clearVRShader.maybeSetMainColor(mainColor);
        }
    }

    /**
     * Sets the texture for this material
     *
     * @param mainTexture ClearVRTextureBase object to attach to this material. After this call, the getMainTexture would return this texture as well.
     */
    public final void setMainTexture(ClearVRTextureBase mainTexture) {
        this.mainTexture = mainTexture;
    }

    @Override
    public String toString() {
        String superString = super.toString();
        return String.format("%s. Override render queue: %s. Texture: %s.\nShader: %s", superString, ClearVRMaterial.getClearVRRenderQueueAsString(this.getClearVRRenderQueue()), this.mainTexture == null ? "not set" : this.mainTexture, this.clearVRShader);
    }

}
