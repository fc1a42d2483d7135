package com.evnono.clearvrengine;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrcorewrapper.Rect;
import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrcorewrapper.Scale;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

/**
 * <mark>[OPTIONAL]</mark> Simple controller component that makes its SceneObject scale to fill the available space on screen. It preserves the aspect ratio of the SceneObject so the contents don't get distorted.
 * <br>The scale is recalculated whenever the canvas dimensions, the screen orientation or the main camera change.
 */
public class ClearVRRectilinearController extends ClearVRInteractionControllerBase {
    /**
     * Scales its SceneObject so the rendered mesh fills the main camera canvas along the limiting
     * edge, keeping the aspect ratio.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRRectController", this.hashCode(), LogComponent.SDK);
    /**
     * Every camera event except a field of view change triggers a rescale.
     */
    private final ClearVRCameraListener clearVRCameraListener = new ClearVRCameraListener() {
        @Override
        public void cbCanvasDimensionsChanged(@NonNull ClearVRCamera clearVRCamera) {
            canvasDimensionsChanged(clearVRCamera.getCanvasDimensions());
        }

        @Override
        public void cbFieldOfViewChanged(@NonNull ClearVRCamera clearVRCamera) {
            return;
        }

        @Override
        public void cbMainCameraGotChanged(@Nullable ClearVRCamera from, @NonNull ClearVRCamera to) {
            // The listener stays registered on the camera it was added to; only the reference used
            // for later calculations changes.
            mainCamera = to;
            canvasDimensionsChanged(to.getCanvasDimensions());
        }

        @Override
        public void cbScreenOrientationChanged(@NonNull ClearVRCamera clearVRCamera) {
            canvasDimensionsChanged(clearVRCamera.getCanvasDimensions());
        }
    };

    private ClearVRCamera mainCamera;

    public ClearVRRectilinearController(@NonNull String name) {
        super(name);
        // The scene and its main camera must exist when this component is built.
        this.mainCamera = this.getSceneObject().getClearVRScene().getMainCamera();
        this.mainCamera.addClearVRCameraListener(this.clearVRCameraListener);
    }

    private void canvasDimensionsChanged(@NonNull RectInt canvasDimensions) {
        this.updatePosition();
    }

    /*
     * Calculate the size of the object as rendered withe the MainCamera, and scale it to fill the canvas
     */
    private void updatePosition() {
        ClearVRRendererBase clearVRRendererBase = this.getSceneObject().getComponent(ClearVRRendererBase.class);
        if( clearVRRendererBase == null )
        {
            // Not an error, but useful to point out in the logs
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to get Renderer from parent: %s. Cannot position video.", this.getSceneObject());
            return;
        }
        // Set an easy start point for the scale and position, so that these values have some relation to the mesh
        this.getTransform().setLocalScale(new Scale(1.0, 1.0, 1.0));
        this.getTransform().setLocalPosition(new Vector3(0.0, 0.0, -10.0));
        ClearVRBounds boundsWorldSpace = clearVRRendererBase.getBoundsWorldSpace();
        // Screen area is measured at the reset position of z = -10.
        Rect areaScreenSpace = boundsWorldSpace.worldSpaceToScreenSpaceRect(this.mainCamera);
        float meshAspectRatio = (float)(boundsWorldSpace.getExtents().x/boundsWorldSpace.getExtents().y);
        float screenAspectRatio = this.mainCamera.getAspectRatio();
        double widthHeightRatio, screenObjectRatio;
        // Example: a 16:9 mesh on a 4:3 screen is limited by width, so scale = canvas width /
        // object width on screen.
        if( meshAspectRatio >= 1.0 ) { // Landscape / square
            // Determine which side is getting smallest towards the screen and fill the screen by scaling on this edge
            if( screenAspectRatio <= meshAspectRatio ) { // Screen is smaller by width
                widthHeightRatio = this.mainCamera.getCanvasDimensions().getWidth();
                screenObjectRatio = areaScreenSpace.getWidth();
            } else { // Screen is smaller by height
                widthHeightRatio = this.mainCamera.getCanvasDimensions().getHeight();
                screenObjectRatio = areaScreenSpace.getHeight();
            }
        } else { // Portrait mode (height > width)
            // Determine which side is getting smallest towards the screen and fill the screen by scaling on this edge
            if( screenAspectRatio >= meshAspectRatio ) { // Screen is smaller by height
                widthHeightRatio = this.mainCamera.getCanvasDimensions().getHeight();
                screenObjectRatio = areaScreenSpace.getHeight();
            } else { // Screen is smaller by width
                widthHeightRatio = this.mainCamera.getCanvasDimensions().getWidth();
                screenObjectRatio = areaScreenSpace.getWidth();
            }
        }
        // A zero screen size of the object yields an infinite scale.
        float scaleFactor = (float)( widthHeightRatio/screenObjectRatio );
        Scale newScale = this.getTransform().getLocalScale().multiply(scaleFactor);
        this.getTransform().setLocalScale(newScale);
        return ;
    }

    /**
     * Sets up the SceneObject for positioning.
     * @param params no parameters required in this controller
     */
    @Override
    public void configure(@Nullable Object... params) {
        this.updatePosition();
    }

    @Override
    public void destroyed() {
        // Unregisters from the camera current at destruction.
        this.mainCamera.removeClearVRCameraListener(this.clearVRCameraListener);        
    }

    @Override
    public void start() {
         this.updatePosition();
    }

}
