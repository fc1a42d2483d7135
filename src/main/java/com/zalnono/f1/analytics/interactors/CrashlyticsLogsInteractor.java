/*
 * Each of the eleven keys is a nullable String reached through a matching getter and setter.
 * Counts, flags and layout names must therefore be turned into text before they are set.
 */
package com.zalnono.f1.analytics.interactors;

import androidx.annotation.Nullable;

/**
 * Custom keys attached to crash reports: the app language and device platform for the whole run,
 * and the playback keys of the content that is playing. Written with getters and setters so that
 * callers may use both the property and the setter form; a null value clears the key.
 */
public interface CrashlyticsLogsInteractor {
    @Nullable String getAppLanguage();
    void setAppLanguage(@Nullable String value);
    @Nullable String getDevicePlatform();
    void setDevicePlatform(@Nullable String value);
    /**
     * From here to getChannelSwitcher are the nine content keys; only appLanguage and
     * devicePlatform, above, outlive a clear.
     */
    @Nullable String getSubType();
    void setSubType(@Nullable String value);
    @Nullable String getSessionIdentifier();
    void setSessionIdentifier(@Nullable String value);
    @Nullable String getStreamType();
    void setStreamType(@Nullable String value);
    @Nullable String getVideoType();
    void setVideoType(@Nullable String value);
    @Nullable String getCdn();
    void setCdn(@Nullable String value);
    @Nullable String getMultiview();
    void setMultiview(@Nullable String value);
    /**
     * A tile list or count goes in as text, like every other key.
     */
    @Nullable String getActiveGridTiles();
    void setActiveGridTiles(@Nullable String value);
    @Nullable String getActiveLayout();
    void setActiveLayout(@Nullable String value);
    @Nullable String getChannelSwitcher();
    void setChannelSwitcher(@Nullable String value);

    /**
     * Clears the keys of the content that played; the app language and device platform stay.
     */
    void clearContentSpecificPlaybackKeys();
}
