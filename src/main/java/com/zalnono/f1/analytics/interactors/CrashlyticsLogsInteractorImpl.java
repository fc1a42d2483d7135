/*
 * Every setter funnels into set, which updates the local map and then pushes the key to
 * FirebaseCrashlytics. The getters answer from that map and never read back from Crashlytics.
 * clearContentSpecificPlaybackKeys is just set(key, null) over CONTENT_KEYS. The map starts empty,
 * so every getter returns null until its setter runs.
 */
package com.zalnono.f1.analytics.interactors;

import androidx.annotation.Nullable;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last value of each key and writes it to Crashlytics at once; a cleared key is written
 * as an empty string, since Crashlytics keeps a key once it was set.
 */
public class CrashlyticsLogsInteractorImpl implements CrashlyticsLogsInteractor {
    /**
     * These strings are the key names that crash reports show. They are package-private, so code
     * in the same package can refer to them.
     */
    static final String KEY_APP_LANGUAGE = "appLanguage";
    static final String KEY_DEVICE_PLATFORM = "devicePlatform";
    static final String KEY_SUB_TYPE = "subType";
    static final String KEY_SESSION_IDENTIFIER = "sessionIdentifier";
    static final String KEY_STREAM_TYPE = "streamType";
    static final String KEY_VIDEO_TYPE = "videoType";
    static final String KEY_CDN = "cdn";
    static final String KEY_MULTIVIEW = "multiview";
    static final String KEY_ACTIVE_GRID_TILES = "activeGridTiles";
    static final String KEY_ACTIVE_LAYOUT = "activeLayout";
    static final String KEY_CHANNEL_SWITCHER = "channelSwitcher";
    /**
     * A key missing from this array survives clearContentSpecificPlaybackKeys. KEY_APP_LANGUAGE
     * and KEY_DEVICE_PLATFORM are absent, which is what keeps them across a clear.
     */
    private static final String[] CONTENT_KEYS = {KEY_SUB_TYPE, KEY_SESSION_IDENTIFIER, KEY_STREAM_TYPE,
            KEY_VIDEO_TYPE, KEY_CDN, KEY_MULTIVIEW, KEY_ACTIVE_GRID_TILES, KEY_ACTIVE_LAYOUT, KEY_CHANNEL_SWITCHER};

    private final FirebaseCrashlytics crashlytics;
    /**
     * Holds only non-null values, so a key that was never set and a cleared key both read as null.
     */
    private final Map<String, String> values = new HashMap<>();

    public CrashlyticsLogsInteractorImpl(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    @Nullable
    private String get(String key) {
        return values.get(key);
    }

    /**
     * The map changes before setCustomKey is called, so if that call throws, the getter already
     * returns the new value.
     */
    private void set(String key, @Nullable String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        // For example, setCdn(null) removes "cdn" from the map and sends "cdn" = "". setCdn("")
        // keeps "" in the map, so its getter returns "" while the report looks the same as after a
        // clear.
        crashlytics.setCustomKey(key, value == null ? "" : value);
    }

    /**
     * Each getter and setter pair must name the same KEY constant, or a value that was set would
     * not read back.
     */
    @Nullable @Override public String getAppLanguage() { return get(KEY_APP_LANGUAGE); }
    @Override public void setAppLanguage(@Nullable String value) { set(KEY_APP_LANGUAGE, value); }
    @Nullable @Override public String getDevicePlatform() { return get(KEY_DEVICE_PLATFORM); }
    @Override public void setDevicePlatform(@Nullable String value) { set(KEY_DEVICE_PLATFORM, value); }
    @Nullable @Override public String getSubType() { return get(KEY_SUB_TYPE); }
    @Override public void setSubType(@Nullable String value) { set(KEY_SUB_TYPE, value); }
    @Nullable @Override public String getSessionIdentifier() { return get(KEY_SESSION_IDENTIFIER); }
    @Override public void setSessionIdentifier(@Nullable String value) { set(KEY_SESSION_IDENTIFIER, value); }
    @Nullable @Override public String getStreamType() { return get(KEY_STREAM_TYPE); }
    @Override public void setStreamType(@Nullable String value) { set(KEY_STREAM_TYPE, value); }
    @Nullable @Override public String getVideoType() { return get(KEY_VIDEO_TYPE); }
    @Override public void setVideoType(@Nullable String value) { set(KEY_VIDEO_TYPE, value); }
    @Nullable @Override public String getCdn() { return get(KEY_CDN); }
    @Override public void setCdn(@Nullable String value) { set(KEY_CDN, value); }
    @Nullable @Override public String getMultiview() { return get(KEY_MULTIVIEW); }
    @Override public void setMultiview(@Nullable String value) { set(KEY_MULTIVIEW, value); }
    @Nullable @Override public String getActiveGridTiles() { return get(KEY_ACTIVE_GRID_TILES); }
    @Override public void setActiveGridTiles(@Nullable String value) { set(KEY_ACTIVE_GRID_TILES, value); }
    @Nullable @Override public String getActiveLayout() { return get(KEY_ACTIVE_LAYOUT); }
    @Override public void setActiveLayout(@Nullable String value) { set(KEY_ACTIVE_LAYOUT, value); }
    @Nullable @Override public String getChannelSwitcher() { return get(KEY_CHANNEL_SWITCHER); }
    @Override public void setChannelSwitcher(@Nullable String value) { set(KEY_CHANNEL_SWITCHER, value); }

    @Override
    public void clearContentSpecificPlaybackKeys() {
        // Sends all nine keys as empty strings on every call, even keys that were never set.
        for (String key : CONTENT_KEYS) {
            set(key, null);
        }
    }
}
