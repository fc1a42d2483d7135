/*
 * Holds the settings for starting a playback session and converts them to and from the Core
 * initialize messages. One constructor takes a DesiredStateConfig, a feed layout and the modes
 * read from a PlayerConfig. The others rebuild an instance from a
 * PrepareContentParametersMediaflow or a LoadStateResponse. getAsCoreInitializeParams goes the
 * other way: it maps each enum back to its raw value and packs the license, app ID and timing into
 * the header and body. setLicense must be called before that conversion on instances built from a
 * PlayerConfig, since their license starts out null.
 */
package com.evnono.clearvrparameters;

import android.util.Base64;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.AutoPlayMode;
import com.evnono.clearvrenums.CastLocalPlaybackMode;
import com.evnono.clearvrenums.LiveResumePosition;
import com.evnono.clearvrenums.LiveResumeState;
import com.evnono.clearvrenums.LogComponent;
import com.evnono.clearvrenums.VODResumeState;
import com.evnono.clearvrhelpers.TMLoggerSubcomponent;

public class PlaybackConfig {
    /**
     * Built in a field initializer, so it exists before any constructor body runs. hashCode() is
     * not overridden here, so each instance gets its own tag.
     */
    private final TMLoggerSubcomponent LOG_SUBCOMPONENT = new TMLoggerSubcomponent(PlaybackConfig.class.getSimpleName(), hashCode(), LogComponent.SDK);

    private long distanceFromLiveEdge = 0;
    private AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters;
    private final DesiredStateConfig desiredStateConfig;
    private final Core.SetFeedLayoutParams feedConfig;
    private String appID = "";
    private boolean isCachePrewarmingDisabled = false;
    private final AutoPlayMode autoPlayMode;
    private final VODResumeState vodResumeState;
    private final LiveResumeState liveResumeState;
    private final LiveResumePosition liveResumePosition;
    private final CastLocalPlaybackMode singleViewCastLocalPlaybackMode;
    private final CastLocalPlaybackMode multiViewCastLocalPlaybackMode;
    private int timeout;
    private boolean showVideoSubtitles = false;
    private String license;
    /**
     * Returns the character count of the Base64 license text, or 0 while none is set. toString
     * prints this count rather than the license itself.
     */
    private int getLicenseSize() {
        if(this.license != null) {
            return this.license.length();
        }
        return 0;
    }

    /**
     * config is dereferenced at once, so it must not be null. desiredStateConfig may be null, and
     * getAsCoreInitializeParams checks for that. The license stays null and the app ID stays empty
     * until their setters are called.
     */
    public PlaybackConfig(final DesiredStateConfig desiredStateConfig, final Core.SetFeedLayoutParams feedConfig, final PlayerConfig config) {
        this.desiredStateConfig = desiredStateConfig;
        this.feedConfig = feedConfig;
        this.autoPlayMode = config.getAutoPlayMode();
        this.vodResumeState = config.getVodResumeState();
        this.liveResumeState = config.getLiveResumeState();
        this.liveResumePosition = config.getLiveResumePosition();
        this.singleViewCastLocalPlaybackMode = config.getSingleViewCastLocalPlaybackMode();
        this.multiViewCastLocalPlaybackMode = config.getMultiViewCastLocalPlaybackMode();

        // Passing null makes the setter install AudioTrackAndPlaybackParameters.getDefault(), so
        // the field is never null after construction.
        setAudioTrackAndPlaybackParameters(null);
        setTimeout(0);
    }

    public String getAppID() {
        return this.appID;
    }

    /**
     * Fills a fresh builder on every call, so the result reflects the fields at call time. It
     * throws a RuntimeException when no license is set. The builder steps before that check have
     * no effect outside this call.
     */
    public Core.InitializeParams getAsCoreInitializeParams(String deviceAppID) {
        final Core.PrepareContentParametersMediaflow.Builder mediaflowBuilder = Core.PrepareContentParametersMediaflow.newBuilder();
        final Core.InitializeParams.Builder initializeParamsBuilder = Core.InitializeParams.newBuilder();
        mediaflowBuilder.setAudioTrackAndPlaybackParametersMediaFlow(this.audioTrackAndPlaybackParameters.getCoreAudioTrackAndPlaybackParametersMediaFlow());
        // Start position and sync settings are each written only when present. The sync-enabled
        // flag is set to true only alongside sync settings; otherwise it keeps the builder
        // default.
        if(this.desiredStateConfig != null) {
            if(this.desiredStateConfig.getTimingConfig() != null) {
                initializeParamsBuilder.setStartPositionParams(this.desiredStateConfig.getTimingConfig().getAsCoreTimingParams());
            }
            if(this.desiredStateConfig.getSyncConfig() != null) {
                initializeParamsBuilder.setSyncSettings(this.desiredStateConfig.getSyncConfig().getCoreSyncSettings());
                initializeParamsBuilder.setSyncEnabled(true);
            }
        }
        // The timeout is in milliseconds, as passed to setTimeout, and is 0 unless changed.
        mediaflowBuilder.setStartQuasaRioTimeoutInMilliseconds(this.timeout);
        initializeParamsBuilder.setApproxDistanceFromLiveEdge(this.distanceFromLiveEdge);
        final Core.InitializeParamsHeader.Builder headerBuilder = Core.InitializeParamsHeader.newBuilder();
        headerBuilder.setDisableCachePrewarming(this.isCachePrewarmingDisabled);
        // Only null is rejected here. An empty license string passes this check and is forwarded
        // as is.
        if(this.license == null) {
            // Abort playback start
            throw new RuntimeException("[ClearVR] Unable to start playback, license file data is empty! Please report this issue to Evnono.");
        }
        headerBuilder.setLicenseBase64(this.license);
        // deviceAppID comes from the caller. The appID field of this object is not used in this
        // method.
        headerBuilder.setDeviceAppID(deviceAppID);
        initializeParamsBuilder.setInitializeParamsHeader(headerBuilder);

        initializeParamsBuilder.setFeedConfiguration(feedConfig);

        // Each enum is stored as its raw value. The two restoring constructors map these values
        // back with getFromValue or fromRawValue, so the modes survive a round trip.
        initializeParamsBuilder.setAutoPlayMode(this.autoPlayMode.getValue());
        initializeParamsBuilder.setVODResumeState(this.vodResumeState.getValue());
        initializeParamsBuilder.setLiveResumeState(this.liveResumeState.getValue());
        initializeParamsBuilder.setLiveResumePosition(this.liveResumePosition.getValue());
        initializeParamsBuilder.setSingleViewCastLocalPlaybackMode(this.singleViewCastLocalPlaybackMode.getValue());
        initializeParamsBuilder.setMultiViewCastLocalPlaybackMode(this.multiViewCastLocalPlaybackMode.getValue());

        mediaflowBuilder.setInitializeParams(initializeParamsBuilder);

        // Returns the initialize params read back from the mediaflow builder after the nested
        // builder was attached at the previous step.
        return mediaflowBuilder.getInitializeParams();
    }

    public AudioTrackAndPlaybackParameters getAudioTrackAndPlaybackParameters() {
        return this.audioTrackAndPlaybackParameters;
    }

    public DesiredStateConfig getDesiredStateConfig() {
        return this.desiredStateConfig;
    }

    public long getDistanceFromLiveEdge() {
        return this.distanceFromLiveEdge;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public boolean getShowVideoSubtitles() {
        return this.showVideoSubtitles;
    }

    public boolean isCachePrewarmingDisabled() {
        return this.isCachePrewarmingDisabled;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    /**
     * Null means "use defaults": it stores AudioTrackAndPlaybackParameters.getDefault() instead of
     * null, which keeps getAsCoreInitializeParams from dereferencing null.
     */
    public void setAudioTrackAndPlaybackParameters(AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters) {
        if(audioTrackAndPlaybackParameters == null) {
            this.audioTrackAndPlaybackParameters = AudioTrackAndPlaybackParameters.getDefault();
        } else {
            this.audioTrackAndPlaybackParameters = audioTrackAndPlaybackParameters;
        }
    }

    public void setCachePrewarmingDisabled(boolean cachePrewarmingDisabled) {
        isCachePrewarmingDisabled = cachePrewarmingDisabled;
    }

    /**
     * Set the approximate distance from the live edge in milliseconds.
     * @param distanceFromLiveEdge The distance from the live edge in milliseconds.
     */
    public void setDistanceFromLiveEdge(long distanceFromLiveEdge) {
        this.distanceFromLiveEdge = distanceFromLiveEdge;
    }

    /**
     * Expects Base64 text, which is copied unchanged into the header's LicenseBase64 field.
     * Setting null makes the next getAsCoreInitializeParams call throw.
     */
    public void setLicense(String license) {
        this.license = license;
    }

    /**
     * Stored as milliseconds and sent as the start timeout of the mediaflow. For example,
     * setTimeout(5000) sends 5000.
     */
    public void setTimeout(int timeoutInMilliseconds) {
        this.timeout = timeoutInMilliseconds;
    }

    @Override
    public String toString() {
        // The sync config is printed on its own line even though it also sits inside the
        // DesiredStateConfig. The ternary keeps this from throwing when the desired state is null.
        return String.format("License file length: %d\nDesiredStateConfig: %s\nAudioTrackAndPlaybackParameters: %s\nSyncConfig: %s\ntimeoutInMilliseconds: %d\nDisable Cache Prewarming: %s\napproximateDistanceFromLiveEdgeInMilliseconds: %d\nAuto Play Mode: %s\nVOD resume state: %s\nLive resume state: %s\nLive resume position: %s\nLayout Parameters: %s",
                getLicenseSize(),
                this.desiredStateConfig,
                getAudioTrackAndPlaybackParameters(),
                this.desiredStateConfig != null ? this.desiredStateConfig.getSyncConfig() : null,
                getTimeout(),
                isCachePrewarmingDisabled(),
                getDistanceFromLiveEdge(),
                this.autoPlayMode,
                this.vodResumeState,
                this.liveResumeState,
                this.liveResumePosition,
                this.feedConfig
        );
    }

    /**
     * Restores an instance from a mediaflow message. Start position and sync settings become
     * objects only when the message marks them present, and are null otherwise. App ID and
     * subtitle flag are not carried by the message, so they keep their field defaults of empty
     * string and false.
     */
    public PlaybackConfig(final Core.PrepareContentParametersMediaflow mediaflow) {
        StartConfig startConfig = mediaflow.getInitializeParams().hasStartPositionParams() ? new StartConfig(mediaflow.getInitializeParams().getStartPositionParams()) : null;
        SyncConfig syncConfig = mediaflow.getInitializeParams().hasSyncSettings() ? new SyncConfig(mediaflow.getInitializeParams().getSyncSettings()) : null;
        // The next line calls setSyncConfig on the result, so startFrom must return a non-null
        // object even when startConfig is null.
        this.desiredStateConfig = DesiredStateConfig.startFrom(startConfig);
        this.desiredStateConfig.setSyncConfig(syncConfig);
        // Without audio parameters in the message, the defaults are used, matching what the null
        // case of setAudioTrackAndPlaybackParameters does.
        if(mediaflow.hasAudioTrackAndPlaybackParametersMediaFlow()) {
            this.audioTrackAndPlaybackParameters = new AudioTrackAndPlaybackParameters(mediaflow.getAudioTrackAndPlaybackParametersMediaFlow());
        } else {
            this.audioTrackAndPlaybackParameters = AudioTrackAndPlaybackParameters.getDefault();
        }
        this.timeout = mediaflow.getStartQuasaRioTimeoutInMilliseconds();
        this.isCachePrewarmingDisabled = mediaflow.getInitializeParams().getInitializeParamsHeader().getDisableCachePrewarming();
        this.distanceFromLiveEdge = mediaflow.getInitializeParams().getApproxDistanceFromLiveEdge();
        this.feedConfig = mediaflow.getInitializeParams().getFeedConfiguration();
        this.autoPlayMode = AutoPlayMode.getFromValue(mediaflow.getInitializeParams().getAutoPlayMode());
        this.vodResumeState = VODResumeState.getFromValue(mediaflow.getInitializeParams().getVODResumeState());
        this.liveResumeState = LiveResumeState.getFromValue(mediaflow.getInitializeParams().getLiveResumeState());
        this.liveResumePosition = LiveResumePosition.getFromValue(mediaflow.getInitializeParams().getLiveResumePosition());
        this.singleViewCastLocalPlaybackMode = CastLocalPlaybackMode.fromRawValue(mediaflow.getInitializeParams().getSingleViewCastLocalPlaybackMode());
        this.multiViewCastLocalPlaybackMode = CastLocalPlaybackMode.fromRawValue(mediaflow.getInitializeParams().getMultiViewCastLocalPlaybackMode());
        // The text license is preferred when it is non-empty. Otherwise the binary license bytes
        // are encoded with Base64.DEFAULT. That flag wraps lines and ends the text with a newline,
        // so the result can differ from unwrapped Base64 of the same bytes.
        if(mediaflow.getInitializeParams().getInitializeParamsHeader().getLicenseBase64() != null && !mediaflow.getInitializeParams().getInitializeParamsHeader().getLicenseBase64().isEmpty()) {
            this.license = mediaflow.getInitializeParams().getInitializeParamsHeader().getLicenseBase64();
        } else {
            // Fall back to the binary license, encoded as Base64
            this.license = Base64.encodeToString(mediaflow.getInitializeParams().getInitializeParamsHeader().getLicense().toByteArray(), Base64.DEFAULT);
        }
    }

    /**
     * Restores an instance from a saved load state. It reads the same initialize params as the
     * mediaflow constructor, except that the load state carries no audio parameters or timeout.
     * The timeout therefore stays at 0.
     */
    public PlaybackConfig(final Core.LoadStateResponse loadState) {
        StartConfig startConfig = loadState.getInitializeParams().hasStartPositionParams() ? new StartConfig(loadState.getInitializeParams().getStartPositionParams()) : null;
        SyncConfig syncConfig = loadState.getInitializeParams().hasSyncSettings() ? new SyncConfig(loadState.getInitializeParams().getSyncSettings()) : null;
        this.desiredStateConfig = DesiredStateConfig.startFrom(startConfig);
        this.desiredStateConfig.setSyncConfig(syncConfig);
        this.audioTrackAndPlaybackParameters = AudioTrackAndPlaybackParameters.getDefault();    // not provided by loadState so reset to default
        this.isCachePrewarmingDisabled = loadState.getInitializeParams().getInitializeParamsHeader().getDisableCachePrewarming();
        this.distanceFromLiveEdge = loadState.getInitializeParams().getApproxDistanceFromLiveEdge();
        this.feedConfig = loadState.getInitializeParams().getFeedConfiguration();
        this.autoPlayMode = AutoPlayMode.getFromValue(loadState.getInitializeParams().getAutoPlayMode());
        this.vodResumeState = VODResumeState.getFromValue(loadState.getInitializeParams().getVODResumeState());
        this.liveResumeState = LiveResumeState.getFromValue(loadState.getInitializeParams().getLiveResumeState());
        this.liveResumePosition = LiveResumePosition.getFromValue(loadState.getInitializeParams().getLiveResumePosition());
        this.singleViewCastLocalPlaybackMode = CastLocalPlaybackMode.fromRawValue(loadState.getInitializeParams().getSingleViewCastLocalPlaybackMode());
        this.multiViewCastLocalPlaybackMode = CastLocalPlaybackMode.fromRawValue(loadState.getInitializeParams().getMultiViewCastLocalPlaybackMode());
        // Uses the same license rule as the mediaflow constructor: non-empty text wins, else the
        // binary bytes are encoded with Base64.DEFAULT.
        if(loadState.getInitializeParams().getInitializeParamsHeader().getLicenseBase64() != null && !loadState.getInitializeParams().getInitializeParamsHeader().getLicenseBase64().isEmpty()) {
            this.license = loadState.getInitializeParams().getInitializeParamsHeader().getLicenseBase64();
        } else {
            // Fall back to the binary license, encoded as Base64
            this.license = Base64.encodeToString(loadState.getInitializeParams().getInitializeParamsHeader().getLicense().toByteArray(), Base64.DEFAULT);
        }
    }
}
