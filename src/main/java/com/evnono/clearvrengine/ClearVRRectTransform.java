package com.evnono.clearvrengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrcorewrapper.Vector2;

/**
 * To make use of the ClearVRRectTransform component, a ClearVRCanvas component must be present in either the same SceneObject or in the hierarchy above the SceneObject that the ClearVRRectTransform is belonging to.
 * <br>The {@link ClearVRRectTransform#getWidthCanvasSpace()} and {@link ClearVRRectTransform#getHeightCanvasSpace()} define the rect region of this Transform in canvas space.
 */
public class ClearVRRectTransform extends ClearVRTransform {
    private final static String TAG = "ClearVRRectTransform";
    private ClearVRCanvas clearVRCanvas; // Canvas component up in the tree, used to read canvas size
    /**
     * -1 means the size has not been set yet.
     */
    private float widthCanvasSpace = -1;
    private float heightCanvasSpace = -1;
    /**
     * Pivot is returned by reference, so callers may change it in place.
     */
    private final Vector2 pivot = new Vector2(0.5f, 0.5f);

    public ClearVRRectTransform(@NonNull String name) {
        super(name);
    }

    /**
     * Result is negative, infinite or NaN while width or height is still at its default of -1 or
     * is zero.
     */
    private float getAspectRatio(){
        return this.widthCanvasSpace/this.heightCanvasSpace;
    }

    /*
     * Looks up in the chain of transforms until it finds a ClearVRCanvas component
     *  - If the ClearVRCanvas SceneObject got updated, the component reference needs to be reset by setting ['this.clearVRCanvas'] to null
     */
    private boolean maybeFindFirstCanvasUpInTree() {
        // A cached canvas is reused; setParent clears the cache so the search runs again.
        if(this.clearVRCanvas != null) { return true; }
        // The search starts at this transform, so a canvas on the same SceneObject is found first.
        ClearVRTransform transform = this;
        do {
            ClearVRCanvas clearVRCanvas = transform.getSceneObject().getComponent(ClearVRCanvas.class);
            if(clearVRCanvas != null ) {
                this.clearVRCanvas = clearVRCanvas;
                break;
            }
            transform = transform.getParent();
        } while(transform != null); // Continue until the parent is null. If a parent is found with the ClearVRCanvas then 'clearVRCanvas' reference will be populated.
        return this.clearVRCanvas != null;
    }

    /**
     * Return the height of the rect in canvas space
     */
    public float getHeightCanvasSpace() {
        return heightCanvasSpace;
    }

    /**
     * Return the pivot of the transform. Default: (x,y) = (0.5f, 0.5f).
     */
    @NonNull
    public Vector2 getPivot() {
        return pivot;
    }

    /**
     * Return the width of the rect in canvas space
     */
    public float getWidthCanvasSpace() {
        return widthCanvasSpace;
    }


    /**
     * Sets the height of the rect in canvas space
     */
    public void setHeightCanvasSpace(float heightCanvasSpace) {
        this.heightCanvasSpace = heightCanvasSpace;
    }

    /**
     * Keeps the world position by default, so the override below always runs.
     */
    @Override
    public synchronized void setParent(@Nullable ClearVRTransform parent) {
        this.setParent(parent, true);
    }

    /**
     * Sets the width of the rect in canvas space
     */
    public void setWidthCanvasSpace(float widthCanvasSpace) {
        this.widthCanvasSpace = widthCanvasSpace;
    }

    /**
     * Returns all the rect transform members as a String
     */
    @NonNull
    @Override
    public String toString() {
        return this.toString(3);
    }

    @Override
    public synchronized void setParent(@Nullable ClearVRTransform parent, boolean worldPositionStays) {
        super.setParent(parent, worldPositionStays);
        // The old canvas may no longer be above this transform, so it is cleared before searching
        // again.
        this.clearVRCanvas = null;
        this.maybeFindFirstCanvasUpInTree();

        // As the parent changed, the render queues need to be repopulated
        this.getSceneObject().getClearVRScene().getRenderQueueManager().repopulateRenderQueues();
    }

    /**
     * Returns all the rect transform members as a String
     */
    @NonNull
    @Override
    public String toString(int numDecimals) {
        // Builds a format such as "%.03f" for three decimals; numDecimals above 9 gives a wider
        // field instead of more digits.
        return String.format("%s\nWidth/height: %.0"+numDecimals+"f/%.0"+numDecimals+"f. Pivot: %.0"+numDecimals+"f,%.0"+numDecimals+"f", super.toString(numDecimals), this.widthCanvasSpace, this.heightCanvasSpace, this.pivot.x, this.pivot.y);
    }

}
