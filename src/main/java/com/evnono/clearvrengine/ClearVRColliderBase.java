package com.evnono.clearvrengine;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * A ClearVRColliderBase represents the 3D shape of a SceneObject that can be hit by raycasts
 * from a ClearVRCamera. Its bounds are taken from the SceneObject's mesh, if it has one.
 */
public abstract class ClearVRColliderBase extends ClearVRSceneComponentBase {

    private static final String TAG = "ClearVRColliderBase";

    private final ClearVRTransform clearVRTransform;
    private final ClearVRBounds bounds;

    /**
     * Shared Collider constructor. The implementing class can pass any specific settings to the
     * implementing class' parent (which in turn invokes this method).
     * @param label Name of the Collider.
     */
    public ClearVRColliderBase(String label) {
        super(label);
        clearVRTransform = getComponent(ClearVRTransform.class);
        final ClearVRMeshFilter meshFilter = getComponent(ClearVRMeshFilter.class);
        if (meshFilter != null && meshFilter.getMesh() != null) {
            // Copied so that later changes to the mesh bounds object do not change this collider's
            // bounds.
            bounds = meshFilter.mesh.getBoundsLocalSpace().copy();
        } else {
            // Without a mesh (or with a null mesh), empty default bounds are used.
            bounds = new ClearVRBounds();
        }
    }

    /**
     * Calculates the intersection with the given camera into the 3D scene at the given camera coordinates.
     * If there is no collision, the returning list will be empty.
     * @param clearVRCamera Requested Raycast Camera.
     * @param xCanvas x Raycast Pixel Coordinate.
     * @param yCanvas y Raycast Pixel Coordinate
     * @return ArrayList of ClearVRRayCastHit for the colliders managed by this ClearVRColliderBase.
     */
    private ArrayList<ClearVRRayCastHit> _raycastAll(ClearVRCamera clearVRCamera, float xCanvas, float yCanvas) {
        // The camera reports hits for every collider; only hits whose transform equals this
        // object's transform are kept, in the camera's order.
        ArrayList<ClearVRRayCastHit> allHitResults = clearVRCamera.raycastAll(xCanvas, yCanvas);
        ArrayList<ClearVRRayCastHit> filteredHitResults = new ArrayList<>();
        for (int i = 0; i < allHitResults.size(); i++) {
            if (allHitResults.get(i).getClearVRTransform().equals(getTransform())) {
                filteredHitResults.add(allHitResults.get(i));
            }
        }
        return filteredHitResults;
    }

    /**
     * Returns the Bounds of the ClearVRColliderBase in LocalSpace.
     * @return ClearVRBounds of the ClearVRColliderBase in LocalSpace.
     */
    public ClearVRBounds getBoundsLocalSpace() {
        return bounds;
    }

    /**
     * Returns the Bounds of the ClearVRColliderBase in WorldSpace.
     * @return ClearVRBounds of the ClearVRColliderBase in WorldSpace.
     */
    public ClearVRBounds getBoundsWorldSpace() {
        // Recomputed on each call from the current transform, so it follows movement and rotation.
        return bounds.localToWorldSpace(clearVRTransform);
    }

    /**
     * Calculates the intersection with the given camera into the 3D scene at the given camera coordinates.
     * If there is no collision, the returning object will be null. Otherwise the first hit reported
     * by the camera is returned.
     * @param clearVRCamera Requested Raycast Camera.
     * @param xCanvas x Raycast Pixel Coordinate.
     * @param yCanvas y Raycast Pixel Coordinate
     * @return The ClearVRRayCastHit for the colliders managed by this ClearVRColliderBase, or null
     *      if no collision was found.
     */
    public ClearVRRayCastHit raycast(ClearVRCamera clearVRCamera, float xCanvas, float yCanvas) {
        ArrayList<ClearVRRayCastHit> filteredHitResults = _raycastAll(clearVRCamera, xCanvas, yCanvas);
        // An empty filtered list yields null rather than an exception.
        if (filteredHitResults.size() == 0) {
            return null;
        }
        return filteredHitResults.get(0);
    }

    /**
     * Calculates the intersection with the given camera into the 3D scene at the given camera coordinates.
     * If there is no collision, the returning list will be empty.
     * @param clearVRCamera Requested Raycast Camera.
     * @param xCanvas x Raycast Pixel Coordinate.
     * @param yCanvas y Raycast Pixel Coordinate
     * @return ArrayList of ClearVRRayCastHit for the colliders managed by this ClearVRColliderBase.
     */
    public ArrayList<ClearVRRayCastHit>  raycastAll(ClearVRCamera clearVRCamera, float xCanvas, float yCanvas) {
        return _raycastAll(clearVRCamera, xCanvas, yCanvas);
    }

    @Override
    public String toString() {
        ClearVRBounds boundsLocal = getBoundsLocalSpace();
        ClearVRBounds boundsWorld = getBoundsWorldSpace();
        return "Local bounds: "+boundsLocal+"\n"+"World bounds: "+boundsWorld;
    }

    /**
     * Calculates the intersection with the given camera into the 3D scene at the given canvas coordinates.
     * If there is no collision, the returning list will be empty.
     * @param clearVRCamera Requested Raycast Camera.
     * @param motionEvent MotionEvent to query the Raycast with.
     * @return ArrayList of ClearVRRayCastHit for the colliders managed by this ClearVRColliderBase.
     */
    public ArrayList<ClearVRRayCastHit>  raycastAll(ClearVRCamera clearVRCamera, MotionEvent motionEvent){
        // Both MotionEvent overloads flip y against the camera canvas height. On a 1080-high
        // canvas a touch at y = 100 becomes 980.
        float canvasX = motionEvent.getX();
        // MotionEvent y grows downwards, canvas y grows upwards
        float canvasY = clearVRCamera.getCanvasDimensions().getHeight() - motionEvent.getY();

        return _raycastAll(clearVRCamera, canvasX, canvasY);
    }

    /**
     * Calculates the intersection with the given camera into the 3D scene at the given camera coordinates.
     * If there is no collision, the returning list will be empty.
     * @param clearVRCamera Requested Raycast Camera.
     * @param xCanvas x Raycast Pixel Coordinate.
     * @param yCanvas y Raycast Pixel Coordinate
     * @return ArrayList of ClearVRRayCastHit for the colliders managed by this ClearVRColliderBase.
     */
    public ArrayList<ClearVRRayCastHit>  raycastAll(ClearVRCamera clearVRCamera, int xCanvas, int yCanvas){
        // The int coordinates are widened to float and used as given, without the y flip applied
        // to MotionEvents.
        return _raycastAll(clearVRCamera, xCanvas, yCanvas);
    }

    /**
     * Calculates the intersection with the given camera into the 3D scene at the given canvas coordinates.
     * If there is no collision, the returning object will be null. Otherwise the first hit reported
     * by the camera is returned.
     * @param clearVRCamera Requested Raycast Camera.
     * @param motionEvent MotionEvent to query the Raycast with.
     * @return The ClearVRRayCastHit for the colliders managed by this ClearVRColliderBase, or null
     *      if no collision was found.
     */
    public ClearVRRayCastHit raycast(ClearVRCamera clearVRCamera, MotionEvent motionEvent) {
        float canvasX = motionEvent.getX();
        float canvasY = clearVRCamera.getCanvasDimensions().getHeight() - motionEvent.getY();

        ArrayList<ClearVRRayCastHit> filteredHitResults = _raycastAll(clearVRCamera, canvasX, canvasY);
        if (filteredHitResults.size() == 0) {
            return null;
        }
        return filteredHitResults.get(0);
    }

    /**
     * Calculates the intersection with the given camera into the 3D scene at the given canvas coordinates.
     * If there is no collision, the returning object will be null. Otherwise the first hit reported
     * by the camera is returned.
     * @param clearVRCamera Requested Raycast Camera.
     * @param xCanvas x Raycast Pixel Coordinate.
     * @param yCanvas y Raycast Pixel Coordinate
     * @return The ClearVRRayCastHit for the colliders managed by this ClearVRColliderBase, or null
     *      if no collision was found.
     */
    public ClearVRRayCastHit raycast(ClearVRCamera clearVRCamera, int xCanvas, int yCanvas) {
        ArrayList<ClearVRRayCastHit> filteredHitResults = _raycastAll(clearVRCamera, xCanvas, yCanvas);
        if (filteredHitResults.size() == 0) {
            return null;
        }
        return filteredHitResults.get(0);
    }

}
