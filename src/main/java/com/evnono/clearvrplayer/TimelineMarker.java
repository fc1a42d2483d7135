package com.evnono.clearvrplayer;

import android.graphics.Color;

import com.evnono.clearvrcorewrapper.Core;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Represents a single timeline marker — a point-in-time annotation on the
 * player's timeline.
 *
 * <p>Instances are immutable. To change a property, create a new instance via
 * {@link #TimelineMarker(long, String, TimelineMarkerType)} or
 * {@link #fromCoreTimingMarker(Core.TimingMarker)}.</p>
 *
 * <h3>ID Collisions</h3>
 * <p>Markers created with {@link #TimelineMarker(long, String, TimelineMarkerType)}
 * have a {@code markerId} of {@code 0}, which can collide with other such
 * markers. Their {@code eventId} is a synthetic {@code "markerId_timestamp"}
 * string to reduce this risk.</p>
 *
 * <h3>Coloring</h3>
 * <p>When {@link #markerColor} is {@code null} the marker effectively uses
 * the default color for its {@link #type}. Default colors {@link #defaultColor(TimelineMarkerType)} can be
 * customized at runtime using {@link #setDefaultColor(TimelineMarkerType, int)} and
 * reset using {@link #resetDefaultColor(TimelineMarkerType)} or {@link #resetDefaultColors()}.</p>
 *
 * @see #fromCoreTimingMarker(Core.TimingMarker) Converting from a player-originated marker
 * @see #toCoreTimingMarker() Converting to the protobuf representation
 */
public class TimelineMarker {
    /**
     * Shared by all markers and threads. Every access locks the map itself, so any new access path
     * must lock it too.
     */
    private final static Map<TimelineMarkerType, Integer> customDefaultColors = new HashMap<>();
    private final long markerId;
    private final long timestamp;
    private final String title;
    private final String subtitle;
    private final TimelineMarkerType type;
    private final Integer markerColor;
    private final String eventId;

    /**
     * @param markerId    Player-assigned marker ID. Use {@code 0} for markers
     *                    that have no player-assigned ID.
     * @param timestamp   Position on the timeline, in milliseconds.
     * @param title       Display title.
     * @param subtitle    Optional secondary label.
     * @param type        Category that determines the default color.
     * @param markerColor ARGB color override. When {@code null}, the effective
     *                    color is derived from {@link #type} via
     *                    {@link #getEffectiveColor()}.
     */
    public TimelineMarker(long markerId, long timestamp, String title, String subtitle, TimelineMarkerType type, Integer markerColor) {
        this.markerId = markerId;
        this.timestamp = timestamp;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.markerColor = markerColor;

        // The marker ID alone is not unique, so it is combined with the timestamp to form the event ID.
        this.eventId = markerId + "_" + timestamp;
    }

    /**
     * Creates a marker with default {@code markerId} (0), default subtitle
     * (null), and default color.
     *
     * @param timestamp Position on the timeline, in milliseconds.
     * @param title     Display title.
     * @param type      Marker category.
     */
    public TimelineMarker(long timestamp, String title, TimelineMarkerType type) {
        // Every marker made here has ID 0, so they differ only by timestamp and type when
        // compared.
        this(0, timestamp, title, null, type, null);
    }

    /**
     * Returns the default ARGB color for the given [TimelineMarkerType].
     * A color set via {@link #setDefaultColor(TimelineMarkerType, int)} takes
     * precedence over the built-in default.
     *
     * @param type Marker category.
     * @return     Packed ARGB integer (alpha = 0xFF).
     */
    public static int defaultColor(TimelineMarkerType type) {
        // Only the map lookup is done under the lock. The built-in switch below needs no lock.
        synchronized (customDefaultColors) {
            Integer customDefaultColor = customDefaultColors.get(type);
            if (customDefaultColor != null)
                return customDefaultColor;
        }

        // An unmapped type falls to the default branch, which returns the same grey as MARKER.
        switch (type) {
            case HIGHLIGHT:
                return Color.rgb(0x33, 0xC7, 0x59);
            case KEY_MOMENT:
                return Color.rgb(0xE6, 0xB3, 0x1A);
            case CHAPTER:
                return Color.rgb(0x4D, 0x80, 0xBF);
            case AD:
                return Color.rgb(0xB3, 0x73, 0x26);
            case MARKER:
                return Color.rgb(0xD9, 0xD9, 0xD9);
            case CUSTOM:
                return Color.rgb(0x8C, 0x66, 0xB3);
            default:
                return Color.rgb(0xD9, 0xD9, 0xD9);
        }
    }

    /**
     * Deserializes a player-originated {@link Core.TimingMarker} into a
     * {@code TimelineMarker}. The colour and subtitle are not carried over
     * from the protobuf, so {@code markerColor} is {@code null} (effective
     * color derived from type) and {@code subtitle} is {@code null}.
     *
     * @param timingMarker Protobuf marker received from the player.
     * @return New {@code TimelineMarker} with IDs and position preserved.
     */
    public static TimelineMarker fromCoreTimingMarker(Core.TimingMarker timingMarker) {
        // Any category outside 0 to 4 comes in as CUSTOM. The cast to int drops the high bits of a
        // wider value, so such a value can land on a known category.
        return new TimelineMarker(timingMarker.getId(), timingMarker.getTimestamp(), timingMarker.getTitle(), null, TimelineMarkerType.fromRawValue((int) timingMarker.getCategory()), null);
    }

    /**
     * Clears a previously set color override for the given type, restoring
     * the built-in default for that category.
     *
     * @param type Marker category whose override should be removed.
     */
    public static void resetDefaultColor(TimelineMarkerType type) {
        synchronized (customDefaultColors) {
            customDefaultColors.remove(type);
        }
    }

    /**
     * Clears all color overrides set via {@link #setDefaultColor(TimelineMarkerType, int)},
     * restoring built-in defaults for every category.
     */
    public static void resetDefaultColors() {
        synchronized (customDefaultColors) {
            customDefaultColors.clear();
        }
    }

    /**
     * Overrides the default color for the given type application-wide.
     * This map is static, so the override is shared by all markers.
     *
     * @param type       Marker category to override.
     * @param colorValue Packed ARGB color value.
     */
    public static void setDefaultColor(TimelineMarkerType type, int colorValue) {
        synchronized (customDefaultColors) {
            // Takes effect right away for every marker that has no color of its own, including
            // markers that already exist.
            customDefaultColors.put(type, colorValue);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TimelineMarker))
            return false;
        TimelineMarker that = (TimelineMarker) o;
        // Title, subtitle and color are ignored, so markers that differ only in those compare as
        // equal. hashCode uses the same three fields.
        return markerId == that.markerId && timestamp == that.timestamp && type == that.type;
    }

    public int getEffectiveColor() {
        Integer markerColor = getMarkerColor();
        if (markerColor != null)
            return markerColor;

        // Looked up on every call, so the result follows later changes to the default colors.
        return defaultColor(type);
    }

    public String getEventId() {
        return eventId;
    }

    public Integer getMarkerColor() {
        return markerColor;
    }

    public long getMarkerId() {
        return markerId;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public TimelineMarkerType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Must hash exactly the fields that equals compares.
        return Objects.hash(markerId, timestamp, type);
    }

    /**
     * Serializes this marker to a protobuf {@link Core.TimingMarker} for
     * delivery to the player.
     *
     * @return Protobuf representation with ID, timestamp, title and category populated.
     */
    public Core.TimingMarker toCoreTimingMarker() {
        // Subtitle and color are not sent, so converting out and back loses them.
        return Core.TimingMarker.newBuilder()
                .setId(markerId)
                .setTimestamp(timestamp)
                .setTitle(title)
                .setCategory(type.getValue())
                .build();
    }

    @Override
    public String toString() {
        return "TimelineMarker(id=" + markerId + ", type=" + type + ", title=" + title + ", timestamp=" + timestamp + "ms)";
    }
}
