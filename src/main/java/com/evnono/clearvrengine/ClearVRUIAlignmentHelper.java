package com.evnono.clearvrengine;

import com.evnono.clearvrcorewrapper.Rect;
import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

public class ClearVRUIAlignmentHelper extends ClearVRUIBehaviourBase
{
    /**
     * The hashCode makes log lines from separate instances distinguishable.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRUIAlignmentHelper", this.hashCode(), LogComponent.SDK);

    public enum AspectModes
    {
        /** No aspect ratio preservation */
        None,
        /** Preserves the aspect ratio having the width (in local space) only controlled. Height is scaled accordingly according to the aspect ratio value of forcedAspectRatio. */
        WidthControlsHeight,
        /** Preserves the aspect ratio having the height (in local space) only controlled. Width is scaled accordingly according to the aspect ratio value of forcedAspectRatio. */
        HeightControlsWidth
    }

    private AspectModes aspectMode = AspectModes.None;
    private float forcedAspectRatio = 1.0f;
    private ClearVRAlignments clearVRAlignment = ClearVRAlignments.Floating;
    private ClearVRCanvas clearVRCanvas = null;

    public ClearVRUIAlignmentHelper(String subclassName)
    {
        super(subclassName);
    }

    /**
     * This should be called when the anchors, rect and/or pivot were changed to rejustify the sprite.
     */
    public void applyAlignment()
    {
        // Without a canvas up the tree no alignment is possible, so the call does nothing.
        if (!this.maybeFindFirstCanvasUpInTree())
        {
            return;
        }
        switch (this.clearVRCanvas.getCanvasType())
        {
            // Only screen-space canvases are aligned; every other canvas type is ignored.
            case ScreenSpace:
                this._applyAlignmentScreenSpace();
                break;
            default:
                break;
        }
    }

    /**
     * Set alignment method.
     *
     * @param alignment the type of alignment
     * @param aspectMode if set to anything other than None, the aspect ratio of width (canvas space) and height (canvas space) is kept equal to aspectRatio.
     * @param aspectRatio the aspect ratio to use (w/h). Will only be applied if aspectMode is set to <code>WidthControlsHeight</code> or <code>HeightControlsWidth</code>.
     */
    public void configure(ClearVRAlignments alignment, AspectModes aspectMode, float aspectRatio)
    {
        this.aspectMode = aspectMode;
        this.forcedAspectRatio = aspectRatio;
        // setClearVRAlignment already applies the alignment, so the explicit call after it applies
        // it a second time.
        this.setClearVRAlignment(alignment);
        this.applyAlignment();
    }

    /**
     * Set the aspect mode and ratio, keeping the current alignment.
     *
     * @param aspectMode the aspect mode
     * @param aspectRatio the aspect ratio to use (w/h)
     */
    public void configure(AspectModes aspectMode, float aspectRatio)
    {
        this.configure(this.clearVRAlignment, aspectMode, aspectRatio);
    }

    public AspectModes getAspectMode()
    {
        return this.aspectMode;
    }

    public ClearVRAlignments getClearVRAlignment()
    {
        return this.clearVRAlignment;
    }

    public float getForcedAspectRatio()
    {
        return this.forcedAspectRatio;
    }

    /**
     * Quick method of setting or updating alignment component. By calling this, the incoming alignment is applied.
     * @param alignment the alignment mode
     */
    public void setClearVRAlignment(ClearVRAlignments alignment)
    {
        this.clearVRAlignment = alignment;
        this.applyAlignment();
    }

    @Override
    public String toString()
    {
        return String.format("%s. Aspect mode: %s, alignment: %s, aspect ratio (w/h): %.03f.", super.toString(),
                this.aspectMode,
                this.clearVRAlignment,
                this.forcedAspectRatio
        );
    }

    private void _applyAlignmentScreenSpace()
    {
        TMLogger.debug(LOG_SUBCOMPONENT, "***** GAME OBJECT: " + this.getSceneObject().getName());
        ClearVRCamera orthographicCamera = this.clearVRCanvas.mainCamera;
        ClearVRTransform canvasTransform = this.clearVRCanvas.getTransform();
        // Only RectTransforms have canvas-space sizes; the cast of the canvas transform below
        // assumes the canvas also has one.
        if (!this.getTransform().getIsRectTransform())
        {
            return;
        }
        ClearVRRectTransform canvasRectTransform = (ClearVRRectTransform) canvasTransform;

        ClearVRRectTransform rectTransform = (ClearVRRectTransform) this.getTransform();
        // Negative means unset; this returns only when both are unset. The aspect step below may
        // derive the missing side.
        if (rectTransform.getWidthCanvasSpace() < 0 && rectTransform.getHeightCanvasSpace() < 0)
        {
            // No size yet.
            return;
        }

        switch (this.getAspectMode())
        {
            case WidthControlsHeight:
                // Example: width 200 with ratio 2 gives a height of 100. A ratio of 0 yields
                // infinity.
                rectTransform.setHeightCanvasSpace(rectTransform.getWidthCanvasSpace() / this.getForcedAspectRatio());
                break;
            case HeightControlsWidth:
                rectTransform.setWidthCanvasSpace(this.getForcedAspectRatio() * rectTransform.getHeightCanvasSpace());
                break;
        }
        // If either side is still negative after the aspect step, the size is incomplete and the
        // alignment stops.
        if (rectTransform.getWidthCanvasSpace() < 0 || rectTransform.getHeightCanvasSpace() < 0)
        {
            return;
        }
        RectInt canvasSize = orthographicCamera.getCanvasDimensions();
        // Canvas units per camera canvas unit. Example: canvas width 1920 over dimensions of 960
        // gives 2.
        float canvasToViewWidthScaleFactor = canvasRectTransform.getWidthCanvasSpace() / canvasSize.getWidth();
        float canvasToViewHeightScaleFactor = canvasRectTransform.getHeightCanvasSpace() / canvasSize.getHeight();
        TMLogger.debug(LOG_SUBCOMPONENT, "canvasToViewWidthScaleFactor; %s, %s", canvasToViewWidthScaleFactor, canvasToViewHeightScaleFactor);
        float effectiveWidthCanvasSpace = rectTransform.getWidthCanvasSpace();
        float effectiveHeightCanvasSpace = rectTransform.getHeightCanvasSpace();
        // Now we need to correct for the CanvasScaleMode
        switch (this.clearVRCanvas.getCanvasScaleMode())
        {
            case ConstantPhysicalSize:
                TMLogger.fatal(LOG_SUBCOMPONENT, "Unable to satisfy CanvasScaleMode %s. Not implemented.", this.clearVRCanvas.getCanvasScaleMode());
                break;
            case ScaleWithScreenSize:
                // Example: width 200 divided by a factor of 2 gives an effective width of 100.
                effectiveWidthCanvasSpace = rectTransform.getWidthCanvasSpace() / canvasToViewWidthScaleFactor;
                effectiveHeightCanvasSpace = rectTransform.getHeightCanvasSpace() / canvasToViewHeightScaleFactor;
                break;
            case ConstantPixelSize:
                TMLogger.fatal(LOG_SUBCOMPONENT, "Unable to satisfy CanvasScaleMode %s. Not implemented.", this.clearVRCanvas.getCanvasScaleMode());
                break;
        }
        rectTransform.getPivot();
        ClearVRRendererBase renderer = this.getComponent(ClearVRRendererBase.class);
        if (renderer != null)
        {
            Rect rectRenderer = renderer.getBoundsWorldSpace().worldSpaceToScreenSpaceRect(this.clearVRCanvas.getOrthographicCamera());
            TMLogger.debug(LOG_SUBCOMPONENT, "rect: %s", rectRenderer);

            // Now we need to scale the local scale of this transform so the rectangle displayed in screen space has the same width
            // as this transform has in canvas space.

            // So first we need to obtain the current width of this object on screen-space.
            float myScaleFactor = effectiveWidthCanvasSpace / (float) rectRenderer.getWidth();
            // Scaling is multiplicative on the current scale, so repeated calls compound unless
            // the screen width already matches.
            rectTransform.setLocalScale(rectTransform.getLocalScale().multiply(myScaleFactor));

        }


        TMLogger.debug(LOG_SUBCOMPONENT, "effectiveWidthCanvasSpace: %s, %s", effectiveWidthCanvasSpace, effectiveHeightCanvasSpace);
        switch (this.clearVRAlignment)
        {
            case Floating:
                // Nothing to do.
                break;
            case LeftTop:
                // The rectangle's centre is half its size in from the left and top edges, with the
                // canvas origin at the bottom. The z of -1 is a fixed depth.
                rectTransform.setPosition(new Vector3(
                        effectiveWidthCanvasSpace / 2.0,
                        canvasRectTransform.getHeightCanvasSpace() - effectiveHeightCanvasSpace / 2.0,
                        -1));
                break;

        }
    }

    /**
     * If no canvas is set yet, searches up the transform tree for the first one and stores it.
     *
     * @return true if a canvas is set.
     */
    private boolean maybeFindFirstCanvasUpInTree()
    {
        // The first canvas found is cached and never searched again, even if the object is later
        // reparented.
        if (this.clearVRCanvas == null)
        {
            ClearVRTransform tf = this.getTransform();
            while (tf != null)
            {
                // Each step checks the current transform's own object first, then its parents.
                ClearVRCanvas canvas = tf.getSceneObject().getComponent(ClearVRCanvas.class);
                if (canvas != null)
                {
                    this.clearVRCanvas = canvas;
                    break;
                }
                tf = tf.getParent();
            }
        }
        return this.clearVRCanvas != null;
    }
}
