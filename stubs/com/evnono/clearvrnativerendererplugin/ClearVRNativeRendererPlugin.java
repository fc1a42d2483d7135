// Stand-in for the native renderer plugin: the Java face of the native library (libClearVRNativeRendererPlugin)
// that draws the core's decoded frames into the views. No registry serves the library. This plain stand-in
// keeps the plugin's bookkeeping (loaded or not, registered display objects and views, frame layout changes,
// Vulkan view resources) and draws nothing; a call out of order answers with an NRPError as the plugin does.
// A null NRPError means success.
package com.evnono.clearvrnativerendererplugin;

import android.content.res.AssetManager;
import android.view.Surface;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrnativerendererplugin.helpers.TMCompletableFuture;
import com.evnono.clearvrnativerendererplugin.parameters.ExternalRenderingCallbackConfig;
import com.evnono.clearvrnativerendererplugin.parameters.LoadParameters;
import com.evnono.clearvrnativerendererplugin.parameters.NRPError;
import com.evnono.clearvrnativerendererplugin.parameters.NRPValue;
import com.evnono.clearvrnativerendererplugin.parameters.QuerySurfaceParameters;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

public final class ClearVRNativeRendererPlugin {
    private static final Object LOCK = new Object();
    private static boolean initialized;
    private static int loadedNrpID;
    private static int nextNrpID = 1;
    private static final Map<Integer, Integer> displayObjects = new HashMap<>();
    private static final Set<Integer> displayObjectInfos = new HashSet<>();
    private static final Set<Integer> viewInfos = new HashSet<>();
    private static final Set<Long> vulkanViewModelResources = new HashSet<>();
    private static final AtomicLong nextVulkanViewModelResourceId = new AtomicLong(1);
    private static boolean sceneDescriptionChanged;
    private static long graphicsContext;
    private static QuasaRioWrapper quasaRioWrapper;
    private static long lastPushedRendererFrameLength;

    private ClearVRNativeRendererPlugin() {
    }

    private static NRPError notLoaded(String call) {
        return new NRPError(EvnonoErrorCode.NRP_GENERIC_INVALID_STATE.getValue(), call + " called while the native renderer plugin is not loaded.");
    }

    public static NRPError initialize() {
        synchronized (LOCK) {
            initialized = true;
            return null;
        }
    }

    public static NRPError destroy() {
        synchronized (LOCK) {
            initialized = false;
            loadedNrpID = 0;
            displayObjects.clear();
            displayObjectInfos.clear();
            viewInfos.clear();
            quasaRioWrapper = null;
            return null;
        }
    }

    public static NRPValue<Integer> load(LoadParameters loadParameters) {
        synchronized (LOCK) {
            if (!initialized) {
                return new NRPValue<>(new NRPError(EvnonoErrorCode.NRP_GENERIC_INVALID_STATE.getValue(), "The native renderer plugin must be initialized before it is loaded."));
            }
            if (loadParameters == null) {
                return new NRPValue<>(new NRPError(EvnonoErrorCode.NRP_GENERIC_INVALID_STATE.getValue(), "No load parameters."));
            }
            loadedNrpID = nextNrpID++;
            graphicsContext = loadParameters.getGraphicsContext();
            return new NRPValue<>(loadedNrpID);
        }
    }

    public static NRPError unload(int nrpID) {
        synchronized (LOCK) {
            if (nrpID != loadedNrpID) {
                return new NRPError(EvnonoErrorCode.NRP_GENERIC_INVALID_STATE.getValue(), "Unknown native renderer plugin id " + nrpID + ".");
            }
            loadedNrpID = 0;
            displayObjects.clear();
            return null;
        }
    }

    public static NRPValue<Boolean> getIsTextureBlitModeSupported(int nrpBridgeType, int renderAPIType, int nrpTextureBlitMode, int contentProtectionRobustnessLevel) {
        return new NRPValue<>(true);
    }

    public static NRPError setQuasaRioWrapper(QuasaRioWrapper wrapper) {
        synchronized (LOCK) {
            quasaRioWrapper = wrapper;
            return null;
        }
    }

    public static NRPError querySurface(QuerySurfaceParameters querySurfaceParameters, TMCompletableFuture<Surface> surfaceFuture) {
        synchronized (LOCK) {
            if (loadedNrpID == 0) {
                return notLoaded("querySurface");
            }
        }
        return null;
    }

    public static NRPValue<DisplayObjectDescriptorWrapper> registerDisplayObject(int displayObjectID, int meshTextureMode, boolean isExternalRendering, ExternalRenderingCallbackConfig externalRenderingCallbackConfig) {
        synchronized (LOCK) {
            if (loadedNrpID == 0) {
                return new NRPValue<>(notLoaded("registerDisplayObject"));
            }
            displayObjects.put(displayObjectID, meshTextureMode);
            return new NRPValue<>(new DisplayObjectDescriptorWrapper());
        }
    }

    public static NRPError unregisterDisplayObject(int displayObjectID) {
        synchronized (LOCK) {
            if (displayObjects.remove(displayObjectID) == null) {
                return new NRPError(EvnonoErrorCode.NRP_GENERIC_INVALID_STATE.getValue(), "Display object " + displayObjectID + " is not registered.");
            }
            return null;
        }
    }

    public static NRPError updateApplicationMeshState(int displayObjectID) {
        return null;
    }

    public static NRPError finalRenderThreadTickForDisplayObject(int displayObjectID) {
        return null;
    }

    public static NRPValue<Boolean> update() {
        synchronized (LOCK) {
            if (loadedNrpID == 0) {
                return new NRPValue<>(notLoaded("update"));
            }
            boolean changed = sceneDescriptionChanged;
            sceneDescriptionChanged = false;
            return new NRPValue<>(changed);
        }
    }

    public static NRPError renderMesh(int displayObjectID, float[] mvpMatrix, long graphicContext, int eyeID, boolean isStereo, float x, float y, float width, float height, int flags) {
        return null;
    }

    public static NRPError renderMeshSRM(int displayObjectID, float aspectRatio, long graphicContext, float x, float y, float width, float height, int flags) {
        return null;
    }

    public static void submitBatch(long[] batch, int count) {
    }

    public static NRPError sceneDescriptionRegisterDisplayObjectInfo(int displayObjectID, int viewID) {
        synchronized (LOCK) {
            displayObjectInfos.add(displayObjectID);
            viewInfos.add(viewID);
            sceneDescriptionChanged = true;
            return null;
        }
    }

    public static NRPError sceneDescriptionUnregisterDisplayObjectInfo(int displayObjectID) {
        synchronized (LOCK) {
            displayObjectInfos.remove(displayObjectID);
            sceneDescriptionChanged = true;
            return null;
        }
    }

    public static NRPError sceneDescriptionUnregisterViewInfo(int viewID) {
        synchronized (LOCK) {
            viewInfos.remove(viewID);
            sceneDescriptionChanged = true;
            return null;
        }
    }

    public static NRPError sceneDescriptionUpdateDisplayObjectInfo(int displayObjectID, double qw, double qx, double qy, double qz, double px, double py, double pz, double sx, double sy, double sz, int flags) {
        synchronized (LOCK) {
            sceneDescriptionChanged = true;
            return null;
        }
    }

    public static NRPError sceneDescriptionUpdateViewInfo(int viewID, float aspectRatio, int width, int height, double qw, double qx, double qy, double qz, double px, double py, double pz, double verticalFieldOfView, double horizontalFieldOfView, int viewMode) {
        synchronized (LOCK) {
            viewInfos.add(viewID);
            sceneDescriptionChanged = true;
            return null;
        }
    }

    public static NRPError sceneDescriptionUpdated() {
        synchronized (LOCK) {
            sceneDescriptionChanged = true;
            return null;
        }
    }

    public static void updateGraphicsContext(long context) {
        synchronized (LOCK) {
            graphicsContext = context;
        }
    }

    /** Returns the layout change the plugin knows between the two frames; with no renderer, there is none (-1). */
    public static int layoutChangeAt(long presentationOrderID, long lastReleasedPresentationOrderID) {
        return -1;
    }

    public static void pushRendererFrame(byte[] base64EncodedRendererFrame, int length) {
        lastPushedRendererFrameLength = length;
    }

    /** The Vulkan instance version ("major.minor.patch"); empty without Vulkan. */
    public static String getVkInstanceVersion() {
        return "";
    }

    public static String getVkDeviceVersion() {
        return "";
    }

    public static String getMissingInstanceExtension() {
        return "";
    }

    public static String getMissingDeviceExtension() {
        return "";
    }

    public static boolean getIsVulkanSupported() {
        return false;
    }

    public static boolean getIfDeviceSupportHDRVulkan() {
        return false;
    }

    public static void unloadVulkanHelper() {
    }

    public static NRPValue<Long> createVulkanViewModelResource(Surface surface, AssetManager assetManager) {
        return new NRPValue<>(new NRPError(EvnonoErrorCode.NRP_GENERIC_INVALID_STATE.getValue(), "Vulkan is not supported."));
    }

    public static void destroyVulkanViewModelResource(long vulkanViewModelResourceId) {
        vulkanViewModelResources.remove(vulkanViewModelResourceId);
    }

    public static void acquireNextImage(long vulkanViewModelResourceId) {
    }

    public static void beginRecordCommandBuffer(long vulkanViewModelResourceId) {
    }

    public static void endRecordCommandBuffer(long vulkanViewModelResourceId) {
    }

    public static void recordRenderPassClear(long vulkanViewModelResourceId) {
    }

    public static void commandSubmit(long vulkanViewModelResourceId) {
    }

    public static void presentToView(long vulkanViewModelResourceId) {
    }

    public static void dimensionChanged(long vulkanViewModelResourceId, int width, int height) {
    }
}
