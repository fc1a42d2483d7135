package com.evnono.clearvrplayer;

import androidx.annotation.NonNull;

import com.evnono.clearvrparameters.PlayerConfig;

/**
 * Start and stop are no-ops here; callers may call them without checks.
 */
final class PlatformFrameStatisticsMonitor {
    private PlatformFrameStatisticsMonitor() {
        // No instances
    }

    public static void start(@NonNull final PlayerConfig playerConfig) {
        // Nothing to do
    }

    public static void stop() {
        // Nothing to do
    }
}
