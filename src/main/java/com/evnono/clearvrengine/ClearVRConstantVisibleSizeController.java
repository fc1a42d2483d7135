/*
 * Rescales its scene object when the main camera's vertical field of view changes, so the object
 * keeps a steady size on screen. The constructor registers with the main camera and records that
 * camera's field of view as a baseline. Field-of-view and main-camera events call updateScale.
 * With a coverage ratio of 0, updateScale scales relative to the previous field of view; otherwise
 * it sets the scale from the mesh height and the object's distance from the camera. A baseline of
 * 0 means "unknown", so the next relative update only records the new value.
 */
package com.evnono.clearvrengine;

public class ClearVRConstantVisibleSizeController extends ClearVRBehaviourBase {

    private ClearVRCamera mainCamera;
    /**
     * 0 means there is no baseline yet, and relative scaling is then skipped.
     */
    private float lastKnownVerticalFoVInDegree = 0f;
    /**
     * 0 selects relative scaling; any other value is the share of the vertical view the mesh
     * should cover.
     */
    private float wantedScreenCoverageRatio = 0f;


    public ClearVRConstantVisibleSizeController(String label) {
        super(label);

        mainCamera = getSceneObject().getClearVRScene().getMainCamera();
        // With no main camera, no listener is registered and updateScale does nothing.
        if (mainCamera == null) return;

        if(mainCamera.getSceneObject().equals(getSceneObject())){
            throw new RuntimeException("ClearVRConstantVisibleSizeController cannot be attached to the main camera SceneObject. You must fix your scene");
        }

        mainCamera.addClearVRCameraListener(cameraListener);
        lastKnownVerticalFoVInDegree = mainCamera.getVerticalFieldOfViewInDegree();
    }


    private final ClearVRCameraListener cameraListener = new ClearVRCameraListener() {

        @Override
        public void cbFieldOfViewChanged(ClearVRCamera clearVRCamera) {

            if(clearVRCamera == null) return;
            if(mainCamera != null){
                if(!mainCamera.equals(clearVRCamera)){
                    // A different camera's field of view cannot be compared with the old baseline,
                    // so the baseline is cleared.
                    lastKnownVerticalFoVInDegree = 0f;
                }
            }

            mainCamera = clearVRCamera;
            updateScale();
        }

        @Override
        public void cbScreenOrientationChanged(ClearVRCamera clearVRCamera){

        }

        @Override
        public void cbCanvasDimensionsChanged(ClearVRCamera clearVRCamera) {

        }

        @Override
        public void cbMainCameraGotChanged(ClearVRCamera previousMainCamera, ClearVRCamera newMainCamera) {

            // Ignored when there is no current camera or when the camera is unchanged.
            if(mainCamera != null){
                if(!mainCamera.equals(newMainCamera)){
                    lastKnownVerticalFoVInDegree = 0f;
                    mainCamera = newMainCamera;
                    updateScale();
                }
            }
        }
    };

    @Override
    public void destroyed() {
        if(mainCamera != null) mainCamera.removeClearVRCameraListener(cameraListener);
        super.destroyed();
    }



    /**
     * Does not rescale by itself; the new ratio is used on the next updateScale.
     */
    public void setWantedScreenCoverageRatio(float wantedScreenCoverageRatio) {
        this.wantedScreenCoverageRatio = wantedScreenCoverageRatio;
    }


    public void updateScale() {
        if (mainCamera != null) {
            float newVerticalFoVInDegree = mainCamera.getVerticalFieldOfViewInDegree();
            if (wantedScreenCoverageRatio == 0) {
                if (lastKnownVerticalFoVInDegree != 0 && lastKnownVerticalFoVInDegree != newVerticalFoVInDegree) {
                    // The visible height at a fixed distance grows with tan(FoV/2). For example,
                    // going from 60° to 90° gives tan 45° / tan 30° ≈ 1 / 0.577 ≈ 1.73, so the
                    // scale is multiplied by about 1.73.
                    float scaleFactor = (float) (Math.tan(Math.toRadians(newVerticalFoVInDegree) / 2) / Math.tan(Math.toRadians(lastKnownVerticalFoVInDegree) / 2));

                    getSceneObject().getTransform().setLocalScale(getSceneObject().getTransform().getLocalScale().multiply(scaleFactor));

                }
            } else {// scale so the mesh covers the wanted part of the vertical field of view
                ClearVRMeshFilter meshFilter = getSceneObject().getComponent(ClearVRMeshFilter.class);
                if (meshFilter != null) {
                    ClearVRMesh mesh = meshFilter.getMesh();
                    if (mesh != null) {

                        // World-space distance between the object's position and the camera's
                        // position.
                        float distance = (float) getSceneObject().getTransform().getPosition().subtract(mainCamera.getTransform().getPosition()).magnitude();


                        float albumScreenCoverageRadianOverDistance = (float) (mesh.getBoundsLocalSpace().getMax().y - mesh.getBoundsLocalSpace().getMin().y) /  (4 * distance);

                        // The result does not depend on the current scale, because the current y
                        // scale is divided out. With ratio 0.5, FoV 90°, mesh height 2 and
                        // distance 4: 2/(4×4) = 0.125 and 0.5 × 1 / 0.125 = 4, so the y scale ends
                        // at 4 whether it started at 1 or at 2. Repeated calls therefore settle on
                        // the same size.
                        float scaling = wantedScreenCoverageRatio * (float) Math.tan(Math.toRadians(newVerticalFoVInDegree) / 2.0) / albumScreenCoverageRadianOverDistance  / (float) (getSceneObject().getTransform().getLocalScale().y);

                        getSceneObject().getTransform().setLocalScale(getSceneObject().getTransform().getLocalScale().multiply(scaling));
                    }
                }
            }
            // Stored in both modes so the next relative update measures from this field of view.
            lastKnownVerticalFoVInDegree = newVerticalFoVInDegree;
        }
    }

    @Override
    public String toString() {
        return String.format("%s, lastKnownVerticalFoVInDegree: %.03f, wantedScreenCoverageRatio: %.03f",
                super.toString(),
                lastKnownVerticalFoVInDegree,
                wantedScreenCoverageRatio);
    }
}
