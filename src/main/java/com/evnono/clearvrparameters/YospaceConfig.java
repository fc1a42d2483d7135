package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.YospacePlaybackMode;

/**
 * YospaceConfig defines the configuration for the Yospace Videoplayback workflow.
 */
public class YospaceConfig {
    /**
     * Not final; can be changed after construction with setPlaybackMode.
     */
    private YospacePlaybackMode playbackMode;

    /**
     * YospaceConfig constructor specifying the Yospace playback mode.
     *
     * <p> See {@link YospacePlaybackMode} for the playback modes description.
     *
     * @param playbackMode {@link YospacePlaybackMode}
     */
    public YospaceConfig(YospacePlaybackMode playbackMode) {
        this.playbackMode = playbackMode;
    }

    /**
     * @return The YospaceConfig converted to the Core-equivalent
     */
    public Core.YospaceConfig getAsCoreConfig() {
        Core.YospaceConfig.Builder coreConfigBuilder = Core.YospaceConfig.newBuilder();
        // A null playback mode throws NullPointerException here, not at construction or in the
        // setter.
        coreConfigBuilder.setMode(playbackMode.getAsCoreMode());
        return coreConfigBuilder.build();
    }

    /**
     * @return The set {@link YospacePlaybackMode}.
     */
    public YospacePlaybackMode getPlaybackMode() {
        return playbackMode;
    }

    /**
     * Set the playback mode for the YospaceConfig.
     *
     * <p> See {@link YospacePlaybackMode} for the playback modes description.
     *
     * @param playbackMode {@link YospacePlaybackMode}
     */
    public void setPlaybackMode(YospacePlaybackMode playbackMode) {
        this.playbackMode = playbackMode;
    }

    /**
     * Instantiates an YospaceConfig based on the Core-equivalent.
     *
     * @param coreMessage the Core YospaceConfig to convert
     */
    public YospaceConfig(Core.YospaceConfig coreMessage) {
        // The mode is converted when this object is built; later changes to the Core message are
        // not reflected.
        this.playbackMode = YospacePlaybackMode.fromCoreMode(coreMessage.getMode());
    }
}
