/*
 * Acts as a screen-space UI root. Construction requires a rect transform, adds an orthographic
 * camera sized to a fixed canvas, and registers a listener on the scene's main camera.
 * Canvas-dimension changes, main-camera swaps and changes to the transform's children all lead to
 * relayout, which asks each child's alignment helper to reapply its alignment. draw renders the
 * scene's render queue through the orthographic camera, and destroyed removes the listener from
 * whichever camera mainCamera holds at that moment.
 */
package com.evnono.clearvrengine;

import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrcorewrapper.Vector3;

import java.util.ArrayList;
import java.util.Objects;

/**
 * <p> A Canvas is the root of a UI hierarchy. It can only be added to a SceneObject that has a
 * ClearVRRectTransform, and it draws the UI through its own orthographic camera. </p>
 * {@hide}
 */
public class ClearVRCanvas extends ClearVRUIBehaviourBase {

    private static final String TAG = "ClearVRCanvas";

    public static final float DEFAULT_UI_Z = -1.0f;

    /**
     * A fixed size that is given both to the orthographic camera and to the rect transform's
     * canvas-space width and height, so the two start out matching.
     */
    private final RectInt canvasDimensions = new RectInt(0, 0, 1384, 457);

    /**
     * Final and set to ScreenSpace, so the constructor's WorldSpace branch is never reached.
     */
    private final CanvasTypes canvasType = ClearVRCanvas.CanvasTypes.ScreenSpace;
    private final CanvasScaleModes canvasScaleMode = ClearVRCanvas.CanvasScaleModes.ScaleWithScreenSize;

    private final ClearVRCamera orthographicCamera;
    ClearVRCamera mainCamera;


    public ClearVRCanvas(String label) {
        super(label);

        // The check runs before any component is added, so a canvas on a non-rect transform throws
        // without adding a camera to the object.
        if(!getTransform().getIsRectTransform()) {
            throw new RuntimeException("[ClearVR] You can only add the ClearVRCanvas Behaviour to an object that has a ClearVRRectTransform (e.g. is a UI prefab).");
        }

        // make sure we have an orthographic camera
        orthographicCamera = Objects.requireNonNull(getSceneObject().addComponent(ClearVRCamera.class, "OrthographicCamera"));
        orthographicCamera.configure(ClearVRCamera.ClearVRCameraTypes.Orthographic);
        orthographicCamera.setCanvasDimensions(canvasDimensions);

        // If the scene has no main camera, this is null and the listener registration below
        // throws.
        mainCamera = getSceneObject().getClearVRScene().getMainCamera();

        switch (canvasType) {
            case WorldSpace:
                throw new RuntimeException("[ClearVR] Canvas type " + canvasType + " not implemented.");
            case ScreenSpace:
            default:
                // Register for main camera events
                mainCamera.addClearVRCameraListener(clearVRCameraListener);
                // place the canvas in front of the camera, sized in canvas pixel space
                getTransform().setPosition(new Vector3(0, 0, DEFAULT_UI_Z));
                ((ClearVRRectTransform) getTransform()).setWidthCanvasSpace(canvasDimensions.getWidth());
                ((ClearVRRectTransform) getTransform()).setHeightCanvasSpace(canvasDimensions.getHeight());

                // Performs the first layout straight away instead of waiting for a camera event.
                canvasDimensionsChanged(mainCamera);
                break;
        }
    }

    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when the constructor registers it.
     */
    private final ClearVRCameraListener clearVRCameraListener = new ClearVRCameraListener() {
        @Override
        public void cbFieldOfViewChanged(ClearVRCamera camera) {
        }

        @Override
        public void cbScreenOrientationChanged(ClearVRCamera camera){

        }

        @Override
        public void cbCanvasDimensionsChanged(ClearVRCamera camera) {
            canvasDimensionsChanged(camera);
        }

        @Override
        public void cbMainCameraGotChanged(ClearVRCamera previousMainCamera, ClearVRCamera newMainCamera) {
            // Keeps mainCamera pointing at the current main camera, so destroyed() removes the
            // listener from that camera.
            mainCamera = newMainCamera;
            canvasDimensionsChanged(newMainCamera);
        }
    };

    /**
     * Every dimension change causes a full relayout, whichever camera reported it.
     */
    private void canvasDimensionsChanged(ClearVRCamera camera) {
        relayout();
    }

    @Override
    public void cbTransformChildrenChanged() {
        super.cbTransformChildrenChanged();
        relayout();
    }

    @Override
    public void destroyed() {
        mainCamera.removeClearVRCameraListener(clearVRCameraListener);
    }

    /**
     * Renders the whole render queue through the canvas's orthographic camera rather than the main
     * camera.
     */
    public void draw(int eyeIndex) {
        getSceneObject().getClearVRScene().getRenderQueueManager().draw(orthographicCamera);
    }


    public CanvasScaleModes getCanvasScaleMode() {
        return canvasScaleMode;
    }

    public final CanvasTypes getCanvasType() {
        return canvasType;
    }

    public ClearVRCamera getOrthographicCamera() {
        return orthographicCamera;
    }

    /**
     * Children without a ClearVRUIAlignmentHelper are skipped; each child that has one reapplies
     * its alignment.
     */
    public void relayout() {

        ArrayList<ClearVRSceneObject> children = getSceneObject().getChildren();
        for (ClearVRSceneObject clearVRSceneObject : children) {
            ClearVRUIAlignmentHelper clearVRUIAlignmentHelper = clearVRSceneObject.getComponent(ClearVRUIAlignmentHelper.class);
            if (clearVRUIAlignmentHelper != null) {
                clearVRUIAlignmentHelper.applyAlignment();
            }

        }
    }


    public enum CanvasTypes {
        ScreenSpace,
        CameraSpace,
        WorldSpace
    }

    public enum CanvasScaleModes {
        ConstantPixelSize,
        ScaleWithScreenSize,
        ConstantPhysicalSize

    }


    @Override
    public String toString() {
        return super.toString()+". CanvasType: "+canvasType;
    }

}
