package com.evnono.clearvrplayer;

import android.media.MediaCodec;
import android.os.Build;
import android.os.PersistableBundle;

import java.util.TreeSet;

/**
 * Snapshot of {@link android.media.MediaCodec#getMetrics()} for one video
 * decoder.
 *
 * <p>Absolute counter values are cumulative over the codec's lifetime. When a
 * previous snapshot of the same decoder is supplied to
 * {@link #capture(int, MediaCodec, VideoDecoderStatistics)}, each counter
 * additionally carries the delta since that snapshot. If the decoder ID
 * differs or the counters went backwards, the absolute values are used as
 * the interval values instead.</p>
 */
public class VideoDecoderStatistics {

    private static final String KEY_FRAMES_RELEASED = "android.media.mediacodec.frames-released";
    private static final String KEY_FRAMES_RENDERED = "android.media.mediacodec.frames-rendered";
    private static final String KEY_FRAMES_DROPPED = "android.media.mediacodec.frames-dropped";
    private static final String KEY_FRAMES_SKIPPED = "android.media.mediacodec.frames-skipped";
    private static final String KEY_FREEZE_COUNT = "android.media.mediacodec.freeze.count";
    private static final String KEY_FREEZE_DURATION_MS = "android.media.mediacodec.freeze.duration-ms";
    private static final String KEY_JUDDER_COUNT = "android.media.mediacodec.judder.count";
    private static final String KEY_JUDDER_DURATION_MS = "android.media.mediacodec.judder.duration-ms";

    private final int decoderID;
    private final long snapshotTimeMs;

    private final String codecName;
    private final String mimeType;
    private final int width;
    private final int height;
    private final boolean secure;

    private final boolean hasRenderQualityMetrics;
    private final long framesReleased;
    private final long framesRendered;
    private final long framesDropped;
    private final long framesSkipped;
    private final long freezeCount;
    private final long freezeDurationMs;
    private final long judderCount;
    private final long judderDurationMs;

    private final long intervalMs;
    private final long intervalFramesRendered;
    private final long intervalFramesDropped;
    private final long intervalFreezeCount;
    private final long intervalFreezeDurationMs;
    private final long intervalJudderCount;
    private final long intervalJudderDurationMs;

    private final String availableMetricKeys;

    private VideoDecoderStatistics(int decoderID, PersistableBundle metrics,
                                   VideoDecoderStatistics previous, boolean captureAvailableKeys) {
        this.decoderID = decoderID;
        // The time is taken from the wall clock, so a clock change can make intervalMs negative or
        // wrong.
        snapshotTimeMs = System.currentTimeMillis();

        // Decoder metadata keys are only read on API 26 and up; otherwise defaults are used.
        String codec = null;
        String mime = null;
        int w = 0;
        int h = 0;
        int sec = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            codec = metrics.getString(MediaCodec.MetricsConstants.CODEC);
            mime = metrics.getString(MediaCodec.MetricsConstants.MIME_TYPE);
            w = metrics.getInt(MediaCodec.MetricsConstants.WIDTH, 0);
            h = metrics.getInt(MediaCodec.MetricsConstants.HEIGHT, 0);
            sec = metrics.getInt(MediaCodec.MetricsConstants.SECURE, 0);
        }
        // If the key is missing, or the API is below 26, the value becomes "unknown" rather than
        // null.
        codecName = codec != null ? codec : "unknown";
        mimeType = mime != null ? mime : "unknown";
        width = w;
        height = h;
        // Any nonzero value in the bundle counts as secure.
        secure = sec != 0;

        // The device reports render quality metrics if any of these keys is present.
        hasRenderQualityMetrics = metrics.containsKey(KEY_FRAMES_RELEASED)
                || metrics.containsKey(KEY_FRAMES_RENDERED)
                || metrics.containsKey(KEY_FREEZE_COUNT);
        // Keys the device does not report read as 0. Check hasRenderQualityMetrics to tell a real
        // 0 from a missing key.
        framesReleased = metrics.getLong(KEY_FRAMES_RELEASED, 0);
        framesRendered = metrics.getLong(KEY_FRAMES_RENDERED, 0);
        framesDropped = metrics.getLong(KEY_FRAMES_DROPPED, 0);
        framesSkipped = metrics.getLong(KEY_FRAMES_SKIPPED, 0);
        freezeCount = metrics.getLong(KEY_FREEZE_COUNT, 0);
        freezeDurationMs = metrics.getLong(KEY_FREEZE_DURATION_MS, 0);
        judderCount = metrics.getLong(KEY_JUDDER_COUNT, 0);
        judderDurationMs = metrics.getLong(KEY_JUDDER_DURATION_MS, 0);

        // Deltas are only computed against the same decoder with counters that did not go backwards;
        // otherwise the absolute values are used as the interval values.
        if (previous != null
                && previous.decoderID == decoderID
                && previous.framesReleased <= framesReleased
                && previous.freezeCount <= freezeCount) {
            // Example: snapshots at 10000 and 12500 ms with 300 and 375 frames rendered give an
            // interval of 2500 ms with 75 frames. Only released frames and freeze count are
            // checked for going backwards, so the other deltas can still be negative.
            intervalMs = snapshotTimeMs - previous.snapshotTimeMs;
            intervalFramesRendered = framesRendered - previous.framesRendered;
            intervalFramesDropped = framesDropped - previous.framesDropped;
            intervalFreezeCount = freezeCount - previous.freezeCount;
            intervalFreezeDurationMs = freezeDurationMs - previous.freezeDurationMs;
            intervalJudderCount = judderCount - previous.judderCount;
            intervalJudderDurationMs = judderDurationMs - previous.judderDurationMs;
        } else {
            // 0 marks the absolute values as totals, not as per-interval figures.
            intervalMs = 0;
            intervalFramesRendered = framesRendered;
            intervalFramesDropped = framesDropped;
            intervalFreezeCount = freezeCount;
            intervalFreezeDurationMs = freezeDurationMs;
            intervalJudderCount = judderCount;
            intervalJudderDurationMs = judderDurationMs;
        }

        // The sorted key listing is only collected when requested.
        if (captureAvailableKeys) {
            // Sorted so the listing stays the same from run to run.
            availableMetricKeys = new TreeSet<>(metrics.keySet()).toString();
        } else {
            availableMetricKeys = null;
        }
    }

    /**
     * Reads a snapshot from the given codec, compared against the
     * previous snapshot of the same decoder ID.
     *
     * @return The snapshot, or {@code null} if the platform/codec does not
     *         offer metrics (pre API 26, no metrics available, or the codec
     *         is in an illegal state).
     */
    public static VideoDecoderStatistics capture(int decoderID, MediaCodec mediaCodec,
                                                 VideoDecoderStatistics previous) {
        // getMetrics and MetricsConstants are not on older API levels, so no snapshot is possible
        // there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        try {
            PersistableBundle metrics = mediaCodec.getMetrics();
            if (metrics == null) {
                return null;
            }
            // The key listing is only gathered for the first snapshot of a chain.
            return new VideoDecoderStatistics(decoderID, metrics, previous, previous == null);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    public int getDecoderID() {
        return decoderID;
    }

    public long getSnapshotTimeInMilliseconds() {
        return snapshotTimeMs;
    }

    public String getCodecName() {
        return codecName;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean hasRenderQualityMetrics() {
        return hasRenderQualityMetrics;
    }

    /**
     * Sorted listing of all keys the bundle offered — only on the first
     * snapshot of a decoder (without a previous snapshot); otherwise
     * {@code null}.
     */
    public String getAvailableMetricKeys() {
        return availableMetricKeys;
    }

    public long getFramesReleased() {
        return framesReleased;
    }

    public long getFramesRendered() {
        return framesRendered;
    }

    public long getFramesDropped() {
        return framesDropped;
    }

    public long getFramesSkipped() {
        return framesSkipped;
    }

    public long getFreezeCount() {
        return freezeCount;
    }

    public long getFreezeDurationInMilliseconds() {
        return freezeDurationMs;
    }

    public long getJudderCount() {
        return judderCount;
    }

    public long getJudderDurationInMilliseconds() {
        return judderDurationMs;
    }

    /** Duration of the interval the deltas refer to; 0 without a usable previous snapshot. */
    public long getIntervalInMilliseconds() {
        return intervalMs;
    }

    public long getIntervalFramesRendered() {
        return intervalFramesRendered;
    }

    public long getIntervalFramesDropped() {
        return intervalFramesDropped;
    }

    public long getIntervalFreezeCount() {
        return intervalFreezeCount;
    }

    public long getIntervalFreezeDurationInMilliseconds() {
        return intervalFreezeDurationMs;
    }

    public long getIntervalJudderCount() {
        return intervalJudderCount;
    }

    public long getIntervalJudderDurationInMilliseconds() {
        return intervalJudderDurationMs;
    }

    /**
     * Whether freezes or judder occurred within the last interval.
     */
    public boolean hasIntervalAnomalies() {
        // Only freezes and judder count as anomalies. Dropped frames do not.
        return intervalFreezeCount > 0 || intervalJudderCount > 0;
    }

    @Override
    public String toString() {
        String result = String.format("Decoder ID %d: %s (%s, %dx%d%s)",
                decoderID,
                codecName,
                mimeType,
                width,
                height,
                secure ? ", secure" : "");
        // Without those keys every counter would print as 0, so the counters are left out.
        if (!hasRenderQualityMetrics) {
            return result + " - no render quality metrics reported by this device";
        }
        return String.format("%s - released/rendered/dropped/skipped: %d/%d/%d/%d, freezes: %d (%d ms), judder: %d (%d ms) (last %.02f s: rendered/dropped %d/%d, freezes %d (%d ms), judder %d (%d ms))",
                result, framesReleased, framesRendered, framesDropped, framesSkipped, freezeCount, freezeDurationMs, judderCount, judderDurationMs,
                (float) intervalMs / 1000,
                intervalFramesRendered, intervalFramesDropped,
                intervalFreezeCount, intervalFreezeDurationMs,
                intervalJudderCount, intervalJudderDurationMs);
    }
}
