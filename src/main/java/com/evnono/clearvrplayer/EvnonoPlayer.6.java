package com.evnono.clearvrplayer;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.evnono.clearvrcorewrapper.QuasaRioWrapper;
import com.evnono.clearvrcorewrapper.QuasaRioWrapperExternalInterface;
import com.evnono.clearvrcorewrapper.ClearVRMessage;
import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrcorewrapper.PersistentDataStore;
import com.evnono.clearvrdecoder.drm.DRMSessionBridge;
import com.evnono.clearvrdecoder.util.CancelableCountDownLatch;
import com.evnono.clearvrdecoder.util.DeviceCapabilitiesInternal;
import com.evnono.clearvrdecoder.util.DeviceInfo;
import com.evnono.clearvrenums.ClearVRMessageCodes;
import com.evnono.clearvrenums.ClearVRMessageTypes;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.MediaflowState;
import com.evnono.clearvrenums.SDKType;
import com.evnono.clearvrenums.EvnonoErrorCode;
import com.evnono.clearvrhelpers.TMLogger;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;
import com.evnono.clearvrhelpers.TMMutex;
import com.evnono.clearvrparameters.CastConfig;
import com.evnono.clearvrparameters.DeviceParameters;
import com.evnono.clearvrparameters.InitializeParameters;
import com.evnono.clearvrparameters.NewRelicTelemetryConfig;
import com.evnono.clearvrparameters.PlaybackConfig;
import com.evnono.clearvrparameters.PlayerConfig;
import com.evnono.clearvrview.TMUIMessageListener;
import com.evnono.clearvrview.TMUserInterface.subtitles.SubtitleStylingPreferences;
import com.evnono.clearvrview.ViewModelManager;
import com.evnono.clearvrview.ViewModelManagerReleaseInterface;
import com.evnono.clearvrview.ViewModelManagerToPlayerInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Pairs a ClearVRCallableInterface body with the PlayerRequestHandler to report to; the handler
 * may be null, as in the stop path.
 */
public class EvnonoPlayer implements QuasaRioWrapperExternalInterface, ViewModelManagerToPlayerInterface, TMUIMessageListener, ControllerInterface, MediaPlayerInterface, PerformanceInterface, SyncInterface, DebugInterface {

    public abstract static class ClearVRCallabale implements ClearVRCallableInterface {
        private final PlayerRequestHandler playerRequestHandler;
        public ClearVRCallabale(PlayerRequestHandler playerRequestHandler) {
            this.playerRequestHandler = playerRequestHandler;
        }
    }

    public static void sendChromecastAvailabilityMessage() {
        ChromeCastSessionManager.shared.sendChromecastAvailabilityMessage();
    }

    private static SubtitleStylingPreferences subtitleStylingPreferences;
    public static final SDKType SDK_TYPE = SDKType.NATIVE;
    private final Object playerRequestHandlersForInitializeLock;
    private final ArrayList<PlayerRequestHandler> playerRequestHandlersForInitialize;
    private final Object playerStopRequestHandlersForStopLock;
    private final ArrayList<PlayerStopRequestHandler> playerStopRequestHandlersForStop;
    QuasaRioWrapper quasaRioWrapper;
    private final TMMutex stopLatchLock;
    final TMLoggerSubcomponent LOG_SUBCOMPONENT;
    final Object isEosReceivedLock;
    volatile MediaflowState state;
    private CancelableCountDownLatch stopLatch;
    private final Object listenerListLock;
    public PlayerConfig config;
    static final TMLoggerSubcomponent LOG_SUBCOMPONENT_STATIC = new TMLoggerSubcomponent("EvnonoPlayer", LogComponent.SDK);
    ArrayList<CastEventListener> castEventListeners;
    ArrayList<AdEventListener> adEventListeners;
    boolean isEosReceived;

    /**
     * Tells the core that a Chromecast session is about to start for the content in
     * castingMetadata. Returns null on success and a fatal PlayerErrorEvent only when the core
     * returns a non-zero error code.
     */
    private PlayerErrorEvent sendCastWillStartResponse(@NonNull CastConfig castConfig, @NonNull Core.CastingMetadata castingMetadata) {
        Core.CastWillStartResponse.Builder castWillStartResponseBuilder = Core.CastWillStartResponse.newBuilder()
                .setContentID(castingMetadata.getContentID())
                .setCastConfig(castConfig.getAsCoreConfig())
                .setCastSessionType(Core.CastSessionType.CHROMECAST);
        Core.CallCoreRequest.Builder callCoreBuilder = Core.CallCoreRequest.newBuilder()
                .setCallCoreRequestType(Core.CallCoreRequestType.CAST_WILL_START_RESPONSE)
                .setCastWillStartResponse(castWillStartResponseBuilder);
        // Only the first element of the returned pair is used. A null response counts as success
        // and yields null.
        Core.CallCoreResponse responseCoreWrapper = _callCoreSync(callCoreBuilder, config.getContext(), "sendCastWillStartResponse").first;
        if (responseCoreWrapper != null) {
            // Any non-zero code is mapped to a EvnonoErrorCode and wrapped as FATAL_ERROR,
            // with the core's message carried along.
            if (responseCoreWrapper.getErrorCode()!=0) {
                TMLogger.error(LOG_SUBCOMPONENT, "An error occurred when reporting the castWillStart response. Error %d: %s", responseCoreWrapper.getErrorCode(), responseCoreWrapper.getErrorMessage());
                return new PlayerErrorEvent(new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.getEvnonoErrorCode(responseCoreWrapper.getErrorCode()), responseCoreWrapper.getErrorMessage(), false));
            }
        }
        return null;
    }

    /**
     * Drains the initialize handlers and passes each the same playerEvent. A null event is passed
     * through to handleCompletion unchanged.
     */
    private void sendClearVRPlayerInitializeResponse(@Nullable PlayerEvent playerEvent) {
        if (playerEvent != null) {
            TMLogger.debug(LOG_SUBCOMPONENT, "Player initialization was interrupted with the following event: %s. Trigger player Stop().", playerEvent);
        }
        // The handlers are removed and completed inside the lock, so each one is completed at most
        // once. Handlers added during the drain are completed in the same pass.
        synchronized (playerRequestHandlersForInitializeLock) {
            while (!playerRequestHandlersForInitialize.isEmpty()) {
                PlayerRequestHandler playerRequestHandler = playerRequestHandlersForInitialize.remove(0);
                handleCompletion(playerEvent, playerRequestHandler);
            }
        }
    }

    /**
     * Does its work on a new thread, so the call returns at once. Every exit path reports through
     * playerRequestHandler: three failure paths use SDK_CANNOT_QUERY_DEVICE_CAPABILITIES, and the
     * last path goes through callCoreStatic.
     */
    public static void sendDeviceCapabilitiesToNewRelicAnalytics(@NonNull Activity activity, @NonNull NewRelicTelemetryConfig newRelicTelemetryConfig, @Nullable HashMap<String, String> optionalParameters, @NonNull PlayerRequestHandler playerRequestHandler) {
        new Thread(() -> {
            Core.CallCoreRequest.Builder callCoreBuilder = Core.CallCoreRequest.newBuilder()
                    .setCallCoreRequestType(Core.CallCoreRequestType.SIGNAL_DECODER_CAPABILITIES);
            DeviceParameters deviceParameters = new DeviceParameters(DeviceInfo.getDeviceType(), activity);
            DeviceCapabilitiesInternal deviceCapabilities;
            try {
                // The capability lookup can throw or return null. Both cases are reported as
                // failures before any core call is made.
                deviceCapabilities = PersistentDataStore.getDeviceCapabilities(activity);
            } catch (Exception exception) {
                TMLogger.error(LOG_SUBCOMPONENT_STATIC, "PersistentDataStore.getDeviceCapabilities() threw error: %s", exception);
                handleCompletionStatic(new PlayerFailureEvent("Unable to detect decoder capabilities.", EvnonoErrorCode.SDK_CANNOT_QUERY_DEVICE_CAPABILITIES.value), playerRequestHandler);
                return;
            }
            if (deviceCapabilities == null) {
                handleCompletionStatic(new PlayerFailureEvent("No decoder capabilities were detected.", EvnonoErrorCode.SDK_CANNOT_QUERY_DEVICE_CAPABILITIES.value), playerRequestHandler);
                return;
            }
            Core.SignalDecoderCapabilitiesParams.Builder signalDecoderCapabilitiesBuilder = Core.SignalDecoderCapabilitiesParams.newBuilder();
            // A null or empty map adds no custom data to the request.
            if (optionalParameters != null && optionalParameters.size() > 0) {
                signalDecoderCapabilitiesBuilder.putAllCustomData(optionalParameters);
            }
            try {
                // Verification runs after the capability lookup. A failure here still reports
                // SDK_CANNOT_QUERY_DEVICE_CAPABILITIES, so callers cannot tell which step failed.
                deviceParameters.verify();
            } catch (Exception exception) {
                TMLogger.error(LOG_SUBCOMPONENT_STATIC, "DeviceParameters.verify() threw error: %s", exception);
                handleCompletionStatic(new PlayerFailureEvent("Unable to verify device capabilities.", EvnonoErrorCode.SDK_CANNOT_QUERY_DEVICE_CAPABILITIES.value), playerRequestHandler);
                return;
            }

            // Works on a builder copy of the core device params, then sets the decoding
            // capabilities on that copy.
            Core.DeviceParams.Builder deviceParametersBuilder = deviceParameters.getAsCoreDeviceParams().toBuilder();
            deviceParametersBuilder.setDecodingCaps(deviceCapabilities.getAsCoreProtobuf(activity.getApplicationContext()));

            signalDecoderCapabilitiesBuilder
                    .setDeviceParams(deviceParametersBuilder)
                    .setTelemetryTarget(newRelicTelemetryConfig.getTelemetryTargetConfigNewRelic());
            callCoreBuilder.setSignalDecoderCapabilitiesRequest(signalDecoderCapabilitiesBuilder);

            callCoreStatic(callCoreBuilder, "sendDeviceCapabilitiesToNewRelicAnalytics", activity.getApplicationContext(), playerRequestHandler);
        }).start();
    }

    /**
     * Sends advanced settings to the core.
     * @param advancedSettings
     *  All of the advanced settings for the player.
     * @param context
     *  Android context.
     * @param completion
     *  Completion handler
     */
    public static void setAdvancedSettings(@NonNull List<AdvancedSettings> advancedSettings, @NonNull Context context, @NonNull PlayerRequestHandler completion) {
        // Null or empty input is rejected with error code 0 before any core request is built, so
        // the core never sees an empty SET_ADVANCED_SETTINGS.
        if (advancedSettings == null || advancedSettings.isEmpty()) {
            TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Advanced settings list is null/empty; skipping SET_ADVANCED_SETTINGS");
            completion.onFailure(new PlayerFailureEvent("Advanced settings list is null or empty", 0));
            return;
        }

        Core.CallCoreRequest.Builder callCore = Core.CallCoreRequest.newBuilder();
        callCore.setCallCoreRequestType(Core.CallCoreRequestType.SET_ADVANCED_SETTINGS);
        callCore.clearAdvancedSettings();

        // Each entry is converted with toCoreModel() in list order. All of them go into the
        // generateCredentials field of a single AdvancedSettings message.
        ArrayList generateCredentialsList = new ArrayList<>(advancedSettings.size());
        for (AdvancedSettings as : advancedSettings) {
            generateCredentialsList.add(as.toCoreModel());
        }
        Core.AdvancedSettings generateCredentials = Core.AdvancedSettings.newBuilder().addAllGenerateCredentials(generateCredentialsList).build();

        callCore.setAdvancedSettings(generateCredentials);
        // The raw core response is dropped on success. The caller only sees onSuccess, onFailure
        // or onInterrupted.
        EvnonoPlayer.callCoreStatic(callCore, "Set advanced credentials", context, new CallCoreRawResponseInterface() {
            @Override
            public void onFailure(PlayerFailureEvent event) {
                TMLogger.error(LOG_SUBCOMPONENT_STATIC, "Error setting advanced credentials");
                completion.onFailure(event);
            }

            @Override
            public void onSuccess(Core.CallCoreResponse response) {
                TMLogger.debug(LOG_SUBCOMPONENT_STATIC, "Success setting advanced credentials");
                completion.onSuccess();
            }

            @Override
            public void onInterrupted() {
                TMLogger.warning(LOG_SUBCOMPONENT_STATIC, "Setting advanced credentials interrupted");
                completion.onInterrupted();
            }
        });
    }

    public static void setLogConfig(@NonNull LogConfig logConfig, @NonNull Context context) {
        _enableLogging(logConfig, context);
    }

    public static void setSubtitleStylingPreferences(SubtitleStylingPreferences subtitleStylingPreferences) {
        EvnonoPlayer.subtitleStylingPreferences.setStylingPreferences(subtitleStylingPreferences);
    }

    /**
     * Sends SET_DEVICE_PROPERTIES built from config, the persistent file path, the device
     * capabilities and the DRM system UUIDs. The persistent path is set first because the
     * capability lookup and getFileFullPath both take the activity afterwards.
     */
    private void updateStaticCoreConfig(@NonNull PlayerConfig config, @NonNull PlayerRequestHandler completion) {
        InitializeParameters initializeParameters = new InitializeParameters(null, config, SDK_TYPE);

        PersistentDataStore.setPersistentPath(config.getActivity());
        DeviceCapabilitiesInternal deviceCapabilities;
        try {
            // If the capability lookup throws, the request is completed with
            // MF_DEVICE_NOT_SUPPORTED and the exception message, and no core call is made.
            deviceCapabilities = PersistentDataStore.getDeviceCapabilities(config.getActivity());
        } catch (Exception exception) {
            handleCompletion(new ClearVRMessage(ClearVRMessageTypes.FATAL_ERROR, EvnonoErrorCode.MF_DEVICE_NOT_SUPPORTED, exception.getMessage(), false), completion);
            return;
        }

        String persistentFullFilePath = PersistentDataStore.getFileFullPath(config.getActivity());
        // getSupportedDRMSystemsUUIDS returns a comma-separated string. Splitting it gives one
        // list entry per UUID; for example "a,b" becomes ["a", "b"].
        Core.CreateContextParams createContextParams = initializeParameters.getAsCoreCreateContextParams(persistentFullFilePath, deviceCapabilities, Arrays.asList(DRMSessionBridge.getSupportedDRMSystemsUUIDS(config.getActivity()).split(",")), config.getActivity().getApplicationContext());
        Core.CallCoreRequest.Builder callCoreBuilder = Core.CallCoreRequest.newBuilder()
                .setCallCoreRequestType(Core.CallCoreRequestType.SET_DEVICE_PROPERTIES)
                .setCreateContextRequest(createContextParams);
        _callCoreStatic(callCoreBuilder, "update static core config", this, config.getContext(), completion);
    }

    @Deprecated
    public static void uploadLogs(final @NonNull String userName,
                                  final @NonNull String deviceName,
                                  final @NonNull UploadLogRequestHandler uploadLogRequestHandler) {
        _uploadLogs(userName, deviceName, null, uploadLogRequestHandler);
    }

    public void _applyStateFromStart(@NonNull PlaybackConfig playbackConfig, @NonNull PlayerRequestHandler playerRequestHandler) {
        // -1 means no initial gain was configured. Any other value replaces the playback config's
        // audio parameters with a clone that carries that gain.
        if (config.getInitialAudioGain() != -1) {
            playbackConfig.setAudioTrackAndPlaybackParameters(playbackConfig.getAudioTrackAndPlaybackParameters().clone(config.getInitialAudioGain()));
        }

        // License, app ID and timeout are always taken from the player config, overwriting
        // whatever the playback config held.
        playbackConfig.setLicense(config.getLicense());
        playbackConfig.setAppID(config.getDeviceAppId());
        playbackConfig.setTimeout(config.getTimeout());
        // The subtitle flag and the view model update run inside the isEosReceived lock, so they
        // are ordered with respect to stop.
        handleSynchronizedWithIsEosReceivedLock(new ClearVRCallabale(playerRequestHandler) {
            public boolean execute() {
                config.setShowVideoSubtitles(playbackConfig.getShowVideoSubtitles());
                ViewModelManager.instance.setPlaybackConfig(playbackConfig, playerRequestHandler);
                return true;
            }
        });
    }

    /**
     * Only the first call after playback starts does the real stop. Later calls either wait on the
     * handler list or complete immediately, depending on whether a stop is still in flight.
     */
    public void _stopAsync(boolean forceLastMinuteCleanUpAfterPanic, @Nullable PlayerStopRequestHandler playerStopRequestHandler, final Object[] argOptionalObjects) {
        TMLogger.debug(LOG_SUBCOMPONENT, "EvnonoPlayer stopAsync called forceLastMinuteCleanUpAfterPanic: %s. Current state: '%s'. isEosReceived: '%s'", forceLastMinuteCleanUpAfterPanic, state, isEosReceived);

        // When isEosReceived is already true, a stop has been started. A non-empty handler list
        // means that stop has not finished, so the handler is queued to be completed with it.
        synchronized (isEosReceivedLock) {
            if (isEosReceived) {
                synchronized (playerStopRequestHandlersForStopLock) {
                    if (!playerStopRequestHandlersForStop.isEmpty()) {
                        if (playerStopRequestHandler != null) {
                            playerStopRequestHandlersForStop.add(playerStopRequestHandler);
                        } else {
                            TMLogger.warning(LOG_SUBCOMPONENT, "No PlayerStopRequestHandler was provided in stopAsync(). Trace: %s", _getCallTrace());
                        }
                        return;
                    }
                    // The list is empty, so the earlier stop has already completed or was started
                    // without a handler. The caller is completed immediately.
                    if (playerStopRequestHandler != null) {
                        playerStopRequestHandler.onComplete();
                    } else {
                        TMLogger.warning(LOG_SUBCOMPONENT, "No PlayerStopRequestHandler was provided in stopAsync(). Trace: %s", _getCallTrace());
                    }
                    return;
                }
            }
        }
        handleSynchronizedWithIsEosReceivedLock(new ClearVRCallabale(null) {
            public boolean execute() {
                stopLatchLock.lock();
                // A fresh latch with count 1 is created for each stop. It is counted down either
                // once the core wrapper has stopped or on the manual path when no wrapper exists.
                stopLatch = new CancelableCountDownLatch(1);
                stopLatchLock.unlock();
                TMLogger.debug(LOG_SUBCOMPONENT, "Now executing StopAsync. Created stoplatch %d", stopLatch.hashCode());
                // This is set before the release is started, so concurrent stopAsync calls take
                // the early-return branch instead of stopping twice.
                isEosReceived = true;
                if (playerStopRequestHandler != null) {
                    synchronized (playerStopRequestHandlersForStopLock) {
                        playerStopRequestHandlersForStop.add(playerStopRequestHandler);
                    }
                }
                // The state moves to STOPPING before the view model release begins.
                setState(MediaflowState.STOPPING);
                ViewModelManager.instance.release(EvnonoPlayer.this, new ViewModelManagerReleaseInterface() {
                    @Override
                    public void onError(PlayerErrorEvent playerErrorEvent) {
                        complete(playerErrorEvent);
                    }

                    @Override
                    public void onSuccess() {
                        complete(null);
                    }

                    private void complete(@Nullable PlayerErrorEvent playerErrorEvent) {
                        TMLogger.debug(LOG_SUBCOMPONENT, "View model manager was released. forceLastMinuteCleanUpAfterPanic: %s, quasaRioWrapper != null: %s. ", forceLastMinuteCleanUpAfterPanic, quasaRioWrapper != null);
                        if (playerErrorEvent != null) {
                            // A release failure is signalled and logged only. Stopping continues
                            // either way.
                            QuasaRioWrapper.signalSDKEventStatic(2, "tm_android_view_model_release_failed", playerErrorEvent.getCode(), playerErrorEvent.getMessage(), LOG_SUBCOMPONENT.getComponent());
                            TMLogger.error(LOG_SUBCOMPONENT, "An error was reported while releasing the ViewModelManager: %s", playerErrorEvent);
                        }
                        // After a panic, every queued stop handler is completed at once and the
                        // method returns. In that case the core wrapper is not stopped, the latch
                        // is not counted down and no stopped state is set here.
                        if (forceLastMinuteCleanUpAfterPanic) {
                            synchronized (playerStopRequestHandlersForStopLock) {
                                // The handlers are removed one at a time under the lock, in the
                                // order they were queued.
                                while (!playerStopRequestHandlersForStop.isEmpty()) {
                                    PlayerStopRequestHandler lPlayerStopRequestHandler = playerStopRequestHandlersForStop.remove(0);
                                    lPlayerStopRequestHandler.onComplete();
                                }
                                return;
                            }
                        }
                        // With a wrapper present, the latch is counted down only from the
                        // wrapper's stop completion.
                        if (quasaRioWrapper != null) {
                            _stopQuasaRioWrapper(new PlayerStopRequestHandler() {
                                        @Override
                                        public void onComplete() {
                                            // The latch is read under stopLatchLock because it is
                                            // replaced on every stop.
                                            stopLatchLock.lock();
                                            if (stopLatch != null) {
                                                TMLogger.debug(LOG_SUBCOMPONENT, "Signalling stoplatch %d", stopLatch.hashCode());
                                                stopLatch.countDown();
                                            }
                                            stopLatchLock.unlock();
                                        }
                                    }, argOptionalObjects
                            );
                        } else {
                            if (config.getLifecycleInterface() != null) {
                                // Playback was interrupted before quasaRioWrapper was instantiated, explicitly trigger clearvr-core stop if app requested lifecycle management
                                TMLogger.debug(LOG_SUBCOMPONENT, "No QuasaRioWrapper was created yet while stopping the EvnonoPlayer. Stopping QuasaRio now.");
                                try {
                                    // A failure to stop the core is logged and swallowed, so the
                                    // latch and state below are still updated.
                                    QuasaRioWrapper.stop();
                                    TMLogger.debug(LOG_SUBCOMPONENT, "QuasaRio stopped successfully.");
                                } catch (Exception exception) {
                                    TMLogger.error(LOG_SUBCOMPONENT, "An error was thrown while stopping QuasaRio: %s", exception);
                                }
                            }
                            // Manually handle 'StateChangedStopped' since there was no QuasaRioWrapper
                            TMLogger.debug(LOG_SUBCOMPONENT, "Manually triggering StateChangedStopped since there was no QuasaRioWrapper.");
                            stopLatchLock.lock();
                            if (stopLatch != null) {
                                TMLogger.debug(LOG_SUBCOMPONENT, "Signalling stoplatch %d", stopLatch.hashCode());
                                stopLatch.countDown();
                            }
                            stopLatchLock.unlock();
                            // With no wrapper, nothing else would report the stopped state, so it
                            // is set here right after the latch is released.
                            setState(ClearVRMessageCodes.QuasaRioStateStopped);
                        }
                    }
                });
                return true;
            }
        });
    }

    public void addAdEventListener(@NonNull AdEventListener listener) {
        // Despite @NonNull, a null listener is ignored with a warning rather than thrown on.
        if (listener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to add a null AdEventListener");
            return;
        }
        synchronized (listenerListLock) {
            // Duplicates are detected by identity (==), not equals(), so the same listener
            // instance is stored only once. Cast and ad listeners share one lock.
            for (AdEventListener l : adEventListeners) {
                if (l == listener) {
                    return;
                }
            }
            adEventListeners.add(listener);
        }
    }

    public void addCastEventListener(@NonNull CastEventListener listener) {
        if (listener == null) {
            TMLogger.warning(LOG_SUBCOMPONENT, "Tried to add a null cast event listener");
            return;
        }
        synchronized (listenerListLock) {
            // Same identity-based de-duplication as for the ad listeners.
            for (CastEventListener l : castEventListeners) {
                if (l == listener) {
                    return;
                }
            }
            castEventListeners.add(listener);
        }
    }

    @Override
    public void addContent(@NonNull String uri, @NonNull AddContentCompletionHandler completion) {
        // This is a convenience overload that wraps the URI in a default ContentItemConfig.
        ContentItemConfig contentItemConfig = new ContentItemConfig(uri);
        addContent(contentItemConfig, completion);
    }

} // EvnonoPlayer
