/*
 * Package-private contract for a media player: state queries (finished, initialized, paused,
 * pausing or paused, playing, busy), updates to analytics and telemetry custom data, a user-agent
 * override, string key/value parameter access, a device app ID and a check on performance metrics.
 */
package com.evnono.clearvrplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnono.clearvrparameters.BitmovinAnalyticsCustomData;
import com.evnono.clearvrparameters.NPAWTelemetryCustomData;
import com.evnono.clearvrparameters.NewRelicTelemetryCustomData;

interface MediaPlayerInterface {
    boolean isFinished();

    boolean isInitialized();

    boolean isPaused();

    boolean isPausingOrPaused();

    boolean isPlaying();

    /**
     * Each of the three custom-data updates takes non-null custom data, plus an optional new
     * content item and an optional request handler.
     */
    void updateBitmovinAnalyticsCustomData(@Nullable final ContentItem newContentItem, @NonNull final BitmovinAnalyticsCustomData customData, @Nullable PlayerRequestHandler playerRequestHandler);

    void updateNPAWTelemetryCustomData(@Nullable final ContentItem newContentItem, @NonNull final NPAWTelemetryCustomData customData, @Nullable PlayerRequestHandler playerRequestHandler);

    void updateNewRelicTelemetryCustomData(@Nullable final ContentItem newContentItem, @NonNull final NewRelicTelemetryCustomData customData, @Nullable PlayerRequestHandler playerRequestHandler);

    void updateOverrideUserAgent(@Nullable final String userAgent);

    /**
     * May return null for a key, while the setter below reports its outcome as a boolean.
     */
    @Nullable
    String getQuasaRioParameter(@NonNull final String key);

    boolean setQuasaRioParameter(@NonNull final String key, @NonNull final String value);

    @NonNull
    String getDeviceAppId();

    boolean isBusy();

    boolean canPerformanceMetricsBeQueried();
}
