package com.evnono.clearvrengine;

import com.evnono.clearvrcorewrapper.Rect;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrplayer.ClearVRGesturesListener;

import java.util.ArrayList;

/**
 * <p>The ClearVRUIScrollViewController class can be used to create a scrollable view. It
 * takes a set of UI elements or anything else as input, and scales and positions them to create
 * a simple vertical or horizontal scroll view. Note that the user needs to provide his own inertia and
 * easing behavior for the scroll view, this controller does not have that functionality.</p>
 *
 * <p>If you want to create a scrollable view, then create a Canvas prefab, and add the
 * ClearVRUIScrollViewController script to the canvas game object. Then configure the component using
 * the {@link #configure} method. After this, add any items you want to be in the scroll view as
 * children of this object.</p>
 */
public class ClearVRUIScrollViewController extends ClearVRBehaviourBase {
    private static final String TAG = "ClearVRScrollVC";
    private ScrollViewModes scrollViewMode = ScrollViewModes.Vertical;
    private ClearVRAlignments alignment = ClearVRAlignments.RightCenter;
    private float dragSensitivity = 1.0f;
    /**
     * Accumulated scroll offset in screen pixels, kept between scrollableRegionMinScreenSpace and
     * scrollableRegionMaxScreenSpace by onScroll.
     */
    private float dragOffsetXorYInPixels = 0;
    private float preferredWidthOrHeightRatio = 0.1f;
    /**
     * Set by canvasDimensionsChanged from the canvas-space width (vertical) or height (horizontal)
     * and used as the target size when rescaling each child.
     */
    private float actualWidthOrHeightScreenSpace;
    /**
     * Starts at -1 so the first update() always differs from any real child count and runs
     * updatePositions.
     */
    private int lastKnownActiveChildrenCount = -1;
    /**
     * Screen position of this object at layout time; stays null until canvasDimensionsChanged
     * runs, and onScroll moves nothing while it is null.
     */
    private Vector3 initialPositionScreenSpace;

    /**
     * The scroll direction of the scroll view. Which of the two possible scroll directions is
     * active depends on what {@link ScrollViewModes} mode it is in.
     */
    public enum ScrollViewModes {
        Horizontal,
        Vertical
    }


    private float scrollableRegionMinScreenSpace;
    private float scrollableRegionMaxScreenSpace;
    private final ClearVRMeshlessBoxCollider meshlessBoxCollider;
    private final ClearVRUIAlignmentHelper clearVRUIAlignmentHelper;

    private ClearVRCamera mainCamera;

    private final ClearVRCameraListener clearVRCameraListener = new ClearVRCameraListener() {
        @Override
        public void cbCanvasDimensionsChanged(ClearVRCamera clearVRCamera) {
            canvasDimensionsChanged();
        }

        @Override
        public void cbFieldOfViewChanged(ClearVRCamera clearVRCamera) {
        }

        @Override
        public void cbMainCameraGotChanged(ClearVRCamera oldClearVRCamera, ClearVRCamera newClearVRCamera) {
            mainCamera = newClearVRCamera;
            canvasDimensionsChanged();
        }

        @Override
        public void cbScreenOrientationChanged(ClearVRCamera clearVRCamera) {
            canvasDimensionsChanged();
        }
    };

    public ClearVRUIScrollViewController(final String name) {
        super(name);
        meshlessBoxCollider = getSceneObject().addComponent(ClearVRMeshlessBoxCollider.class, "ClearVRScrollViewBoxCollider");
        clearVRUIAlignmentHelper = getSceneObject().addComponent(ClearVRUIAlignmentHelper.class, "AlignmentHelper");
        mainCamera = getSceneObject().getClearVRScene().getMainCamera();
        // Listen for camera events such as the canvas dimensions or the main camera changing.
        mainCamera.addClearVRCameraListener(clearVRCameraListener);
        this.clearVRGesturesListener = new ClearVRGesturesListener() {
            @Override
            public void onLongPress(android.view.MotionEvent e) {

            }

            @Override
            public boolean onScale(android.view.ScaleGestureDetector scaleGestureDetector) {
                return false;
            }

            @Override
            public boolean onScaleBegin(android.view.ScaleGestureDetector scaleGestureDetector) {
                return false;
            }

            @Override
            public void onScaleEnd(android.view.ScaleGestureDetector scaleGestureDetector) {

            }

            @Override
            public void onShowPress(android.view.MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(android.view.MotionEvent e) {
                return false;
            }

            @Override
            public boolean onDown(android.view.MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(android.view.MotionEvent e1, android.view.MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public boolean onScroll(android.view.MotionEvent e1, android.view.MotionEvent e2, float distanceX, float distanceY) {
                // The first event is tested against this view's own collider; only if it misses is
                // the second event tested against it.
                final ClearVRRayCastHit clearVRRayCastHit = meshlessBoxCollider.raycast(mainCamera, e1);
                final ClearVRRayCastHit clearVRRayCastHitFromE2;
                if (clearVRRayCastHit == null) {
                    clearVRRayCastHitFromE2 = meshlessBoxCollider.raycast(mainCamera, e2);
                } else {
                    clearVRRayCastHitFromE2 = clearVRRayCastHit;
                }
                if (clearVRRayCastHitFromE2 == null) {
                    // No hit
                    return false;
                }
                // The pixel offset is turned into a world offset by projecting two screen points
                // through the camera, so the world movement follows the current camera and depth.
                if (initialPositionScreenSpace != null) {
                    Vector3 worldPos2;
                    Vector3 worldPos1;
                    switch (scrollViewMode) {
                        case Vertical:
                            // distanceY is the previous minus the current position, so adding it
                            // moves the content along with the finger.
                            dragOffsetXorYInPixels += (dragSensitivity * distanceY);
                            if (dragOffsetXorYInPixels > scrollableRegionMaxScreenSpace) {
                                dragOffsetXorYInPixels = scrollableRegionMaxScreenSpace;
                            }
                            if (dragOffsetXorYInPixels < scrollableRegionMinScreenSpace) {
                                dragOffsetXorYInPixels = scrollableRegionMinScreenSpace;
                            }
                            worldPos1 = mainCamera.screenToWorldPoint(initialPositionScreenSpace);
                            worldPos2 = mainCamera.screenToWorldPoint(
                                    new Vector3(
                                            initialPositionScreenSpace.x,
                                            initialPositionScreenSpace.y + dragOffsetXorYInPixels,
                                            initialPositionScreenSpace.z)
                            );
                            // The world-space difference replaces y outright rather than adding to
                            // it, so the position is always measured from the origin. For example
                            // an offset of 120 px that projects to 0.3 world units sets y to 0.3.
                            float diff = (float) (worldPos2.y - worldPos1.y);
                            final Vector3 pos = getTransform().getPosition();
                            pos.y = diff;
                            getTransform().setPosition(pos);
                            break;
                        case Horizontal:
                            // Subtracted rather than added, unlike the vertical case, which flips
                            // the sign of the horizontal drag.
                            dragOffsetXorYInPixels -= (dragSensitivity * distanceX);
                            if (dragOffsetXorYInPixels > scrollableRegionMaxScreenSpace) {
                                dragOffsetXorYInPixels = scrollableRegionMaxScreenSpace;
                            }
                            if (dragOffsetXorYInPixels < scrollableRegionMinScreenSpace) {
                                dragOffsetXorYInPixels = scrollableRegionMinScreenSpace;
                            }
                            worldPos1 = mainCamera.screenToWorldPoint(initialPositionScreenSpace);
                            worldPos2 = mainCamera.screenToWorldPoint(
                                    new Vector3(
                                            initialPositionScreenSpace.x + dragOffsetXorYInPixels,
                                            initialPositionScreenSpace.y,
                                            initialPositionScreenSpace.z));
                            diff = (float) (worldPos2.x - worldPos1.x);
                            final Vector3 pos1 = getTransform().getPosition();
                            pos1.x = diff;
                            getTransform().setPosition(pos1);
                            break;
                    }
                }
                // Returning false even after moving leaves the scroll event unconsumed.
                return false;
            }
        };
    }

    /**
     * Runs again on every canvas, orientation or main camera change, and from configure, so the
     * size, alignment and reference screen position stay current.
     */
    private void canvasDimensionsChanged() {
        final ClearVRTransform t = getSceneObject().getTransform();
        // Throws rather than returning, so configure and the camera callbacks fail at once on a
        // plain transform.
        if (!t.getIsRectTransform()) {
            /**
             * The ClearVRUIScrollViewController requires the transform to be a ClearVRRectTransform,
             * which it is not (yet). This can happen if it is created manually by code, instead of
             * as a prefab such as ClearVRPrefabCanvas.
             */
            throw new RuntimeException(
                    "[ClearVR] The ClearVRUIScrollViewController script must be attached to a scene object that is parented to a canvas. See ClearVRPrefabCanvas for details.");
        }
        clearVRUIAlignmentHelper.setClearVRAlignment(alignment);
        ClearVRRectTransform clearVRRectTransform;
        switch (scrollViewMode) {
            case Vertical:
                clearVRRectTransform = (ClearVRRectTransform) t;
                clearVRRectTransform.setWidthCanvasSpace(preferredWidthOrHeightRatio);
                clearVRRectTransform.setHeightCanvasSpace(1.0f);
                // Read back after setting, because the value the rect transform reports is what
                // each child gets scaled to.
                actualWidthOrHeightScreenSpace = clearVRRectTransform.getWidthCanvasSpace() * mainCamera.getCanvasDimensions().getWidth();
                clearVRUIAlignmentHelper.configure(ClearVRUIAlignmentHelper.AspectModes.WidthControlsHeight, 1.0f);
                break;
            case Horizontal:
                clearVRRectTransform = (ClearVRRectTransform) t;
                clearVRRectTransform.setWidthCanvasSpace(1.0f);
                clearVRRectTransform.setHeightCanvasSpace(preferredWidthOrHeightRatio);
                actualWidthOrHeightScreenSpace = clearVRRectTransform.getHeightCanvasSpace() * mainCamera.getCanvasDimensions().getHeight();
                clearVRUIAlignmentHelper.configure(ClearVRUIAlignmentHelper.AspectModes.HeightControlsWidth, 1.0f);
                break;
        }
        // Must come after the resize and alignment above, since those can move the object.
        initialPositionScreenSpace = mainCamera.worldToScreenPoint(getTransform().getPosition());
        updatePositions();
    }

    /**
     * Call this if you want to change the settings of the component
     *
     * @param scrollViewModes               The scroll view mode. See the {@link ScrollViewModes} for
     *                                      details.
     * @param clearVRAlignment              The alignment of the scroll view. See
     *                                      {@link ClearVRAlignments} for details.
     * @param preferredWidthOrHeightRatio   The preferred width (vertical mode) or height (horizontal mode)
     *                                      of the scroll view as a ratio to the size of the canvas.
     */
    public void configure(
            ScrollViewModes scrollViewModes,
            ClearVRAlignments clearVRAlignment,
            float preferredWidthOrHeightRatio) {
        this.scrollViewMode = scrollViewModes;
        this.alignment = clearVRAlignment;
        this.preferredWidthOrHeightRatio = preferredWidthOrHeightRatio;
        canvasDimensionsChanged();
    }

    @Override
    public void destroyed() {
        mainCamera.removeClearVRCameraListener(clearVRCameraListener);
    }

    /**
     * Returns the bounds of the scroll view in world space
     */
    public ClearVRBounds getBounds() {
        return meshlessBoxCollider.getBoundsWorldSpace();
    }

    @Override
    public void update() {
        super.update();
        if (getTransform().getActiveChildrenCount() != lastKnownActiveChildrenCount) {
            updatePositions();
        }
    }

    /**
     * Scales and positions the active children and recalculates the scrollable region.
     */
    public void updatePositions() {
        final ArrayList<ClearVRSceneObject> clearVRSceneObjectArrayList = getSceneObject().getActiveChildren();
        final int itemCount = clearVRSceneObjectArrayList.size();
        // The collider is reset to a tiny box and then grown by encapsulating each child; a zero
        // size might make encapsulate lose the starting point.
        meshlessBoxCollider.getBoundsLocalSpace().setSize(new Vector3(0.001, 0.001, 0.001));
        for (int i = 0; i < itemCount; i++) {
            final ClearVRSceneObject clearVRSceneObject = clearVRSceneObjectArrayList.get(i);
            final ClearVRMeshFilter clearVRMeshFilter = clearVRSceneObject.getComponent(ClearVRMeshFilter.class);
            if (clearVRMeshFilter == null) {
                continue;
            }
            final ClearVRMesh clearVRMesh = clearVRMeshFilter.getMesh();
            // Returning early skips setting lastKnownActiveChildrenCount, so update() keeps
            // calling this method until the mesh is there.
            if (clearVRMesh == null) {
                // The mesh may not be loaded yet. The active children count is not stored,
                // so update() will call this method again.
                return;
            }
            ClearVRBounds correctedBounds = clearVRMesh.getBoundsLocalSpace().localToWorldSpace(getTransform());
            Rect screenSpaceRectBounds = correctedBounds.worldSpaceToScreenSpaceRect(mainCamera);
            switch (scrollViewMode) {
                case Vertical:
                    // Correct scale based on width
                    double scaleCorrectionFactor = actualWidthOrHeightScreenSpace / screenSpaceRectBounds.getWidth();
                    // The 1% tolerance keeps a child that is already close to the right size from
                    // being rescaled on every pass.
                    if (scaleCorrectionFactor < 0.99 || scaleCorrectionFactor > 1.01) {
                        // Updating the local scale here will outdate the bounds
                        // trigger a new correctedBounds and new screenSpaceRectBounds
                        // call
                        clearVRSceneObject.getTransform().setLocalScale(scaleCorrectionFactor);
                        correctedBounds = clearVRMesh.getBoundsLocalSpace().localToWorldSpace(clearVRSceneObject.getTransform()); // Re-fetch as local scale changed
                        screenSpaceRectBounds = correctedBounds.worldSpaceToScreenSpaceRect(mainCamera);
                    }
                    // Align items under each other
                    final Vector3 offset = new Vector3(0, 0, 0);
                    float extraPadding = 1.05f;
                    // 5% padding between items. Item i sits at (floor(n/2) - i) * step, and an
                    // even count shifts by half a step. With n = 3 that gives +1, 0 and -1 steps;
                    // with n = 4 it gives +1.5, +0.5, -0.5 and -1.5 steps.
                    double yOffset = (float) correctedBounds.getSize().y * extraPadding;
                    offset.y = offset.y + ((Math.floor(itemCount / 2d) - i) * yOffset);
                    if (itemCount % 2 == 0) {
                        offset.y -= (yOffset / 2);
                    }
                    clearVRSceneObject.getTransform().setLocalPosition(offset);
                    final ClearVRBounds combined = new ClearVRBounds(
                            offset,
                            clearVRMesh.getBoundsLocalSpace().localToWorldSpace(clearVRSceneObject.getTransform()).getSize());
                    meshlessBoxCollider.getBoundsLocalSpace().encapsulate(combined);
                    final Rect cumulativeRect = meshlessBoxCollider.getBoundsLocalSpace().localToWorldSpace(getTransform()).worldSpaceToScreenSpaceRect(mainCamera);
                    // Worked out again after each child using the bounds grown so far, so only the
                    // last child's result counts. The current drag offset is taken out so the
                    // range does not depend on where the view is now scrolled.
                    scrollableRegionMinScreenSpace = (float) Math.min(0, cumulativeRect.getY() - dragOffsetXorYInPixels);
                    scrollableRegionMaxScreenSpace = (float) Math.max(0,
                            cumulativeRect.getHeight() - mainCamera.getCanvasDimensions().getHeight() + scrollableRegionMinScreenSpace);
                    // When everything fits on screen, any leftover scroll offset is cleared so the
                    // content moves back to its home position.
                    if (scrollableRegionMinScreenSpace == 0 && scrollableRegionMaxScreenSpace == 0 && dragOffsetXorYInPixels != 0) {
                        dragOffsetXorYInPixels = 0;
                        final Vector3 pos = getTransform().getPosition();
                        pos.y = 0;
                        getTransform().setPosition(pos);
                    }
                    break;
                case Horizontal:
                    // Correct scale based on height
                    scaleCorrectionFactor = actualWidthOrHeightScreenSpace / screenSpaceRectBounds.getHeight();
                    if (scaleCorrectionFactor < 0.99 || scaleCorrectionFactor > 1.01) {
                        // Updating the local scale here will outdate the bounds
                        // trigger a new correctedBounds call
                        clearVRSceneObject.getTransform().setLocalScale(scaleCorrectionFactor);
                        // Unlike the vertical case, screenSpaceRectBounds is not fetched again
                        // here, but it is not read again in this branch.
                        correctedBounds = clearVRMesh.getBoundsLocalSpace().localToWorldSpace(clearVRSceneObject.getTransform()); // Re-fetch as local scale changed
                    }

                    // Align items next to each other
                    final Vector3 offset2 = new Vector3(0, 0, 0);
                    extraPadding = 1.05f;
                    double xOffset = (float) correctedBounds.getSize().x * extraPadding;
                    offset2.x = offset2.x + ((Math.floor(itemCount / 2d) - i) * xOffset);
                    if (itemCount % 2 == 0) {
                        offset2.x -= (xOffset / 2);
                    }
                    clearVRSceneObject.getTransform().setLocalPosition(offset2);
                    final ClearVRBounds combined2 = new ClearVRBounds(
                            offset2,
                            clearVRMesh.getBoundsLocalSpace().localToWorldSpace(clearVRSceneObject.getTransform()).getSize());
                    meshlessBoxCollider.getBoundsLocalSpace().encapsulate(combined2);
                    final Rect cumulativeRect2 = meshlessBoxCollider.getBoundsLocalSpace().localToWorldSpace(getTransform()).worldSpaceToScreenSpaceRect(mainCamera);
                    scrollableRegionMinScreenSpace = (float) Math.min(0, cumulativeRect2.getX() - dragOffsetXorYInPixels);
                    scrollableRegionMaxScreenSpace = (float) Math.max(0,
                            cumulativeRect2.getWidth() - mainCamera.getCanvasDimensions().getWidth() + scrollableRegionMinScreenSpace);
                    if (scrollableRegionMinScreenSpace == 0 && scrollableRegionMaxScreenSpace == 0 && dragOffsetXorYInPixels != 0) {
                        dragOffsetXorYInPixels = 0;
                        final Vector3 pos = getTransform().getPosition();
                        pos.x = 0;
                        getTransform().setPosition(pos);
                    }
                    break;
            }
        }
        // Only saved after a full pass with no early return.
        lastKnownActiveChildrenCount = getTransform().getActiveChildrenCount();
    }

}
