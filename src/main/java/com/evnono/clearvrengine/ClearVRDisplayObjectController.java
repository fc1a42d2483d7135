/*
 * Binds one video display object to a descriptor wrapper supplied at initialization and keeps the
 * mesh, renderer, collider and scene description in step with it. The constructor looks up the
 * mesh filter, mesh renderer and optional box collider on the same scene object. Initialize then
 * stores the ID, wrapper, config and callback, refreshes the wrapper's read state and initializes
 * the mesh. update and destroyed dereference the wrapper, so initialize with a non-null wrapper
 * must run first. On each update, changed descriptor flags drive bounds, render mode, renderer
 * enablement, bit-depth callbacks and tilt, and transform changes are pushed to the
 * ViewModelManager.
 */
package com.evnono.clearvrengine;

import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.Scale;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrenums.ClearVRMeshTypes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.InternalProjectionType;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.DisplayObjectDescriptorWrapper;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEvent;
import com.evnono.clearvrplayer.ClearVRDisplayObjectEventTypes;
import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrplayer.ProjectionType;
import com.evnono.clearvrplayer.RenderMode;
import com.evnono.clearvrview.NRPException;
import com.evnono.clearvrview.ViewModelManager;

/**
 * A {@link ClearVRBehaviourBase} subclass that controls the data for a specific Display Object aka video mesh.
 * This class is attached to {@link ClearVRSceneObject} instances.
 * */
public class ClearVRDisplayObjectController
        extends ClearVRBehaviourBase {

    /**
     * Tagged with the class name and this instance's hash code, so log lines from different
     * controllers can be told apart.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(ClearVRDisplayObjectController.class.getSimpleName(), this.hashCode(), LogComponent.SDK);
    /**
     * Receives display object events and bit-depth changes; stays null until initialize succeeds,
     * and events are dropped while it is null.
     */
    private ClearVRDisplayObjectControllerInternalInterface clearVRDisplayObjectControllerInternalInterface = null;
    /**
     * Assigned in initialize and used as the key for every ViewModelManager call made by update.
     */
    private int _displayObjectID;
    /**
     * Its read state is refreshed in initialize and once more in destroyed, which then clears the
     * reference.
     */
    private DisplayObjectDescriptorWrapper displayObjectDescriptorWrapper;
    /**
     * Stays UNKNOWN until the first mesh-change update; updateContentFormat uses UNKNOWN as the
     * marker for that first update.
     */
    private ProjectionType projectionType = ProjectionType.UNKNOWN;
    private PlayerConfig playerConfig;
    /**
     * Holds the mode resolved by setRenderMode; after any setRenderMode call it is never NATIVE,
     * because each branch there maps NATIVE to MONOSCOPIC or STEREOSCOPIC.
     */
    private RenderMode renderMode = RenderMode.NATIVE;
    /**
     * Last transform counter pushed to the scene description; starting at 0 means the first push
     * happens once the transform reports a non-zero counter.
     */
    private long lastTransformChangedCounter = 0;
    /**
     * Passed to sceneDescriptionUpdateDisplayObjectInfo as 1 or 0; initialize maps its boolean
     * argument onto these values, and 1 is the default until then.
     */
    private int poseMayChange = 1;
    private final ClearVRMeshFilter clearVRMeshFilter;
    private final ClearVRMeshRendererNRP meshRendererNRP;
    private final ClearVRBoxCollider boxCollider;
    /**
     * Constructor. Requires a {@link ClearVRMeshFilter} and a {@link ClearVRMeshRendererNRP} component to be present.
     * */
    public ClearVRDisplayObjectController(String gameObjectName) {
        super(gameObjectName);
        // The mesh filter and mesh renderer are mandatory, so a missing one throws
        // RuntimeException and aborts construction.
        clearVRMeshFilter = this.getComponent(ClearVRMeshFilter.class);
        if (clearVRMeshFilter == null) {
            throw new RuntimeException("Unable to instantiate ClearVRDisplayObjectController. No 'ClearVRMeshFilter' component found!");
        }
        meshRendererNRP = this.getComponent(ClearVRMeshRendererNRP.class);
        if (meshRendererNRP == null) {
            throw new RuntimeException("Unable to instantiate ClearVRDisplayObjectController. No 'MeshRendererNRP' component found!");
        }
        // The box collider is optional; a null here is why updateBounds checks for it before
        // copying extents.
        boxCollider = this.getComponent(ClearVRBoxCollider.class);
        if (boxCollider == null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "This ClearVRDisplayController does not have a box collider.");
        }
    }

    /**
     * Switches between monoscopic and stereoscopic rendering on this display object.
     * Only monoscopic rendering is supported, so a request for stereoscopic rendering only logs a warning.
     * */
    private void enableOrDisableStereoscopicRendering(boolean enableStereoscopicRendering) {
        // A false argument does nothing, since monoscopic is the only mode this method can leave
        // in place.
        if (enableStereoscopicRendering) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Unable to switch to stereoscopic rendering. Only monoscopic rendering is supported.");
        }
    }

    private InternalProjectionType getInternalProjectionType() {
        // Every mesh-backed getter in this class uses the same cast, so a mesh filter holding a
        // mesh that is not a ClearVRMeshNRP yields ClassCastException.
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        return nrpMesh.getInternalProjectionType();
    }

    private void scheduleClearVRDisplayObjectEvent(ClearVRDisplayObjectEvent param) {
        // Despite the name, the event is delivered synchronously to the callback with this
        // controller as caller.
        if (clearVRDisplayObjectControllerInternalInterface != null) clearVRDisplayObjectControllerInternalInterface.cbClearVRDisplayObjectEvent(this, param);
    }

    private void setDisplayObjectID(int displayObjectID) {
        this._displayObjectID = displayObjectID;
    }

    @Override
    public void destroyed() {
        // The base class teardown runs before the final read-state refresh; afterwards
        // getDisplayObjectDescriptorWrapper returns null.
        super.destroyed();
        // We're done with this object, so update the read state one last time
        displayObjectDescriptorWrapper.updateReadState();
        displayObjectDescriptorWrapper = null;
    }

    /**
     * update uses this as the gate for all per-flag handling; when it returns false, only the
     * transform sync runs.
     */
    public boolean didDisplayObjectDescriptorChanged() {
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        return nrpMesh.didDisplayObjectDescriptorChanged();
    }

    public ClearVRMeshTypes getClearVRMeshType() {
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        return nrpMesh.getClearVRMeshType();
    }

    public String getDisplayObjectDescriptorFlagsAsString() {
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        return nrpMesh.getDisplayObjectDescriptorFlagsAsString();
    }

    public DisplayObjectDescriptorWrapper getDisplayObjectDescriptorWrapper() {
        return this.displayObjectDescriptorWrapper;
    }

    public int getDisplayObjectID() { return _displayObjectID; }

    public int getFeedIndex() {
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        return nrpMesh.getFeedIndex();
    }

    public boolean getIsActive() {
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        return nrpMesh.getIsActive();
    }

    public boolean getIsStereoscopicModeActive() {
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        return nrpMesh.getIsStereoscopicModeActive();
    }

    public long getLastRenderTimestampInNanoseconds() {
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        return nrpMesh.getLastRenderTimestampInNanoseconds();
    }

    /**
     * Returns the cached value set by updateContentFormat, not a fresh read from the mesh.
     */
    public ProjectionType getProjectionType() {
        return projectionType;
    }

    public int getSignature() {
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        return nrpMesh.getSignature();
    }

    public String getStaticDisplayObjectDescriptorFlagsAsString() {
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        return nrpMesh.getStaticDisplayObjectDescriptorFlagsAsString();
    }

    public float getTiltInRadian() {
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        return nrpMesh.getTiltInRadian();
    }

    public void initialize(
            int displayObjectID,
            PlayerConfig playerConfig,
            boolean poseMayChange,
            boolean enableStereoscopicRendering,
            ClearVRDisplayObjectControllerInternalInterface clearVRDisplayObjectControllerInternalInterface,
            DisplayObjectDescriptorWrapper displayObjectDescriptorWrapper) {
        // The ID is stored before the null check, so even a failed initialize leaves
        // getDisplayObjectID returning the requested ID.
        this.setDisplayObjectID(displayObjectID);
        this.displayObjectDescriptorWrapper = displayObjectDescriptorWrapper;
        // A null wrapper is reported through the scene's error callback with SDK_GENERIC_ERROR,
        // and the early return leaves the callback, playerConfig and poseMayChange unset.
        if (this.displayObjectDescriptorWrapper == null) {
            getSceneObject().getClearVRScene().cbSceneError(
                    new PlayerErrorEvent(String.format("Provided DisplayObjectDescriptorWrapper for display object ID %d is null.", displayObjectID), EvnonoErrorCode.SDK_GENERIC_ERROR.value));
            return;
        }
        // Initial refresh of the cached data
        this.displayObjectDescriptorWrapper.updateReadState();
        this.poseMayChange = poseMayChange ? 1 : 0;
        ClearVRMeshNRP nrpMesh = (ClearVRMeshNRP) this.clearVRMeshFilter.mesh;
        // The mesh must hold the wrapper before updateBounds runs below, because updateBounds
        // recomputes bounds from the mesh.
        nrpMesh.initialize(this.displayObjectDescriptorWrapper);

        this.clearVRDisplayObjectControllerInternalInterface = clearVRDisplayObjectControllerInternalInterface;
        // Both updateContentFormat and setRenderMode read this config, so neither may run before
        // initialize has completed.
        this.playerConfig = playerConfig;

        this.updateBounds();
    }

    public void resetDefaultLocalPose() {
        // Replaces position and rotation in one call with default-constructed Vector3 and
        // Quaternion values.
        this.getTransform().setLocalPositionAndRotation(new Vector3(), new Quaternion());
    }

    @Override
    public void update() {
        super.update();
        // Flag handling below only happens when the mesh reports a changed descriptor, while the
        // transform sync after this block runs on each update.
        if (this.didDisplayObjectDescriptorChanged()) {
            // A mesh change refreshes bounds before the content format, then emits
            // FirstFrameRendered; this happens on each mesh change, not only the first.
            if (this.displayObjectDescriptorWrapper.hasMeshChangedFlag()) {
                this.updateBounds();
                updateContentFormat();
                scheduleClearVRDisplayObjectEvent(
                        ClearVRDisplayObjectEvent.getGenericOKEvent(ClearVRDisplayObjectEventTypes.FirstFrameRendered)
                );
            }

            if (this.displayObjectDescriptorWrapper.hasActiveChangedFlag()) {
                // Sync the renderer's enabled state with the mesh's active state
                this.meshRendererNRP.enabled = this.getIsActive();
                scheduleClearVRDisplayObjectEvent(
                        ClearVRDisplayObjectEvent.getGenericOKEvent(ClearVRDisplayObjectEventTypes.ActiveStateChanged)
                );
            }

            // A feed index change needs no handling here
            this.displayObjectDescriptorWrapper.hasFeedIndexChangedFlag();

            // Any one of the three flags triggers a single callback that carries the current
            // values of all three.
            if (this.displayObjectDescriptorWrapper.hasIs10BitChangedFlag() ||
                this.displayObjectDescriptorWrapper.hasIsHDR10ChangedFlag() ||
                    this.displayObjectDescriptorWrapper.hasIsHLGChangedFlag()) {
                // Is10Bit, HDR10 or HLG flag has changed. If you're using custom shaders, make sure to adjust your rendering shader according to this.
                if (clearVRDisplayObjectControllerInternalInterface != null) {
                    clearVRDisplayObjectControllerInternalInterface.cbIs10BitOrHDR10OrHLGChanged(this,
                            this.displayObjectDescriptorWrapper.getIs10Bit(),
                            this.displayObjectDescriptorWrapper.getIsHDR10(),
                            this.displayObjectDescriptorWrapper.getIsHLG());
                }
            }

            if (this.displayObjectDescriptorWrapper.hasIsTiltChangedFlag()) {
                // For example, a tilt of 0.5 rad is logged as 0.500 rad (28.648 deg) together with
                // the wrapper's RTS value.
                TMLogger.debug(LOG_SUBCOMPONENT, "Tilt flag raised. New tilt %.03f rad (%.03f deg) for RTS: %d", getTiltInRadian(), Math.toDegrees(getTiltInRadian()), this.displayObjectDescriptorWrapper.getRts());
                // The whole local rotation is replaced by one built from the tilt alone, so any
                // other local rotation set on this transform is overwritten.
                this.getTransform().setLocalRotation(Quaternion.fromEulerZYX(0.0, this.displayObjectDescriptorWrapper.getTiltInRadian(), 0.0));
            }

            // An inactive mesh is reported to the ViewModelManager by ID; an NRPException returns
            // from update early and skips this frame's transform sync.
            if (!this.getIsActive()) {
                try {
                    ViewModelManager.instance.updateApplicationMeshState(getDisplayObjectID());
                } catch (NRPException exception) {
                    return;
                }
            }
        }
        ClearVRTransform transform = this.getTransform();
        final long currentCounter = this.getTransform().getTransformChangedCounter();
        // The counter is compared instead of the pose itself, so the scene description is only
        // updated when the transform reports a change.
        if (currentCounter != lastTransformChangedCounter) {
            // The counter is stored before the push, so a push that throws NRPException is not
            // retried until the transform changes again.
            lastTransformChangedCounter = currentCounter;
            Quaternion localRotation = transform.getRotation();
            Vector3 localPosition = transform.getPosition();
            Scale localScale = transform.getLossyScale();
            try {
                // Rotation, position and lossy scale are sent together with the ID and the
                // poseMayChange flag.
                ViewModelManager.instance.sceneDescriptionUpdateDisplayObjectInfo(this.getDisplayObjectID(), localRotation, localPosition, localScale, poseMayChange);
            } catch (NRPException ignored) {
            }
        }
    }

    public void updateBounds() {
        // Mesh bounds are recomputed first, and only their extents are then copied into the
        // collider's local bounds.
        this.clearVRMeshFilter.mesh.updateBounds();
        if (this.boxCollider != null) {
            this.boxCollider.getBoundsLocalSpace().setExtents(this.clearVRMeshFilter.mesh.getBoundsLocalSpace().getExtents());
        }
    }

    private void updateContentFormat() {
        // Stereoscopic support requires both a stereoscopic projection and stereoscopic content
        // from the server, combined below.
        boolean isServerProvidingStereoscopicContent = getIsStereoscopicModeActive();
        boolean previousSupportSStereoscopicRendering = projectionType.getIsStereoscopic();
        // The previous type and its stereoscopic flag must be captured before the projection type
        // is overwritten on the next line.
        ProjectionType previousProjectionType = projectionType;
        projectionType = ProjectionType.fromInternalType(getInternalProjectionType());
        boolean currentSupportSStereoscopicRendering = projectionType.getIsStereoscopic() && isServerProvidingStereoscopicContent;
        // With automatic switching off, the projection type is still refreshed but the render mode
        // is left untouched.
        if (playerConfig.getEnableAutomaticRenderModeSwitching()) {
            RenderMode newRenderMode = RenderMode.NATIVE;
            // First update: stereoscopic content on a VR device with preference NATIVE gives
            // STEREOSCOPIC, on other devices MONOSCOPIC; MONOSCOPIC and FORCED_MONOSCOPIC
            // preferences are kept as they are.
            if (previousProjectionType == ProjectionType.UNKNOWN) {
                // This is the first update of the content format, so the renderMode is set explicitly.
                if (currentSupportSStereoscopicRendering) {
                    if (playerConfig.getDeviceParameters().getDeviceType().getIsVRDevice()) {
                        switch (playerConfig.getPreferredRenderMode()) {
                            case NATIVE:
                            case STEREOSCOPIC:
                                newRenderMode = RenderMode.STEREOSCOPIC;
                                break;
                            case FORCED_MONOSCOPIC:
                            case MONOSCOPIC:
                                newRenderMode = playerConfig.getPreferredRenderMode();
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (playerConfig.getPreferredRenderMode()) {
                            case NATIVE:
                            case STEREOSCOPIC:
                                newRenderMode = RenderMode.MONOSCOPIC;
                                break;
                            case FORCED_MONOSCOPIC:
                            case MONOSCOPIC:
                                newRenderMode = playerConfig.getPreferredRenderMode();
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    switch (playerConfig.getPreferredRenderMode()) {
                        case NATIVE:
                        case STEREOSCOPIC:
                            newRenderMode = RenderMode.MONOSCOPIC;
                            break;
                        case FORCED_MONOSCOPIC:
                        case MONOSCOPIC:
                            newRenderMode = playerConfig.getPreferredRenderMode();
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // Later updates start from the current mode, so FORCED_MONOSCOPIC stays in place
                // regardless of content changes.
                newRenderMode = this.renderMode;
                if (newRenderMode != RenderMode.FORCED_MONOSCOPIC) {
                    // Losing stereoscopic support drops to MONOSCOPIC; gaining it selects
                    // STEREOSCOPIC only on a VR device; unchanged support keeps the current mode.
                    if (previousSupportSStereoscopicRendering && !currentSupportSStereoscopicRendering) {
                        newRenderMode = RenderMode.MONOSCOPIC;
                    } else if (!previousSupportSStereoscopicRendering && currentSupportSStereoscopicRendering) {
                        if (playerConfig.getDeviceParameters().getDeviceType().getIsVRDevice()) {
                            newRenderMode = RenderMode.STEREOSCOPIC;
                        } else {
                            newRenderMode = RenderMode.MONOSCOPIC;
                        }
                    }
                }
            }
            // Called even when the mode is unchanged, so RenderModeChanged fires on each mesh
            // change while automatic switching is on.
            setRenderMode(newRenderMode);
        }
    }

    /**
     * Sets the {@link RenderMode} for the video display.
     * {@link RenderMode#NATIVE} will render the display in monoscopic or stereoscopic, depending on the original video content.
     * {@link RenderMode#STEREOSCOPIC} will force stereoscopic rendering in that case there is a headset connected.
     * {@link RenderMode#MONOSCOPIC} will result in the display to be rendered in monoscopic.
     * {@link RenderMode#FORCED_MONOSCOPIC} will force monoscopic rendering, even when a headset is connected and even when stereoscopic content is used.
     * */
    public void setRenderMode(RenderMode renderMode) {
        // The event starts as a generic OK event and is downgraded to a warning when a
        // stereoscopic request cannot be honoured.
        ClearVRDisplayObjectEvent clearVRDisplayObjectEvent =
                ClearVRDisplayObjectEvent.getGenericOKEvent(ClearVRDisplayObjectEventTypes.RenderModeChanged);
        // The decision here uses only the projection type, not whether the server is actually
        // providing stereoscopic content.
        boolean originalVideoIsStereoscopic = projectionType.getIsStereoscopic();
        boolean displayIsStereoscopic = false;

        if (originalVideoIsStereoscopic) {
            // On a VR device only NATIVE is rewritten, to STEREOSCOPIC; the other modes pass
            // through unchanged.
            if (playerConfig.getDeviceParameters().getDeviceType().getIsVRDevice()) {
                // The user is wearing a headset, so now check the preferred mode
                switch (renderMode) {
                    case NATIVE:
                        renderMode = RenderMode.STEREOSCOPIC;
                        break;
                    case STEREOSCOPIC:
                        break;
                    case FORCED_MONOSCOPIC:
                    case MONOSCOPIC:
                        break;
                }
            } else {
                // The user is not wearing a headset, so best to render in monoscopic
                switch (renderMode) {
                    case NATIVE:
                    case MONOSCOPIC:
                        renderMode = RenderMode.MONOSCOPIC;
                        break;

                    case STEREOSCOPIC:
                        renderMode = RenderMode.MONOSCOPIC;
                        clearVRDisplayObjectEvent.getClearVRMessage().update(ClearVRMessageTypes.WARNING, EvnonoErrorCode.SDK_SET_RENDER_MODE_FAILED, "Cannot switch to stereoscopic rendering, no headset detected.", false);
                        break;

                    case FORCED_MONOSCOPIC:
                        break;
                }
            }
        } else {
            // Original video is monoscopic
            switch (renderMode) {
                case NATIVE:
                    renderMode = RenderMode.MONOSCOPIC;
                    break;

                case MONOSCOPIC:
                    break;

                case STEREOSCOPIC:
                    renderMode = RenderMode.MONOSCOPIC;
                    clearVRDisplayObjectEvent.getClearVRMessage().update(ClearVRMessageTypes.WARNING, EvnonoErrorCode.SDK_SET_RENDER_MODE_FAILED, "Cannot switch to stereoscopic rendering, content is monoscopic.", false);
                    break;

                case FORCED_MONOSCOPIC:
                    break;
            }
        }

        // Only STEREOSCOPIC counts as a stereoscopic display; FORCED_MONOSCOPIC and MONOSCOPIC
        // both count as monoscopic.
        displayIsStereoscopic = (renderMode == RenderMode.STEREOSCOPIC);

        // When no warning text was written, the message carries the value of the resulting display
        // mode, so FORCED_MONOSCOPIC reports the MONOSCOPIC value.
        if (clearVRDisplayObjectEvent.getClearVRMessage().message.isEmpty()) {
            clearVRDisplayObjectEvent.getClearVRMessage().message = displayIsStereoscopic ? RenderMode.STEREOSCOPIC.getValue() : RenderMode.MONOSCOPIC.getValue();
        }
        // Switch stereoscopic rendering on or off

        enableOrDisableStereoscopicRendering(displayIsStereoscopic);
        // The resolved mode is stored, not the requested one; for example, STEREOSCOPIC requested
        // for monoscopic content is stored as MONOSCOPIC.
        this.renderMode = renderMode;
        // The event goes out after the new mode is stored, and carries either the warning or the
        // resolved mode's value.
        scheduleClearVRDisplayObjectEvent(clearVRDisplayObjectEvent);
    }
}
