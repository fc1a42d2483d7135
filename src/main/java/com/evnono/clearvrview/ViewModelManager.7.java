package com.evnono.clearvrview;
import android.content.Context;

import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.GLHelperClasses;
import com.evnono.clearvrcorewrapper.Quaternion;
import com.evnono.clearvrcorewrapper.RectInt;
import com.evnono.clearvrcorewrapper.Scale;
import com.evnono.clearvrcorewrapper.Vector3;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrengine.ClearVRSceneLifeCycleInternalInterface;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.RenderAPIType;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrenums.ViewMode;
import com.evnono.clearvrenums.WebViewMessageType;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrnativerendererplugin.ClearVRNativeRendererPlugin;
import com.evnono.clearvrparameters.Feed;
import com.evnono.clearvrplayer.PlaybackStatistics;
import com.evnono.clearvrplayer.PlaybackStatisticsListener;
import com.evnono.clearvrplayer.PlayerErrorEvent;
import com.evnono.clearvrplayer.PlayerEvent;
import com.evnono.clearvrplayer.EvnonoPlayer;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ViewModelManager implements TMViewModelExternalInterface, ClearVRSceneLifeCycleInternalInterface,
        TMUIMessageListener, PlaybackStatisticsListener {
    private final TMLoggerSubcomponent SUB_COMPONENT = new TMLoggerSubcomponent("ViewModelManager",
            LogComponent.SDK, null);
    /**
     * The states below are the only allowed states for this VMM.
     */
    public enum VMMStates {CREATED, RELEASED, SLEEPING}

    private final ViewModelManagerPlatformHook platformHook = PlatformLifecycleHook.getInstanceMaybe();

    /**
     * The manager starts in RELEASED; selectRenderAPIConfig only works in this state. The field is
     * volatile so other threads can read it without taking createReleaseLock.
     */
    private volatile VMMStates state = VMMStates.RELEASED;
    private RenderAPIConfig renderAPIConfig;

    private final ArrayList<RegisteredViewModelBox> registeredViewModels;

    private final ArrayList<WeakReference<EvnonoUserInterface>> registeredUserInterfaces;

    private final Object createReleaseLock;

    private final ReentrantReadWriteLock uiLock;

    private ClearVRNativeRendererPluginBridge clearVRNativeRendererPluginBridge;



    @Override
    public void sceneDescriptionUpdateDisplayObjectInfo(int index, Quaternion orientation, Vector3 translation,
                                                        Scale scale, int canvasID) throws NRPException {
        // NRP failures go through the shared handler and are then rethrown to the caller.
        try {
            ClearVRNativeRendererPluginBridge.sceneDescriptionUpdateDisplayObjectInfo(index, orientation, translation, scale, canvasID);
        } catch (NRPException e) {
            handleNRPExceptionAnThrowAgain(e);
        }
    }

    @Override
    public void sceneDescriptionUpdateViewInfo(int viewID, float verticalFovRadians, RectInt projectionRectPixels,
                                               Quaternion orientation, Vector3 translation, float nearPlane,
                                               float farPlane, ViewMode viewMode) throws NRPException {
        try {
            ClearVRNativeRendererPluginBridge.sceneDescriptionUpdateViewInfo(viewID, verticalFovRadians, projectionRectPixels, orientation, translation, nearPlane, farPlane, viewMode);
        } catch (NRPException e) {
            handleNRPExceptionAnThrowAgain(e);
        }
    }

    /**
     * This method will select the appropriate render API based on input <code>config</code>.
     */
    public PlayerEvent selectRenderAPIConfig(RenderAPIConfig config, Context context, EvnonoPlayer player) {
        // The whole selection runs under createReleaseLock, so it cannot interleave with a create
        // or release. It is only allowed while RELEASED, because it overwrites renderAPIConfig. On
        // success it returns null; on any failure it returns a PlayerErrorEvent and
        // renderAPIConfig may be left partly updated.
        synchronized (this.createReleaseLock) {
            if (this.state != VMMStates.RELEASED) {
                return new PlayerErrorEvent("Unable to start playback, ViewModelManager is already in 'created' state while selecting render API Config",
                        EvnonoErrorCode.SDK_CANNOT_APPLY_DESIRED_STATE.value);
            }
            TMLogger.debug(SUB_COMPONENT, "Selecting render API...\nCurrent Render API config: %s\nForced Render API config: %s",
                    this.renderAPIConfig, config);
            // The config is copied so that tailoring does not touch the caller's object. The
            // caller's config is still read later to report forced values.
            this.renderAPIConfig = new RenderAPIConfig(config);
            // Now the forced configuration is set as baseline, allow for it to be tailored
            // First determine the hardware capabilities
            boolean isVulkanSupported = ClearVRNativeRendererPlugin.getIsVulkanSupported();
            switch (config.getRenderAPIType()) {
                case VULKAN:
                    // This uses the flag read once above. Later cases query getIsVulkanSupported
                    // again; the result is the same either way.
                    if (isVulkanSupported) {
                        TMLogger.debug(SUB_COMPONENT, "This device does support Vulkan and all required Vulkan extensions. Using Vulkan Render API for the selected content.");
                        this.renderAPIConfig.setRenderAPIType(config.getRenderAPIType());
                    } else {
                        return new PlayerErrorEvent("This device does not support Vulkan (and/or the required extensions). Please change your playerConfig.forcedRenderAPI to e.g. AutoDetect.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                    break;
                case AUTO_DETECT_ON_ANDROID_TV:

                    if (DeviceInfo.getIsAndroidTV(context)) {
                        // This device is running Android TV
                        if (ClearVRNativeRendererPlugin.getIsVulkanSupported()) {
                            // Vulkan is supported, use it on this device.
                            TMLogger.debug(SUB_COMPONENT, "This device does support Vulkan and all required Vulkan extensions. Using Vulkan Render API for the selected content.");
                            this.renderAPIConfig.setRenderAPIType(RenderAPIType.VULKAN);
                        } else {
                            // Vulkan not supported, so we request the player to return an error
                            return new PlayerErrorEvent("This AndroidTV device does not support Vulkan (and/or the required extensions). Please change your playerConfig.forcedRenderAPI to e.g. AutoDetect.",
                                    EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                        }
                    } else {
                        // Running on non-Android TV: use OpenGLES.
                        TMLogger.warning(SUB_COMPONENT, "Using OpenGLS on this non-AndroidTV device.");
                        // AUTO_DETECT_OPEN_GLES_ONLY is an intermediate value here. The version
                        // switch below turns it into OPEN_GLES_20 or OPEN_GLES_30.
                        this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                    }
                    break;
                case AUTO_DETECT_VULKAN_PREFERRED:
                    if (ClearVRNativeRendererPlugin.getIsVulkanSupported()) {
                        TMLogger.debug(SUB_COMPONENT, "This devices does support Vulkan and all required Vulkan extensions. Using Vulkan Render API for the selected content.");
                        this.renderAPIConfig.setRenderAPIType(RenderAPIType.VULKAN);
                    } else {
                        TMLogger.debug(SUB_COMPONENT, "Vulkan is preferred but not supported by the device. Falling back to OpenGLES instead.");
                        this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                    }
                    break;
                case AUTO_DETECT:

                    if (DeviceInfo.getIsAndroidTV(context)) {
                        if (ClearVRNativeRendererPlugin.getIsVulkanSupported()) {
                            TMLogger.debug(SUB_COMPONENT, "Vulkan is preferred and supported by this AndroidTV device. Using Vulkan for the selected content.");
                            this.renderAPIConfig.setRenderAPIType(RenderAPIType.VULKAN);
                        } else {
                            TMLogger.debug(SUB_COMPONENT, "Vulkan is preferred but not supported by this AndroidTV device. Falling back to OpenGLES instead.");
                            this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                        }
                    } else {
                        TMLogger.debug(SUB_COMPONENT, "Running on a non-AndroidTV device. Using OpenGLES.");
                        this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                    }
                    break;
                case AUTO_DETECT_SPATIAL_SDK:
                    if (ClearVRNativeRendererPlugin.getIsVulkanSupported()) {
                        if (DeviceInfo.getIsAndroidTV(context)) {
                            // Default behavior is to prefer Vulkan on AndroidTV over any other render API type.
                            TMLogger.debug(SUB_COMPONENT, "This AndroidTV device does support Vulkan and all required Vulkan extensions. Using Vulkan Render API for the selected rectilinear content.");
                            this.renderAPIConfig.setRenderAPIType(RenderAPIType.VULKAN);
                        } else {
                            // Vulkan is supported but this is not an Android TV device. Use OpenGLES.
                            TMLogger.debug(SUB_COMPONENT, "This non-AndroidTV device does support Vulkan and all required Vulkan extensions, but will use OpenGLES for the selected content.");
                            this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                        }
                    } else {
                        // Vulkan is not supported by this device. Use OpenGLES.
                        TMLogger.debug(SUB_COMPONENT, "This device does not support Vulkan and/or all required Vulkan extensions. Will use OpenGLES for the selected content.");
                        this.renderAPIConfig.setRenderAPIType(RenderAPIType.AUTO_DETECT_OPEN_GLES_ONLY);
                    }
                    break;
                case AUTO_DETECT_OPEN_GLES_ONLY:
                case OPEN_GLES_20:
                case OPEN_GLES_30:
                    // Explicitly set the API type specified in the (forced) config.
                    this.renderAPIConfig.setRenderAPIType(config.getRenderAPIType());
                    break;
                // This type is never accepted as a forced value.
                case SURFACEVIEW_COMPATIBLE_VULKAN:
                    return new PlayerErrorEvent("PlayerConfig.forcedRenderAPI is set to '" + config.getRenderAPIType() + "' which is not allowed. Set it to AutoDetect instead.",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                // Any other type passes through unchanged, and the OpenGLES version check below
                // does not apply to it.
                default:
                    break;
            }
            // Now we know for sure which Render API will be used, check if we are running on a supported version of OpenGL (if applicable)
            int versionOpenGLForAutoDetection = GLHelperClasses.determineOpenGLVersion(context);
            // Resolve the OpenGLES version and verify that a forced OpenGLES version is supported by the device.
            switch (this.renderAPIConfig.getRenderAPIType()) {
                case AUTO_DETECT_OPEN_GLES_ONLY:
                    // -1 from determineOpenGLVersion means no usable OpenGLES. After the first
                    // switch every non-Vulkan path lands in one of these three cases, so this is
                    // where the abstract AUTO_DETECT_OPEN_GLES_ONLY gets replaced by a concrete
                    // version.
                    if (versionOpenGLForAutoDetection == -1) {
                        return new PlayerErrorEvent("This device does not supported OpenGLES.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    } else {
                        // Only versions 2 and 3 are expected here, so any value other than 2
                        // (including a higher one) resolves to OPEN_GLES_30. For example, a
                        // detected version of 2 gives OPEN_GLES_20, while 3 gives OPEN_GLES_30.
                        this.renderAPIConfig.setRenderAPIType(versionOpenGLForAutoDetection == 2 ? RenderAPIType.OPEN_GLES_20 : RenderAPIType.OPEN_GLES_30);
                    }
                    break;
                case OPEN_GLES_20:
                    if (versionOpenGLForAutoDetection == -1) {
                        return new PlayerErrorEvent("This device does not supported OpenGLES.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                    // A forced version must match the detected one exactly. Forcing 2.0 on a
                    // device that reports 3 is rejected rather than downgraded.
                    if (versionOpenGLForAutoDetection != 2) {
                        return new PlayerErrorEvent("This device does not supported the forced OpenGLES 2.0 render API. Please change your playerConfig.forcedRenderAPI to e.g. AutoDetect.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                    break;
                case OPEN_GLES_30:
                    if (versionOpenGLForAutoDetection == -1) {
                        return new PlayerErrorEvent("This device does not supported OpenGLES.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                    if (versionOpenGLForAutoDetection != 3) {
                        return new PlayerErrorEvent("This device does not supported the forced OpenGLES 3.0 render API. Please change your playerConfig.forcedRenderAPI to e.g. AutoDetect.",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                    break;
                default:
                    break;
            }
            // The renderAPIConfig has been set.
            // Do the same for the renderThreadModeConfig.
            // (only do this if the forced render thread mode is set to auto-detect):
            if (config.getRenderThreadMode() == 0) { // AUTO_DETECT
                switch (this.renderAPIConfig.getRenderAPIType()) {
                    case VULKAN:
                        // Always use a dedicated thread for Vulkan.
                        this.renderAPIConfig.setRenderThreadMode(2); // DEDICATED_THREAD
                        break;
                    case OPEN_GLES_20:
                        this.renderAPIConfig.setRenderThreadMode(1); // SINGLE_THREAD
                        break;
                    case OPEN_GLES_30:
                        // AndroidTV uses a dedicated render thread. The Native Spatial SDK uses an external render thread if possible,
                        // a dedicated one otherwise. Everything else runs single threaded.
                        if (DeviceInfo.getIsAndroidTV(context)) {
                            this.renderAPIConfig.setRenderThreadMode(2); // DEDICATED_THREAD
                        } else {
                            if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE_SPATIAL) {
                                // External ticks need a platform hook that can supply them, and
                                // every video view model must prefer DirectToSceneSwapchain. If
                                // either is missing, DEDICATED_THREAD is used instead.
                                if (platformHook != null
                                        && platformHook.canProvideExternalRenderThreadTicks()
                                        && areAllVideoViewModelsPreferringDirectToSceneSwapchain(player)) {
                                    // This means the player can piggyback on the existing platform thread for rendering
                                    this.renderAPIConfig.setRenderThreadMode(3); // EXTERNAL_THREAD
                                    TMLogger.debug(SUB_COMPONENT, "RenderThreadMode is set to 'AUTO_DETECT', resolving to 'EXTERNAL_THREAD' as all video views are configured for DirectToSceneSwapchain.");
                                } else {
                                    // Fall back to a dedicated render thread
                                    this.renderAPIConfig.setRenderThreadMode(2); // DEDICATED_THREAD
                                    TMLogger.warning(SUB_COMPONENT, "RenderThreadMode is set to 'AUTO_DETECT', forcing 'DEDICATED_THREAD' as we're running on the Spatial SDK!");
                                }
                            } else {
                                // Otherwise, default to single threaded
                                this.renderAPIConfig.setRenderThreadMode(1); // SINGLE_THREAD
                            }
                        }
                        break;
                    default:
                        // Unhandled render API type: fall back to single threaded.
                        TMLogger.error(SUB_COMPONENT, "RenderThreadMode.AUTO_DETECT logic not implemented for renderAPI %s. Assuming SINGLE_THREAD to be safe.", this.renderAPIConfig.getRenderAPIType());
                        this.renderAPIConfig.setRenderThreadMode(1); // SINGLE_THREAD
                        break;
                }
            } else {
                // Now the renderAPIConfig has been set, configure the right render thread mode:
                this.renderAPIConfig.setRenderThreadMode(config.getRenderThreadMode());
            }
            // This is a defensive net. Every branch above writes a non-zero mode unless the caller
            // forced 0 via the else path, which cannot happen because 0 takes the AUTO_DETECT
            // branch.
            if (this.renderAPIConfig.getRenderThreadMode() == 0) { // AUTO_DETECT
                TMLogger.error(SUB_COMPONENT, "RenderThreadMode.AUTO_DETECT should have been resolved to a specific RenderThreadMode at this point. This is a bug. Please report this to Evnono.");
                // Even though we don't expect to reach this point, fall back to single threaded as a last measure.
                this.renderAPIConfig.setRenderThreadMode(1); // SINGLE_THREAD
            }
            // External thread mode needs a platform render thread and cannot be combined with Vulkan:
            if (this.renderAPIConfig.getRenderThreadMode() == 3) { // EXTERNAL_THREAD
                // EXTERNAL_THREAD can be reached either through AUTO_DETECT or by the caller
                // forcing it. The platform-hook check is repeated here so that a forced value gets
                // the same validation.
                if (platformHook != null && platformHook.canProvideExternalRenderThreadTicks()) {
                    if (this.renderAPIConfig.getRenderAPIType().isVulkan()) {
                        return new PlayerErrorEvent("RenderThreadMode.EXTERNAL_THREAD is not supported with the Vulkan render API. Please change your PlayerConfig (e.g. use RenderThreadMode.AUTO_DETECT).",
                                EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                    }
                } else {
                    return new PlayerErrorEvent("RenderThreadMode.EXTERNAL_THREAD is not supported on this platform: it has no render thread for the player to piggyback on. Please change your PlayerConfig (e.g. use RenderThreadMode.AUTO_DETECT).",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                }
            }
            // OpenGLES 2.0 cannot be combined with a dedicated render thread
            if (this.renderAPIConfig.getRenderAPIType() == RenderAPIType.OPEN_GLES_20) {
                // This checks the caller's forced values, not the resolved ones, so the error
                // message can name what the caller asked for. The next check catches the same
                // combination when it was reached through resolution instead.
                if (config.getRenderThreadMode() == 2 && config.getRenderAPIType() == RenderAPIType.OPEN_GLES_20) {
                    TMLogger.error(SUB_COMPONENT, "This combination is not supported: forced: %s, selected: %s", config, renderAPIConfig);
                    return new PlayerErrorEvent("Forced render API '" + config.getRenderAPIType() + "' and forced render thread mode '" + config.getRenderThreadMode() + "' is not supported. Please change your PlayerConfig.",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                }
                // With AUTO_DETECT thread mode, OPEN_GLES_20 always resolves to SINGLE_THREAD, so
                // only an explicit DEDICATED_THREAD request reaches this point.
                if (this.renderAPIConfig.getRenderThreadMode() == 2) {
                    TMLogger.error(SUB_COMPONENT, "This combination is not supported: forced: %s, selected: %s", config, renderAPIConfig);
                    return new PlayerErrorEvent("Selected render API '" + this.renderAPIConfig.getRenderAPIType() + "' and selected render thread mode '" + this.renderAPIConfig.getRenderThreadMode() + "' is not supported. Please change your PlayerConfig.",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                }
            }
            // Check that the Spatial SDK integration uses either TextureViews/SurfaceViews or SpatialVideoEntities, not both
            if (EvnonoPlayer.SDK_TYPE == SDKType.NATIVE_SPATIAL) {
                boolean hasTextureOrSurfaceView = false;
                boolean hasSpatialVideoEntity = false;
                ArrayList<RegisteredViewModelBox> registeredViewModels = this.registeredViewModels;
                int size = registeredViewModels.size();
                for (int i = 0; i < size; i++) // Index based iteration, avoids ConcurrentModificationException
                {
                    // Boxes whose view model is gone are skipped and count toward neither family.
                    TMViewModelBase viewModelBase = registeredViewModels.get(i).getViewModelBaseMaybe();
                    if (viewModelBase == null) {
                        continue;
                    }
                    switch (viewModelBase.getViewType()) {
                        case SURFACE_VIEW:
                        case TEXTURE_VIEW:
                            hasTextureOrSurfaceView = true;
                            break;
                        case SPATIAL_VIDEO_ENTITY:
                            if (!hasSpatialVideoEntity) {
                                TMLogger.debug(SUB_COMPONENT, "Detected at least one SpatialVideoEntity");
                            }
                            hasSpatialVideoEntity = true;
                            break;
                        default:
                            // An unknown view type throws while createReleaseLock is held. The
                            // lock is still released when the exception leaves the synchronized
                            // block.
                            throw new RuntimeException("View type " + viewModelBase.getViewType() + " not implemented.");
                    }
                }
                if (!hasTextureOrSurfaceView && !hasSpatialVideoEntity) {
                    TMLogger.error(SUB_COMPONENT, "No EvnonoSpatialView or EvnonoView found. Cannot start playback without any of them.");
                    return new PlayerErrorEvent(
                            "No EvnonoSpatialView or EvnonoView found. Cannot start playback without any of them.",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                }
                if (hasTextureOrSurfaceView && hasSpatialVideoEntity) {
                    TMLogger.error(SUB_COMPONENT, "Found both EvnonoSpatialView as well as EvnonoViews. This is not supported. Please only use one or the other in your app!");
                    return new PlayerErrorEvent(
                            "Found both EvnonoSpatialView as well as EvnonoViews. This is not supported. Please only use one or the other in your app!",
                            EvnonoErrorCode.SDK_GENERIC_FATAL_ERROR.value);
                }
            }
            // The selected configuration matches the expectations
            TMLogger.debug(SUB_COMPONENT, "\nForced RenderAPIConfig:   %s.\nSelected RenderAPIConfig: %s", new Object[]{config.toString(), this.renderAPIConfig.toString()});
            // This is published only after every check has passed, so the statistics never see a
            // rejected config.
            PlaybackStatistics.getInstance().setRenderAPIConfig(renderAPIConfig);
            return null;
        }
    }


    @Override
    public void sendMessageToAllWebViews(WebViewMessageType type, String payload) {
        this._sendMessageToAllWebViews(type, payload, null);
    }

    @Override
    public void sendMessageToWebViews(Feed
                                                  feed, WebViewMessageType type,
                                      String payload) {
        // The read lock lets several senders iterate at the same time, while list changes are
        // presumably taken under the write lock. The size is read once, so entries appended during
        // the loop are not visited.
        uiLock.readLock()
                .lock();
        try {
            ArrayList<WeakReference<EvnonoUserInterface>> registeredUserInterfaces = this.registeredUserInterfaces;
            int size = registeredUserInterfaces.size();
            for (int i = 0; i < size; i++) {
                // Index based iteration, avoids ConcurrentModificationException
                EvnonoUserInterface tui = registeredUserInterfaces.get(i).get();
                // Interfaces are held weakly. Collected ones, or ones without a view or a current
                // feed, are skipped and not removed here.
                if (tui == null) {
                    continue;
                }
                EvnonoView view = tui.getEvnonoView();
                if (view == null) {
                    continue;
                }
                Feed correctFeed = view.viewModel.getCurrentFeed();
                if (correctFeed == null) {
                    continue;
                }
                // Feeds are matched by content feed ID, not by object identity. A null feed
                // argument throws here on the first interface that has a current feed.
                boolean sameContentFeedID = correctFeed.getCoreFeed().getContentFeedID() == feed.getCoreFeed().getContentFeedID();
                if (sameContentFeedID) {
                    tui.onMessage(type, payload);
                }
            }
        } finally {
            uiLock.readLock()
                    .unlock();
        }
    }

    @Override
    public void sendMessageToWebview(int displayObjectID, WebViewMessageType type, String payload) {
        uiLock.readLock()
                .lock();
        try {
            ArrayList<WeakReference<EvnonoUserInterface>> registeredUserInterfaces = this.registeredUserInterfaces;
            int size = registeredUserInterfaces.size();
            for (int i = 0; i < size; i++) {
                // Index based iteration, avoids ConcurrentModificationException
                EvnonoUserInterface tui = registeredUserInterfaces.get(i).get();
                if (tui == null) {
                    continue;
                }
                EvnonoView view = tui.getEvnonoView();
                if (view == null) {
                    continue;
                }
                // Every interface whose view model owns this display object ID gets the message,
                // so more than one interface can receive it.
                if (view.viewModel.hasDisplayObjectID(displayObjectID)) {
                    tui.onMessage(type, payload);
                }
            }
        } finally {
            uiLock.readLock()
                    .unlock();
        }
    }

    @Override
    public void setQuasaRioWrapper(QuasaRioWrapper quasaRioWrapper) {
        // Before a bridge exists the wrapper is silently dropped. It is not stored for later use.
        if (this.clearVRNativeRendererPluginBridge != null) {
            this.clearVRNativeRendererPluginBridge.setQuasaRioWrapper(quasaRioWrapper);
        }
    }

}
