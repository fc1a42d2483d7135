/*
 * Holds one immutable Core.SyncSettings message that controls how feeds stay in sync. It is built
 * either from an existing message or from six explicit values. getCoreSyncSettings hands that
 * message out, and toString formats every field of it.
 */
package com.evnono.clearvrparameters;

import com.evnono.clearvrcorewrapper.Core;
import com.evnono.clearvrenums.SyncMode;

/**
 * SyncConfig gives you control over the synchronization behavior between feeds.
 */
public class SyncConfig {

    private final Core.SyncSettings coreSyncSettings;

    /**
     * Instantiate using default params
     */
    public SyncConfig() {
        // Defaults are zero client latency and zero max target lag, a playback rate range of 0.8
        // to 1.2, a max rate change of 0.1, and initial seek left enabled; note that the max rate
        // comes before the min rate in the argument order.
        this(0, 0, 1.2f, 0.8f, 0.1f, false);
    }

    /**
     * The message is kept as given, so its sync mode stays whatever it already carries.
     */
    public SyncConfig(Core.SyncSettings coreSyncSettings) {
        this.coreSyncSettings = coreSyncSettings;
    }

    public SyncConfig(int clientLatency, int maxTargetLag, float maxPlaybackRate, float minPlaybackRate, float maxPlaybackRateChange, boolean disableInitialSeek) {
        Core.SyncSettings.Builder syncSettings = Core.SyncSettings.newBuilder();
        syncSettings.setClientLatency(clientLatency);
        syncSettings.setMaxPlaybackRate(maxPlaybackRate);
        syncSettings.setMaxPlaybackRateChange(maxPlaybackRateChange);
        syncSettings.setMaxTargetLag(maxTargetLag);
        syncSettings.setMinPlaybackRate(minPlaybackRate);
        syncSettings.setDisableInitialSeek(disableInitialSeek);
        // Sync mode is not a parameter, so every settings object built through this constructor
        // uses playback-rate mode.
        syncSettings.setSyncMode(SyncMode.PlaybackRate.toCoreProtobuf());
        this.coreSyncSettings = syncSettings.build();
    }

    public Core.SyncSettings getCoreSyncSettings() {
        return this.coreSyncSettings;
    }

    @Override
    public String toString() {
        // Prints the rate range as [min, max], the reverse of the constructor's argument order.
        return String.format("Client latency: %d, max target lag: %d, playback rate range: [%f, %f]. Max playback rate change: %f. SyncMode: %s. Disable initial seek: %s",
                coreSyncSettings.getClientLatency(),
                coreSyncSettings.getMaxTargetLag(),
                coreSyncSettings.getMinPlaybackRate(),
                coreSyncSettings.getMaxPlaybackRate(),
                coreSyncSettings.getMaxPlaybackRateChange(),
                coreSyncSettings.getSyncMode(),
                coreSyncSettings.getDisableInitialSeek());
    }
}
