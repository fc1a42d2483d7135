package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.TransitionType;
import com.evnono.clearvrplayer.ContentItemConfig;

/**
 * All parameters related to SwitchContent API call
 */
public class SwitchContentParameters {
    private ContentItemConfig contentItem;
    private TimingConfig timingConfig;
    private TransitionType transitionType = TransitionType.Fast;
    private AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters = AudioTrackAndPlaybackParameters.getDefault();
    private SyncConfig syncConfig = null;
    private long approximateDistanceFromLiveEdge;
    private final Core.SetFeedLayoutParams feedConfig;

    public SwitchContentParameters(Core.SwitchContentParamsMediaFlow mediaflowSwitchContentParams) {
        // Copies the protobuf into the fields that getAsCoreSwitchContentParams() writes back.
        this.contentItem = new ContentItemConfig(mediaflowSwitchContentParams.getSwitchContentParams().getContentItem());
        // Without start position params, timingConfig stays null and none are written back.
        if (mediaflowSwitchContentParams.getSwitchContentParams().hasStartPositionParams())
            this.timingConfig = new TimingConfig(mediaflowSwitchContentParams.getSwitchContentParams().getStartPositionParams());
        else
            this.timingConfig = null;

        // The audio and playback parameters have no field in the Core SwitchContentParams, so they
        // are kept here only.
        if (mediaflowSwitchContentParams.hasAudioTrackAndPlaybackParametersMediaFlow())
            this.audioTrackAndPlaybackParameters = new AudioTrackAndPlaybackParameters(mediaflowSwitchContentParams.getAudioTrackAndPlaybackParametersMediaFlow());
        else
            this.audioTrackAndPlaybackParameters = AudioTrackAndPlaybackParameters.getDefault();

        // The feed configuration is final and can only be set in this constructor.
        this.feedConfig = mediaflowSwitchContentParams.getSwitchContentParams().getFeedConfiguration();
        this.transitionType = TransitionType.fromCoreProtobuf(mediaflowSwitchContentParams.getSwitchContentParams().getTransition());
        this.approximateDistanceFromLiveEdge = mediaflowSwitchContentParams.getSwitchContentParams().getApproxDistanceFromLiveEdge();

        // Without sync settings, syncConfig stays null, which later marks sync as disabled.
        if (mediaflowSwitchContentParams.getSwitchContentParams().hasSyncSettings())
            this.syncConfig = new SyncConfig(mediaflowSwitchContentParams.getSwitchContentParams().getSyncSettings());
    }

    /**
     * Get the SwitchContentParams as a Core Protobuf object
     */
    public Core.SwitchContentParams getAsCoreSwitchContentParams() {
        Core.SwitchContentParams.Builder builder = Core.SwitchContentParams.newBuilder();
        // contentItem must not be null here, because setContentItem() accepts null.
        builder.setContentItem(this.contentItem.asPopulateContentRequest());
        if (this.timingConfig != null)
            builder.setStartPositionParams(this.timingConfig.getAsCoreTimingParams());
        // transitionType must not be null, because setTransitionType() accepts null.
        builder.setTransition(this.transitionType.toCoreProtobuf());
        builder.setApproxDistanceFromLiveEdge(this.approximateDistanceFromLiveEdge);
        if (this.syncConfig != null)
            builder.setSyncSettings(this.syncConfig.getCoreSyncSettings());
        // Sync is enabled exactly when a SyncConfig is present, so setSyncSettings(null) turns it
        // off.
        builder.setSyncEnabled(this.syncConfig != null);
        // feedConfig is always set, even when the source had no feed configuration.
        builder.setFeedConfiguration(feedConfig);

        return builder.build();
    }

    @Override
    public String toString() {
        return String.format("ContentItem: %s, timingConfig: %s, transitionType: %s, ATAPP: %s, syncConfig: %s, " +
                        "approximateDistanceFromLiveEdgeInMilliseconds: %d. Layout parameters: %s",
                this.contentItem, this.timingConfig, this.transitionType, this.audioTrackAndPlaybackParameters,
                this.syncConfig, this.approximateDistanceFromLiveEdge, this.feedConfig
        );
    }

    /**
     * Get the configuration for the new media URL
     *
     * @return {@link ContentItemConfig}
     */
    public ContentItemConfig getContentItem() {
        return contentItem;
    }

    /**
     * Set the configuration for the new media URL
     */
    public void setContentItem(ContentItemConfig contentItem) {
        this.contentItem = contentItem;
    }

    /**
     * Get the timing parameters for SwitchContent
     *
     * @return {@link TimingConfig}
     */
    public TimingConfig getTimingParameters() {
        return timingConfig;
    }

    /**
     * Set the timing parameters for SwitchContent
     *
     * @param timingParameters {@link TimingConfig}
     */
    public void setTimingParameters(TimingConfig timingParameters) {
        this.timingConfig = timingParameters;
    }

    /**
     * Get TransitionType for the switch between old and new content
     *
     * @return {@link TransitionType}
     */
    public TransitionType getTransitionType() {
        return transitionType;
    }

    /**
     * Set the TransitionType for the switch between old and new content
     */
    public void setTransitionType(TransitionType transitionType) {
        this.transitionType = transitionType;
    }

    /**
     * Get the new selected audio track ID and the new playback speed.
     *
     * @return {@link AudioTrackAndPlaybackParameters}
     */
    public AudioTrackAndPlaybackParameters getAudioTrackAndPlaybackParameters() {
        return audioTrackAndPlaybackParameters;
    }

    /**
     * Set the new audio track ID and the new playback speed
     *
     * @param audioTrackAndPlaybackParameters If null is provided, the value will be reset to  {@code AudioTrackAndPlaybackParameters.getDefault();}
     */
    public void setAudioTrackAndPlaybackParameters(AudioTrackAndPlaybackParameters audioTrackAndPlaybackParameters) {
        // Null is replaced with the default, so this field is never null after the constructor.
        if (audioTrackAndPlaybackParameters != null)
            this.audioTrackAndPlaybackParameters = audioTrackAndPlaybackParameters;
        else
            this.audioTrackAndPlaybackParameters = AudioTrackAndPlaybackParameters.getDefault();
    }

    /**
     * Get Sync Settings
     *
     * @return {@link SyncConfig}
     */
    public SyncConfig getSyncSettings() {
        return syncConfig;
    }

    /**
     * Set Sync settings
     */
    public void setSyncSettings(SyncConfig syncSettings) {
        // Passing null disables sync in the Core params.
        this.syncConfig = syncSettings;
    }

    /**
     * Gets the approximate distance - expressed in milliseconds - between the availability start
     * time of the window to switch to, and the current live head.
     *
     * @return Approximate distance from live edge.
     */
    public long getApproximateDistanceFromLiveEdge() {
        return approximateDistanceFromLiveEdge;
    }

    /**
     * Sets the approximate distance - expressed in milliseconds - between the availability start
     * time of the window to switch to, and the current live head.
     */
    public void setApproximateDistanceFromLiveEdge(long approximateDistanceFromLiveEdge) {
        this.approximateDistanceFromLiveEdge = approximateDistanceFromLiveEdge;
    }
}
