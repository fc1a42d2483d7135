/*
 * Implements a scene camera component that keeps a view matrix, a projection matrix and their
 * product (PV), and uses them to map between screen pixels and world space and to pick objects by
 * ray casting. Setters for canvas size, field of view, clip planes and orientation rebuild the
 * projection at once through updatePMatrixAndPVMatrix. The view matrix is rebuilt lazily in
 * updatePVMatrix, only when the transform's change counter moves. Each _update refreshes PV and
 * then sends rounded view parameters to the view-model manager, but only when they differ from the
 * last ones sent. configure must run before the matrix and field-of-view methods, because they
 * switch on the camera type; listeners are held weakly and notified through a single proxy.
 */
package com.evnono.clearvrengine;

import android.content.res.Configuration;
import android.opengl.Matrix;
import android.view.MotionEvent;

import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrcorewrapper.Scale;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.ViewMode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrview.NRPException;
import com.evnono.clearvrview.TMViewModelBase;
import com.evnono.clearvrview.EvnonoViewInternalInterface;
import com.evnono.clearvrview.ViewModelManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class ClearVRCamera extends ClearVRBehaviourBase {

  /**
   * Perspective builds a field-of-view projection and a look-at view matrix. Orthographic maps
   * canvas pixels directly and keeps the view matrix at identity.
   */
  public enum ClearVRCameraTypes {
    Perspective,
    Orthographic
  }

  private final static float DEFAULT_Z_NEAR = 0.1f;
  private final static float DEFAULT_Z_FAR = 1000.0f;

  /**
   * Stays 0 until configure or the setter runs, and is forced to 0 for orthographic cameras.
   */
  private float verticalFieldOfViewInDegree;
  private float zNear = DEFAULT_Z_NEAR;
  private float zFar = DEFAULT_Z_FAR;
  /**
   * Default size used by the aspect ratio and by every pixel/NDC conversion until
   * setCanvasDimensions replaces it.
   */
  private RectInt canvasDimensions = new RectInt(0, 0, 1920, 1080);
  private int screenOrientation = Configuration.ORIENTATION_LANDSCAPE;
  private ClearVRCameraTypes clearVRCameraType;
  /**
   * Weak references, so registering a listener does not keep it alive. Cleared entries are skipped
   * when notifying and pruned on each add and remove.
   */
  private final ArrayList<WeakReference<ClearVRCameraListener>> clearVRCameraListeners = new ArrayList<>();
  private final float[] viewMatrix = new float[16];
  /**
   * Package-visible. Only the perspective branch of updatePVMatrix recomputes it; orthographic
   * cameras keep whatever it last held, which is identity from the constructor.
   */
  final float[] inverseViewMatrix = new float[16];
  private final float[] projectionMatrix = new float[16];
  /**
   * Cached projection × view, recomputed only when either factor changed; all unprojection and
   * projection helpers read it directly.
   */
  private final float[] PVMatrix = new float[16];
  /**
   * Set by configure; start only logs a warning when it is still false and does not refuse to
   * start.
   */
  private boolean isConfigured = false;

  /**
   * Separate from lastTransformChangeCounter so that the scene-description update and the
   * view-matrix rebuild each detect a transform change on their own.
   */
  private long lastTransformChangedCounter = 0;

  private ClearVRCameraPostRenderInterface postRenderInterface = null;
  private ClearVRCameraPreRenderInterface preRenderInterface = null;

  // Note: calling updatePMatrixAndPVMatrix() also updates the PVMatrix.

  private boolean didPMatrixChange = true;
  /**
   * Any value different from the transform's counter triggers a view-matrix rebuild; the initial
   * -1 forces one on the first call unless the counter itself is -1.
   */
  private long lastTransformChangeCounter = -1;

  /**
   * OpenGL NDC points on the near (z = -1) and far (z = 1) planes with w = 1; screenToWorldPoint
   * overwrites only x and y on each call.
   */
  private float[] nearNdcPoint = {0.0f, 0.0f, -1.0f, 1.0f};
  private float[] farNdcPoint = {0.0f, 0.0f, 1.0f, 1.0f};

  /**
   * Fans each callback out to every registered listener whose weak reference is still set, passing
   * this camera as the source.
   */
  private final ClearVRCameraListener clearVRCameraListenerProxy;
  /**
   * Created once and reused: the hit comparator sorts raycastAll results, and the renderer
   * comparators are handed out through getters, one of them bound to this camera.
   */
  private final ClearVRRayCastHitByDistance clearVRRayCastHitByDistanceComparator;
  private final ClearVRRendererBaseByDistance clearVRRendererByDistanceComparator;
  private final ClearVRRendererBaseByRenderQueue clearVRRendererByRenderQueueComparator;

  private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRCamera", this.hashCode(), LogComponent.SDK, null);


  /**
   * Last values sent by updateSceneDescriptionViewMaybe; a new update is sent only when a fresh
   * value differs from these.
   */
  private int _oldWidth = 0;
  private int _oldHeight = 0;
  private float _oldHFoV = 0.0f;
  private float _oldVFoV = 0.0f;
  private float _oldViewScaleX = 0.0f;
  private float _oldViewScaleY = 0.0f;

  /**
   * Matrices start as identity so the getters return usable values before configure and the first
   * update.
   */
  public ClearVRCamera(final String id) {
    super(id);

    // temporarily set identity to finish camera configuration before it start
    Matrix.setIdentityM(this.viewMatrix, 0);
    Matrix.setIdentityM(this.inverseViewMatrix, 0);
    Matrix.setIdentityM(this.projectionMatrix, 0);
    Matrix.setIdentityM(this.PVMatrix, 0);

    this.clearVRCameraListenerProxy = new ClearVRCameraListener() {

      @Override
      public void cbCanvasDimensionsChanged(final ClearVRCamera camera) {
        // Indexed loop over the live list; a listener whose reference was cleared is skipped, not
        // removed, here.
        for (int i = 0; i < clearVRCameraListeners.size(); i++) {
          final ClearVRCameraListener listener = clearVRCameraListeners.get(i).get();
          if (listener != null) {
            listener.cbCanvasDimensionsChanged(ClearVRCamera.this);
          }
        }
        canvasDimensions = camera.getCanvasDimensions();
      }

      @Override
      public void cbFieldOfViewChanged(final ClearVRCamera camera) {
        for (int i = 0; i < clearVRCameraListeners.size(); i++) {
          final ClearVRCameraListener listener = clearVRCameraListeners.get(i).get();
          if (listener != null) {
            listener.cbFieldOfViewChanged(ClearVRCamera.this);
          }
        }
      }

      @Override
      public void cbMainCameraGotChanged(final ClearVRCamera oldCamera, final ClearVRCamera newCamera) {
        for (int i = 0; i < clearVRCameraListeners.size(); i++) {
          final ClearVRCameraListener listener = clearVRCameraListeners.get(i).get();
          if (listener != null) {
            listener.cbMainCameraGotChanged(oldCamera, newCamera);
          }
        }
      }

      @Override
      public void cbScreenOrientationChanged(final ClearVRCamera camera) {
        for (int i = 0; i < clearVRCameraListeners.size(); i++) {
          final ClearVRCameraListener listener = clearVRCameraListeners.get(i).get();
          if (listener != null) {
            listener.cbScreenOrientationChanged(ClearVRCamera.this);
          }
        }
      }

    };

    this.clearVRRayCastHitByDistanceComparator = new ClearVRRayCastHitByDistance();
    this.clearVRRendererByDistanceComparator = new ClearVRRendererBaseByDistance(this);
    this.clearVRRendererByRenderQueueComparator = new ClearVRRendererBaseByRenderQueue();

  }

  /**
   * Float division, for example 1920/1080 ≈ 1.778; a zero height gives Infinity or NaN, which then
   * flows into the projection.
   */
  public float getAspectRatio() {
    return (float) this.canvasDimensions.getWidth() / this.canvasDimensions.getHeight();
  }

  /**
   * Slab test of the ray against the collider's box in the object's local space. Returns null when
   * the object has no collider or bounds, when the box lies behind the origin, or when the ray
   * misses; otherwise the hit carries a signed world-space distance.
   */
  private ClearVRRayCastHit TestRayOBBIntersection(ClearVRRay ray, ClearVRSceneObject sceneObject) {
    ClearVRColliderBase clearVRCollider = sceneObject.getComponent(ClearVRColliderBase.class);
    if (clearVRCollider == null) {
      return null;
    }

    float[] invModelMatrix = new float[16];
    // Inverse model matrix brings the world-space ray into the object's local space, where the box
    // is axis-aligned.
    Matrix.invertM(invModelMatrix, 0, sceneObject.transform.modelMatrix, 0);
    float[] originDir = new float[4];
    float[] directionDir = new float[4];
    // Origin uses w = 1 so translation applies, then is divided by w to return to 3D coordinates.
    Matrix.multiplyMV(originDir, 0, invModelMatrix, 0, ray.origin.getAsFloat4(1.0f), 0);
    originDir[0] /= originDir[3];
    originDir[1] /= originDir[3];
    originDir[2] /= originDir[3];
    originDir[3] = originDir[3] / originDir[3]; // This is really hacky
    // Direction uses w = 0, so the inverse translation does not affect it.
    Matrix.multiplyMV(directionDir, 0, invModelMatrix, 0, ray.direction.getAsFloat4(0.0f), 0);
    Vector3 rayDirectionLocal = Vector3.fromFloatArray(directionDir);
    Vector3 rayOriginLocal = Vector3.fromFloatArray(originDir);

    rayDirectionLocal = rayDirectionLocal.normalized();
    // Reciprocals of the normalized local direction; a zero component gives an infinite
    // reciprocal, which makes that axis's slab span from -infinity to +infinity.
    Vector3 rcpRayDirectionLocal = new Vector3(
        1.0d / rayDirectionLocal.x,
        1.0d / rayDirectionLocal.y,
        1.0d / rayDirectionLocal.z);

    Scale sceneObjectScale = sceneObject.transform.getLocalScale();

    // Without local bounds there is nothing to test, so the object counts as not hit.
    ClearVRBounds bounds = clearVRCollider.getBoundsLocalSpace();
    if (bounds == null) {
      return null;
    }
    Vector3 extents = bounds.getExtents();
    // The box is treated as spanning from -extents to +extents around the local origin on each
    // axis.
    Vector3 negExtents = new Vector3(
        -extents.x,
        -extents.y,
        -extents.z);

    // Test intersection in local space
    float t1 = (float) ((negExtents.x - rayOriginLocal.x) * rcpRayDirectionLocal.x);
    // Each pair gives the ray parameters where it crosses the two planes of one axis; the smaller
    // is the entry, the larger the exit.
    float t2 = (float) ((extents.x - rayOriginLocal.x) * rcpRayDirectionLocal.x);
    float t3 = (float) ((negExtents.y - rayOriginLocal.y) * rcpRayDirectionLocal.y);
    float t4 = (float) ((extents.y - rayOriginLocal.y) * rcpRayDirectionLocal.y);
    float t5 = (float) ((negExtents.z - rayOriginLocal.z) * rcpRayDirectionLocal.z);
    float t6 ;
    float tMin;
    float tMax;

    t6 = (float) ((extents.z - rayOriginLocal.z) * rcpRayDirectionLocal.z);

    // Entry is the latest per-axis entry and exit the earliest per-axis exit. Example: origin
    // (0,0,-5), direction (0,0,1), extents (1,1,1) give x and y spans of ±infinity and z values 4
    // and 6, so tMin = 4 and tMax = 6.
    tMin = Math.max(Math.max(Math.min(t1, t2), Math.min(t3, t4)), Math.min(t5, t6));
    tMax = Math.min(Math.min(Math.max(t1, t2), Math.max(t3, t4)), Math.max(t5, t6));

    // The whole box lies behind the ray origin.
    if (tMax < 0) {
      return null;
    }
    // Ray does not intersect
    if (tMin > tMax) {
      return null;
    }

    // Get distance in world space
    float[] hitLocal = new float[] {
        (float) (rayOriginLocal.x + rayDirectionLocal.x * tMin),
        (float) (rayOriginLocal.y + rayDirectionLocal.y * tMin),
        (float) (rayOriginLocal.z + rayDirectionLocal.z * tMin), 1.0f};
    // Hit point at tMin, mapped back to world space and divided by w, so distance is measured in
    // world units even under scaling.
    float[] hitWorld = new float[4];
    Matrix.multiplyMV(hitWorld, 0, sceneObject.transform.modelMatrix, 0, hitLocal, 0);
    double dx = hitWorld[0] / hitWorld[3] - ray.origin.x;
    double dy = hitWorld[1] / hitWorld[3] - ray.origin.y;
    double dz = hitWorld[2] / hitWorld[3] - ray.origin.z;
    // The sign of tMin is kept, so an origin inside the box (tMin < 0) gives a negative distance;
    // in the example above the distance is 4 when the model matrix is identity.
    float distance = (float) (Math.signum(tMin) * Math.sqrt(dx * dx + dy * dy + dz * dz));
    return new ClearVRRayCastHit(sceneObject.transform, distance);
  }

  /**
   * Removes every cleared weak reference. Each removal restarts the scan because removing during a
   * for-each would throw ConcurrentModificationException.
   */
  private void _cleanUpCameraListeners() {
    // Find null weak references in Listeners list and remove them if any
    boolean foundStaleReference = true;
    while (foundStaleReference) {
      foundStaleReference = false;

      for (WeakReference<ClearVRCameraListener> clearVRViewGestureInputListenerListener :
          this.clearVRCameraListeners) {
        if (clearVRViewGestureInputListenerListener.get() == null) {
          this.clearVRCameraListeners.remove(clearVRViewGestureInputListenerListener);

          // We may look further for other stale references
          foundStaleReference = true;

          // We need to break from this loop as it otherwise triggers a ConcurrentModificationException
          break;
        }
      }
    }
  }

  /**
   * Takes all hits and keeps the one with the smallest distance by a linear scan; returns null
   * when nothing is hit, and a negative distance from an origin inside a box wins.
   */
  private ClearVRRayCastHit _raycast(float x, float y) {
    ArrayList<ClearVRRayCastHit> hits = this.raycastAll(x, y);
    ClearVRRayCastHit closestHit = null;
    float closest = Float.MAX_VALUE;
    if (hits.size() == 0) {
      return null;
    }
    for (ClearVRRayCastHit hit : hits) {
      if (hit.getDistance() < closest) {
        closest = hit.getDistance();
        closestHit = hit;
      }
    }

    return closestHit;
  }

  /**
   * Builds one world ray from the pixel, tests every object in the scene list, skipping inactive
   * objects and those without a collider, and returns the hits sorted by the distance comparator.
   */
  private ArrayList<ClearVRRayCastHit> _raycastAll(float x, float y) {
    ArrayList<ClearVRRayCastHit> hits = new ArrayList<>();
    ClearVRRay ray = this.screenPointToWorldRay(x, y);

    ArrayList<ClearVRSceneObject> clearVRSceneObjects = this.getSceneObject().getClearVRScene().objects;
    for (ClearVRSceneObject clearVRSceneObject : clearVRSceneObjects) {
      // Do not hit inactive objects
      if (!clearVRSceneObject.getIsActiveInHierarchy()) {
        continue;
      }
      // Do not hit without collider objects
      if (clearVRSceneObject.getComponent(ClearVRColliderBase.class) == null) {
        continue;
      }

      ClearVRRayCastHit hit = this.TestRayOBBIntersection(ray, clearVRSceneObject);
      if (hit != null) {
        hits.add(hit);
      }

    }
    Collections.sort(hits, this.clearVRRayCastHitByDistanceComparator);
    return hits;
  }

  /**
   * Rounds to two decimals, for example 59.996 becomes 60.0, so tiny field-of-view jitter does not
   * count as a change.
   */
  private float roundTo2Decimals(float val) {
    return (float) (Math.round(100.0 * val) / 100.0);
  }

  /**
   * clearVRCameraType must already be set: a switch on a null enum throws NullPointerException.
   * Also marks P as changed and recomputes PV right away.
   */
  private void updatePMatrixAndPVMatrix() {

    // Update projection matrix
    Matrix.setIdentityM(this.projectionMatrix, 0);
    switch (this.clearVRCameraType) {
      case Perspective:
        MatrixExtensions.perspectiveMModified(this.projectionMatrix, 0, this.verticalFieldOfViewInDegree,
            this.getAspectRatio(), this.zNear, this.zFar);
        break;
      case Orthographic:
        // Projection in canvas pixel units with the origin at the bottom-left corner, x from 0 to
        // width and y from 0 to height.
        Matrix.orthoM(this.projectionMatrix, 0, 0.0f, this.canvasDimensions.getWidth(), 0.0f,
            this.canvasDimensions.getHeight(), this.zNear, this.zFar);
        break;
    }

    // Makes the following updatePVMatrix multiply again even when the transform did not move.
    this.didPMatrixChange = true;
    updatePVMatrix();
  }

  /**
   * Sends the camera's view to the view-model manager when the canvas is non-empty and any of
   * transform, rounded FoVs, size or view scale changed since the last send.
   */
  private void updateSceneDescriptionViewMaybe() {
    RectInt dims = this.getCanvasDimensions();
    Quaternion pose = this.getTransform().getRotation();
    Vector3 pos = this.getTransform().getPosition();
    long transformChangedCounter = this.getTransform().getTransformChangedCounter();
    // Rounded values are both compared and sent, so the cached and the sent values match exactly.
    float hFoV = this.roundTo2Decimals(this.getHorizontalFieldOfViewInDegree());
    float vFoV = this.roundTo2Decimals(this.getVerticalFieldOfViewInDegree());

    TMViewModelBase clearVRViewModel = this.getSceneObject().getClearVRScene().getClearVRViewModel();
    // With no view model or view interface there is nowhere to send the update, and the cached
    // values stay unchanged.
    if (clearVRViewModel == null) {
      return;
    }
    EvnonoViewInternalInterface evnonoView = clearVRViewModel.getEvnonoViewInternalInterface();
    if (evnonoView == null) {
      return;
    }
    float viewScaleX = evnonoView.getViewScaleX();
    float viewScaleY = evnonoView.getViewScaleY();

    // Zero width or height suppresses the update entirely, including the cache refresh, so it is
    // sent later once the canvas has a size.
    if (dims.getWidth() != 0 && dims.getHeight() != 0 && (transformChangedCounter != lastTransformChangedCounter
        || hFoV != this._oldHFoV
        || vFoV != this._oldVFoV
        || this._oldWidth != dims.getWidth()
        || this._oldHeight != dims.getHeight()
        || this._oldViewScaleX != viewScaleX
        || this._oldViewScaleY != viewScaleY)) {
      // Cache is refreshed before the call; if the call throws, the same state is not sent again
      // until something changes.
      this._oldHFoV = this.roundTo2Decimals(this.getHorizontalFieldOfViewInDegree());
      this._oldVFoV = this.roundTo2Decimals(this.getVerticalFieldOfViewInDegree());
      this._oldWidth = dims.getWidth();
      this._oldHeight = dims.getHeight();
      this._oldViewScaleX = viewScaleX;
      this._oldViewScaleY = viewScaleY;
      lastTransformChangedCounter = transformChangedCounter;

      int viewModelId = clearVRViewModel.getID();
      // The canvas rectangle is scaled by the view's scale factors before it is sent.
      RectInt scaledRect = dims.scale(viewScaleX, viewScaleY);
      // An NRPException from the manager is caught and ignored.
      try {
        ViewModelManager.instance.sceneDescriptionUpdateViewInfo(viewModelId, 1.0f, scaledRect, pose, pos, this._oldHFoV, this._oldVFoV, ViewMode.ONE_DISPLAY_OBJECT_FIT_TO_VIEW);
      } catch (NRPException e) {
      }
    }
  }

  /**
   * Single-view camera: every per-eye accessor accepts only indices below this count.
   */
  public int getNbEye() {
    return 1;
  }

  /**
   * PV is refreshed first so the base update and the scene-description update that follow see the
   * current matrices.
   */
  @Override
  public void _update() {
    this.updatePVMatrix();
    super._update();
    this.updateSceneDescriptionViewMaybe();
  }

  /**
   * Duplicates are not checked; adding the same listener twice makes it receive each callback
   * twice.
   */
  public void addClearVRCameraListener(ClearVRCameraListener clearVRCameraListener) {
    this.clearVRCameraListeners.add(new WeakReference<>(clearVRCameraListener));
    this._cleanUpCameraListeners();
  }

  /**
   * The type is stored first because setVerticalFieldOfViewInDegree and the projection rebuild
   * switch on it.
   */
  public void configure(ClearVRCamera.ClearVRCameraTypes cameraType) {
    this.clearVRCameraType = cameraType;
    // Expects the scene to have a view model with a player config; the chain is dereferenced
    // without a null check here.
    this.setVerticalFieldOfViewInDegree(getSceneObject().getClearVRScene().getClearVRViewModel().getPlayerConfig()
        .getVerticalFieldOfViewInDegree());

    this.updatePMatrixAndPVMatrix();
    this.isConfigured = true;

    // TODO: signal viewport dimensions / fov here?
    this.updateSceneDescriptionViewMaybe();
  }

  /**
   * Drops listeners and render hooks before the base class tears down.
   */
  @Override
  public void destroyed() {
    this.clearVRCameraListeners.clear();
    this.preRenderInterface = null;
    this.postRenderInterface = null;
    super.destroyed();
  }

  /**
   * Returns the stored reference itself, not a copy.
   */
  public RectInt getCanvasDimensions() {
    return this.canvasDimensions;
  }

  public ClearVRCameraTypes getCameraType() {
    return this.clearVRCameraType;
  }

  /**
   * eyeIndex is ignored; the whole canvas is returned as a new rectangle.
   */
  public RectInt getCanvasPerEye(int eyeIndex) {
    return new RectInt(0, 0, this.canvasDimensions.getWidth(), this.canvasDimensions.getHeight());
  }

  public final ClearVRCameraTypes getClearVRCameraType() {
    return clearVRCameraType;
  }

  public final ClearVRRendererBaseByDistance getClearVRRendererByDistanceComparator() {
    return clearVRRendererByDistanceComparator;
  }

  public final ClearVRRendererBaseByRenderQueue getClearVRRendererByRenderQueueComparator() {
    return this.clearVRRendererByRenderQueueComparator;
  }

  /**
   * Any index below getNbEye() passes, and the result is always a fresh identity matrix.
   */
  public float[] getEyeMatrix(int eyeIndex) throws Exception {
    if (eyeIndex >= this.getNbEye()) {
      throw new Exception("cannot return the view matrix corresponding to this eyeIndex");
    }

    final float[] eyeMatrix = new float[16];
    Matrix.setIdentityM(eyeMatrix, 0);

    return eyeMatrix;
  }

  /**
   * Returns the live array, so later view updates show through and writes by a caller change the
   * camera's state.
   */
  public float[] getHeadMatrix() {
    return this.viewMatrix;
  }

  /**
   * hFoV = 2·atan(aspect·tan(vFoV/2)); for example vFoV 90° at 16:9 gives 2·atan(1.778) ≈ 121.3°.
   * Orthographic returns 0.
   */
  public float getHorizontalFieldOfViewInDegree() {
    switch (this.clearVRCameraType) {
      case Perspective:
        return (float) Math.toDegrees(2 * Math.atan(this.getAspectRatio()
            * Math.tan((Math.toRadians(this.getVerticalFieldOfViewInDegree())) / 2.0)));
      case Orthographic:
      default:
        return 0.0f;
    }
  }

  public float[] getInverseViewMatrix(int eyeIndex) throws Exception {
    if (eyeIndex >= this.getNbEye()) {
      throw new Exception("cannot return the invert view matrix corresponding to this eyeIndex");
    }

    return this.inverseViewMatrix;
  }

  /**
   * On an invalid eyeIndex the exception is swallowed and result is left as it was.
   */
  public void getMVPMatrix(float[] result, float[] modelMatrix, int eyeIndex) {
    try {
      Matrix.multiplyMM(result, 0, this.getPVMatrix(eyeIndex), 0, modelMatrix, 0);
    } catch (Exception e) {
    }
  }

  /**
   * Returns the cached live array, which is current only after updatePVMatrix has run.
   */
  public float[] getPVMatrix(int eyeIndex) throws Exception {
    if (eyeIndex >= this.getNbEye()) {
      throw new Exception("cannot return the PV matrix corresponding to this eyeIndex");
    }

    return this.PVMatrix;
  }

  public float[] getProjectionMatrix(int eyeIndex) throws Exception {
    if (eyeIndex >= this.getNbEye()) {
      throw new Exception("cannot return the projection matrix corresponding to this eyeIndex");
    }
    return this.projectionMatrix;
  }

  public int getScreenOrientation() {
    return this.screenOrientation;
  }

  public float getVerticalFieldOfViewInDegree() {
    return verticalFieldOfViewInDegree;
  }

  public float[] getViewMatrix(int eyeIndex) throws Exception {
    if (eyeIndex >= this.getNbEye()) {
      throw new Exception("cannot return the view matrix corresponding to this eyeIndex");
    }

    return this.viewMatrix;
  }

  public float getZFar() {
    return this.zFar;
  }

  public float getZNear() {
    return this.zNear;
  }

  public void postRender() {
    if (this.postRenderInterface != null) {
      this.postRenderInterface.postRender();
    }
  }

  public void preRender() {
    if (this.preRenderInterface != null) {
      this.preRenderInterface.preRender();
    }
  }

  public ClearVRRayCastHit raycast(float x, float y) {
    return this._raycast(x, y);
  }

  /**
   * MotionEvent y grows downward from the top, so it is flipped to the bottom-origin convention
   * used by the NDC mapping; with height 1080, y = 0 becomes 1080.
   */
  public ClearVRRayCastHit raycast(MotionEvent event) {
    return this.raycast(event.getX(), this.getCanvasDimensions().getHeight() - event.getY());
  }

  public ClearVRRayCastHit raycast(int x, int y) {
    return this.raycast((float) x, (float) y);
  }

  public ArrayList<ClearVRRayCastHit> raycastAll(float x, float y) {
    return this._raycastAll(x, y);
  }

  public ArrayList<ClearVRRayCastHit> raycastAll(MotionEvent event) {
    return this.raycastAll(event.getX(), this.getCanvasDimensions().getHeight() - event.getY());
  }

  public ArrayList<ClearVRRayCastHit> raycastAll(int x, int y) {
    return this.raycastAll((float) x, (float) y);
  }

  /**
   * Matches by equals, removes only the first match and stops to avoid modifying the list during
   * iteration, then prunes cleared references.
   */
  public void removeClearVRCameraListener(ClearVRCameraListener clearVRCameraListener) {
    for (WeakReference<ClearVRCameraListener> clearVRViewGestureInputListenerListener :
        this.clearVRCameraListeners) {
      ClearVRCameraListener listener = clearVRViewGestureInputListenerListener.get();
      if (listener == null) {
        // We have a stale WeakReference
        continue;
      }
      if (listener.equals(clearVRCameraListener)) {
        // Remove the reference to the provided listener;
        this.clearVRCameraListeners.remove(clearVRViewGestureInputListenerListener);
        // Break out of the loop as it has become stale now
        break;
      }
    }

    this._cleanUpCameraListeners();
  }

  /**
   * Sets local position to a default Vector3 and rotation to a default Quaternion.
   */
  public void resetDefaultLocalPose() {
    this.getTransform().setLocalPositionAndRotation(new Vector3(), new Quaternion());
  }


  /**
   * Maps a pixel (bottom-left origin) to NDC via (x/width − 0.5)·2, so 0 maps to -1 and width maps
   * to 1, then unprojects two depths through the inverse PV to get an origin on the near plane and
   * a normalized direction.
   */
  public ClearVRRay screenPointToWorldRay(float x, float y) {
    float[] nearPoint = new float[]{(x / this.canvasDimensions.getWidth() - 0.5f) * 2.0f,
        (y / this.canvasDimensions.getHeight() - 0.5f) * 2.0f, -1.0f, 1.0f};

    /* TODO: Check this, weird usage of canvas Dimensions. */
    /* TODO: Confirm this for multiple viewports situations */
    float[] farPoint = new float[]{(x / this.canvasDimensions.getWidth() - 0.5f) * 2.0f,
        (y / this.canvasDimensions.getHeight() - 0.5f) * 2.0f, 0.0f, 1.0f};

    float[] worldNearPoint4 = new float[4];
    float[] worldFarPoint4 = new float[4];
    float[] invPV = new float[16];
    // Inverting the current PV undoes both projection and view in one step; the result is only as
    // fresh as PV.
    Matrix.invertM(invPV, 0, this.PVMatrix, 0);

    Matrix.multiplyMV(worldNearPoint4, 0, invPV, 0, nearPoint, 0);
    // Perspective divide turns the homogeneous result back into a 3D point.
    worldNearPoint4[0] /= worldNearPoint4[3];
    worldNearPoint4[1] /= worldNearPoint4[3];
    worldNearPoint4[2] /= worldNearPoint4[3];
    worldNearPoint4[3] = worldNearPoint4[3] / worldNearPoint4[3]; // This is kinda hacky

    Matrix.multiplyMV(worldFarPoint4, 0, invPV, 0, farPoint, 0);
    worldFarPoint4[0] /= worldFarPoint4[3];
    worldFarPoint4[1] /= worldFarPoint4[3];
    worldFarPoint4[2] /= worldFarPoint4[3];
    worldFarPoint4[3] = worldFarPoint4[3] / worldFarPoint4[3]; // This is kinda hacky


    // Direction runs from the near-plane point toward the second unprojected point.
    Vector3 rayVector = new Vector3(
        worldFarPoint4[0] - worldNearPoint4[0],
        worldFarPoint4[1] - worldNearPoint4[1],
        worldFarPoint4[2] - worldNearPoint4[2]
    );

    return new ClearVRRay(
        new Vector3(worldNearPoint4[0], worldNearPoint4[1], worldNearPoint4[2]),
        rayVector.normalized()
    );
  }

  /**
   * Unprojects at the near and far planes and then moves between them linearly in view depth. NDC
   * x and y are computed from the canvas width and height respectively.
   */
  public Vector3 screenToWorldPoint(Vector3 screenPoint) {
    // Same mapping as screenPointToWorldRay written differently: for width 1920, x = 960 gives NDC
    // 0.
    float ndcX = (float) ((screenPoint.x - this.canvasDimensions.getWidth() * 0.5) / this.canvasDimensions.getWidth() * 2.0);
    float ndcY = (float) ((screenPoint.y - this.canvasDimensions.getHeight() * 0.5) / this.canvasDimensions.getHeight() * 2.0);

    // Writes into the shared NDC arrays, so the z and w they hold must stay at their initial
    // values.
    nearNdcPoint[0] = ndcX;
    nearNdcPoint[1] = ndcY;
    farNdcPoint[0] = ndcX;
    farNdcPoint[1] = ndcY;

    float[] nearWorldPoint4 = new float[4];
    float[] farWorldPoint4 = new float[4];
    float[] invPV = new float[16];
    Matrix.invertM(invPV, 0, this.PVMatrix, 0);

    Matrix.multiplyMV(nearWorldPoint4, 0, invPV, 0, this.nearNdcPoint, 0);
    Matrix.multiplyMV(farWorldPoint4, 0, invPV, 0, this.farNdcPoint, 0);

    // Dividing by w via its reciprocal; the w entry becomes invNw·nw, which is 1 up to rounding.
    float nw = nearWorldPoint4[3];
    float invNw = 1.0f / nw;
    nearWorldPoint4[0] *= invNw;
    nearWorldPoint4[1] *= invNw;
    nearWorldPoint4[2] *= invNw;
    nearWorldPoint4[3] = invNw * nw;

    float fw = farWorldPoint4[3];
    float invFw = 1.0f / fw;
    farWorldPoint4[0] *= invFw;
    farWorldPoint4[1] *= invFw;
    farWorldPoint4[2] *= invFw;
    farWorldPoint4[3] = invFw * fw;

    /* Interpolate between the near and far points by the requested depth */
    float[] worldPoint4 = new float[4];
    // t maps the requested depth onto the near–far span; with defaults, z = 0.1 gives t = 0 (near
    // point) and z = 500.05 gives t = 0.5.
    float t = (float) ((screenPoint.z - this.zNear) / (this.zFar - this.zNear));
    worldPoint4[0] = lerp(nearWorldPoint4[0], farWorldPoint4[0], t);
    worldPoint4[1] = lerp(nearWorldPoint4[1], farWorldPoint4[1], t);
    worldPoint4[2] = lerp(nearWorldPoint4[2], farWorldPoint4[2], t);
    worldPoint4[3] = lerp(nearWorldPoint4[3], farWorldPoint4[3], t);

    return new Vector3(worldPoint4[0], worldPoint4[1], worldPoint4[2]);
  }

  /**
   * The projection is always rebuilt, even for equal dimensions, but listeners hear only about an
   * actual change, using RectInt.equals.
   */
  public void setCanvasDimensions(RectInt canvasDimensions) {
    final boolean sameDimensions = this.canvasDimensions.equals(canvasDimensions);
    this.canvasDimensions = canvasDimensions;
    this.updatePMatrixAndPVMatrix();
    if (sameDimensions == false) {
      this.clearVRCameraListenerProxy.cbCanvasDimensionsChanged(this);
    }
  }

  /**
   * Orientation does not enter the projection formulas; listeners are notified only when the value
   * differs.
   */
  public void setScreenOrientation(final int screenOrientation) {
    final boolean hasScreenOrientationChanged = this.screenOrientation != screenOrientation;
    this.screenOrientation = screenOrientation;
    this.updatePMatrixAndPVMatrix();
    if (hasScreenOrientationChanged == true) {
      this.clearVRCameraListenerProxy.cbScreenOrientationChanged(this);
    }
  }

  /**
   * Orthographic cameras ignore the argument and store 0; a null type falls through both cases,
   * leaving the field unchanged.
   */
  public void setVerticalFieldOfViewInDegree(float verticalFieldOfViewInDegree) {
    switch (this.clearVRCameraType) {
      case Perspective:
        this.verticalFieldOfViewInDegree = verticalFieldOfViewInDegree;
        break;
      case Orthographic:
        this.verticalFieldOfViewInDegree = 0.0f;
        break;
    }
    this.updatePMatrixAndPVMatrix();

    // Unlike the canvas and orientation setters, listeners are notified on every call, even when
    // the value is unchanged.
    this.clearVRCameraListenerProxy.cbFieldOfViewChanged(this);
  }

  /**
   * Rebuilds the projection at once; screenToWorldPoint also uses zNear and zFar for its depth
   * interpolation.
   */
  public void setZFar(float zFar) {
    this.zFar = zFar;
    this.updatePMatrixAndPVMatrix();
  }

  public void setZNear(float zNear) {
    this.zNear = zNear;
    this.updatePMatrixAndPVMatrix();
  }

  /**
   * This camera is reported as the old main camera, and the argument as the new one.
   */
  public final void signalMainCameraGotChanged(final ClearVRCamera newMainCamera) {
    this.clearVRCameraListenerProxy.cbMainCameraGotChanged(this, newMainCamera);
  }

  /**
   * Warns instead of failing when configure was skipped, then rescans the scene object's
   * components for render hooks.
   */
  @Override
  public void start() {
    if (!this.isConfigured) {
      TMLogger.warning(LOG_SUBCOMPONENT, "Configure was not properly called before starting the camera. This may result in undefined behaviors");
    }
    super.start();

    // TODO: Find a way to cache the interfaces so we don't have to do a lookup every time.
    this.postRenderInterface = null;
    // Both hooks are reset so a hook removed since the last start is not kept.
    this.preRenderInterface = null;

    // Check Attached interfaces
    for (final ClearVRSceneComponentBase clearVRSceneComponent : this.getSceneObject().getComponents()) {
      // A component can provide both hooks; when several provide the same hook, the last one in
      // component order wins.
      if (clearVRSceneComponent instanceof ClearVRCameraPostRenderInterface) {
        if (this.postRenderInterface != null) {
          TMLogger.warning(LOG_SUBCOMPONENT, "More than one Post Render interface is associated with this camera. Only the last one will be used");
        }
        this.postRenderInterface = (ClearVRCameraPostRenderInterface) clearVRSceneComponent;
      }

      if (clearVRSceneComponent instanceof ClearVRCameraPreRenderInterface) {
        if (this.preRenderInterface != null) {
          TMLogger.warning(LOG_SUBCOMPONENT, "More than one Pre Render interface is associated with this camera. Only the last one will be used");
        }
        this.preRenderInterface = (ClearVRCameraPreRenderInterface) clearVRSceneComponent;
      }
    }

  }

  /**
   * Takes over the old camera's canvas rectangle by reference and appends its weak references, so
   * both lists then hold the same WeakReference objects.
   */
  public final void stealOldCameraInternalFields(final ClearVRCamera oldCamera) {
    if (oldCamera != null) {
      this.canvasDimensions = oldCamera.canvasDimensions;
      this.clearVRCameraListeners.addAll(oldCamera.clearVRCameraListeners);
    }
  }

  /**
   * Aspect is printed as 1/aspect, for example 0.563 for 1920x1080. The orthographic form omits
   * field of view and listener count.
   */
  @Override
  public String toString() {
    switch (this.clearVRCameraType) {
      case Perspective:
        return String.format(
            "%s. Type: %s. Dims: %dx%d (aspect: 1.0/%.03f), HFoV/VFoV: %.03f/%.03f, zNear: %.03f, zFar: %.03f. Listeners: %d.",
            super.toString(), this.clearVRCameraType,
            this.canvasDimensions.getWidth(), this.canvasDimensions.getHeight(), 1.0f / this.getAspectRatio(),
            this.getHorizontalFieldOfViewInDegree(), this.verticalFieldOfViewInDegree,
            this.zNear, this.zFar,
            this.clearVRCameraListeners.size());
      case Orthographic:
        return String.format(
            "%s. Type: %s. Dims: %dx%d (aspect: 1.0/%.03f), zNear: %.03f, zFar: %.03f.",
            super.toString(), this.clearVRCameraType,
            this.canvasDimensions.getWidth(), this.canvasDimensions.getHeight(), 1.0f / this.getAspectRatio(),
            this.zNear, this.zFar);

      default:
        return "";
    }
  }

  /**
   * Rebuilds the view matrix only when the transform's change counter moved, and PV only when P or
   * V changed.
   */
  public void updatePVMatrix() {
    // Updating the ViewMatrix to be up to date with the root component
    final boolean transformHasChanged = this.lastTransformChangeCounter != this.getTransform().getTransformChangedCounter();
    if (transformHasChanged) {
      this.lastTransformChangeCounter = this.getTransform().getTransformChangedCounter();
      Matrix.setIdentityM(this.viewMatrix, 0);
      // Orthographic cameras leave the view matrix at the identity just set.
      switch (this.clearVRCameraType) {
        case Perspective:
          final Vector3 localPosition = this.getTransform().getPosition();
          final Quaternion localRotation = this.getTransform().getRotation();

          final Vector3 viewForwardVectorJava = new Vector3(0.0, 0.0, 1.0);
          // Up is world +Y rotated by the camera's rotation.
          final Vector3 viewUpVectorJava = localRotation.rotate(new Vector3(0.0, 1.0, 0.0));
          final Vector3 viewLookVectorJava = localRotation.rotate(viewForwardVectorJava);
          // Eye at the position and centre at position minus the rotated +Z axis, so the camera
          // looks along its local -Z.
          Matrix.setLookAtM(
              this.viewMatrix, 0,
              (float) localPosition.x, (float) localPosition.y, (float) localPosition.z,
              (float) localPosition.x - (float) viewLookVectorJava.x, (float) localPosition.y - (float) viewLookVectorJava.y, (float) localPosition.z - (float) viewLookVectorJava.z,
              (float) viewUpVectorJava.x, (float) viewUpVectorJava.y, (float) viewUpVectorJava.z
          );

          // Inverse view is refreshed together with the view matrix.
          Matrix.invertM(this.inverseViewMatrix, 0, this.viewMatrix, 0);
          break;
        case Orthographic:
        default:
          break;
      }
    }

    // Update the PVMatrix if a component of the matrix changed
    if (this.didPMatrixChange || transformHasChanged) {
      // P × V order: view applies first to a point, then projection.
      Matrix.multiplyMM(this.PVMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
      this.didPMatrixChange = false;
    }
  }

  /**
   * Projects through PV, divides by w, and maps NDC to canvas pixels with a bottom-left origin;
   * the returned z is the input world z, not a depth.
   */
  public Vector3 worldToScreenPoint(Vector3 worldPoint) {
    float[] clipPoint = new float[4];
    float[] worldPointFloat = new float[] {(float) worldPoint.x, (float) worldPoint.y, (float) worldPoint.z, 0.0f};

    Matrix.multiplyMV(clipPoint, 0, PVMatrix, 0, worldPointFloat, 0);

    // A zero w would make the divide undefined, so the origin is returned instead.
    if (clipPoint[3] == 0.0f) return new Vector3(0.0, 0.0, 0.0);

    // NDC (Normalized Device Coordinates) ranges from -1 to 1 for X and Y. Viewport ranges from 0 to 1.
    // We first convert NDC to viewport, then scale by canvas size (width, height).
    clipPoint[0] = ((clipPoint[0] / clipPoint[3] + 1.0f) * 0.5f) * (float) canvasDimensions.getWidth();
    clipPoint[1] = ((clipPoint[1] / clipPoint[3] + 1.0f) * 0.5f) * (float) canvasDimensions.getHeight();

    return new Vector3(clipPoint[0], clipPoint[1], worldPoint.z);
  }

  /**
   * Linear interpolation: t = 0 gives start, t = 1 gives end, t = 0.5 with 2 and 6 gives 4; t
   * outside 0–1 extrapolates.
   */
  private static float lerp(float start, float end, float t) {
    return start + (end - start) * t;
  }
}
