/*
 * Wraps the native renderer plugin's static calls and turns each returned NRPError into a checked
 * NRPException, whose code is mapped through EvnonoErrorCode.getEvnonoErrorCode; failures in
 * destroy, unload and setQuasaRioWrapper become RuntimeException instead. The lifecycle runs in
 * this order: load stores the plugin id in nrpID, initialize needs that id and sets isInitialized,
 * then destroy and unload follow. Both destroy and unload need the id, so destroy has to come
 * before unload. The write lock of nrpLock covers those four transitions. The read lock covers
 * display-object registration and unregistration, surface queries, the final render tick, the
 * QuasaRio wrapper and the texture-blit query, so none of these overlap a transition. The
 * scene-description, render, mesh-state, update and batch methods take no lock and check no state.
 */
package com.evnono.clearvrview;

import android.view.Surface;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrcorewrapper.Scale;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.MeshTextureModes;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.ViewMode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrnativerendererplugin.DisplayObjectDescriptorWrapper;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrnativerendererplugin.parameters.ExternalRenderingCallbackConfig;
import com.evnono.clearvrnativerendererplugin.parameters.LoadParameters;
import com.evnono.clearvrnativerendererplugin.parameters.NRPError;
import com.evnono.clearvrnativerendererplugin.parameters.NRPValue;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;

import java.util.concurrent.locks.ReentrantReadWriteLock;

class ClearVRNativeRendererPluginBridge {
    protected final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    /**
     * Every warning and error this class logs goes to SUB_COMPONENT; both subcomponents share this
     * instance's hash code.
     */
    private final TMLoggerSubcomponent SUB_COMPONENT;
    private final ReentrantReadWriteLock nrpLock;
    /**
     * -1 means no plugin is loaded; load stores the id the plugin returns, and a successful unload
     * puts -1 back.
     */
    private int nrpID;
    /**
     * Set only by a successful initialize and cleared only by a successful destroy; unregister,
     * querySurface and setQuasaRioWrapper test nrpID instead of this flag.
     */
    private boolean isInitialized;

    public ClearVRNativeRendererPluginBridge() {
        this.LOG_SUBCOMPONENT = new TMLoggerSubcomponent("ClearVRNativeRendererPluginBridge", this.hashCode(), LogComponent.SDK);
        this.SUB_COMPONENT = new TMLoggerSubcomponent("NRPBridge", this.hashCode(), LogComponent.SDK);
        this.nrpLock = new ReentrantReadWriteLock();
        this.nrpID = -1;
        this.isInitialized = false;
    }

    /**
     * Does nothing for a null error, so callers may pass an error straight through; a non-null
     * error becomes NRPException with its numeric code mapped to an EvnonoErrorCode.
     */
    private void _throwNRPException(NRPError error) throws NRPException {
        if (error != null) {
            throw new NRPException(error.getErrorMessage(), EvnonoErrorCode.getEvnonoErrorCode(error.getErrorCode()));
        }
    }

    /**
     * Static, so it takes no lock and checks neither nrpID nor isInitialized; the plugin alone
     * judges the IDs. The other static scene-description methods behave the same way.
     */
    public static void sceneDescriptionRegisterDisplayObjectInfo(int displayObjectID, int viewID) throws NRPException {
        NRPError sceneDescriptionRegisterDisplayObjectInfo = ClearVRNativeRendererPlugin.sceneDescriptionRegisterDisplayObjectInfo(displayObjectID, viewID);
        if (sceneDescriptionRegisterDisplayObjectInfo != null) {
            throw new NRPException(sceneDescriptionRegisterDisplayObjectInfo.getErrorMessage(), EvnonoErrorCode.getEvnonoErrorCode(sceneDescriptionRegisterDisplayObjectInfo.getErrorCode()));
        }
    }

    public static void sceneDescriptionUnregisterDisplayObjectInfo(int displayObjectID) throws NRPException {
        NRPError sceneDescriptionUnregisterDisplayObjectInfo = ClearVRNativeRendererPlugin.sceneDescriptionUnregisterDisplayObjectInfo(displayObjectID);
        if (sceneDescriptionUnregisterDisplayObjectInfo != null) {
            throw new NRPException(sceneDescriptionUnregisterDisplayObjectInfo.getErrorMessage(), EvnonoErrorCode.getEvnonoErrorCode(sceneDescriptionUnregisterDisplayObjectInfo.getErrorCode()));
        }
    }

    public static void sceneDescriptionUnregisterViewInfo(int viewID) throws NRPException {
        NRPError sceneDescriptionUnregisterViewInfo = ClearVRNativeRendererPlugin.sceneDescriptionUnregisterViewInfo(viewID);
        if (sceneDescriptionUnregisterViewInfo != null) {
            throw new NRPException(sceneDescriptionUnregisterViewInfo.getErrorMessage(), EvnonoErrorCode.getEvnonoErrorCode(sceneDescriptionUnregisterViewInfo.getErrorCode()));
        }
    }

    /**
     * The rotation is passed in w, x, y, z order, followed by the position and scale components;
     * all three objects must be non-null because their fields are read directly.
     */
    public static void sceneDescriptionUpdateDisplayObjectInfo(int displayObjectID, Quaternion quaternion, Vector3 vector3, Scale scale, int poseMayChange) throws NRPException {
        NRPError sceneDescriptionUpdateDisplayObjectInfo = ClearVRNativeRendererPlugin.sceneDescriptionUpdateDisplayObjectInfo(displayObjectID, quaternion.w, quaternion.x, quaternion.y, quaternion.z, vector3.x, vector3.y, vector3.z, scale.x, scale.y, scale.z, poseMayChange);
        if (sceneDescriptionUpdateDisplayObjectInfo != null) {
            throw new NRPException(sceneDescriptionUpdateDisplayObjectInfo.getErrorMessage(), EvnonoErrorCode.getEvnonoErrorCode(sceneDescriptionUpdateDisplayObjectInfo.getErrorCode()));
        }
    }

    /**
     * Only the rectangle's width and height reach the plugin, not its origin. Both fields of view
     * are converted to radians first, e.g. 90 degrees becomes about 1.5708.
     */
    public static void sceneDescriptionUpdateViewInfo(int viewID, float aspectRatio, RectInt rectInt, Quaternion quaternion, Vector3 vector3, float verticalFieldOfViewDegrees, float horizontalFieldOfViewDegrees, ViewMode viewMode) throws NRPException {
        NRPError sceneDescriptionUpdateViewInfo = ClearVRNativeRendererPlugin.sceneDescriptionUpdateViewInfo(viewID, aspectRatio, rectInt.getWidth(), rectInt.getHeight(), quaternion.w, quaternion.x, quaternion.y, quaternion.z, vector3.x, vector3.y, vector3.z, Math.toRadians(verticalFieldOfViewDegrees), Math.toRadians(horizontalFieldOfViewDegrees), viewMode.getValue());
        if (sceneDescriptionUpdateViewInfo != null) {
            throw new NRPException(sceneDescriptionUpdateViewInfo.getErrorMessage(), EvnonoErrorCode.getEvnonoErrorCode(sceneDescriptionUpdateViewInfo.getErrorCode()));
        }
    }

    /**
     * The write lock waits for every read-locked call to finish. A failing plugin destroy throws
     * RuntimeException carrying only the message, and isInitialized then stays true; when nothing
     * is loaded, this only logs a warning.
     */
    public void destroy() {
        try {
            this.nrpLock.writeLock().lock();
            if (getIsNRPLoadedWithLockHeld()) {
                NRPError destroy = ClearVRNativeRendererPlugin.destroy();
                if (destroy != null) {
                    throw new RuntimeException(destroy.getErrorMessage());
                }
                // Cleared here so later calls that check initialization stop reaching the plugin.
                this.isInitialized = false;
                return;
            }
            TMLogger.warning(this.SUB_COMPONENT, "Unable to destroy the NRP. The NRP is not loaded.");
        } finally {
            this.nrpLock.writeLock().unlock();
        }
    }

    /**
     * Requires initialize to have succeeded, not only load; otherwise it logs an error and returns
     * without throwing.
     */
    public void finalRenderThreadTickForDisplayObject(int displayObjectID) throws NRPException {
        try {
            this.nrpLock.readLock().lock();
            if (getIsNRPInitialized()) {
                NRPError finalRenderThreadTickForDisplayObject = ClearVRNativeRendererPlugin.finalRenderThreadTickForDisplayObject(displayObjectID);
                if (finalRenderThreadTickForDisplayObject != null) {
                    _throwNRPException(finalRenderThreadTickForDisplayObject);
                }
            } else {
                TMLogger.error(this.SUB_COMPONENT, "Cannot call finalRenderThreadTickForDisplayObject at the NRP. The NRP is not loaded!");
            }
        } finally {
            this.nrpLock.readLock().unlock();
        }
    }

    /**
     * Reads the flag without locking; the callers in this class call it while holding nrpLock.
     */
    public boolean getIsNRPInitialized() {
        return this.isInitialized;
    }

    /**
     * Only compares nrpID with -1 and takes no lock itself; every call to it in this class happens
     * with nrpLock held.
     */
    public boolean getIsNRPLoadedWithLockHeld() {
        return this.nrpID != -1;
    }

    /**
     * Checks neither nrpID nor isInitialized; Boolean.TRUE.equals turns a null or false plugin
     * value into false.
     */
    public boolean getIsTextureBlitModeSupported(LoadParameters loadParameters) {
        try {
            this.nrpLock.readLock().lock();
            return Boolean.TRUE.equals(ClearVRNativeRendererPlugin.getIsTextureBlitModeSupported(loadParameters.getNRPBridgeType(), loadParameters.getRenderAPIType(), loadParameters.getNRPTextureBlitMode(), loadParameters.getContentProtectionRobustnessLevel()).getValue());
        } finally {
            this.nrpLock.readLock().unlock();
        }
    }

    /**
     * If nothing is loaded, it logs an error and returns without throwing, leaving isInitialized
     * false, so getIsNRPInitialized is the way to confirm success.
     */
    public void initialize() throws NRPException {
        try {
            this.nrpLock.writeLock().lock();
            if (getIsNRPLoadedWithLockHeld()) {
                NRPError initialize = ClearVRNativeRendererPlugin.initialize();
                if (initialize != null) {
                    _throwNRPException(initialize);
                } else {
                    this.isInitialized = true;
                }
            } else {
                TMLogger.error(this.SUB_COMPONENT, "Cannot Initialize the NRP. The NRP is not loaded!");
            }
        } finally {
            this.nrpLock.writeLock().unlock();
        }
    }

    /**
     * Does not check for an existing id, so a second load replaces nrpID; on error nrpID keeps its
     * previous value and NRPException is thrown.
     */
    public void load(LoadParameters loadParameters) throws NRPException {
        try {
            this.nrpLock.writeLock().lock();
            NRPValue<Integer> load = ClearVRNativeRendererPlugin.load(loadParameters);
            if (load.isValue()) {
                this.nrpID = load.getValue().intValue();
            } else {
                _throwNRPException(load.getError());
            }
        } finally {
            this.nrpLock.writeLock().unlock();
        }
    }

    /**
     * Needs only a loaded plugin; when nothing is loaded, it returns silently without logging or
     * touching surfaceFuture. The Surface arrives through surfaceFuture, not as a return value.
     */
    public void querySurface(QuerySurfaceParameters querySurfaceParameters, TMCompletableFuture<Surface> surfaceFuture) throws NRPException {
        try {
            this.nrpLock.readLock().lock();
            if (getIsNRPLoadedWithLockHeld()) {
                NRPError querySurface = ClearVRNativeRendererPlugin.querySurface(querySurfaceParameters, surfaceFuture);
                if (querySurface != null) {
                    _throwNRPException(querySurface);
                }
            }
        } finally {
            this.nrpLock.readLock().unlock();
        }
    }

    /**
     * Returns the plugin's descriptor on success and throws on a plugin error; when not
     * initialized, it logs and returns null, so callers must handle a null result.
     */
    public DisplayObjectDescriptorWrapper registerClearVRDisplayObject(int displayObjectID, MeshTextureModes meshTextureModes, boolean runsOnViewModelManagerTick, ExternalRenderingCallbackConfig externalRenderingCallbackConfig) throws NRPException {
        try {
            this.nrpLock.readLock().lock();
            if (getIsNRPInitialized()) {
                NRPValue<DisplayObjectDescriptorWrapper> registerDisplayObject = ClearVRNativeRendererPlugin.registerDisplayObject(displayObjectID, meshTextureModes.getValue(), runsOnViewModelManagerTick, externalRenderingCallbackConfig);
                if (registerDisplayObject.isValue()) {
                    return registerDisplayObject.getValue();
                }
                // If the failed value carries a null error, nothing is thrown and control falls
                // through to return null.
                _throwNRPException(registerDisplayObject.getError());
            } else {
                TMLogger.error(this.SUB_COMPONENT, "Cannot Register a ClearVRDisplayObject at the NRP. The NRP is not loaded!");
            }
            return null;
        } finally {
            this.nrpLock.readLock().unlock();
        }
    }

    /**
     * Takes no lock and checks no state; a plugin error becomes NRPException with the mapped code.
     * renderMeshSRM below follows the same pattern.
     */
    public void renderMesh(int displayObjectID, float[] mvpMatrix, long graphicContext, int eyeID, boolean z, float x, float y, float width, float height, int flags) throws NRPException {
        NRPError renderMesh = ClearVRNativeRendererPlugin.renderMesh(displayObjectID, mvpMatrix, graphicContext, eyeID, z, x, y, width, height, flags);
        if (renderMesh != null) {
            throw new NRPException(renderMesh.getErrorMessage(), EvnonoErrorCode.getEvnonoErrorCode(renderMesh.getErrorCode()));
        }
    }

    public void renderMeshSRM(int displayObjectID, float aspectRatio, long graphicContext, float x, float y, float width, float height, int flags) throws NRPException {
        NRPError renderMeshSRM = ClearVRNativeRendererPlugin.renderMeshSRM(displayObjectID, aspectRatio, graphicContext, x, y, width, height, flags);
        if (renderMeshSRM != null) {
            throw new NRPException(renderMeshSRM.getErrorMessage(), EvnonoErrorCode.getEvnonoErrorCode(renderMeshSRM.getErrorCode()));
        }
    }

    public void sceneDescriptionUpdated() throws NRPException {
        NRPError sceneDescriptionUpdated = ClearVRNativeRendererPlugin.sceneDescriptionUpdated();
        if (sceneDescriptionUpdated != null) {
            throw new NRPException(sceneDescriptionUpdated.getErrorMessage(), EvnonoErrorCode.getEvnonoErrorCode(sceneDescriptionUpdated.getErrorCode()));
        }
    }

    /**
     * Returns false when no plugin is loaded and true once the plugin accepts the wrapper; a
     * plugin error throws RuntimeException with the message only.
     */
    public boolean setQuasaRioWrapper(QuasaRioWrapper quasaRioWrapper) {
        try {
            this.nrpLock.readLock().lock();
            if (!getIsNRPLoadedWithLockHeld()) {
                return false;
            }
            NRPError setQuasaRioWrapper = ClearVRNativeRendererPlugin.setQuasaRioWrapper(quasaRioWrapper);
            if (setQuasaRioWrapper != null) {
                throw new RuntimeException(setQuasaRioWrapper.getErrorMessage());
            }
            return true;
        } finally {
            this.nrpLock.readLock().unlock();
        }
    }

    /**
     * Forwards batch and count to the plugin without a lock, a state check or error handling.
     */
    public void submitBatch(long[] batch, int count) {
        ClearVRNativeRendererPlugin.submitBatch(batch, count);
    }

    /**
     * Passes the stored id to the plugin. nrpID goes back to -1 only on success, so a failed
     * unload keeps the id and throws RuntimeException; isInitialized is not touched here.
     */
    public void unload() {
        try {
            this.nrpLock.writeLock().lock();
            if (getIsNRPLoadedWithLockHeld()) {
                NRPError unload = ClearVRNativeRendererPlugin.unload(this.nrpID);
                if (unload != null) {
                    throw new RuntimeException(unload.getErrorMessage());
                }
                this.nrpID = -1;
                return;
            }
            TMLogger.warning(this.SUB_COMPONENT, "Unable to unload the NRP. The NRP is not loaded.");
        } finally {
            this.nrpLock.writeLock().unlock();
        }
    }

    /**
     * Unlike registration, this needs only a loaded plugin, not an initialized one; when nothing
     * is loaded, it logs an error and returns without throwing.
     */
    public void unregisterClearVRDisplayObject(int displayObjectID) throws NRPException {
        try {
            this.nrpLock.readLock().lock();
            if (getIsNRPLoadedWithLockHeld()) {
                NRPError unregisterDisplayObject = ClearVRNativeRendererPlugin.unregisterDisplayObject(displayObjectID);
                if (unregisterDisplayObject != null) {
                    _throwNRPException(unregisterDisplayObject);
                }
            } else {
                TMLogger.error(this.SUB_COMPONENT, "Cannot Unregister a ClearVRDisplayObject at the NRP. The NRP is not loaded!");
            }
        } finally {
            this.nrpLock.readLock().unlock();
        }
    }

    /**
     * Takes no lock; returns true only when the plugin's value is Boolean.TRUE, so a null value
     * counts as false.
     */
    public boolean update() throws NRPException {
        NRPValue<Boolean> update = ClearVRNativeRendererPlugin.update();
        if (update.isError()) {
            throw new NRPException(update.getError().getErrorMessage(), EvnonoErrorCode.getEvnonoErrorCode(update.getError().getErrorCode()));
        }
        return Boolean.TRUE.equals(update.getValue());
    }

    /**
     * Takes no lock and checks no state, like the render calls.
     */
    public void updateApplicationMeshState(int displayObjectID) throws NRPException {
        NRPError updateApplicationMeshState = ClearVRNativeRendererPlugin.updateApplicationMeshState(displayObjectID);
        if (updateApplicationMeshState != null) {
            _throwNRPException(updateApplicationMeshState);
        }
    }
}
